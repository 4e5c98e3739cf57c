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

/**
 * Saves synthesized bytes as an mp3 in the voice synthesis folder, then plays the file and posts
 * it as a package event.
 */
class FloatTextViewSynthesizeListener(private val floatTextView: FloatTextView):VoiceCompoundUtils.OnSynthesizeDataListener {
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
        // The name is built from the current time, and the returned path is stored on the view.
        floatTextView.filePath = FileUtil.saveMp3(
            TUIKitConstants.VOICE_SYNTHESIS + File.separator +
                    SimpleDateFormat("yyyyMMddHHMMSS", Locale.getDefault()).format(
                        Date()
                    ) + ".mp3", bytes
        )
        // Playback and the event happen only for a non-empty path to an existing file.
        if (!TextUtils.isEmpty(floatTextView.filePath) && File(floatTextView.filePath).exists()) {
            // Running playback is stopped before the new file starts.
            if (AudioPlayer.getInstance().isPlaying) {
                AudioPlayer.getInstance().stopPlay()
            }
            AudioPlayer.getInstance().startPlay(
                floatTextView.filePath
            ) { }
            FloatPackageEvent(floatTextView.filePath).post()
        }
    }

    /**
     * A failed synthesis is ignored: no file, playback or event.
     */
    override fun onSynthesizeDataFailed() {
      return
    }
}
