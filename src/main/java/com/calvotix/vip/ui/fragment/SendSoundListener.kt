/*
 * Finishes the render-then-share path. A rendered file goes straight to the fragment's share
 * dialog, and both success and error dismiss the loading dialog that the fragment opened before
 * rendering.
 */
package com.calvotix.vip.ui.fragment

import com.hjq.toast.Toaster
import com.calvotix.vip.AiSound

class SendSoundListener(
    private val fragment: VoiceCustomOneFragment,
) : AiSound.IAiSoundListener {
    override fun onFinish(inputSoundPath: String?, outputSoundPath: String, type: Int) {
        fragment.showSendDialog(outputSoundPath)
        fragment.hideDialog()
    }

    override fun onError(msg: String?) {
        Toaster.show(msg)
        fragment.hideDialog()
    }
}
