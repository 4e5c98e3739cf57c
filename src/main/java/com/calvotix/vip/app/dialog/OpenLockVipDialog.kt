/*
 * Builds a centered dialog that offers to unlock membership, with a confirm button and a close
 * icon. Clicks pass through onClick, an AndroidAOP join point and the matching Invoke class into
 * onClick$$cd5454e92d8a5a96176f1800de3492a2$$AndroidAOP. Both buttons first dismiss the dialog,
 * then tell the optional OnListener which one was pressed: onSelected for confirm and onCancel for
 * close.
 */
package com.calvotix.vip.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_annotation.utils.ObjectGetUtils
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.view.ShapeTextView
import com.calvotix.vip.R
import com.calvotix.vip.base.BaseDialog

/**
 *  function:解锁会员弹窗
 */
@SuppressLint("NonConstantResourceId")
class OpenLockVipDialog {

    /**
     * onCancel has an empty default, so an implementer may handle only onSelected.
     */
    interface OnListener {

        /**
         * 选择
         */
        fun onSelected(dialog: BaseDialog?)
        /**
         * 取消回调
         */
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        // 解锁高清
        private val mBtnConfirm: ShapeTextView by lazy {findViewById(R.id.btn_confirm)}
        // 关闭
        private val mBtnClose: ImageView by lazy {findViewById(R.id.btn_close)}
        /**
         * While null, both buttons still dismiss but report nothing.
         */
        private var mListener: OnListener? = null

        /**
         * setContentView must precede setOnClickListener, which reads the lazy fields and so
         * triggers their findViewById lookups.
         */
        init {
            setContentView(R.layout.dialog_open_lock_vip)
            setGravity(Gravity.CENTER)
            setOnClickListener(mBtnConfirm, mBtnClose)
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return  this
        }


        @AopKeep
        fun `onClick$$cd5454e92d8a5a96176f1800de3492a2$$AndroidAOP`(view: View) {
            super.onClick(view)
            when (view.id) {
                R.id.btn_confirm -> {
                    // Dismissing before the null check means confirm closes the dialog even when
                    // no listener is set.
                    dismiss()
                    if(mListener == null) return
                    mListener?.onSelected(getDialog())
                }
                R.id.btn_close -> {
                    dismiss()
                    if(mListener == null) return
                    mListener?.onCancel(getDialog())
                }
            }
        }

        // 点击经 AndroidAOP 切面分发到实际的处理方法
        @SingleClick
        @AopKeep
        override fun onClick(view: View) {
            // The join point is fetched by the Invoke class name string and ties the public
            // onClick to the handler it ends in.
            val androidAopJoinPoint: AndroidAopJoinPoint = ObjectGetUtils.getAndroidAopJoinPoint(
                "com_calvotix_vip_app_dialog_OpenLockVipDialog\$Builder\$Invokeae8be7b47f27f9cd17bbca1f1f64d8f2",
                Builder::class.java, this, "onClick", "onClick\$\$cd5454e92d8a5a96176f1800de3492a2\$\$AndroidAOP", false)
            // On later clicks only the target and the clicked view are replaced; the else branch
            // records the method metadata the first time.
            if (androidAopJoinPoint.isInit()) {
                androidAopJoinPoint.setTarget(this)
                androidAopJoinPoint.setArgs(arrayOf<Any?>(view))
            } else {
                androidAopJoinPoint.setCutMatchClassNames(arrayOf<String>())
                androidAopJoinPoint.setArgClasses(arrayOf<Class<*>>(View::class.java))
                androidAopJoinPoint.setParamNames(arrayOf("view"))
                androidAopJoinPoint.setReturnClass(Void.TYPE)
                androidAopJoinPoint.setInvokeMethod(`OpenLockVipDialog$Builder$Invokeae8be7b47f27f9cd17bbca1f1f64d8f2`())
                androidAopJoinPoint.setTarget(this)
                androidAopJoinPoint.setArgs(arrayOf<Any?>(view))
            }
            // Runs the aspects on onClick, such as @SingleClick, then reaches the handler through
            // the Invoke class.
            androidAopJoinPoint.joinPointExecute(null)
        }
    }
}
