/*
 * Shows a help page in an embedded AgentWeb browser placed in the fragment container, and picks
 * one of two help paths from a stored setting. initData builds the browser, loads the page and
 * exposes a script object. The chrome client copies each page title into the activity title. Back
 * presses step back through the web history before the screen closes. The web view's pause, resume
 * and destroy follow the activity lifecycle, and the web disk cache is cleared on destroy.
 */
package com.calvotix.vip.ui.activity

import com.calvotix.vip.http.Url
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import com.calvotix.vip.app.bean.AndroidTeacherInterface
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityUsingHelpBinding
import com.calvotix.vip.ext.SPUtils

class UsingHelpActivity : AppActivity<ActivityUsingHelpBinding, BaseViewModel>() {

    /**
     * Stays null until initData calls go(). Every back and lifecycle handler reaches it with ?.,
     * so a call made before loading does nothing.
     */
    private var mAgentWeb: AgentWeb? = null

    private var preWeb: AgentWeb.PreAgentWeb? = null


    /**
     * Sets the activity title to each page title the web view reports, so the header follows
     * in-page navigation.
     */
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            setTitle(title)
        }
    }


    override fun initView() {
        // Enabled from the start and tied to this activity's lifecycle, so back presses come here.
        // It steps back through the web history, finishes when there is no history left, and
        // ignores the press while mAgentWeb is null.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                mAgentWeb?.let {
                    if (it.webCreator.webView.canGoBack()) {
                        it.webCreator.webView.goBack()
                    } else {
                        finish()
                    }
                }
            }
        })
    }

    override fun initData() {
        preWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding?.fragmentContainer,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator()
            .setWebChromeClient(mWebChromeClient)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb().ready()
        // A stored value of "1" loads /help, and any other value loads /help-use.
        mAgentWeb = if (SPUtils.useHelpVersionShow == "1") {
            preWeb?.go(Url.host("https://docs.vendor.example") + "/help")
        } else {
            preWeb?.go(Url.host("https://docs.vendor.example") + "/help-use")
        }
        // Registered after go(), so page scripts reach AndroidTeacherInterface under the name
        // AndroidWebView.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject(
            "AndroidWebView",
            AndroidTeacherInterface()
        )
    }

    override fun createObserver() {
        super.createObserver()
        // Login events are received here but not acted on
        LiveDataBus.get().with("去登录", String::class.java).observe(this) {
        }
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onBackPressed() {
        mAgentWeb?.let {
            if (it.webCreator.webView.canGoBack()) {
                it.webCreator.webView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb?.webLifeCycle?.onDestroy()
        AgentWebConfig.clearDiskCache(this)
    }

}
