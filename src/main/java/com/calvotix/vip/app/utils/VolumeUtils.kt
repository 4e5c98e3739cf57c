/*
 * Reports whether the media stream volume is low, using the shared application context to reach
 * AudioManager.
 */
package com.calvotix.vip.app.utils

import android.content.Context
import android.media.AudioManager

object VolumeUtils {
    fun getVolume(): Boolean {
        val audioManager =
            AppContext.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // True only when the volume is at most a third of the maximum: with a maximum of 15 the
        // limit is 4.95, so volumes 0 to 4 give true.
        return volume <= maxVolume * 0.66 && volume <= maxVolume * 0.33
    }
}
