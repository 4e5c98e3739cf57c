/*
 * Builds a non-cancelable hint dialog with one confirm button that reports back through
 * OnListener. The Builder sets the layout and wires the button in init, and the caller attaches a
 * listener before the user clicks.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.calvotix.vip.R
import com.calvotix.vip.base.BaseDialog

/**
 * 点击广告提示
 */
class AdHintDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        /**
         * Lazy, so the lookup happens only after setContentView in init has set the layout.
         */
        private val mBtnConfirm by lazy { findViewById<TextView>(R.id.btn_confirm) }
        private var mListener: OnListener? = null

        init {
            setContentView(R.layout.dialog_ad_hint)
            setAnimStyle(android.R.style.Animation_Toast)
            // The back key and outside touches cannot close it, which leaves the confirm button as
            // the way out.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnClickListener(mBtnConfirm)
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            super.onClick(view)
            when (view.id) {
                R.id.btn_confirm -> {
                    // With no listener the click is ignored and the dialog stays open.
                    mListener ?: return
                    dismiss()
                    // The dialog is dismissed before the callback, so the listener receives an
                    // already closed dialog.
                    mListener?.onSelected(getDialog())
                }
            }
        }
    }

    /**
     * 监听器
     */
    interface OnListener {
        /**
         * 点击确认后回调
         */
        fun onSelected(dialog: BaseDialog)
    }
}
