/*
 * Builds a centred dialog from dialog_vip_float with a close button, a cancel button and a look
 * button. The builder registers all three for clicks in its init block. onClick always dismisses
 * the dialog first, then reports the look button as onSelected and either other button as onCancel
 * to the listener given through setListener. With no listener set, every button only dismisses.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.view.ShapeTextView
import com.calvotix.vip.R
import com.calvotix.vip.base.BaseDialog

class VipFloatDialog {

    interface OnListener {
        fun onSelected(dialog: BaseDialog)
        /**
         * Has an empty default body, so implementers need only override onSelected.
         */
        fun onCancel(dialog: BaseDialog) {}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val btnClose: ImageView by lazy { findViewById(R.id.btn_close) }
        private val btnCancel: ShapeTextView by lazy { findViewById(R.id.btn_cancel) }
        private val btnLook: ShapeTextView by lazy { findViewById(R.id.btn_look) }

        /**
         * Stays null until setListener is called. While null, clicks still dismiss the dialog but
         * report nothing.
         */
        private var mListener: OnListener? = null

        init {
            setContentView(R.layout.dialog_vip_float)
            setGravity(Gravity.CENTER)
            // Must follow setContentView, because passing the lazy views here triggers their
            // findViewById lookups against the layout set two lines above.
            setOnClickListener(btnClose, btnLook, btnCancel)
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            super.onClick(view)
            when (view.id) {
                R.id.btn_look -> {
                    // Dismisses before the callback, so the listener receives a dialog that is
                    // already closed.
                    dismiss()
                    if (mListener == null) return
                    mListener?.onSelected(getDialog());
                }
                // The close and cancel buttons share one branch, so the listener cannot tell which
                // of them was pressed.
                R.id.btn_close, R.id.btn_cancel -> {
                    dismiss()
                    if (mListener == null) return
                    mListener?.onCancel(getDialog());
                }
                else -> {}
            }

        }

    }
}
