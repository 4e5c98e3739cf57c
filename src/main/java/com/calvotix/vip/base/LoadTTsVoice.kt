/*
 * Passes the JSON string to the TTS request and stores the awaited reply in getVoiceTTsResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.loadTTsVoice(json: String) {
    getVoiceTTsResult.value = HttpRepository.getTTsVoice(json).await()
}
