/*
 * Suspends to load the voice list for the given voice type, or null.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.app.bean.FloatVoiceChangeListResponse

internal suspend fun FloatVoiceChangeView.loadVoiceData(voiceType: String): List<FloatVoiceChangeListResponse>? {
    return getVoiceData(voiceType)
}
