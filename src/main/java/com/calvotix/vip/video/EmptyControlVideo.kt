package com.calvotix.vip.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * A video player without controls, used for background clips: it only plays, and touches go
 * through it to the views beneath.
 */
class EmptyControlVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?): Boolean = false
}
