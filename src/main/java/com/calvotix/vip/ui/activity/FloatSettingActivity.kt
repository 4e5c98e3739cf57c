/*
 * Settings screen with a single action: tapping btn_to_float opens FloatListActivity. The views
 * are found with findViewById the first time each one is accessed. initView registers mBtnToFloat
 * as the click target.
 */
package com.calvotix.vip.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.layout.ShapeRelativeLayout
import com.calvotix.vip.R
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityFloatSettingBinding

/**
 * 浮动文件设置界面
 */
class FloatSettingActivity : AppActivity<ActivityFloatSettingBinding, BaseViewModel>() {
    /**
     * The lazy lookup runs on first access, which has to come after the layout is inflated for the
     * view to be found.
     */
    private val mBtnToFloat: ShapeRelativeLayout by lazy { findViewById(R.id.btn_to_float) }
    private val mImage: ImageView by lazy { findViewById(R.id.image) }
    private val mTvTitle: TextView by lazy { findViewById(R.id.tv_title) }

    @SingleClick
    @AopKeep
    override fun onClick(view: View) {
        // Only btn_to_float is handled, and clicks from any other id are ignored.
        when (view.id) {
            R.id.btn_to_float -> {
                startActivity(FloatListActivity::class.java)
            }

        }
    }

    /**
     * This first access resolves the button and wires it to onClick.
     */
    override fun initView() {
        setOnClickListener(mBtnToFloat)
    }

    override fun initData() {

    }
}
