/*
 * Displays an equity page in which only the open-VIP button is wired. initData registers it for
 * clicks; onClick matches its id, launches VipActivity and then finishes EquityActivity through
 * AppManager, so the user moves to the VIP screen and the equity screen is closed.
 */
package com.calvotix.vip.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.calvotix.vip.R
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.FragmentEquityTwoBinding
import com.calvotix.vip.ui.activity.EquityActivity
import com.calvotix.vip.ui.activity.VipActivity

class EquityTwoFragment : AppFragment<FragmentEquityTwoBinding, BaseViewModel>() {
    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        setOnClickListener(binding.btnOpenVip)
    }


    @SuppressLint("NonConstantResourceId")
    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // Any other view id matches no branch and is ignored by this method.
            R.id.btn_open_vip -> {
                startActivity(Intent(context, VipActivity::class.java))
                AppManager.getInstance().finishActivity(EquityActivity::class.java)
            }

        }
    }
}
