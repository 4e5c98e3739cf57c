/*
 * Fetches a synthesized voice on the IO dispatcher and writes its base64 audio to a timestamped
 * mp3 under SENIOR_DIR. It then announces the path, hides the spinner and plays the file.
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

suspend fun FloatTextView.playSeniorVoice(bean: CommonConfigBean.AdvanceVoiceListBean.VoiceListBean) {
    val withContext = withContext(Dispatchers.IO) {
        requestSeniorVoice(bean)
    }

    // A null response ends here with no message and no change to the spinner.
    withContext?.apply {
        // The timestamp has one-second resolution, so two plays within the same second get the
        // same path.
        filePath = TUIKitConstants.SENIOR_DIR + File.separator + SimpleDateFormat(
                "yyyyMMddHHmmss",
                Locale.getDefault()
        ).format(Date()) + ".mp3"
        FileUtil.base64ToFile(audioBase64, filePath)
        if (File(filePath).exists()) {
            FloatPackageEvent(filePath).post()
            mSpinKit.gone()
            AudioPlayer.getInstance().startPlay(filePath) { }
        }
    }
}
