/*
 * Shows a fixed layout with no click handling or data loading.
 */
package com.calvotix.vip.ui.activity

import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityStatementBinding

class StatementActivity : AppActivity<ActivityStatementBinding, BaseViewModel>() {
    override fun initView() {

    }

    override fun initData() {
    }
}
