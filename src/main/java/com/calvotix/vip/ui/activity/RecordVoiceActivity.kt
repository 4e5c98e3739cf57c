/*
 * Records a voice clip with a press-and-hold button, shows a running timer, lets the user replay
 * the clip, then sends the file to a cloud flash recognizer and opens VoiceCustomActivity with the
 * file path and the recognized text. The button listener drives recording through the AudioPlayer
 * singleton, and its completion callback always ends in recordComplete, which switches the screen
 * between its "has recording" and "empty" states. Two Runnables on handler redraw the chronometer
 * every 10 ms: one while recording, guarded by running, and one during playback, guarded by
 * auditionRunning. voiceText keeps the last recorded time so that playback can restore it.
 * Recognition results come back through recognizeResult, because initView registers the activity
 * itself as the recognizer callback.
 */
package com.calvotix.vip.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.VoiceIdentifyResponse
import com.calvotix.vip.app.recognize.RecognizeLastLoginType
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.app.utils.LogUtils
import com.calvotix.vip.app.utils.Mp3DurationFinder
import com.calvotix.vip.app.utils.VolumeUtils
import com.calvotix.vip.app.widget.RecordVoiceButton
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.databinding.ActivityRecordVoiceBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.inVisible
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ui.viewmodel.VoiceCustomViewModel
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams
import java.io.File
import java.util.Locale

/**
 * The activity implements the recognizer listener itself, so recognizeResult below is the only
 * route by which a request started here reports back.
 */
class RecordVoiceActivity : AppActivity<ActivityRecordVoiceBinding, VoiceCustomViewModel>(),
    QCloudFlashRecognizerListener {
    /**
     * The pulse animation on the record button. It is null when no animation is running, and
     * playRecordingAnimation checks this so it never starts a second set.
     */
    var mAnimatorSet: AnimatorSet? = null
    /**
     * Wall-clock millis when recording timing began; updateRunnable subtracts it on every tick.
     */
    private var startTime: Long = 0
    /**
     * Wall-clock millis when playback timing began, read by updateAuditionRunnable.
     */
    private var startAuditionTime: Long = 0

    /**
     * True while the recording timer loop is active. Once it is false, updateRunnable stops
     * rescheduling itself.
     */
    private var running = false
    /**
     * Chronometer text captured by stopTiming, for example "07:42". A reset or a failed take sets
     * it back to "00:00".
     */
    var voiceText: String = ""

    /**
     * Built once in initView and null before that, so the recognize calls use ?. and do nothing
     * without it.
     */
    var recognizer: QCloudFlashRecognizer? = null

    override fun initView() {
        setOnClickListener(
            binding.btnReset,
            binding.btnHelp,
            binding.btnAudition,
            binding.btnToVoice
        )

        binding.btnPressRecordVoice.setRecordAudioListener(object : RecordVoiceButton.IRecordAudioListener {
            override fun startRecording() {
                // The callback checks the file by its MP3 duration in millis. A false flag, 0 or
                // -1 counts as a failure, and anything under 1000 is too short, so 999 is rejected
                // and 1000 is accepted. Every branch ends in recordComplete.
                AudioPlayer.getInstance().startRecord(object : AudioPlayer.Callback {
                    override fun onCompletion(success: Boolean) {
                        val duration =
                            Mp3DurationFinder.getMp3Duration(AudioPlayer.getInstance().getPath())
                        LogUtils.debugError("录音时间: $duration")
                        if (!success || duration == 0) {
                            Toaster.show("录音失败")
                            recordComplete(false, duration)
                        } else {
                            if (duration == -1) {
                                Toaster.show("录音失败")
                                recordComplete(false, duration)
                                return
                            }
                            if (duration < 1000) {
                                Toaster.show("录音时间太短")
                                recordComplete(false, duration)
                                return
                            }
                            recordComplete(success, duration)
                        }
                    }
                }, 60)
                // The waveform, the timer and the pulse start together here; stopRecording and
                // cancel undo the same three.
                binding.lineVoiceView.startRecord()
                startTiming()
                binding.viewRecordBg.visible()
                binding.viewBottom.visible()
                playRecordingAnimation()
            }

            override fun stopRecording() {
                binding.lineVoiceView.stopRecord()
                stopTiming()
                binding.ivRecording.setImageResource(R.mipmap.ic_recording_voice_normal)
                binding.viewBottomRecording.gone()
                // Cancelling and nulling the set lets the next recording build a fresh one,
                // because playRecordingAnimation only starts a set when the field is null.
                if (mAnimatorSet != null) {
                    mAnimatorSet!!.cancel()
                    mAnimatorSet = null
                }
                binding.viewRecordBg.gone()
                // Reset and audition appear only while the player still holds a path; a failed
                // recordComplete clears that path.
                if (!TextUtils.isEmpty(AudioPlayer.getInstance().getPath())) {
                    binding.btnReset.visible()
                    binding.btnAudition.visible()
                }
            }

            override fun cancel() {
                binding.lineVoiceView.stopRecord()
                stopTiming()
                binding.ivRecording.setImageResource(R.mipmap.ic_recording_voice_normal)
                binding.viewBottomRecording.gone()
                if (mAnimatorSet != null) {
                    mAnimatorSet!!.cancel()
                    mAnimatorSet = null
                }
                binding.viewRecordBg.gone()
                // Cancel treats the take as failed with duration 0, which clears the path and
                // returns the screen to its empty state.
                recordComplete(false, 0)
            }

            override fun cancelRecording(moveDistance: Float) {
                // A move beyond -300 switches the icon to the selector image: -350 gives the
                // selector, -200 the normal icon. The hint row is shown in both cases.
                if (moveDistance < -300.0f) {
                    binding.viewBottomRecording.visible()
                    binding.ivRecording.setImageResource(R.mipmap.ic_recording_voice_selector)
                } else {
                    binding.viewBottomRecording.visible()
                    binding.ivRecording.setImageResource(R.mipmap.ic_recording_voice_normal)
                }
            }

            override fun recordComplete(success: Boolean, duration: Int) {
                // The view changes are posted through handler rather than applied directly in the
                // caller.
                handler.post {
                    if (success) {
                        // The text is seconds:hundredths, not minutes:seconds. For example, 12345
                        // ms gives second 12 and mill 34, shown as "12:34".
                        val second = (duration / 1000).toInt() // 转换为秒
                        val mill = (duration % 1000) / 10 // 转换为百分之一秒
                        binding.chronometer.text = String.format(
                            Locale.getDefault(),
                            "%02d:%02d",
                            second,
                            mill
                        )
                        binding.btnReset.visible()
                        binding.btnAudition.visible()
                        binding.btnAudition.setEnabled(true)
                        binding.btnReset.setEnabled(true)
                        binding.btnPressRecordVoice.gone()
                        binding.btnToVoice.visible()
                    } else {
                        // On failure the path and the timer text are cleared, so audition and
                        // to-voice have nothing to act on until a new take succeeds.
                        binding.btnReset.inVisible()
                        binding.btnAudition.inVisible()
                        AudioPlayer.getInstance().setAudioPathEmpty()
                        voiceText = "00:00"
                        binding.chronometer.text = "00:00"
                        binding.btnPressRecordVoice.visible()
                        binding.btnToVoice.gone()
                        binding.btnAudition.setEnabled(false)
                        binding.btnReset.setEnabled(false)
                    }
                }
            }

            override fun recordingClick() {
                // This is the same request as the free path of the to-voice button. The dialog is
                // hidden at once when there is no file; otherwise it stays up until
                // recognizeResult hides it.
                showDialog()
                val filePath = AudioPlayer.getInstance().getPath()
                if (TextUtils.isEmpty(filePath) || File(filePath!!).exists() == false) {
                    hideDialog()
                    return
                }
                // 创建录音文件识别请求
                val params =
                    QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams
                // 设置语音数据源：本地文件
                params.setPath(filePath!!)
                // 设置音频格式
                params.setVoiceFormat("m4a")
                recognizer?.recognize(params)
            }

            override fun toVip() {
                Toaster.show("您还不是会员，暂时无法使用该功能")
                startActivity(VipActivity::class.java)
            }
        })
        // The credentials come from SPUtils, and the null guard keeps a single recognizer for each
        // activity instance.
        if (recognizer == null) {
            recognizer =
                QCloudFlashRecognizer(SPUtils.appId, SPUtils.secretId, SPUtils.secretKey)
            recognizer!!.setCallback(this)
        }
    }

    /**
     * While running is true, each pass redraws the elapsed time and reposts itself 10 ms later.
     */
    private val updateRunnable: Runnable = object : Runnable {
        override fun run() {
            // 计算时间
            if (running) {
                val currentTime = System.currentTimeMillis()
                val elapsedTime = currentTime - startTime
                val second = (elapsedTime / 1000).toInt() // 转换为秒
                val mill = (elapsedTime % 1000) / 10 // 转换为百分之一秒
                binding.chronometer.text =
                    String.format(Locale.getDefault(), "%02d:%02d", second, mill)
                // 计算剩余时间
                if (second >= 55) {
                    val remainingTime = 60 - second
                    binding.tvTimeEnd.text =
                        String.format(getString(R.string.timing_end), remainingTime)
                    binding.tvTimeEnd.visible()
                } else {
                    binding.tvTimeEnd.gone()
                }
                // Past 59 seconds, stopTiming clears running. The postDelayed below still queues
                // one more run, which sees running false and exits, so the loop ends there.
                if (second > 59) {
                    // 停止计时
                    stopTiming()
                }
                handler.postDelayed(this, 10)
            }
        }
    }

    /**
     * The playback counterpart of updateRunnable; it compares the elapsed time with the player's
     * reported duration.
     */
    private val updateAuditionRunnable = object : Runnable {
        override fun run() {
            // 计算时间
            if (auditionRunning) {
                val currentTime = System.currentTimeMillis()
                val elapsedTime = currentTime - startAuditionTime
                val second = (elapsedTime / 1000).toInt() // 转换为秒
                val mill = (elapsedTime % 1000) / 10 // 转换为百分之一秒
                binding.chronometer.text =
                    String.format(Locale.getDefault(), "%02d:%02d", second, mill)
                // Once the elapsed time passes the clip length, the recorded length saved in
                // voiceText replaces the playback time and the loop stops.
                if (elapsedTime > AudioPlayer.getInstance().getDuration()) {
                    if (!voiceText.isEmpty()) {
                        binding.chronometer.text = voiceText
                    }
                    stopAuditionTiming()
                }
                handler.postDelayed(this, 10)
            }
        }
    }

    /**
     * This is declared after the runnables, but it is only read inside run(), which executes after
     * construction.
     */
    private var auditionRunning = false

    override fun initData() {
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * super.onClick runs before the branch on the view id.
     */
    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.btn_reset) {
            // Playback is stopped before the path is cleared, so the player is not left running a
            // clip the screen has dropped.
            stopAudition()
            binding.tvTimeEnd.gone()
            binding.btnReset.inVisible()
            binding.btnAudition.inVisible()
            AudioPlayer.getInstance().setAudioPathEmpty()
            voiceText = "00:00"
            binding.chronometer.text = "00:00"
            binding.btnPressRecordVoice.visible()
            binding.btnToVoice.gone()
        } else if (view.id == R.id.btn_audition) {
            if (!TextUtils.isEmpty(AudioPlayer.getInstance().getPath())) {
                if (VolumeUtils.getVolume()) {
                    toastCustomer()
                }
                // The audition button toggles: a tap during playback stops both the timer and the
                // player, and a tap otherwise starts both.
                if (AudioPlayer.getInstance().isPlaying) {
                    stopAuditionTiming()
                    AudioPlayer.getInstance().stopPlay()
                } else {
                    startAuditionTiming()
                    // When playback ends, the callback shows reset and audition again.
                    AudioPlayer.getInstance().startPlay(AudioPlayer.getInstance().getPath()) {
                        binding.btnReset.visible()
                        binding.btnAudition.visible()
                    }
                }
            }
        } else if (view.id == R.id.btn_to_voice) {
            // While advanceChangerFreeNum is above zero, recognition runs without VIP or login
            // checks. At zero the user must be VIP first and then logged in.
            if (SPUtils.advanceChangerFreeNum > 0) {
                showDialog()
                val filePath = AudioPlayer.getInstance().getPath()
                if (TextUtils.isEmpty(filePath) || File(filePath!!).exists() == false) {
                    hideDialog()
                    return
                }
                // 创建录音文件识别请求
                val params =
                    QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams
                // 设置语音数据源：本地文件
                params.setPath(filePath!!)
                // 设置音频格式
                params.setVoiceFormat("m4a")
                recognizer?.recognize(params)
            } else {
                if (!isVip()) {
                    Toaster.show("您还不是会员，暂时无法使用该功能")
                    startActivity(VipActivity::class.java)
                } else {
                    if (!isLogin()) {
                        toLogin()
                        return
                    }
                    // With an empty path this branch does nothing and shows no dialog.
                    if (!TextUtils.isEmpty(AudioPlayer.getInstance().getPath())) {
                        showDialog()
                        val filePath = AudioPlayer.getInstance().getPath()
                        if (TextUtils.isEmpty(filePath) || File(filePath!!).exists() == false) {
                            hideDialog()
                            return
                        }
                        // 创建录音文件识别请求
                        val params =
                            QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams
                        // 设置语音数据源：本地文件
                        params.setPath(filePath!!)
                        // 设置音频格式
                        params.setVoiceFormat("m4a")
                        recognizer?.recognize(params)
                    }
                }
            }
        } else if (view.id == R.id.btn_help) {
            startActivity(UsingHelpActivity::class.java)
        }
    }

    /**
     * Splits on "&" and then on "=". For "a=1&auth_code=xyz" it returns "xyz". "auth_code=" leaves
     * one element after the trailing empty part is dropped, so it is skipped; a value containing
     * "=" yields three parts and is skipped too, and in these cases the result is null.
     */
    private fun getAuthCode(url: String): String? {
        var authCode: String? = null
        val paramArray = url.split("&".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        for (param in paramArray) {
            val keyValue = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (keyValue.size == 2 && "auth_code" == keyValue[0]) {
                authCode = keyValue[1]
                break
            }
        }
        return authCode
    }

    private fun toLogin() {
        val lastLoginType = SPUtils.lastLoginType
        // Login types other than Null, WECHAT, QQ and PHONE open no screen.
        if (lastLoginType == RecognizeLastLoginType.Null.type) {
            startActivity(LoginChooseActivity::class.java)
        } else if (lastLoginType == RecognizeLastLoginType.WECHAT.type || lastLoginType == RecognizeLastLoginType.QQ.type || lastLoginType == RecognizeLastLoginType.PHONE.type) {
            startActivity(LastLoginActivity::class.java)
        }
    }

    fun startTiming() {
        // The guard stops a second call from resetting startTime and posting a duplicate runnable.
        if (!running) {
            startTime = System.currentTimeMillis()
            running = true
            handler.post(updateRunnable)
        }
    }

    fun stopTiming() {
        // The displayed time is captured even when the timer is not running, so voiceText always
        // mirrors the chronometer at the moment of the call.
        voiceText = binding.chronometer.text.toString()
        if (running) {
            running = false
            handler.removeCallbacks(updateRunnable)
        }
    }

    private fun startAuditionTiming() {
        // As with startTiming, a repeated start keeps the first start time and posts a single
        // loop.
        if (!auditionRunning) {
            startAuditionTime = System.currentTimeMillis()
            auditionRunning = true
            handler.post(updateAuditionRunnable)
        }
    }

    private fun stopAuditionTiming() {
        if (auditionRunning) {
            auditionRunning = false
            handler.removeCallbacks(updateAuditionRunnable)
        }
    }

    /** The shared player is stopped only while this screen's own audition runs. */
    private fun stopAudition() {
        if (auditionRunning && AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
        stopAuditionTiming()
    }

    fun playRecordingAnimation() {
        // Each animator scales viewRecord between 0.6 and 1.0 over 1000 ms and repeats forever in
        // reverse mode.
        val animatorX1 = ObjectAnimator.ofFloat(binding.viewRecord, "scaleX", 0.6f, 1.0f)
        animatorX1.setDuration(1000)
        animatorX1.setRepeatCount(ObjectAnimator.INFINITE)
        animatorX1.setRepeatMode(ObjectAnimator.REVERSE)
        val animatorY1 = ObjectAnimator.ofFloat(binding.viewRecord, "scaleY", 0.6f, 1.0f)
        animatorY1.setDuration(1000)
        animatorY1.setRepeatCount(ObjectAnimator.INFINITE)
        animatorY1.setRepeatMode(ObjectAnimator.REVERSE)

        val animatorX2 = ObjectAnimator.ofFloat(binding.viewRecord, "scaleX", 1.0f, 0.6f)
        animatorX2.setDuration(1000)
        animatorX2.setRepeatCount(ObjectAnimator.INFINITE)
        animatorX2.setRepeatMode(ObjectAnimator.REVERSE)
        val animatorY2 = ObjectAnimator.ofFloat(binding.viewRecord, "scaleY", 1.0f, 0.6f)
        animatorY2.setDuration(1000)
        animatorY2.setRepeatCount(ObjectAnimator.INFINITE)
        animatorY2.setRepeatMode(ObjectAnimator.REVERSE)

        if (mAnimatorSet == null) {
            mAnimatorSet = AnimatorSet()
            // X1 and Y1 start together, and X2 and Y2 are ordered after them within the set.
            mAnimatorSet!!.play(animatorX1).with(animatorY1).before(animatorX2).before(animatorY2)
            mAnimatorSet!!.start()
        }
    }

    override fun onDestroy() {
        // Teardown stops the animation, the waveform, both timers and any playback this screen
        // started.
        super.onDestroy()
        if (mAnimatorSet != null) {
            mAnimatorSet!!.cancel()
            mAnimatorSet = null
        }
        binding.lineVoiceView.stopRecord()
        stopTiming()
        stopAudition()
    }

    override fun recognizeResult(
        recognizer: QCloudFlashRecognizer?,
        result: String,
        exception: Exception?
    ) {
        // The dialog shown before recognize is hidden first, whatever the outcome.
        this.hideDialog()
        // An empty result, a missing or empty flashResult, and an empty first text are each
        // handled the same way. The raw result, or the exception text when the result is empty
        // and an exception is given, is sent to uploadError and the user is asked to record again.
        if (TextUtils.isEmpty(result)) {
            Toaster.show("识别录音失败，请确保网络连接正常。并重新录音")
            mViewModel.uploadError(if (exception != null) exception.toString() else result)
            return
        }
        // The JSON is parsed into VoiceIdentifyResponse, and only the first flashResult entry is
        // used.
        val response = GsonUtils.jsonToBean(result, VoiceIdentifyResponse::class.java)
        val flashResults = response.flashResult
        if (flashResults == null || flashResults.isEmpty()) {
            mViewModel.uploadError(result)
            Toaster.show("识别录音失败，请确保网络连接正常。并重新录音")
            return
        }
        val fasRes = flashResults.firstOrNull()
        if (TextUtils.isEmpty(fasRes?.text)) {
            mViewModel.uploadError(result)
            Toaster.show("识别录音失败，请确保网络连接正常。并重新录音")
            return
        }
        // On success the recording path and the first recognized text go to VoiceCustomActivity,
        // and this screen finishes.
        val intent = Intent(this, VoiceCustomActivity::class.java)
        intent.putExtra("path", AudioPlayer.getInstance().getPath())
        intent.putExtra("text", flashResults.first().text)
        startActivity(intent)
        finish()
    }
}
