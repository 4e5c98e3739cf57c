/*
 * Shows a full-screen AgentWeb page loaded from the "url" extra. initData builds the web view
 * inside fragmentContainer and stores the result in mAgentWeb. Back handling uses it to walk the
 * web history before closing, and onPause, onResume and onDestroy use it to pass lifecycle events
 * to the web view. onDestroy also clears AgentWeb's disk cache.
 */
package com.calvotix.vip.ui.activity

import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebViewClient
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityCustomerServiceBinding
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

/**
 *
 * 客服界面
 */
class CustomerServiceActivity : AppActivity<ActivityCustomerServiceBinding, BaseViewModel>() {

    private var mAgentWeb: AgentWeb? = null
    private var preWeb: AgentWeb.PreAgentWeb? = null

    override fun initView() {
        // A back press first goes back through the web history, and the activity finishes only
        // when there is none. While mAgentWeb is still null, the press does nothing.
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

        ImmersionBar.with(this).apply {
            keyboardEnable(true)
            init()
        }.init()
    }

    override fun initData() {
        val getUrl = getString("url")
        //加载webview
        preWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.fragmentContainer,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator()
            .setWebViewClient(object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    super.onReceivedSslError(view, handler, error)
                    // Cancelling the handler stops loading on any certificate error instead of
                    // going on to the page.
                    handler?.cancel()
                }
            })
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb()
            .ready()

        // go starts loading the URL and returns the AgentWeb whose web view the back and lifecycle
        // methods use.
        mAgentWeb = preWeb?.go(getUrl)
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
        mAgentWeb?.webLifeCycle?.onDestroy()
        AgentWebConfig.clearDiskCache(this)
        super.onDestroy()
    }
}
