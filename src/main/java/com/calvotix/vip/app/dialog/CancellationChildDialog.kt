/*
 * Shows a fixed-layout, non-cancellable dialog with a confirm button and a cancel button and no
 * text setters. Either button dismisses it and then passes the dialog to the optional OnListener,
 * whose onCancel need not be implemented.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.calvotix.vip.R
import com.calvotix.vip.base.BaseDialog

/**
 *
 *
 * 销户
 */
class CancellationChildDialog {

    interface OnListener {

        /**
         * 点击确定
         */
        fun onSelected(dialog: BaseDialog)

        /**
         * 点击取消
         */
        fun onCancel(dialog: BaseDialog) {}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {


        private val mBtnConfirm: TextView by lazy { findViewById(R.id.btn_confirm) }
        private val mBtnCancel: TextView by lazy { findViewById(R.id.btn_cancel) }


        private var mListener: OnListener? = null

        /**
         * The lazy button lookups first run inside setOnClickListener, so that call must stay
         * after setContentView.
         */
        init {
            setContentView(R.layout.dialog_cancellation_child)
            setAnimStyle(android.R.style.Animation_Toast)
            setCancelable(false)

            setOnClickListener(mBtnConfirm,mBtnCancel)
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            super.onClick(view)
            when(view.id){
                R.id.btn_confirm -> {
                    dismiss()
                    mListener?.onSelected(getDialog())
                }
                R.id.btn_cancel -> {
                    dismiss()
                    mListener?.onCancel(getDialog())
                }
            }
        }

    }
}
