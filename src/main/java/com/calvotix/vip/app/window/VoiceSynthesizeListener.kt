/*
 * Connects VoiceCompoundUtils synthesis callbacks to a FloatHighVoiceChangeView. The loading
 * callbacks toggle its spinner, and synthesized bytes are saved as a timestamped MP3 under
 * VOICE_SYNTHESIS, stored in the view's filePath, played and announced through FloatPackageEvent.
 */
package com.calvotix.vip.app.window

import android.text.TextUtils

import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.event.FloatPackageEvent
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VoiceSynthesizeListener(private val view: FloatHighVoiceChangeView) :
    VoiceCompoundUtils.OnSynthesizeDataListener {
    override fun startLoading() {
        view.mSpinKit.visible()
    }

    override fun stopLoading() {
        view.mSpinKit.gone()
    }

    override fun onSynthesizeData(
        data: ByteArray?, utteranceId: String?,
        text: String?, engineType: Int, requestId: String?
    ) {
        val path = TUIKitConstants.VOICE_SYNTHESIS + File.separator + SimpleDateFormat(
            "yyyyMMddHHmmss", Locale.getDefault()
        ).format(
            Date()
        ) + ".mp3"
        // filePath takes whatever saveMp3 returns. An empty result or a missing file skips
        // playback and the event, but it still replaces the earlier path.
        view.filePath = FileUtil.saveMp3(path, data)
        if (!TextUtils.isEmpty(view.filePath) && File(view.filePath).exists()) {
            if (AudioPlayer.getInstance().isPlaying) {
                AudioPlayer.getInstance().stopPlay()
            }
            AudioPlayer.getInstance().startPlay(view.filePath) {}
            FloatPackageEvent(view.filePath).post()
        }
    }

    /**
     * Failure is ignored, so the spinner is hidden only if stopLoading is called.
     */
    override fun onSynthesizeDataFailed() {

    }

}
