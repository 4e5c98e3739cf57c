/*
 * Awaits the user's collected voice list and writes it to getUserCollectVoiceResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.loadUserCollectVoice() {
    getUserCollectVoiceResult.value = HttpRepository.getUserCollectVoice().await()
}
