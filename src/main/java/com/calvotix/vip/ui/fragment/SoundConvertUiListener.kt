/*
 * Handles AiSound conversion results. Work on views goes to the UI thread: on success it shows the
 * send dialog and hides the progress dialog, and on failure it shows a toast. Both outcomes post
 * an empty value on the 转换完成 LiveDataBus channel.
 */
package com.calvotix.vip.ui.fragment

import com.hjq.toast.Toaster
import com.calvotix.vip.AiSound
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.LiveDataBus
import java.io.File

class SoundConvertUiListener(
    private val fragment: VoiceCustomThreeFragment
) : AiSound.IAiSoundListener {
    
    override fun onFinish(inputSoundPath: String, outputSoundPath: String, type: Int) {
        BackgroundTasks.getInstance().runOnUiThread {
            // The result counts as a success only if the output file exists.
            if (File(outputSoundPath).exists()) {
                fragment.showSendDialog(outputSoundPath)
                fragment.hideDialog()
            } else {
                Toaster.show("保存失败")
            }
        }
        // postValue works from any thread, so this post does not wait for the UI block above.
        LiveDataBus.get().with("转换完成").postValue("")
    }

    override fun onError(msg: String?) {
        // In onError the bus post is made inside the UI block, after the dialog is hidden.
        BackgroundTasks.getInstance().runOnUiThread {
            Toaster.show(msg)
            fragment.hideDialog()
            LiveDataBus.get().with("转换完成").postValue("")
        }
    }
}
