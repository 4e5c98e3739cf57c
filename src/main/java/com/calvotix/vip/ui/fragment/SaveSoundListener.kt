/*
 * Turns a finished fmod rendering into the saved result. If the output file exists, it becomes the
 * fragment's type-2 selection, goes onto the report-path channel and is uploaded, so the
 * fragment's upload observer goes on to save it. If the file is missing, a failure toast is shown.
 */
package com.calvotix.vip.ui.fragment

import com.hjq.toast.Toaster
import com.calvotix.vip.AiSound
import com.calvotix.vip.app.bean.VoiceNormalBean
import com.calvotix.vip.app.utils.LiveDataBus

import java.io.File

class SaveSoundListener(
    private val fragment: VoiceCustomOneFragment,
    private val bean: VoiceNormalBean
) : AiSound.IAiSoundListener {
    override fun onFinish(inputSoundPath: String?, outputSoundPath: String, type: Int) {
        if (File(outputSoundPath).exists()) {
            fragment.collectionPath = outputSoundPath
            fragment.mVoiceNormalBean = VoiceNormalBean(2, outputSoundPath)
            LiveDataBus.get().with("用于举报语音路径").postValue(fragment.collectionPath)
            fragment.mViewModel.uploadFile(outputSoundPath)
        } else {
            Toaster.show("保存失败")
        }

    }

    override fun onError(msg: String?) {
        Toaster.show(msg)
    }
}
