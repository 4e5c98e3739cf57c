/*
 * Confirmation dialog for deleting a custom voice. The builder inflates the layout, wires both
 * buttons to onClick, and forwards the user's choice to an OnListener set through setListener.
 * Confirm closes the dialog only when a listener exists, while cancel always closes it before
 * notifying.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.calvotix.vip.R
import com.calvotix.vip.base.BaseDialog

/**
 * 删除自定义音色弹窗
 */
class DeleteCustomVoiceDialog {
    interface OnListener {

        fun onSelected(dialog: BaseDialog?)

        /**
         * Has an empty default body, so callers only need to implement onSelected.
         */
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var mListener: OnListener? = null
        private val mBtnCancel: TextView by lazy { findViewById<TextView>(R.id.btn_cancel) }
        private val mBtnConfirm: TextView by lazy { findViewById<TextView>(R.id.btn_confirm) }

        /**
         * The lazy button lookups resolve here on first access, which is why setContentView has to
         * run before setOnClickListener.
         */
        init {
            setContentView(R.layout.dialog_delete_custom_voice)
            setAnimStyle(android.R.style.Animation_Toast)
            setCancelable(false)
            setOnClickListener(mBtnConfirm, mBtnCancel)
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
                    if (mListener == null) {
                        return
                    }
                    dismiss()
                    mListener?.onSelected(getDialog())
                }

                R.id.btn_cancel -> {
                    dismiss()
                    if (mListener == null) {
                        return
                    }
                    mListener?.onCancel(getDialog())
                }
            }
        }


    }
}
