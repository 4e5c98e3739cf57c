/*
 * Sends a TTS request and parses the reply into VoiceTtsResponse. When data holds audio, it writes
 * that base64 to a timestamped mp3 under SENIOR_DIR, hides the spinner, posts the path and plays
 * it. Otherwise it shows a toast asking the user to check the network and record again.
 */
package com.calvotix.vip.app.window

import android.text.TextUtils

import com.hjq.toast.Toaster
import com.calvotix.vip.app.bean.VoiceTtsResponse
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.event.FloatPackageEvent
import com.calvotix.vip.ext.gone

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

suspend fun FloatTextView.playTtsVoice(jsonObject: JSONObject) {
    // Only building the Await runs on IO. await() is called after the block returns, in the
    // caller's context.
    var requestTtsVoice = withContext(Dispatchers.IO) { requestTtsVoice(jsonObject) }
    val voiceTtsResponse = GsonUtils.jsonToBean(requestTtsVoice.await(), VoiceTtsResponse::class.java)
    if (voiceTtsResponse == null || TextUtils.isEmpty(voiceTtsResponse.data)) {
        Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
    } else {
        filePath = TUIKitConstants.SENIOR_DIR + File.separator + SimpleDateFormat(
                "yyyyMMddHHmmss",
                Locale.getDefault()
        ).format(Date()) + ".mp3"
        FileUtil.base64ToFile(voiceTtsResponse.data, filePath)
        if (File(filePath).exists()) {
            mSpinKit.gone()
            FloatPackageEvent(filePath).post()
            // Stops any clip still playing before starting this one.
            if (AudioPlayer.getInstance().isPlaying) {
                AudioPlayer.getInstance().stopPlay()
            }
            AudioPlayer.getInstance().startPlay(filePath) { }
        }
    }
}
