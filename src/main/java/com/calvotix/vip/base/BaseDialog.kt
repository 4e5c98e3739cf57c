/*
 * Builds and shows dialogs through a generic Builder. Setters store content, gravity, animation,
 * cancel flags and dismiss listeners, and also apply the value to the dialog if it already exists.
 * create wraps the content in a transparent, title-less window sized from the content's layout
 * params. getDialog and show build the dialog lazily, and show skips displaying it while the
 * hosting activity is finishing or destroyed.
 */
package com.calvotix.vip.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.calvotix.vip.app.action.ActivityAction
import com.calvotix.vip.app.action.AnimAction
import com.calvotix.vip.app.action.ClickAction
import com.calvotix.vip.app.action.KeyboardAction
import com.calvotix.vip.app.action.ResourcesAction

/**
 * The app's dialog: built through a Builder subclass that sets the content view, gravity,
 * animation and cancel behaviour, then shows it.
 */
open class BaseDialog(context: Context) : Dialog(context) {

    fun interface OnDismissListener {
        fun onDismiss(dialog: BaseDialog?)
    }

    /**
     * B is the subclass's own type, so chained setters return it. The unchecked casts of this to B
     * hold as long as each subclass passes itself as B.
     */
    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(private val mContext: Context) : ActivityAction, ResourcesAction,
        ClickAction, KeyboardAction {

        private var mDialog: BaseDialog? = null
        private var mContentView: View? = null
        private var mAnimStyle = AnimAction.ANIM_DEFAULT
        private var mGravity = Gravity.NO_GRAVITY
        private var mCancelable = true
        private var mCanceledOnTouchOutside = true
        private val mDismissListeners = ArrayList<OnDismissListener>()

        override fun getContext(): Context = mContext

        fun startActivity(intent: Intent) {
            // Outside an Activity a new task is needed.
            if (mContext !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }

        /**
         * Inflating against a throwaway FrameLayout without attaching keeps the root's XML
         * layout_width and layout_height. create later uses those for the window size.
         */
        fun setContentView(@LayoutRes id: Int): B =
            setContentView(LayoutInflater.from(mContext).inflate(id, FrameLayout(mContext), false))

        fun setContentView(view: View): B {
            mContentView = view
            return this as B
        }

        fun getContentView(): View? = mContentView

        fun setGravity(gravity: Int): B {
            mGravity = gravity
            // Applied at once if the dialog already exists; otherwise create reads the stored
            // value.
            mDialog?.window?.setGravity(gravity)
            return this as B
        }

        fun setAnimStyle(id: Int): B {
            mAnimStyle = id
            // ANIM_DEFAULT leaves the window's own animations untouched.
            if (id != AnimAction.ANIM_DEFAULT) mDialog?.window?.setWindowAnimations(id)
            return this as B
        }

        open fun setCancelable(cancelable: Boolean): B {
            mCancelable = cancelable
            mDialog?.setCancelable(cancelable)
            return this as B
        }

        open fun setCanceledOnTouchOutside(cancel: Boolean): B {
            mCanceledOnTouchOutside = cancel
            mDialog?.setCanceledOnTouchOutside(cancel)
            return this as B
        }

        fun addOnDismissListener(listener: OnDismissListener): B {
            mDismissListeners.add(listener)
            return this as B
        }

        /**
         * Throws a NullPointerException if no content view has been set yet.
         */
        override fun <V : View?> findViewById(id: Int): V = mContentView!!.findViewById<View>(id) as V

        open fun create(): BaseDialog {
            // Fails with IllegalArgumentException when no content view was set.
            val content = requireNotNull(mContentView) { "setContentView first" }
            val dialog = BaseDialog(mContext)
            // Must come before setContentView, because Android rejects window feature requests
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(content)
            dialog.setCancelable(mCancelable)
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside)
            // Listeners receive mDialog, which is assigned below before the dialog can be shown.
            dialog.setOnDismissListener { mDismissListeners.forEach { it.onDismiss(mDialog) } }
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The window takes the content's layout width and height, for example MATCH_PARENT
                // for a full-width sheet. It falls back to wrap content when the view has no
                // params.
                val params = content.layoutParams
                window.setLayout(
                    params?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    params?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                )
                if (mGravity != Gravity.NO_GRAVITY) window.setGravity(mGravity)
                if (mAnimStyle != AnimAction.ANIM_DEFAULT) window.setWindowAnimations(mAnimStyle)
            }
            // Stored so that later setters, isShowing, dismiss and getDialog act on this dialog.
            // Calling create again builds a new dialog and replaces it.
            mDialog = dialog
            return dialog
        }

        /** The dialog, built on first use. */
        fun getDialog(): BaseDialog = mDialog ?: create()

        val isShowing: Boolean
            get() = mDialog?.isShowing == true

        open fun show(): BaseDialog {
            val dialog = getDialog()
            val activity = getActivity()
            // With no activity found, the dialog is still shown. With a finishing or destroyed
            // activity, it is returned unshown.
            if (activity == null || !(activity.isFinishing || activity.isDestroyed)) {
                dialog.show()
            }
            return dialog
        }

        open fun dismiss() {
            // Does nothing if the dialog was never built or is not showing.
            mDialog?.takeIf { it.isShowing }?.dismiss()
        }
    }
}
