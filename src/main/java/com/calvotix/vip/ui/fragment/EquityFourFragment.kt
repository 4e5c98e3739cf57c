/*
 * Shows an equity page whose only action is an open-VIP button. The click is handled through the
 * base fragment's onClick under @SingleClick. It starts VipActivity and then asks AppManager to
 * finish EquityActivity.
 */
package com.calvotix.vip.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.calvotix.vip.R
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.FragmentEquityFourBinding
import com.calvotix.vip.ui.activity.EquityActivity
import com.calvotix.vip.ui.activity.VipActivity

class EquityFourFragment : AppFragment<FragmentEquityFourBinding, BaseViewModel>() {

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        setOnClickListener(binding.btnOpenVip)
    }

    @AopKeep
    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.btn_open_vip -> {
                startActivity(
                    Intent(
                        context,
                        VipActivity::class.java
                    )
                )

                // This runs after startActivity, so VipActivity is launched before the
                // EquityActivity hosting this page is closed.
                AppManager.getInstance().finishActivity(EquityActivity::class.java)
            }
        }

    }

    
}
