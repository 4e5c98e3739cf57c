/*
 * Plays the chosen custom sounds as a preview. It collects the selection from mCustomSoundAdapter,
 * stops any sound that is playing, hands the list to AiSound on a new thread, then enables the
 * play button and hides the dialog. Outside overlay mode only the single selected position is
 * used. In overlay mode every item flagged isSelect is collected.
 */
package com.calvotix.vip.ui.fragment

import com.hjq.toast.Toaster
import com.calvotix.vip.AiSound
import com.calvotix.vip.app.bean.AddCustomSound
import kotlinx.coroutines.delay

class SoundPlayback(private val fragment: VoiceCustomThreeFragment) {
    suspend fun play() {
        val customSounds: ArrayList<AddCustomSound>
        if (!fragment.isOverlay) {
            // -1 means nothing is selected. The toast and the hidden dialog end the call early.
            if (fragment.mCustomSoundAdapter.getSelectedPos() == -1) {
                Toaster.show("还未选择音色")
                fragment.hideDialog()
                return
            }
            customSounds = ArrayList<AddCustomSound>()
            customSounds.add(fragment.mCustomSoundAdapter.items[fragment.mCustomSoundAdapter.getSelectedPos()])
        } else {
            customSounds = ArrayList<AddCustomSound>()
            // For example, if items 0 and 2 are flagged, a two-element list is built in list
            // order.
            for (i in 0 until fragment.mCustomSoundAdapter.items.size) {
                if (fragment.mCustomSoundAdapter.items[i].isSelect) {
                    customSounds.add(fragment.mCustomSoundAdapter.items[i])
                }
            }
            if (customSounds.size == 0) {
                Toaster.show("还未选择音色")
                fragment.hideDialog()
                return
            }
        }
        
        // A sound that is already playing is stopped, then the code waits 500 ms before new sounds
        // are added.
        if (AiSound.isPlay()) {
            AiSound.stopSound()
            delay(500)
        }
        
        // addCustomSound runs on a plain thread, so play does not wait for it. The fixed 500 ms
        // delay below is its only pacing.
        Thread {
            AiSound.addCustomSound(fragment.path, customSounds)
        }.start()
        
        delay(500)
        
        // The button is enabled through the fragment's handler, so that change runs on the
        // handler's thread.
        fragment.handler.post {
            fragment.binding.btnPlay.isEnabled = true
        }
        
        fragment.hideDialog()
    }
}
