/*
 * Gates the confirm action behind typing an exact phrase. The title tells the user to enter
 * 我确认要注销, with that phrase coloured. A watcher on the input switches the confirm button and an
 * inline error on or off as the text matches or not. onClick checks the text again before it
 * dismisses and calls OnListener.onSelected, while cancel dismisses and calls onCancel.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.view.ShapeEditText
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.ext.afterTextChange
import com.calvotix.vip.ext.getColorExt

/**
 *
 *
 * 销户
 */
class CancellationDialog {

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

        private val mTvTitle: TextView by lazy { findViewById(R.id.tv_title) }

        private val mEtContent: ShapeEditText by lazy { findViewById(R.id.et_content) }

        private val mBtnConfirm: TextView by lazy { findViewById(R.id.btn_confirm) }
        private val mBtnCancel: TextView by lazy { findViewById(R.id.btn_cancel) }


        private var mListener: OnListener? = null

        init {
            setContentView(R.layout.dialog_cancellation)
            setAnimStyle(android.R.style.Animation_Toast)

            setOnClickListener(mBtnConfirm,mBtnCancel)
            // A transparent highlight stops LinkMovementMethod from painting a press background
            // over the title's spans.
            mTvTitle.highlightColor =
                ContextCompat.getColor(getContext(), R.color.transparent)
            // The phrase segment goes through setColor with color_F53703, the same colour the
            // confirm button takes once the input matches.
            val ssbTwo: SpannableStringBuilder = SpanUtils()
                .append("请输入“")
                .setColor("我确认要注销", getColorExt(R.color.color_F53703))
                .append("”后点击下方【确认注销】按钮")
                .build()
            mTvTitle.movementMethod = LinkMovementMethod.getInstance()
            mTvTitle.text = ssbTwo
            mEtContent.afterTextChange {
                // Matching is exact and untrimmed. 我确认要注销 enables the button and clears the error.
                // The same phrase with a trailing space, or a partial entry such as 我确认, disables
                // the button and shows the error.
                if (it == "我确认要注销") {
                    mEtContent.error = null
                    mBtnConfirm.setTextColor(getColorExt(R.color.color_F53703))
                    mBtnConfirm.isEnabled = true
                } else {
                    mBtnConfirm.setTextColor(getColorExt(R.color.common_button_disable_color))
                    mBtnConfirm.isEnabled = false
                    mEtContent.error = "请正确输入“我确认要注销”"
                }
            }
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
                    // These checks repeat the watcher's rule, so a tap is rejected with a toast
                    // unless the text equals the phrase. An empty field gets the shorter prompt
                    // and any other mismatch gets the correction message; in neither case does the
                    // dialog close.
                    if (TextUtils.isEmpty(mEtContent.text.toString())) {
                        Toaster.show("请输入“我确认要注销”")
                        return
                    }
                    if (mEtContent.text.toString() != "我确认要注销") {
                        Toaster.show("请正确输入“我确认要注销”")
                        return
                    }
                    // Only an exact match reaches this point. The dialog is dismissed before
                    // onSelected, which is skipped when no listener is set.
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
