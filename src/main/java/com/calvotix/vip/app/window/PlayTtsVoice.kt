/*
 * Requests TTS audio for a JSON payload off the main thread. It writes the returned base64 data to
 * a timestamped MP3 under SENIOR_DIR, announces the file through FloatPackageEvent and plays it,
 * replacing any playback already running.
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

suspend fun FloatHighVoiceChangeView.playTtsVoice(jsonObject: JSONObject) {
            // getTTsVoice runs on the IO dispatcher, and its string comes back to the caller's
            // context for the view and player work below.
            val result = withContext(Dispatchers.IO) {
                val jsonStr = getTTsVoice(jsonObject.toString())
                jsonStr
            }
            // A null response skips everything, including the toast.
            result?.run {
                val tts = GsonUtils.jsonToBean(result, VoiceTtsResponse::class.java)
                // A response that fails to parse, or one whose data is empty, ends in the toast
                // asking the user to check the network and record again.
                if (tts != null && !TextUtils.isEmpty(tts.data)) {
                    filePath =
                        TUIKitConstants.SENIOR_DIR + File.separator + SimpleDateFormat(
                            "yyyyMMddHHmmss", Locale.getDefault()
                        ).format(Date()) + ".mp3"
                    FileUtil.base64ToFile(tts.data, filePath)
                    // If the write left no file, nothing is posted and the spinner is not hidden.
                    if (File(filePath).exists()) {
                        FloatPackageEvent(filePath).post()
                        mSpinKit.gone()
                        // Any current playback is stopped before the new file starts.
                        if (AudioPlayer.getInstance().isPlaying) {
                            AudioPlayer.getInstance().stopPlay()
                        }
                        AudioPlayer.getInstance().startPlay(filePath) {}
                    }
                } else {
                    Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
                }
            }
}
