/*
 * Reads the MP3 duration of the file at recordPath and passes it, divided by 1000, to
 * consumeSeniorVoiceEffect.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.app.bean.SeniorDurationResponse
import com.calvotix.vip.app.utils.Mp3DurationFinder

suspend fun FloatHighVoiceChangeView.fetchSeniorDuration(): SeniorDurationResponse? {
        val duration = Mp3DurationFinder.getMp3Duration(recordPath)
        return consumeSeniorVoiceEffect(duration / 1000)
}
