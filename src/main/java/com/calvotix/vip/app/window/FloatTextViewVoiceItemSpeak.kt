/*
 * Speaks the window's text with one configured voice, picking the path by voiceModeType. Mode 4
 * builds a JSON TTS request and hands it to playTtsVoice in the window's coroutine scope. Mode 2
 * uses online synthesis through VoiceCompoundUtils with the voice's ttsId. Any other mode,
 * including a null mode, plays a senior voice, but only when voiceType is non-empty.
 */
package com.calvotix.vip.app.window

import android.text.TextUtils
import com.calvotix.vip.app.bean.CommonConfigBean
import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.ext.SPUtils
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.UUID

class FloatTextViewVoiceItemSpeak(private val floatTextView: FloatTextView,private val voice: CommonConfigBean.AdvanceVoiceListBean.VoiceListBean) {
    suspend operator fun invoke() {
        // A use is consumed before branching, so it is spent even when the final branch does
        // nothing.
        floatTextView.consumeChangerNum()
        if (voice.voiceModeType != null && voice.voiceModeType == 4) {
            val params = JSONObject()
            val app = JSONObject()
            app.put("appid", "YOUR_APP_ID")
            app.put("token", "YOUR_ACCESS_TOKEN")
            app.put("cluster", "volcano_icl")
            params.put("app", app)
            val user = JSONObject()
            user.put("uid", SPUtils.userId)
            params.put("user", user)
            val audio = JSONObject()
            audio.put("voice_type", voice.speakId)
            audio.put("encoding", "mp3")
            // speed_ratio is sent as the string "1", not as a number.
            audio.put("speed_ratio", "1")
            params.put("audio", audio)
            val requestsd = JSONObject()
            // Each call gets a fresh random request id.
            requestsd.put("reqid", UUID.randomUUID().toString())
            requestsd.put("text", floatTextView.mEtContent.text.toString())
            requestsd.put("operation", "query")
            params.put("request", requestsd)
           // The request is launched rather than awaited, so invoke returns before playback
           // finishes.
           floatTextView.coroutineScope.launch {
                floatTextView.playTtsVoice(params)
            }
        } else if (voice.voiceModeType != null && voice.voiceModeType == 2) {
            VoiceCompoundUtils.getInstance().init()
            VoiceCompoundUtils.getInstance().setOnlineVoiceType(voice.ttsId)
            VoiceCompoundUtils.getInstance().setTextAndPlayer(
                floatTextView.mEtContent.text.toString(), false,
                FloatTextViewSynthesizeListener(floatTextView))
        } else {
            // An empty voiceType means no audio is produced for this item.
            if (!TextUtils.isEmpty(voice.voiceType)) {
                floatTextView.coroutineScope.launch {
                   floatTextView.playSeniorVoice(voice)
                }
            }
        }
    }
}
