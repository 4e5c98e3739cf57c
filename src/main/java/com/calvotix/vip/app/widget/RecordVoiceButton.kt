/*
 * Drives voice recording from a press-and-hold gesture and reports each stage through an
 * IRecordAudioListener. The gesture starts at ACTION_DOWN, which first gates on VIP status or the
 * remaining free uses, then on the microphone permission. Once the gesture starts, the button
 * records the starting Y position. Later move and up events measure how far the finger has
 * travelled vertically from that point to choose between cancelling, resuming or stopping. The
 * permission dialog is built on first need and reused afterwards.
 */
package com.calvotix.vip.app.widget

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger
import com.calvotix.vip.R
import com.calvotix.vip.app.dialog.BaseHintMessageDialog
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.isVip

/** 录音按钮
 * */
class RecordVoiceButton : AppCompatTextView {

    private var recordAudioListener: IRecordAudioListener? = null
    private var mContext: Context? = null

    /**
     * This is the baseline for every vertical distance, set on each accepted ACTION_DOWN and read
     * by the later move and up events of the same gesture.
     */
    private var mStartRecordY: Float = 0f
    /**
     * This is true while the last move event was more than 100 px above the start. A release only
     * cancels when it is true.
     */
    private var mAudioCancel = false
    private var mIsLongClick = false
    /**
     * The builder is kept so the dialog is created once and shown again on later denied touches.
     */
    private var mBaseHintMessageDialog: BaseHintMessageDialog.Builder? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * The idle text colour and background set here are restored at the end of every gesture.
     */
    private fun initView(context: Context) {
        mContext = context
        text = "长按录音"
        setTextColor(ContextCompat.getColor(context, R.color.color_ff333333))
        background = ContextCompat.getDrawable(context, R.drawable.shape_record_voice_bg_normal)
        gravity = Gravity.CENTER
    }


    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false from ACTION_DOWN makes Android stop delivering the rest of this
                // gesture. So no move or up handling runs after toVip or the permission prompt.
                if (!isVip() && SPUtils.advanceChangerFreeNum <= 0) {
                    recordAudioListener?.toVip()
                    return false
                }
                //检查是否有录音权限
                if (mContext != null && !XXPermissions.isGranted(mContext, Manifest.permission.RECORD_AUDIO)) {
                    applyPermission(mContext!!)
                    return false
                }
                background = ContextCompat.getDrawable(context, R.drawable.shape_record_voice_bg_selector)
                setTextColor(getColorExt(R.color.white))

                mAudioCancel = false
                mStartRecordY = motionEvent.y

                recordAudioListener?.startRecording()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // This is negative when the finger is above where it went down.
                val moveY: Float = motionEvent.y - mStartRecordY
                Logger.d(moveY)
                // For example, a press at y=500 moved to y=380 gives -120, which enters the cancel
                // state. cancelRecording fires again on every such move.
                if (moveY < -100f) {
                    //向上滑动到取消
                    mAudioCancel = true
                    recordAudioListener?.cancelRecording(moveY)

                } else {
                    // Sliding back within 100 px after entering the cancel state calls
                    // startRecording again.
                    if (mAudioCancel) {
                        //取消后重新录制
                        recordAudioListener?.startRecording()
                    }
                    //还原到 正常录制
                    mAudioCancel = false

                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val moveY: Float = motionEvent.y - mStartRecordY

                // Continuing the example, a release at y=150 gives -350, so cancel() runs. A
                // release at y=300 gives -200, which is not past -300, so it falls to
                // stopRecording even though the cancel flag is set.
                if (moveY < -300 && mAudioCancel) {
                    recordAudioListener?.cancel()
                } else {
                    recordAudioListener?.stopRecording()
                    AudioPlayer.getInstance().stopRecord()
                }
                setTextColor(ContextCompat.getColor(context, R.color.color_ff333333))
                background = ContextCompat.getDrawable(context, R.drawable.shape_record_voice_bg_normal)
                return true
            }

        }
        return false
    }


    private fun isClickEvent(event: MotionEvent): Boolean {
        return event.eventTime - event.downTime < ViewConfiguration.getLongPressTimeout()
    }


    private fun applyPermission(context: Context) {
        // The builder and listener are created only on the first call. Later calls only show the
        // existing dialog.
        if (mBaseHintMessageDialog == null) {
            //请求权限申请
            mBaseHintMessageDialog = BaseHintMessageDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("录音功能需要麦克风权限，以实现语音录制")
                .setBottomLeftText("取消")
                .setBottomRightText("去授权")
                .setListener(object : BaseHintMessageDialog.OnListener {
                    override fun onSelected(dialog: BaseDialog) {
                        XXPermissions.with(context)
                            // 申请录音权限
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .request(object : OnPermissionCallback {

                                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {

                                }

                                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                                    // When the user has chosen not to be asked again, the system
                                    // prompt cannot appear. So the permission settings page is
                                    // opened instead.
                                    if (doNotAskAgain) {
                                        //需要打开系统权限设置页
                                        XXPermissions.startPermissionActivity(context, Manifest.permission.RECORD_AUDIO)
                                    }
                                }
                            })
                    }
                })
        }
        mBaseHintMessageDialog?.apply {
            // This check avoids showing the same dialog twice when repeated taps arrive while it
            // is already open.
            if (!isShowing) {
                show()
            }
        }

    }

    fun setRecordAudioListener(recordAudioListener: IRecordAudioListener) {
        this.recordAudioListener = recordAudioListener
    }

    interface IRecordAudioListener {

        // 录音开始时的回调
        fun startRecording()

        // 录音结束时的回调
        fun stopRecording()

        /**
         * 录音完成的接口
         * @param success 录音是否成功
         * @param duration 录音时长
         */
        fun recordComplete(success: Boolean, duration: Int)

        // 取消录音状态
        fun cancelRecording(moveDistance: Float)

        // 取消录音
        fun cancel()

        // 点击录音按钮时的回调
        fun recordingClick()

        fun toVip()
    }
}
