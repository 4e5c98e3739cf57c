/*
 * Builds a centred two-button prompt whose title, message and both button labels are set through
 * chained setters that each return the same Builder. The constructor inflates the layout and
 * routes both buttons to this builder's onClick. That method dismisses the dialog first and then
 * reports the choice, with the dialog, to the optional OnListener.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.view.ShapeTextView
import com.calvotix.vip.R
import com.calvotix.vip.app.action.ClickAction
import com.calvotix.vip.base.BaseDialog

/**
 *
 * 通用提示对话框
 *
 */
class BaseHintMessageDialog {

    /**
     * Callers must implement onSelected; onCancel has an empty default, so with only onSelected
     * overridden a cancel tap just closes the dialog.
     */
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

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context), ClickAction {

        /**
         * Views are looked up lazily, so the first lookup happens in init after setContentView has
         * inflated the layout; resolving them before that point would find no views.
         */
        private val mTvTitle: TextView by lazy { findViewById(R.id.tv_title) }
        private val mTvMessage: TextView by lazy { findViewById(R.id.tv_message) }
        private val mBtnCancel: ShapeTextView by lazy { findViewById(R.id.btn_cancel) }
        private val mBtnConfirm: ShapeTextView by lazy { findViewById(R.id.btn_confirm) }

        private var mListener: OnListener? = null

        init {
            setContentView(R.layout.dialog_base_hint_message)
            setAnimStyle(android.R.style.Animation_Toast)
            setGravity(Gravity.CENTER)
            // Neither outside taps nor the back key close the dialog, which leaves the two buttons
            // as the way out.
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            setOnClickListener(mBtnCancel,mBtnConfirm)
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        fun setTitle(text: String?): Builder {
            mTvTitle.text = text
            return this
        }

        fun setMessage(text: String?): Builder {
            mTvMessage.text = text
            return this
        }

        fun setBottomLeftText(text: String?): Builder {
            mBtnCancel.text = text
            return this
        }

        fun setBottomRightText(text: String?): Builder {
            mBtnConfirm.text = text
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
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
