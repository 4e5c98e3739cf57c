/*
 * Shows a centred dialog from dialog_course_qq with a checkbox and confirm/cancel buttons, and
 * reports the button choice to an optional OnListener. The checkbox writes SPUtils.qqShare on
 * every toggle, apart from the buttons, so its value is stored even if the user then cancels. A
 * button tap passes through onClick's join point to the hashed handler via the InvokeMethod class
 * keyed by the same name. That handler dismisses the dialog before it calls the listener.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_annotation.utils.ObjectGetUtils
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.view.ShapeTextView
import com.calvotix.vip.R
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.ext.SPUtils

class CourseQQDialog {
    class Builder constructor(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var mListener: OnListener? = null

        /**
         * Lazy lookups only resolve correctly because init calls setContentView before it first
         * reads any of them.
         */
        private val mIvSelector by lazy { findViewById<CheckBox>(R.id.iv_selector) }
        private val mBtnConfirm by lazy { findViewById<ShapeTextView>(R.id.btn_confirm) }
        private val mBtnCancel by lazy { findViewById<ShapeTextView>(R.id.btn_cancel) }

        init {

            setContentView(R.layout.dialog_course_qq)
            setGravity(Gravity.CENTER)

            setOnClickListener(mBtnCancel, mBtnConfirm)

            // 保存勾选状态
            mIvSelector.setOnCheckedChangeListener { _, isChecked -> SPUtils.qqShare = isChecked }
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        @AopKeep
        fun `onClick$$9b3ca96990709576de442cad2bef5838$$AndroidAOP`(view: View) {
            // The base handler runs first; then only btn_confirm and btn_cancel lead to a
            // callback.
            super.onClick(view)
            when (view.id) {
                R.id.btn_confirm -> {
                    // Dismissal always comes first, so a missing listener still leaves the dialog
                    // closed.
                    dismiss()
                    if (mListener == null) {
                        return
                    }
                    mListener?.onSelected(getDialog())
                }
                R.id.btn_cancel -> {
                    dismiss()
                    if (mListener == null) {
                        return
                    }
                    mListener?.onCancel(getDialog())
                }
                else -> {}
            }
        }

        // Routes the click through the AOP join point so @SingleClick can filter repeated taps
        @AopKeep
        @SingleClick
        override fun onClick(view: View) {
            val androidAopJoinPoint = ObjectGetUtils.getAndroidAopJoinPoint(
                "com_calvotix_vip_app_dialog_CourseQQDialog\$Builder\$Invoke74407307f72d9be01471358f58db2ac8",
                Builder::class.java, this, "onClick",
                "onClick\$\$9b3ca96990709576de442cad2bef5838\$\$AndroidAOP", false
            )
            // After setup, each click only swaps in its own target and view; the first click also
            // registers the View argument, the "view" name, the void return type and the invoker.
            if (androidAopJoinPoint.isInit()) {
                androidAopJoinPoint.setTarget(this)
                androidAopJoinPoint.setArgs(arrayOf<Any?>(view))
            } else {
                androidAopJoinPoint.setCutMatchClassNames(arrayOf<String>())
                androidAopJoinPoint.setArgClasses(arrayOf<Class<*>>(View::class.java))
                androidAopJoinPoint.setParamNames(arrayOf("view"))
                androidAopJoinPoint.setReturnClass(Void.TYPE)
                androidAopJoinPoint.setInvokeMethod(`CourseQQDialog$Builder$Invoke74407307f72d9be01471358f58db2ac8`())
                androidAopJoinPoint.setTarget(this)
                androidAopJoinPoint.setArgs(arrayOf<Any?>(view))
            }
            androidAopJoinPoint.joinPointExecute(null)
        }
    }

    interface OnListener {
        fun onSelected(dialog: BaseDialog?)
        /**
         * Optional by default, so a listener that handles only onSelected gets nothing on cancel.
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
