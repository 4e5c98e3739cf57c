/*
 * Shows a floating promotion configured by a FloatConfigBean, which is read from the intent extra
 * "bean". The bean supplies the image and the button label. Tapping the button reports the config
 * through the view model and then opens WebActivity at the bean's homeUrl.
 */
package com.calvotix.vip.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.FloatConfigBean
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.databinding.ActivityFloatConfigBinding
import com.calvotix.vip.glide.imageload.GlideEngine
import com.calvotix.vip.http.Url
import com.calvotix.vip.ui.viewmodel.SplashViewModel

/**
 *  浮窗配置页
 */
class FloatConfigActivity : AppActivity<ActivityFloatConfigBinding, SplashViewModel>() {
    private var bean: FloatConfigBean? = null
    override fun initView() {
        bean = getSerializable("bean") as FloatConfigBean?
        setOnClickListener(binding.btnText)
        // The layout's own label is kept when buttonText is null or empty.
        if (!TextUtils.isEmpty(bean?.buttonText)) {
            binding.btnText.text = bean?.buttonText
        }
    }

    override fun initData() {
        // homeImg is appended to the host string that Url.host returns. Because of the !!, this
        // line throws if initView found no "bean" extra.
        GlideEngine.createGlideEngine().loadImage(this, Url.host("https://media.example") + bean!!.homeImg, binding.image)
    }

    @SingleClick
    @AopKeep
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_text -> {
                // If no bean was passed, a tap does nothing.
                bean?.apply {
                    // The id is sent as a string along with the literal "2".
                    mViewModel.addFloatConfig(id.toString(), "2")
                    // The label is needed here because inside apply, this refers to the bean and
                    // not to the activity.
                    startActivity(Intent(this@FloatConfigActivity, WebActivity::class.java).apply {
                        putExtra(
                            "url", homeUrl
                        )
                    })
                }
            }
        }
    }


}
