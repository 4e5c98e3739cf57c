/*
 * Builds a centered dialog where the user edits a voice file name and then confirms or cancels. A
 * click on either button enters onClick, which sends it through an AndroidAOP join point and the
 * matching Invoke class to onClick$$523237abfdb7e58141b5eb2f7d3516fb$$AndroidAOP, where the
 * handling lives. The builder holds one optional OnListener. Confirm calls no dismiss, so the
 * dialog stays open until other code closes it.
 */
package com.calvotix.vip.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_annotation.utils.ObjectGetUtils
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.utils.LengthAndNoSpaceFilter
import com.calvotix.vip.base.BaseDialog

/**
 *  function:编辑文件名弹窗
 */
@SuppressLint("NonConstantResourceId")
class EditVoiceDialog {

    /**
     * onSelected receives the text exactly as it stands in the edit box; onCancel has an empty
     * default body, so implementers may skip it.
     */
    interface OnListener {

        /**
         * 选择文件回调
         * @param dialog    对话框对象
         */
        fun onSelected(dialog: BaseDialog?, content: String)

        /**
         * 取消回调
         */
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        // 提示
        private val mTvHint: TextView by lazy {findViewById(R.id.tv_hint)}
        // 编辑框
        private val mEtContent: EditText by lazy {findViewById(R.id.et_content)}
        // 取消
        private val mBtnCancel: TextView by lazy {findViewById(R.id.btn_cancel)}
        // 确定
        private val mBtnConfirm: TextView by lazy {findViewById(R.id.btn_confirm)}
        /**
         * Stays null until setListener runs; while null, confirm does nothing and cancel only
         * dismisses.
         */
        private var mListener: OnListener? = null

        /**
         * setContentView must come first, because setOnClickListener and the filter line read the
         * lazy view fields, and their findViewById calls need the inflated layout.
         */
        init {
            setContentView(R.layout.dialog_edit_voice)
            setGravity(Gravity.CENTER)
            setOnClickListener(mBtnConfirm, mBtnCancel)
            // Assigning a new array replaces any filters the EditText already had, including any
            // set in the layout.
            mEtContent.filters = arrayOf<InputFilter>(LengthAndNoSpaceFilter(15))
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        fun setFileName(fileName: String): Builder {
            // Every ".mp3" occurrence is removed and the match is case-sensitive: "talk.mp3"
            // becomes "talk", "a.mp3b.mp3" becomes "ab", and "talk.MP3" stays unchanged.
            mEtContent.setText(fileName.replace(".mp3", ""))
            return this
        }


        /**
         * Only shows a toast; the dialog and the typed text are left as they are.
         */
        fun setFileExit(): Builder {
            Toaster.show("该名称已经存在")
            return  this
        }


        @AopKeep
        fun `onClick$$523237abfdb7e58141b5eb2f7d3516fb$$AndroidAOP`(view: View) {
            super.onClick(view)
            when (view.id) {
               R.id.btn_confirm -> {
                     // Without a listener, confirm returns at once, with no empty-name toast.
                     if(mListener == null) return
                   // isEmpty rejects only a zero-length string; the dialog stays open with a
                   // prompt.
                   if(TextUtils.isEmpty(mEtContent.text.toString())) {
                       Toaster.show("请输入文件名称")
                       return
                   }
                   mListener?.onSelected(getDialog(), mEtContent.text.toString())
               }
               R.id.btn_cancel -> {
                   // Dismissal comes before the null check, so cancel closes the dialog even with
                   // no listener.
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
            // The lookup is keyed by the Invoke class name string and names both the public
            // onClick and the handler it finally reaches.
            val androidAopJoinPoint: AndroidAopJoinPoint = ObjectGetUtils.getAndroidAopJoinPoint(
                "com_calvotix_vip_app_dialog_EditVoiceDialog\$Builder\$Invoke1b1ff16a5560d77040b526b066b5bf86",
                Builder::class.java, this, "onClick", "onClick\$\$523237abfdb7e58141b5eb2f7d3516fb\$\$AndroidAOP", false)
            // After the first click only the target and the clicked view are refreshed; the else
            // branch fills in the method metadata once.
            if (androidAopJoinPoint.isInit()) {
                androidAopJoinPoint.setTarget(this)
                androidAopJoinPoint.setArgs(arrayOf<Any?>(view))
            } else {
                androidAopJoinPoint.setCutMatchClassNames(arrayOf<String>())
                androidAopJoinPoint.setArgClasses(arrayOf<Class<*>>(View::class.java))
                androidAopJoinPoint.setParamNames(arrayOf("view"))
                androidAopJoinPoint.setReturnClass(Void.TYPE)
                // This Invoke instance is the object that ends up calling the real handler.
                androidAopJoinPoint.setInvokeMethod(`EditVoiceDialog$Builder$Invoke1b1ff16a5560d77040b526b066b5bf86`())
                androidAopJoinPoint.setTarget(this)
                androidAopJoinPoint.setArgs(arrayOf<Any?>(view))
            }
            // Runs the aspects attached to onClick, such as @SingleClick, and then the handler
            // through the Invoke class.
            androidAopJoinPoint.joinPointExecute(null)
        }

    }
}
