/*
 * Builds a bottom-anchored chooser from dialog_voice_choose with three buttons, each mapped to a
 * fixed type code. The builder wires the three buttons for clicks in init. onClick dismisses the
 * dialog, then passes the chosen code to the listener's onSelected. Nothing in this builder calls
 * onCancel, so that hook fires only if another caller invokes it. Without a listener, a tap just
 * closes the dialog.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.calvotix.vip.R
import com.calvotix.vip.app.action.AnimAction
import com.calvotix.vip.base.BaseDialog

class VoiceSendChooseDialog {

    interface OnListener {
        /**
         * type is 0 for btn_wechat, 1 for btn_qq and 2 for btn_game, as assigned in onClick.
         */
        fun onSelected(dialog: BaseDialog?, type: Int)
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val mBtnWechat: TextView by lazy { findViewById(R.id.btn_wechat) }
        private val mBtnQq: TextView by lazy { findViewById(R.id.btn_qq) }
        private val mBtnGame: TextView by lazy { findViewById(R.id.btn_game) }

        private var mListener: OnListener? = null

        init {
            setContentView(R.layout.dialog_voice_choose)
            setGravity(Gravity.BOTTOM)
            // Pairs the bottom gravity with the bottom animation style so the sheet enters from
            // the screen edge it sits on.
            setAnimStyle(AnimAction.ANIM_BOTTOM)

            // Runs after setContentView, because these lazy views resolve on first access.
            setOnClickListener(mBtnWechat, mBtnQq, mBtnGame)
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            super.onClick(view)
            when (view.id) {
                // Each branch differs only in the code it sends. For example, tapping btn_qq
                // dismisses the dialog and then calls onSelected(dialog, 1).
                R.id.btn_wechat -> {
                    dismiss()
                    if (mListener == null) return
                    mListener?.onSelected(getDialog(), 0);
                }
                R.id.btn_qq -> {
                    dismiss()
                    if (mListener == null) return
                    mListener?.onSelected(getDialog(), 1);
                }
                R.id.btn_game -> {
                    dismiss()
                    if (mListener == null) return
                    mListener?.onSelected(getDialog(), 2);
                }
                else -> {}
            }

        }

    }
}
