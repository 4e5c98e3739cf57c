/*
 * Builds a dialog with a text field and cancel and confirm buttons, and hands the typed text to
 * OnListener. Confirm acts only when a listener is set and the text is not empty. Cancel always
 * dismisses and then notifies the listener if one exists. Because onCancel has an empty default,
 * callers may implement only onSelected.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.calvotix.vip.R
import com.calvotix.vip.app.utils.LengthAndNoSpaceFilter
import com.calvotix.vip.base.BaseDialog

/**
 * 添加自定义语音弹窗
 */
class AddCustomVoiceDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        /**
         * Lazy views are resolved only after setContentView in init has set the layout.
         */
        private val mEtContent by lazy { findViewById<EditText>(R.id.et_content) }
        private val mBtnCancel by lazy { findViewById<TextView>(R.id.btn_cancel) }
        private val mBtnConfirm by lazy { findViewById<TextView>(R.id.btn_confirm) }
        private var mListener: OnListener? = null

        init {
            setContentView(R.layout.dialog_add_custom_voice)
            setAnimStyle(android.R.style.Animation_Toast)
            setCancelable(false)
            setOnClickListener(mBtnConfirm, mBtnCancel)
            // setFilters replaces any filters declared in the layout with this single one.
            val array = arrayOfNulls<InputFilter>(1)
            array[0] = LengthAndNoSpaceFilter(5);
            mEtContent.setFilters(array)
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

                    // Without a listener, confirm does nothing and the dialog stays open.
                    mListener ?: return

                    // Empty input keeps the dialog open and sends nothing to the listener.
                    if (TextUtils.isEmpty(mEtContent.text.toString())) {
                        return
                    }
                    dismiss()
                    // The text is read after dismiss; the EditText still holds the typed content.
                    mListener?.onSelected(getDialog(), mEtContent.text.toString())
                }
                R.id.btn_cancel -> {
                    // Cancel dismisses even without a listener, unlike confirm, which needs one to
                    // react.
                    dismiss()
                    mListener ?: return
                    mListener?.onCancel(getDialog())
                }
            }
        }
    }

    /**
     * 监听器
     */
    interface OnListener {
        /**
         * 点击确认后回调输入的内容
         */
        fun onSelected(dialog: BaseDialog?, content: String)

        /** 取消 */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
