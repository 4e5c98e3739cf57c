/*
 * Handles a chosen voice item by first checking the remaining advanced duration off the main
 * thread, then routing on voiceModeType. Type 4 builds a JSON TTS request for playTtsVoice, type 2
 * drives the VoiceCompoundUtils singleton, and any other type plays the item's voiceType. mSpinKit
 * is hidden on each path that stops without starting playback.
 */
package com.calvotix.vip.app.window

import android.text.TextUtils
import com.hjq.toast.Toaster
import com.calvotix.vip.app.bean.CommonConfigBean
import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.gone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.UUID

internal suspend fun FloatHighVoiceChangeView.`selectVoiceItem`(bean: CommonConfigBean.AdvanceVoiceListBean.VoiceListBean) {
    // The fetch runs on Dispatchers.IO, and a null response hides the spinner and ends the
    // function.
    val durationResponse = withContext(Dispatchers.IO) { fetchSeniorDuration() } ?: return mSpinKit.gone()
    // Only a negative value blocks, so a duration of 0 still falls through to playback.
    if (durationResponse.advance_changer_duration < 0) {
        // 可使用时长
        Toaster.show("您的剩余高级变声音效已用完，请充值")
        mSpinKit.gone()
    } else {
        if (bean.voiceModeType != null && bean.voiceModeType == 4) {
            val data = JSONObject()
            val app = JSONObject()
            app.put("appid", "YOUR_APP_ID")
            app.put("token", "YOUR_TOKEN")
            app.put("cluster", "volcano_icl")
            data.put("app", app)

            val user = JSONObject()
            user.put("uid", SPUtils.userId)
            data.put("user", user)

            val audio = JSONObject()
            audio.put("voice_type", bean.speakId)
            audio.put("encoding", "mp3")
            audio.put("speed_ratio", "1")
            data.put("audio", audio)

            val req = JSONObject()
            // A fresh random UUID gives each request its own reqid, and textIdentify is sent as
            // the text to speak.
            req.put("reqid", UUID.randomUUID().toString())
            req.put("text", textIdentify)
            req.put("operation", "query")
            data.put("request", req)

            coroutineScope.launch {
                playTtsVoice(data)
            }
        } else if (bean.voiceModeType != null && bean.voiceModeType == 2) {
            // Type 2 needs a non-null ttsId, because the !! below throws if it is missing. init
            // runs before the voice type and text are set on the same instance.
            VoiceCompoundUtils.getInstance()
                .init()
            VoiceCompoundUtils.getInstance()
                .setOnlineVoiceType(bean.ttsId!!)
            VoiceCompoundUtils.getInstance()
                .setTextAndPlayer(
                    textIdentify,
                    false,
                    VoiceSynthesizeListener(this)
                )
        } else {
            // An empty or null voiceType cannot be played, so that case only hides the spinner.
            if (!TextUtils.isEmpty(bean.voiceType)) {
                coroutineScope.launch {
                    playVoiceItem(bean)
                }
            } else mSpinKit.gone()
        }
    }
}
