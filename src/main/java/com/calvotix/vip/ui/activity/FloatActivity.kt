/*
 * Shows a single button that opens FloatListActivity; SplashViewModel is only the view model type
 * given to AppActivity.
 */
package com.calvotix.vip.ui.activity

import android.view.View
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.calvotix.vip.R
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.databinding.ActivityFloatBinding
import com.calvotix.vip.ui.viewmodel.SplashViewModel

class FloatActivity : AppActivity<ActivityFloatBinding, SplashViewModel>() {


    override fun initView() {
        setOnClickListener(binding.btnToList)
    }

    override fun initData() {
    }

    @SingleClick
    override fun onClick(view: View) {
        // Only this button's id is handled here.
        if (view.id == R.id.btn_to_list) {
            startActivity(FloatListActivity::class.java)
        }
    }
}
