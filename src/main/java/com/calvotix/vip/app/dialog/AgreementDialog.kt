/*
 * Builds a bottom-anchored dialog whose title text holds three clickable agreement links, and a
 * confirm button that passes the dialog to an OnListener. Each link opens WebActivity with a title
 * extra and a policy URL extra. All wiring happens in the Builder's init, so callers only chain
 * setListener and show. A tap on the confirm button arrives in onClick, which runs an AndroidAOP
 * join point. That join point calls the renamed onClick body through the matching Invoke class,
 * and the body dismisses the dialog and notifies the listener.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_annotation.utils.ObjectGetUtils
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.view.ShapeButton
import com.calvotix.vip.R
import com.calvotix.vip.app.action.AnimAction
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.http.Url
import com.calvotix.vip.ui.activity.WebActivity

class AgreementDialog {

    /**
     * Called only from the confirm button, after dismiss() has already run, so the callee receives
     * a dialog that is no longer showing.
     */
    interface OnListener {
        fun onSelected(dialog: BaseDialog)
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var mListener: OnListener? = null
        /**
         * The views are looked up lazily, so they must not be read before setContentView in init
         * has set this layout.
         */
        private val mTvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
        private val mBtnConfirm by lazy { findViewById<ShapeButton>(R.id.btn_confirm) }

        init {
            // The layout has to come first: setOnClickListener below reads mBtnConfirm, and that
            // read triggers its lazy lookup against this layout.
            setContentView(R.layout.dialog_agreement)
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)
            // Only the confirm button is registered, so btn_confirm is the one view id the click
            // body handles here.
            setOnClickListener(mBtnConfirm)

            // Each setClickable adds one link in the shared colour; the three spans differ only in
            // their title and in the type value of the URL.
            val mSpan = SpanUtils()
                .setClickable("《用户协议》", getColorExt(R.color.color_3EBBFF),
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            startActivity(Intent(getContext(), WebActivity::class.java)
                                .apply {
                                    putExtra("title","用户协议")
                                    // The URL is plain string concatenation: baseUrl followed by
                                    // api/policy/view?type=2&App-Name=voice, so baseUrl has to
                                    // supply its own trailing separator.
                                    putExtra("url", Url.baseUrl+"api/policy/view?type="+ 2 +"&App-Name=voice")
                                })
                        }

                        // Not calling super skips ClickableSpan's default styling of link colour
                        // plus underline, and the underline is then set off explicitly.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    })
                .setClickable("《隐私政策》", getColorExt(R.color.color_3EBBFF),
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            startActivity(Intent(getContext(), WebActivity::class.java)
                                .apply {
                                    putExtra("title","隐私政策")
                                    putExtra("url", Url.baseUrl+"api/policy/view?type="+ 1 +"&App-Name=voice")
                                })
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    })
                .setClickable("《内容生产服务协议》", getColorExt(R.color.color_3EBBFF),
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            startActivity(Intent(getContext(), WebActivity::class.java)
                                .apply {
                                    putExtra("title","内容生产服务协议")
                                    putExtra("url", Url.baseUrl+"api/policy/view?type="+ 3 +"&App-Name=voice")
                                })
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    })
                .build()
            mTvTitle.apply {
                // LinkMovementMethod lets the TextView pass touches on to its ClickableSpans;
                // without it the links are drawn but never fire.
                movementMethod = LinkMovementMethod.getInstance()
                setText(mSpan)
            }
        }

        /**
         * Returns the builder for chaining; leaving the listener null disables the confirm button,
         * because the click body returns early.
         */
        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        // Looked up by name through the AOP join point
        @AopKeep
        fun `onClick$$ccb2745071cae49858fe95e9a447da74$$AndroidAOP`(view: View) {
            super.onClick(view)
            val viewId = view.id
            if (viewId == R.id.btn_confirm) {
                // With no listener the method returns before dismiss, so tapping confirm leaves
                // the dialog open.
                if (mListener == null) return
                dismiss()
                // getDialog is read after dismiss, so the listener gets the dialog instance that
                // was just dismissed.
                mListener?.onSelected(getDialog())
            }
        }

        /**
         * Public click entry point: it fetches the join point stored under the key string below
         * and executes it, and that reaches the renamed onClick body through the Invoke class.
         */
        @AopKeep
        @SingleClick
        override fun onClick(view: View) {
            val androidAopJoinPoint: AndroidAopJoinPoint = ObjectGetUtils.getAndroidAopJoinPoint(
                "com_calvotix_vip_app_dialog_AgreementDialog\$Builder\$Invokeb3eaa59338bf5030be6ee5062321262c",
                Builder::class.java, this, "onClick",
                "onClick\$\$ccb2745071cae49858fe95e9a447da74\$\$AndroidAOP", false)
            // If the join point is already set up, only the current target and view are refreshed;
            // otherwise its argument types, parameter name, void return type and invoker are
            // recorded first.
            if (androidAopJoinPoint.isInit()) {
                androidAopJoinPoint.setTarget(this)
                androidAopJoinPoint.setArgs(arrayOf<Any?>(view))
            } else {
                androidAopJoinPoint.setCutMatchClassNames(arrayOf<String>())
                androidAopJoinPoint.setArgClasses(arrayOf<Class<*>>(View::class.java))
                androidAopJoinPoint.setParamNames(arrayOf("view"))
                androidAopJoinPoint.setReturnClass(Void.TYPE)
                androidAopJoinPoint.setInvokeMethod(`AgreementDialog$Builder$Invokeb3eaa59338bf5030be6ee5062321262c`())
                androidAopJoinPoint.setTarget(this)
                androidAopJoinPoint.setArgs(arrayOf<Any?>(view))
            }
            // Runs the configured invocation; there is no result to use, since the click body
            // returns nothing.
            androidAopJoinPoint.joinPointExecute(null)
        }
    }
}
