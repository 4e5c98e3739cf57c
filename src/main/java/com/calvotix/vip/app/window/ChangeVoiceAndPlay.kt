/*
 * Plays the view's text or last recording in the voice chosen by a list item. changeVoiceAndPlay
 * first counts one use, then on the UI thread stops AiSound and AudioPlayer and picks one path by
 * item.desc or voiceModeType. The paths are: replay the AudioPlayer path, render it through an
 * fmod effect, send a JSON speech request, synthesize through VoiceCompoundUtils, or fetch base64
 * audio into a new mp3. That last path stores the file in filePath, which uploadAndSaveVoice later
 * reads.
 */
package com.calvotix.vip.app.window

import android.text.TextUtils
import com.hjq.toast.Toaster
import com.calvotix.vip.AiSound
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse
import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.event.FloatPackageEvent
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.getFmodType
import com.calvotix.vip.ext.gone
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun FloatTextView.changeVoiceAndPlay(item: NormalChangeVoiceResponse.ListBean) {
    // Runs before any branch, so a use is counted even when a branch later returns early or does
    // nothing.
    consumeChangerNum()
    BackgroundTasks.getInstance().runOnUiThread {
        // Both players are stopped first so the new audio never overlaps sound that is still
        // playing.
        if (AiSound.isPlay()) {
            AiSound.stopSound()
        }
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
        // Compared against the literal desc value; a match replays whatever path AudioPlayer last
        // held.
        if (item.desc == "原声") {
            if (!TextUtils.isEmpty(AudioPlayer.getInstance().path)) {
                AudioPlayer.getInstance().startPlay(
                    AudioPlayer.getInstance().path
                ) { }
            }
        } else if (item.desc == "fmod") {
            // The effect needs an earlier recording as its source; with no path nothing is
            // rendered.
            if (!TextUtils.isEmpty(AudioPlayer.getInstance().path)) {
                // The output name is the current local time to the second plus .mp3.
                val path =
                    TUIKitConstants.TEMPORARY_TEXT_RECORD_DIR + File.separator + SimpleDateFormat(
                        "yyyyMMddHHmmss",
                        Locale.getDefault()
                    ).format(Date()) + ".mp3"
                AiSound.saveSoundAsync(
                    AudioPlayer.getInstance().path,
                    path,
                    getFmodType(item.title),
                    FloatTextViewAiSoundListener(item, this)
                )
            }
        } else if (item.voiceModeType != null && item.voiceModeType == 4) {
            // With no remaining duration the toast is shown and the lambda returns, so no request
            // is built.
            if (SPUtils.advanceChangerDuration <= 0) {
                Toaster.show("您的剩余高级变声音效已用完，请充值")
                return@runOnUiThread
            }
            if (!TextUtils.isEmpty(this.speakId)) {
                // The body has four sections: app settings, user id, audio options keyed by
                // speakId, and the request text.
                var rootBody = JSONObject()
                var jsonAPP = JSONObject()
                jsonAPP.put("appid", "YOUR_APP_ID")
                jsonAPP.put("token", "YOUR_TOKEN")
                jsonAPP.put("cluster", "volcano_icl")
                rootBody.put("app", jsonAPP)
                var jsonAudio = JSONObject()
                jsonAudio.put("uid", SPUtils.userId)
                rootBody.put("user", jsonAudio)
                var jsonRequest = JSONObject()
                jsonRequest.put("voice_type", this.speakId)
                jsonRequest.put("encoding", "mp3")
                jsonRequest.put("speed_ratio", "1")
                rootBody.put("audio", jsonRequest)
                var jsonText = JSONObject()
                // A new random reqid is made for every call.
                jsonText.put("reqid", UUID.randomUUID().toString())
                jsonText.put("text", mEtContent.text.toString())
                jsonText.put("operation", "query")
                rootBody.put("request", jsonText)
                // playTtsVoice suspends, so it runs in the view's coroutine scope, not inside the
                // UI callback.
                coroutineScope.launch {
                    playTtsVoice(rootBody)
                }
            }
        } else if (item.voiceModeType != null && item.voiceModeType == 2) {
            if (!TextUtils.isEmpty(mEtContent.text.toString())) {
                // init runs before the voice type is set, and empty text skips synthesis entirely.
                VoiceCompoundUtils.getInstance().init();
                //设置在线合成发音人
                VoiceCompoundUtils.getInstance().setOnlineVoiceType(item.ttsId.toInt())
                //开始合成
                VoiceCompoundUtils.getInstance().setTextAndPlayer(
                    mEtContent.text.toString(),
                    false,
                    FloatTextViewSynthesizeListener(this)
                );
            }
        } else {
            // Catches every other voiceModeType, including null, and needs a non-empty voiceType.
            if (!TextUtils.isEmpty(item.voiceType)) {
                coroutineScope.launch {
                    // The request runs on the IO dispatcher; the code after it resumes on the
                    // scope's own dispatcher.
                    val response = withContext(Dispatchers.IO) {
                        changeSeniorVoiceData(mEtContent.text.toString(), item.voiceType)
                    }
                    if (response != null) {
                        // Overwrites the shared filePath field, which uploadAndSaveVoice reads
                        // later.
                        filePath =
                            TUIKitConstants.SENIOR_DIR + File.separator + SimpleDateFormat(
                                "yyyyMMddHHmmss",
                                Locale.getDefault()
                            ).format(Date()) + ".mp3"
                        FileUtil.base64ToFile(response.audioBase64, filePath)
                        // The event and playback happen only if decoding actually produced the
                        // file.
                        if (File(filePath)?.exists() == true) {
                            FloatPackageEvent(filePath).post()
                            mSpinKit.gone()
                            AudioPlayer.getInstance().startPlay(filePath) { }
                        }
                    }
                }
            }
        }
    }
}
