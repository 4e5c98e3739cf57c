/*
 * Shows a bottom-anchored sheet of four share targets and reports which one was tapped as an
 * integer code. The constructor inflates the layout, anchors the dialog to the screen bottom with
 * a slide animation and registers the four buttons. onClick maps the button ids to codes 0 to 3
 * and forwards the code to the listener. The dialog does not close itself on a tap, so closing it
 * is left to the listener.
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

/**
 *    desc   : 分享弹窗
 */
class ShareDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * These views are resolved lazily, and they are first accessed in the setOnClickListener
         * call after setContentView.
         */
        private val mBtnWechat: TextView by lazy { findViewById(R.id.btn_wechat) }
        private val mBtnQq: TextView by lazy { findViewById(R.id.btn_qq) }
        private val mBtnWechatCollection: TextView by lazy { findViewById(R.id.btn_wechat_collection) }
        private val mBtnQqComputer: TextView by lazy { findViewById(R.id.btn_qq_computer) }
        /**
         * If this stays null, taps on the share buttons do nothing.
         */
        private var mListener: OnListener? = null

        init {
            setContentView(R.layout.dialog_share)
            setGravity(Gravity.BOTTOM)
            setAnimStyle(AnimAction.ANIM_BOTTOM)

            // 设置点击监听
            setOnClickListener(mBtnWechat, mBtnQq, mBtnWechatCollection, mBtnQqComputer)
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        /**
         * The dialog is not dismissed here. For example, tapping btn_qq passes code 1 and leaves
         * the sheet open until the listener closes it.
         */
        @SingleClick
        override fun onClick(view: View) {
            super.onClick(view)
            when (view.id) {
                R.id.btn_wechat -> {
                    // Returns early when no listener is set, so getDialog() is not called.
                    val listener: OnListener = mListener ?: return
                    listener.onSelected(getDialog(), 0)
                }
                R.id.btn_qq -> {
                    val listener: OnListener = mListener ?: return
                    listener.onSelected(getDialog(), 1)
                }
                R.id.btn_wechat_collection -> {
                    val listener: OnListener = mListener ?: return
                    listener.onSelected(getDialog(), 2)
                }
                R.id.btn_qq_computer -> {
                    val listener: OnListener = mListener ?: return
                    listener.onSelected(getDialog(), 3)
                }
            }
        }
    }

    /**
     * The type codes are 0 for btn_wechat, 1 for btn_qq, 2 for btn_wechat_collection and 3 for
     * btn_qq_computer.
     */
    interface OnListener {
        fun onSelected(dialog: BaseDialog, type: Int)
    }
}
