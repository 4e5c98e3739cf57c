package com.calvotix.vip.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calvotix.vip.app.action.TitleBarAction
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

/**
 * An AppFragment whose layout holds a TitleBar: title-bar clicks come here, and with the immersive
 * status bar enabled the bar sits below the status bar.
 */
abstract class TitleBarFragment<DB : ViewBinding, VM : BaseViewModel> : AppFragment<DB, VM>(), TitleBarAction {

    private var titleBar: TitleBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleBar = null
        super.onViewCreated(view, savedInstanceState)
        getTitleBar()?.setOnTitleBarListener(this)
        if (isStatusBarEnabled()) {
            getTitleBar()?.let { ImmersionBar.setTitleBar(this, it) }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isStatusBarEnabled()) {
            createStatusBarConfig().init()
        }
    }

    override fun getTitleBar(): TitleBar? {
        if (titleBar == null) {
            titleBar = obtainTitleBar(view as? ViewGroup)
        }
        return titleBar
    }
}
