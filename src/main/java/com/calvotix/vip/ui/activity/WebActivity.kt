/*
 * Shows a web page inside the activity through AgentWeb. initView applies the "title" string and
 * registers back handling. initData builds the web view in fragmentContainer and loads the "url"
 * string. The pause, resume and destroy overrides forward to the web view's lifecycle. mAgentWeb
 * stays null until initData runs.
 */
package com.calvotix.vip.ui.activity

import android.text.TextUtils
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityWebBinding

class WebActivity : AppActivity<ActivityWebBinding, BaseViewModel>() {

    /**
     * Null until initData finishes, so every callback below uses safe calls and does nothing
     * before a page is set up.
     */
    private var mAgentWeb: AgentWeb? = null
    private var preWeb: AgentWeb.PreAgentWeb? = null

    override fun initView() {

        val title = getString("title")
        // The title is applied only when non-empty, so a missing title keeps the activity's
        // default.
        if (!TextUtils.isEmpty(title)) setTitle(title)

        // Back first steps through the web view's own history and closes the activity only when
        // none is left. While mAgentWeb is null the press is consumed and nothing happens.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                mAgentWeb?.run {
                    if (webCreator.webView.canGoBack()) {
                        webCreator.webView.goBack()
                    } else {
                        finish()
                    }
                }
            }
        })
    }

    override fun initData() {

        val url = getString("url")

        // The web view fills fragmentContainer in both directions.
        preWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.fragmentContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb()
            .ready()
        // go loads url into the prepared view and returns the AgentWeb that the back and lifecycle
        // handlers use.
        mAgentWeb = preWeb?.go(url)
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
        mAgentWeb?.run {
            if (webCreator.webView.canGoBack()) {
                webCreator.webView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        // The disk cache is cleared on every destroy, so cached web data does not outlive this
        // screen.
        AgentWebConfig.clearDiskCache(this)
        super.onDestroy()
    }
}
