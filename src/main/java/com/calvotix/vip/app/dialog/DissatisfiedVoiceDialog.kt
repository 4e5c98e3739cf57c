/*
 * Feedback dialog for an unsatisfying voice. The user types a description of up to 120 characters
 * and an optional contact, and confirm hands both to the listener as a key-value map. The init
 * block inflates the layout, wires the buttons, and keeps a live length counter in sync with the
 * description field. Confirm validates before dismissing, so an empty description leaves the
 * dialog open with a toast, while cancel simply dismisses without any callback.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeEditText
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.utils.LengthAndNoSpaceFilter
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.ext.afterTextChange

/**
 * 不满意弹窗
 */
class DissatisfiedVoiceDialog {

    interface OnListener {

        /**
         * Receives a map that always holds satisfy_desc and holds satisfy_mobile only when a
         * contact was typed.
         */
        fun onSelected(dialog: BaseDialog, map: MutableMap<String, Any>)

    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private var mListener: OnListener? = null

        private val mEtContent: EditText by lazy { findViewById<EditText>(R.id.et_content) }
        private val mTvLength: TextView by lazy { findViewById<TextView>(R.id.tv_length) }
        private val mEtContract: ShapeEditText by lazy { findViewById<ShapeEditText>(R.id.et_contract) }
        private val mBtnCancel: ShapeButton by lazy { findViewById<ShapeButton>(R.id.btn_cancel) }
        private val mBtnConfirm: ShapeButton by lazy { findViewById<ShapeButton>(R.id.btn_confirm) }

        init {
            setContentView(R.layout.dialog_dissatisfied_voice)
            setAnimStyle(android.R.style.Animation_Toast)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnClickListener(mBtnCancel, mBtnConfirm)

            // Counter example: after typing 35 characters the label reads 35/120, and clearing the
            // field resets it to 0/120.
            mEtContent.afterTextChange {
                if (!TextUtils.isEmpty(it)) {
                    mTvLength.text = "${it.length}/120"
                } else {
                    mTvLength.text = "0/120"
                }
            }
            // The 120 passed here matches the denominator shown by the counter above.
            mEtContent.filters = arrayOf<InputFilter>(LengthAndNoSpaceFilter(120))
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
                    if (mListener == null) {
                        return
                    }
                    if (TextUtils.isEmpty(mEtContent.text.toString())) {
                        Toaster.show("请输入反馈内容")
                        return
                    }
                    val map = mutableMapOf<String, Any>()
                    map["satisfy_desc"] = mEtContent.text.toString()
                    if (!TextUtils.isEmpty(mEtContract.text.toString())) {
                        map["satisfy_mobile"] = mEtContract.text.toString()
                    }
                    dismiss()
                    mListener?.onSelected(getDialog(), map)
                }

                R.id.btn_cancel -> {
                    // Cancel notifies nobody, since OnListener has no cancel callback.
                    dismiss()
                }
            }
        }
    }
}
