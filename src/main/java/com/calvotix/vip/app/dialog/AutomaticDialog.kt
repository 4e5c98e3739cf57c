/*
 * Builds a centred dialog that ignores back presses and outside taps. It shows a hint line with
 * two clickable agreement links, plus confirm and close buttons. Confirm dismisses the dialog and
 * then reports it to an OnListener, while close only dismisses. Both clicks enter through onClick,
 * which runs an AndroidAOP join point. That join point reaches the renamed click body through the
 * matching Invoke class.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_annotation.utils.ObjectGetUtils
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.view.ShapeButton
import com.calvotix.vip.R
import com.calvotix.vip.app.action.ClickAction
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.http.Url
import com.calvotix.vip.ui.activity.WebActivity

class AutomaticDialog {

    interface OnListener {
        /**
         * Called after the confirm button has already dismissed the dialog; unlike the
         * AgreementDialog listener, the parameter here is nullable.
         */
        fun onSelected(dialog: BaseDialog?)
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context), ClickAction {
        private var mListener: OnListener? = null
        private val mTvHint by lazy { findViewById<TextView>(R.id.tv_hint) }
        private val mBtnConfirm by lazy { findViewById<ShapeButton>(R.id.btn_confirm) }
        private val mBtnClose by lazy { findViewById<ImageView>(R.id.btn_close) }

        init {
            // setContentView must run before setOnClickListener below, because that call forces
            // the lazy lookups of both buttons against this layout.
            setContentView(R.layout.dialog_automatic)
            setAnimStyle(android.R.style.Animation_Toast)
            setGravity(Gravity.CENTER)
            // With outside-touch and back cancelling both turned off, in this code the dialog
            // closes only through its two buttons.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnClickListener(mBtnConfirm,mBtnClose)

            // A transparent highlight colour hides the background that LinkMovementMethod paints
            // behind a link while it is pressed.
            mTvHint.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent))

            // The hint is built in order: lead-in text, first link, a joining word, second link,
            // then closing text. Each link opens WebActivity with its own title and type value.
            val mSpan = SpanUtils()
                .append("我已阅读并同意")
                .setClickable("《用户协议》", getColorExt(R.color.color_A7ED1D),
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            startActivity(Intent(getContext(), WebActivity::class.java)
                                .apply {
                                    putExtra("title","用户协议")
                                    // Concatenates baseUrl with
                                    // api/policy/view?type=2&App-Name=voice; the second link
                                    // differs only in its title and in type=6.
                                    putExtra("url", Url.baseUrl+"api/policy/view?type="+ 2 +"&App-Name=voice")
                                })
                        }

                        // Skipping super drops ClickableSpan's default link colour and underline,
                        // and the underline is kept off explicitly.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    })
                .append("和")
                .setClickable("《连续订阅服务协议》", getColorExt(R.color.color_A7ED1D),
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            startActivity(Intent(getContext(), WebActivity::class.java)
                                .apply {
                                    putExtra("title","连续订阅服务协议")
                                    putExtra("url", Url.baseUrl+"api/policy/view?type="+ 6 +"&App-Name=voice")
                                })
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    })
                .append("，确认开通。")
                .build()
            mTvHint.apply {
                // Required for the ClickableSpans in the hint to receive taps at all.
                movementMethod = LinkMovementMethod.getInstance()
                setText(mSpan)
            }
        }

        /**
         * Returns the builder for chaining; with a null listener, confirm still closes the dialog
         * but reports nothing.
         */
        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        // Looked up by name through the AOP join point
        @AopKeep
        fun `onClick$$ba44f12f7d453e9780ae0744783326bf$$AndroidAOP`(view: View) {
            when (view.id) {
                R.id.btn_confirm -> {
                    // dismiss() runs before the listener check, so confirm closes the dialog
                    // whether or not a listener is set, and any listener then receives the
                    // dismissed dialog.
                    dismiss()
                    if (mListener == null) return
                    mListener?.onSelected(getDialog())
                }
                // Close dismisses the dialog without telling the listener.
                R.id.btn_close -> dismiss()
            }
        }

        /**
         * Entry point for both buttons: it gets the join point stored under the key string below
         * and runs it, and that calls the renamed click body through the Invoke class.
         */
        @AopKeep
        @SingleClick
        override fun onClick(view: View) {
            val androidAopJoinPoint: AndroidAopJoinPoint = ObjectGetUtils.getAndroidAopJoinPoint(
                "com_calvotix_vip_app_dialog_AutomaticDialog\$Builder\$Invoke1cec35a6fc98e9025eafbcbc67020cbc",
                Builder::class.java, this, "onClick",
                "onClick\$\$ba44f12f7d453e9780ae0744783326bf\$\$AndroidAOP", false)
            // A join point that is already set up only gets the current target and view; otherwise
            // its argument types, parameter name, void return type and invoker are registered
            // first.
            if (androidAopJoinPoint.isInit()) {
                androidAopJoinPoint.setTarget(this)
                androidAopJoinPoint.setArgs(arrayOf<Any?>(view))
            } else {
                androidAopJoinPoint.setCutMatchClassNames(arrayOf<String>())
                androidAopJoinPoint.setArgClasses(arrayOf<Class<*>>(View::class.java))
                androidAopJoinPoint.setParamNames(arrayOf("view"))
                androidAopJoinPoint.setReturnClass(Void.TYPE)
                androidAopJoinPoint.setInvokeMethod(`AutomaticDialog$Builder$Invoke1cec35a6fc98e9025eafbcbc67020cbc`())
                androidAopJoinPoint.setTarget(this)
                androidAopJoinPoint.setArgs(arrayOf<Any?>(view))
            }
            // Executes the invocation; nothing is returned because the click body is void.
            androidAopJoinPoint.joinPointExecute(null)
        }

    }
}
