/*
 * Shows a non-cancelable progress dialog with toast-style animation and an optional message line.
 * The two setMessage overloads show the message view when there is text and hide it otherwise.
 * Both return the builder for chaining.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.annotation.StringRes
import com.calvotix.vip.R
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ext.gone

/**
 * 等待对话框
 */
class WaitDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        // 提示消息
        private val messageView: TextView? by lazy { findViewById(R.id.tv_wait_message) }

        init {
            setContentView(R.layout.wait_dialog)
            setAnimStyle(android.R.style.Animation_Toast)
            // Back and outside taps cannot close it, so the caller must dismiss it explicitly.
            setCancelable(false)
        }

        fun setMessage(@StringRes id: Int): Builder {
            setMessage(getString(id))
            // Forces the view visible after delegating, so an empty resource string leaves a
            // visible but blank line.
            messageView?.visible()
            return this
        }

        fun setMessage(text: CharSequence?): Builder {
            // Null and empty text both take the gone branch.
            if (!TextUtils.isEmpty(text)) {
                messageView?.visible()
                messageView?.text = text
            } else {
                messageView?.gone()
            }
            return this
        }
    }
}
