/*
 * Handles the result of an AiSound voice-change job for the floating text window. On success it
 * posts a FloatPackageEvent with the output path and plays that file. If the output file is
 * missing it shows a failure toast instead. The window's spinner is hidden after every outcome,
 * including errors.
 */
package com.calvotix.vip.app.window

import android.text.TextUtils
import com.hjq.toast.Toaster
import com.calvotix.vip.AiSound
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.event.FloatPackageEvent
import com.calvotix.vip.ext.getFmodType
import com.calvotix.vip.ext.gone
import java.io.File

class FloatTextViewAiSoundListener(private val bean: NormalChangeVoiceResponse.ListBean,private val floatTextView: FloatTextView) : AiSound.IAiSoundListener {
    override fun onFinish(inputSoundPath: String, outputSoundPath: String, type: Int) {
        if (File(outputSoundPath).exists()) {
            FloatPackageEvent(outputSoundPath).post()
            if (!TextUtils.isEmpty(outputSoundPath)) {
                AudioPlayer.getInstance().startPlay(
                    outputSoundPath
                ) { }
            } else {
                // Fallback replays the player's current path with an effect type derived from the
                // bean's title.
                val absolutePath: String = AudioPlayer.getInstance().path
                val style = bean.title.getFmodType()
                AiSound.playSoundAsync(absolutePath, style)
            }
        } else {
            Toaster.show("保存失败")
        }
        // Runs after both branches, so the spinner is hidden whether or not the file was saved.
        floatTextView.mSpinKit.gone()
    }

    override fun onError(msg: String?) {
        Toaster.show(msg)
        floatTextView.mSpinKit.gone()
    }
}
