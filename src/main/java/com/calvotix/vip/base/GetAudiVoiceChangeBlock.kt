/*
 * Fetches the voice-change data, suspending until it arrives, and stores it in audioVoiceChange.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.getAudiVoiceChangeBlock() {
    audioVoiceChange.value = HttpRepository.getAudiVoiceChange().await()
}
