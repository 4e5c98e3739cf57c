/*
 * Builds a floating home panel from a layout and forwards taps on its seven controls to one
 * listener. The init block inflates the layout first and only then registers the controls, because
 * each control is looked up lazily by ID and needs the inflated children. onClick maps the tapped
 * view's ID to one listener method, and taps do nothing until setOnFloatHomeListener is called.
 * Detaching the view clears the audio path on the shared AudioPlayer.
 */
package com.calvotix.vip.app.window

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.layout.ShapeRelativeLayout
import com.calvotix.vip.R
import com.calvotix.vip.app.action.ClickAction
import com.calvotix.vip.app.utils.AudioPlayer

/**
 *    desc   : 首页浮窗
 */
class FloatHomeView constructor(context: Context) : RelativeLayout(context), ClickAction {

    /**
     * Nullable so the panel can exist before a listener is attached; every dispatch uses a safe
     * call.
     */
    private var mOnFloatHomeListener: OnFloatHomeListener? = null
    /**
     * Resolved on first access, which happens in init right after inflation; reading it any
     * earlier would find no child.
     */
    private val mBtnBack: AppCompatTextView by lazy { findViewById(R.id.btn_back) }
    private val mBtnExitFloat: AppCompatTextView by lazy { findViewById(R.id.btn_exit_float) }
    private val mBtnToApp: AppCompatTextView by lazy { findViewById(R.id.btn_to_app) }

    private val mBtnHighVoice: ShapeRelativeLayout by lazy { findViewById(R.id.btn_high_voice) }
    private val mBtnVoice: ShapeRelativeLayout by lazy { findViewById(R.id.btn_voice) }
    private val mBtnText: ShapeRelativeLayout by lazy { findViewById(R.id.btn_text) }
    private val mBtnPackage: ShapeRelativeLayout by lazy { findViewById(R.id.btn_package) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_float_home, this, true)
        setOnClickListener(
            mBtnBack,
            mBtnExitFloat,
            mBtnToApp,
            mBtnHighVoice,
            mBtnVoice,
            mBtnText,
            mBtnPackage
        )
    }

    @SingleClick
    @AopKeep
    override fun onClick(v: View) {
        // IDs not listed here fall through with no action.
        when (v.id) {
            R.id.btn_back -> mOnFloatHomeListener?.reduce()
            R.id.btn_exit_float -> mOnFloatHomeListener?.exit()
            R.id.btn_to_app -> mOnFloatHomeListener?.toApp()
            R.id.btn_high_voice -> mOnFloatHomeListener?.highVoice()
            R.id.btn_voice -> mOnFloatHomeListener?.voice()
            R.id.btn_text -> mOnFloatHomeListener?.textVoice()
            R.id.btn_package -> mOnFloatHomeListener?.toPackage()
        }
    }

    fun setOnFloatHomeListener(listener: OnFloatHomeListener) {
        mOnFloatHomeListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs on every detach, so each removal of the panel resets the shared player's path.
        AudioPlayer
            .getInstance()
            .setAudioPathEmpty()
    }

    interface OnFloatHomeListener {
        fun reduce()
        fun exit()
        fun toApp()
        fun highVoice()
        fun voice()
        fun textVoice()
        fun toPackage()
    }
}
