/*
 * Handles voice-change callbacks for one list item: errors show as toasts, and a finished output
 * file is uploaded and saved under that item's id.
 */
package com.calvotix.vip.app.window

import com.hjq.toast.Toaster
import com.calvotix.vip.AiSound
import com.calvotix.vip.app.bean.FloatVoiceChangeListResponse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 变声回调
 */
class SoundChangeListener(private val view: FloatVoiceChangeView, private val bean: FloatVoiceChangeListResponse) :
    AiSound.IAiSoundListener {


    override fun onError(msg: String) {
        Toaster.show(msg)
    }

    override fun onFinish(inputSoundPath: String, outputSoundPath: String, type: Int) {
        val file = File(outputSoundPath)
        // Only an existing output file is uploaded; otherwise a failure toast is shown.
        if (file.exists()) {
            view.coroutineScope.launch {
                // The upload runs on IO, and a null result means nothing is saved.
                val uploadBean = withContext(Dispatchers.IO) { view.uploadVoiceFile(outputSoundPath) }
                if (uploadBean != null) {
                    view.saveVoice(bean.id.toString(), uploadBean)
                }
            }
        } else {
            Toaster.show("保存失败")
        }

    }
}
