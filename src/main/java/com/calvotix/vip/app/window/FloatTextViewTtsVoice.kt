/*
 * Runs a TTS request built from the given JSON and turns the response into a playable file. The
 * request runs on the IO dispatcher, and its deferred JSON result is parsed into a
 * VoiceTtsResponse. A non-empty data field is decoded from base64 into a timestamped mp3 under the
 * senior directory. If that file exists, the spinner is hidden, the path is posted and the file is
 * played; otherwise a toast is shown.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FloatTextViewTtsVoice(private val jsonObject: JSONObject,private val floatTextView: FloatTextView) {

    suspend operator fun invoke(){
        val voiceTtsResponse = withContext(Dispatchers.IO) {
            FloatTextViewTtsRequest(jsonObject).invoke()
        }
        // Suspends until the request's raw JSON string arrives, then maps it to the response bean.
        val baseResponse =
            GsonUtils.jsonToBean(voiceTtsResponse.await(), VoiceTtsResponse::class.java)
        if (baseResponse != null && !TextUtils.isEmpty(baseResponse.data)) {
            floatTextView.filePath =
                TUIKitConstants.SENIOR_DIR + File.separator +
                        SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(
                            Date()
                        ) + ".mp3"

            // data holds the audio as base64, and it is written straight to the path just stored
            // on the window.
            FileUtil.base64ToFile(baseResponse.data, floatTextView.filePath)
            if (File(floatTextView.filePath).exists()) {
                floatTextView.mSpinKit.gone()
                FloatPackageEvent(floatTextView.filePath).post()
                // Any clip that is already playing is stopped before the new one starts.
                if (AudioPlayer.getInstance().isPlaying) {
                    AudioPlayer.getInstance().stopPlay()
                }
                AudioPlayer.getInstance().startPlay(
                    floatTextView.filePath
                ) { }
            }
        } else {
            // Shown when the response is unparsable or has empty data; the toast asks the user to
            // check the network and record again.
            Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
        }
    }
}
