/*
 * Inflates the collapsed floating view shown at the left screen edge and turns a tap on its reduce
 * button into a call to onReduce on the attached listener. With no listener set, the tap is
 * ignored. Detaching the view clears the audio path on the shared AudioPlayer.
 */
package com.calvotix.vip.app.window

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.calvotix.vip.R
import com.calvotix.vip.app.action.ClickAction
import com.calvotix.vip.app.utils.AudioPlayer

/**
 *    desc   : 屏幕左侧收起浮窗
 */
class FloatReduceView constructor(context: Context) : RelativeLayout(context), ClickAction {

    private var mOnReduceListener: OnReduceListener? = null
    private var mWindowParams: WindowManager.LayoutParams? = null

    private val mBtnReduce: ImageView by lazy { findViewById(R.id.btn_reduce) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_float_left_reduce, this, true)
    }

    @SingleClick
    @AopKeep
    override fun onClick(v: View) {
        // Any ID other than btn_reduce is ignored.
        when (v.id) {
            R.id.btn_reduce -> mOnReduceListener?.onReduce()
        }
    }

    fun setOnReduceListener(listener: OnReduceListener) {
        mOnReduceListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resets the shared player's path each time this view leaves its window.
        AudioPlayer
            .getInstance()
            .setAudioPathEmpty()
    }

    interface OnReduceListener {
        fun onReduce()
    }
}
