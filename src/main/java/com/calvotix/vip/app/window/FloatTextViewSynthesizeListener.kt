/*
 * Feeds VoiceCompoundUtils synthesis callbacks into a FloatTextView, where the loading callbacks
 * toggle the view's loader. Returned bytes are saved as a timestamped mp3 under VOICE_SYNTHESIS,
 * stored in view.filePath, played, then posted as a FloatPackageEvent.
 */
package com.calvotix.vip.app.window

import android.text.TextUtils

import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.event.FloatPackageEvent

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FloatTextViewSynthesizeListener(private val view: FloatTextView) : VoiceCompoundUtils.OnSynthesizeDataListener {
    override fun startLoading() {
        view.showLoading()
    }

    override fun stopLoading() {
        view.hideLoading()
    }

    override fun onSynthesizeData(bytes: ByteArray?, utteranceId: String?, text: String?, engineType: Int, requestId: String?) {
        val url: String = TUIKitConstants.VOICE_SYNTHESIS + File.separator +
                SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) + ".mp3"
        // filePath takes whatever saveMp3 returns, so the next check guards against an empty or
        // null path as well as a missing file.
        view.filePath = FileUtil.saveMp3(url, bytes)
        if (!TextUtils.isEmpty(view.filePath) && File(view.filePath).exists()) {
            // Stops any current clip first so playback switches to the new one.
            if (AudioPlayer.getInstance().isPlaying) {
                AudioPlayer.getInstance().stopPlay()
            }
            AudioPlayer.getInstance().startPlay(view.filePath) {
            }

            FloatPackageEvent(view.filePath).post()
        }
    }

    override fun onSynthesizeDataFailed() {

    }
}
