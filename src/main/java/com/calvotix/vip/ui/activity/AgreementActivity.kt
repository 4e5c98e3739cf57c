/*
 * Builds one text with three clickable policy titles, each opening WebActivity on a policy URL,
 * and closes on either button. The answer goes out through the static mAuthCallBack, not an
 * activity result, so when it was never set the page simply closes and no one is told.
 */
package com.calvotix.vip.ui.activity

import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.calvotix.vip.R
import com.calvotix.vip.app.listener.AuthCallBack
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityAgreementBinding
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.http.Url

/**
 * The login screens' agreement gate: the policies to read, then agree (mAuthCallBack.onSuccess) or
 * not (mAuthCallBack.cancel). The caller sets mAuthCallBack right after starting this page.
 */
class AgreementActivity : AppActivity<ActivityAgreementBinding, BaseViewModel>() {

    companion object {
        /**
         * Held in the companion, so one callback serves whichever instance is open, and onClick
         * reads it only at click time.
         */
        var mAuthCallBack: AuthCallBack? = null
    }

    override fun initView() {
        binding.tvTitle.text = "用户协议及隐私政策"
        val text = SpanUtils().append("请阅读并同意")
        // Each pair is the shown title and the type number sent to the policy page; for example
        // 《隐私政策》 opens Url.baseUrl + "api/policy/view?type=1&App-Name=voice".
        listOf("用户协议" to 2, "隐私政策" to 1, "内容生产服务协议" to 3).forEach { (title, type) ->
            text.setClickable("《$title》", getColorExt(R.color.color_3EBBFF), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@AgreementActivity, WebActivity::class.java)
                        .putExtra("title", title)
                        .putExtra("url", Url.baseUrl + "api/policy/view?type=" + type + "&App-Name=voice"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Keeps the colored link text but drops the default underline.
                    ds.isUnderlineText = false
                }
            })
        }
        // Without LinkMovementMethod the ClickableSpans in tvMessage would not receive taps.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMessage.text = text.build()
        setOnClickListener(binding.btnConfirm, binding.btnCancel)
    }

    override fun initData() {
    }

    override fun onClick(view: View) {
        // The page finishes before the callback runs, on confirm and cancel alike; any view other
        // than btnConfirm counts as cancel.
        finish()
        if (view === binding.btnConfirm) mAuthCallBack?.onSuccess() else mAuthCallBack?.cancel()
    }
}
