/*
 * Sets up the collect-voice screen on AppActivity with a plain BaseViewModel; its setup hooks add
 * nothing.
 */
package com.calvotix.vip.ui.activity

import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityMineCollectVoiceBinding

/**
 * 我的收藏
 */
class MineCollectVoiceActivity : AppActivity<ActivityMineCollectVoiceBinding,BaseViewModel>() {

    override fun initView() {

    }


    override fun initData() {

    }

}
