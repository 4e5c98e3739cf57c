/*
 * Converts textIdentify with the item's voiceType on the IO dispatcher. It saves the returned
 * base64 audio as a timestamped MP3 in SENIOR_DIR, posts the file in a FloatPackageEvent and plays
 * it.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.app.bean.CommonConfigBean
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.event.FloatPackageEvent
import com.calvotix.vip.ext.gone

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FloatHighVoiceChangeView.playVoiceItem(item: CommonConfigBean.AdvanceVoiceListBean.VoiceListBean) {
            val result = withContext(Dispatchers.IO) {
                val result = changeSeniorVoiceData(textIdentify, item.voiceType)
                result
            }
            // Inside run, audioBase64 is read from the result. A null result does nothing and
            // shows no message.
            result?.run {
                filePath =
                    TUIKitConstants.SENIOR_DIR + File.separator + SimpleDateFormat(
                        "yyyyMMddHHmmss", Locale.getDefault()
                    ).format(
                        Date()
                    ) + ".mp3"
                FileUtil.base64ToFile(audioBase64, filePath)
                if (File(filePath).exists()) {
                    FloatPackageEvent(filePath).post()
                    mSpinKit.gone()
                    // Unlike playTtsVoice, this does not stop playback that is already running
                    // before it starts.
                    AudioPlayer.getInstance().startPlay(filePath) {}
                }
            }

}
