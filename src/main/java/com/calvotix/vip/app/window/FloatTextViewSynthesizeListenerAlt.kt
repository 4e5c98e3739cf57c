/*
 * Receives synthesized audio bytes for the floating text window. It saves them as a timestamped
 * mp3 in the voice-synthesis folder, stores that path on the window, then plays the file and
 * announces it. Loading callbacks toggle the window's loading state; a failed synthesis does
 * nothing.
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

class FloatTextViewSynthesizeListenerAlt(private val floatTextView: FloatTextView):VoiceCompoundUtils.OnSynthesizeDataListener {
    override fun startLoading() {
        floatTextView.showLoading()
    }

    override fun stopLoading() {
       floatTextView.hideLoading()
    }

    override fun onSynthesizeData(
        bytes: ByteArray?,
        utteranceId: String?,
        text: String?,
        engineType: Int,
        requestId: String?
    ) {
        // The name has one-second resolution, so two results arriving within the same second map
        // to the same file path.
        floatTextView.filePath = FileUtil.saveMp3(
            TUIKitConstants.VOICE_SYNTHESIS + File.separator +
                    SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(
                        Date()
                    ) + ".mp3", bytes)
        // saveMp3's result is checked both for emptiness and for the file actually being on disk
        // before anything is played.
        if (!TextUtils.isEmpty(floatTextView.filePath) && File(floatTextView.filePath).exists()) {
            // The current playback is stopped first, so only the new clip is heard.
            if (AudioPlayer.getInstance().isPlaying) {
                AudioPlayer.getInstance().stopPlay()
            }
            AudioPlayer.getInstance().startPlay(floatTextView.filePath) {}
            FloatPackageEvent(floatTextView.filePath).post()
        }
    }

    /**
     * Failures are ignored here; hiding the loading state is left to stopLoading.
     */
    override fun onSynthesizeDataFailed() {
      return
    }
}
