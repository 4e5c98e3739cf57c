package com.calvotix.vip

import android.content.Context
import android.media.AudioManager
import com.calvotix.vip.app.utils.AudioPlayer

/**
 * Audio-focus listener for the voice injected by AudioWorker: when another app takes the focus
 * for good, playback of filePath stops.
 */
class MyAudioFocusListener(private val context: Context, private val filePath: String?) :
    AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
    }
}
