/*
 * Builds a non-cancelable consent dialog whose two text blocks link to three policy pages, and
 * reports the user's agree or decline choice to an optional listener. The constructor inflates the
 * layout, sets dialog behaviour, builds both span texts and attaches them. Each link opens
 * WebActivity with a title and a policy URL. The three URLs differ only in their type parameter:
 * type=1 for 隐私政策, type=2 for 用户协议 and type=3 for 内容生产服务协议. The listener must be set with
 * setListener before a button is tapped, or the choice is dropped after the dialog closes.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.view.ShapeButton
import com.calvotix.vip.R
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.http.Url
import com.calvotix.vip.ui.activity.WebActivity

/**
 *    desc   : 协议弹窗
 */
class ProtocolDialog {

    /**
     * Builder that configures the dialog entirely in its constructor; callers only add a listener
     * and show it.
     */
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * The views are looked up lazily, so the first access to any of these fields must come
         * after setContentView has inflated R.layout.dialog_protocol.
         */
        private val mTvHint: TextView by lazy { findViewById(R.id.tv_hint) }
        private val mTvContent: TextView by lazy { findViewById(R.id.tv_content) }

        private val mBtnCancel: ShapeButton by lazy { findViewById(R.id.btn_cancel) }
        private val mBtnConfirm: ShapeButton by lazy { findViewById(R.id.btn_confirm) }

        /**
         * Stays null unless setListener is called; onClick then only dismisses the dialog.
         */
        private var mListener: OnListener? = null
        /**
         * Back presses and outside touches are both disabled, so the two buttons are the only way
         * to close the dialog.
         */
        init {
            setContentView(R.layout.dialog_protocol)
            setAnimStyle(android.R.style.Animation_Toast)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // 设置点击监听
            setOnClickListener(mBtnCancel, mBtnConfirm)
            // A transparent highlight colour keeps a tapped link from showing a coloured
            // background box.
            mTvHint.highlightColor = ContextCompat.getColor(getContext(), R.color.transparent)
            mTvContent.highlightColor = ContextCompat.getColor(getContext(), R.color.transparent)

            // The text reads as one sentence: the three clickable titles are joined by "、" and
            // "和", and the sentence ends with "。". Each title is drawn in color_A7ED1D and opens
            // its own page.
            val clickableContent = SpanUtils()
                .append("您点击“同意”，即表示您已阅读并同意")
                .setClickable(
                        "《隐私政策》",
                        getColorExt(R.color.color_A7ED1D),
                        object : ClickableSpan() {
                            // Opens WebActivity, passing the page heading as the "title" extra and
                            // the address as the "url" extra.
                            override fun onClick(widget: View) {
                                startActivity(Intent(getContext(), WebActivity::class.java).apply {
                                    putExtra("title", "隐私政策")
                                    // The address is built on Url.baseUrl; the type value chooses
                                    // the document, and the same URL is used again in the hint
                                    // text below.
                                    putExtra("url", "${Url.baseUrl}api/policy/view?type=1&App-Name=voice")
                                })
                            }

                            // Keeps the span's colour but turns off the underline that
                            // ClickableSpan would draw by default.
                            override fun updateDrawState(ds: TextPaint) {
                                // 去除下划线
                                ds.isUnderlineText = false
                            }
                        }
                )
                .append("、")
                .setClickable(
                        "《用户协议》",
                        getColorExt(R.color.color_A7ED1D),
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                startActivity(Intent(getContext(), WebActivity::class.java).apply {
                                    putExtra("title", "用户协议")
                                    putExtra("url", "${Url.baseUrl}api/policy/view?type=2&App-Name=voice")
                                })
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // 去除下划线
                                ds.isUnderlineText = false
                            }
                        }
                )
                .append("和")
                .setClickable(
                        "《内容生产服务协议》",
                        getColorExt(R.color.color_A7ED1D),
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                startActivity(Intent(getContext(), WebActivity::class.java).apply {
                                    putExtra("title", "内容生产服务协议")
                                    putExtra("url", "${Url.baseUrl}api/policy/view?type=3&App-Name=voice")
                                })
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // 去除下划线
                                ds.isUnderlineText = false
                            }
                        }
                )
                .append("。").build()
            // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick
            // methods.
            mTvContent.movementMethod = LinkMovementMethod.getInstance()
            mTvContent.text = clickableContent
            // The longer intro paragraph repeats the same three links with the same titles and
            // URLs, so a link changed here must also be changed in clickableContent above.
            val clickableHint = SpanUtils()
                .append("我们非常重视您的个人信息和隐私保护，为了更好地保障您的个人权益，请您在使用我们的产品前，认真阅读并充分理解")
                .setClickable(
                        "《隐私政策》",
                        getColorExt(R.color.color_A7ED1D),
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                startActivity(Intent(getContext(), WebActivity::class.java).apply {
                                    putExtra("title", "隐私政策")
                                    putExtra("url", "${Url.baseUrl}api/policy/view?type=1&App-Name=voice")
                                })
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // 去除下划线
                                ds.isUnderlineText = false
                            }
                        }
                )
                .append("、")
                .setClickable(
                        "《用户协议》",
                        getColorExt(R.color.color_A7ED1D),
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                startActivity(Intent(getContext(), WebActivity::class.java).apply {
                                    putExtra("title", "用户协议")
                                    putExtra("url", "${Url.baseUrl}api/policy/view?type=2&App-Name=voice")
                                })
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // 去除下划线
                                ds.isUnderlineText = false
                            }
                        }
                )
                .append("和")
                .setClickable(
                        "《内容生产服务协议》",
                        getColorExt(R.color.color_A7ED1D),
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                startActivity(Intent(getContext(), WebActivity::class.java).apply {
                                    putExtra("title", "内容生产服务协议")
                                    putExtra("url", "${Url.baseUrl}api/policy/view?type=3&App-Name=voice")
                                })
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // 去除下划线
                                ds.isUnderlineText = false
                            }
                        }
                )
                .append("，以便我们更好的为您提供服务。").build()
            // mTvHint needs its own movement method for its links to respond to taps.
            mTvHint.movementMethod = LinkMovementMethod.getInstance()
            mTvHint.text = clickableHint
        }

        /**
         * Returns this so the call can be chained with the other builder setters.
         */
        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        /**
         * The dialog is dismissed before the listener runs. The listener still receives the dialog
         * from getDialog().
         */
        @SingleClick
        override fun onClick(view: View) {
            super.onClick(view)
            // Clicks on any other view id are passed to super and then ignored here.
            when (view.id) {
                // 同意 (agree) routes to onSelected.
                R.id.btn_confirm -> {
                    dismiss()
                    mListener?.onSelected(getDialog())
                }
                // 不同意 (decline) routes to onCancel, which does nothing unless the listener
                // overrides it.
                R.id.btn_cancel -> {
                    dismiss()
                    mListener?.onCancel(getDialog())
                }
            }
        }
    }

    /**
     * Callback for the user's choice. Only onSelected has to be implemented.
     */
    interface OnListener {
        fun onSelected(dialog: BaseDialog?)
        /**
         * The default body is empty, so declining just closes the dialog.
         */
        fun onCancel(dialog: BaseDialog?) {
        }
    }
}
