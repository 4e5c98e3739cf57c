/*
 * Builds a bottom-anchored menu dialog with three voice actions and a close button, shown with the
 * ANIM_BOTTOM animation style. Each click enters onClick, which goes through an AndroidAOP join
 * point and the matching Invoke class to onClick$$b613bd634f316ea4c4be6c6bd0b2684b$$AndroidAOP.
 * When a listener is set, an action button dismisses the dialog and then reports the chosen action
 * to the OnListener set with setListener. The close button only dismisses.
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
import com.calvotix.vip.R
import com.calvotix.vip.app.action.AnimAction
import com.calvotix.vip.base.BaseDialog

/**
 *  function:主页语音下部等弹窗
 */
@SuppressLint("NonConstantResourceId")
class MainBottomDialog {

    /**
     * All three callbacks are abstract, so every implementer must handle each action. There is no
     * cancel callback, so closing is silent.
     */
    interface OnListener {

        /**
         * 音色转换
         */
        fun onVoiceChange(dialog: BaseDialog)

        /**
         * 语音文件切换
         */
        fun onVoiceFileChange(dialog: BaseDialog)

        /**
         * 语音合成切换
         */
        fun onVoiceTextChange(dialog: BaseDialog)
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        // 语音转换
        private val mBtnVoiceFileChange: ImageView by lazy {findViewById(R.id.btn_voice_file_change)}
        // 音色转换
        private val mBtnVoiceChange: ImageView by lazy {findViewById(R.id.btn_voice_change)}
        // 文字转语音
        private val mBtnVoiceTextChange: ImageView by lazy {findViewById(R.id.btn_voice_text_change)}
        // 关闭
        private val mBtnClose: ImageView by lazy {findViewById(R.id.btn_close)}
        /**
         * While null, the three action buttons do nothing at all and only close still works.
         */
        private var mListener: OnListener? = null

        /**
         * The layout has to be set before setOnClickListener touches the lazy view fields, or
         * their findViewById calls would have nothing to search.
         */
        init {
            setContentView(R.layout.dialog_main_bottom)
            setGravity(Gravity.BOTTOM)
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            // Four views share one onClick, which tells them apart by view.id below.
            setOnClickListener(mBtnVoiceFileChange, mBtnVoiceChange, mBtnVoiceTextChange, mBtnClose)
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return  this
        }


        @AopKeep
        fun `onClick$$b613bd634f316ea4c4be6c6bd0b2684b$$AndroidAOP`(view: View) {
            super.onClick(view)
            when (view.id) {
                R.id.btn_voice_file_change -> {
                    // The null check comes before dismiss, so without a listener the dialog stays
                    // open when an action button is pressed.
                    if(mListener == null) return
                    // Dismiss runs before the callback, so the listener is called after the dialog
                    // has been told to close.
                    dismiss()
                    mListener?.onVoiceFileChange(getDialog())
                }
                R.id.btn_voice_change -> {
                    if(mListener == null) return
                    dismiss()
                    mListener?.onVoiceChange(getDialog())
                }
                R.id.btn_voice_text_change -> {
                    if(mListener == null) return
                    dismiss()
                    mListener?.onVoiceTextChange(getDialog())
                }
                // Close never consults the listener, so it works whether or not one is set.
                R.id.btn_close ->{
                    dismiss()
                }
            }
        }

        // 点击经 AndroidAOP 切面分发到实际的处理方法
        @SingleClick
        @AopKeep
        override fun onClick(view: View) {
            // The join point is looked up by the Invoke class name string, together with the
            // public onClick and the handler name it leads to.
            val androidAopJoinPoint: AndroidAopJoinPoint = ObjectGetUtils.getAndroidAopJoinPoint(
                "com_calvotix_vip_app_dialog_MainBottomDialog\$Builder\$Invoke3cc0337130b0f59e9fb790659adc9f40",
                Builder::class.java, this, "onClick", "onClick\$\$b613bd634f316ea4c4be6c6bd0b2684b\$\$AndroidAOP", false)
            // Once the join point is set up, each click only swaps in this target and the new
            // view; the first click also records argument, parameter and return metadata.
            if (androidAopJoinPoint.isInit()) {
                androidAopJoinPoint.setTarget(this)
                androidAopJoinPoint.setArgs(arrayOf<Any?>(view))
            } else {
                androidAopJoinPoint.setCutMatchClassNames(arrayOf<String>())
                androidAopJoinPoint.setArgClasses(arrayOf<Class<*>>(View::class.java))
                androidAopJoinPoint.setParamNames(arrayOf("view"))
                androidAopJoinPoint.setReturnClass(Void.TYPE)
                // This Invoke instance is what calls the real handler when the join point runs.
                androidAopJoinPoint.setInvokeMethod(`MainBottomDialog$Builder$Invoke3cc0337130b0f59e9fb790659adc9f40`())
                androidAopJoinPoint.setTarget(this)
                androidAopJoinPoint.setArgs(arrayOf<Any?>(view))
            }
            // Runs the aspects on onClick, such as @SingleClick, before the handler is reached.
            androidAopJoinPoint.joinPointExecute(null)
        }

    }
}
