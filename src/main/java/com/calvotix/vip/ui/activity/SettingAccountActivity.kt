/*
 * Account settings screen whose password entry opens a set-password or a change-password screen.
 * Which one depends on the stored hasPassword flag. User info is fetched again on every resume and
 * saved into SPUtils. The observer then relabels the entry, and clicks read the same stored flag.
 */
package com.calvotix.vip.ui.activity

import android.view.View

import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.calvotix.vip.R
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivitySettingAccountBinding
import com.calvotix.vip.ext.SPUtils

class SettingAccountActivity : AppActivity<ActivitySettingAccountBinding, BaseViewModel>() {

    override fun initView() {
        setOnClickListener(binding.tvPwd, binding.tvExit)
    }

    override fun initData() {
        
    }

    /**
     * Refetching on every resume means returning from the password screens updates the label and
     * the flag.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getUserInfo()
    }

    override fun createObserver() {
        mViewModel.userInfoDataResult.observe(this, {
            // A null result would throw here, before anything is stored.
            SPUtils.setData(it!!)
            // Only the value 1 counts as having a password; any other value leads to the
            // set-password path.
            if (SPUtils.hasPassword == 1) {
                binding.tvPwd.text = "修改密码"
            } else {
                binding.tvPwd.text = "设置密码"
            }
        })
    }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.tv_pwd) {
            // This uses the last stored flag, so a click before the fetch returns follows whatever
            // SPUtils already held.
            if (SPUtils.hasPassword == 1) {
                startActivity(ChangePwdActivity::class.java)
            } else {
                startActivity(SetPwdActivity::class.java)
            }
        } else if (view.id == R.id.tv_exit) {
            startActivity(CancellationActivity::class.java)
        }
    }

}
