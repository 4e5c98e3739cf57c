/*
 * Awaits HttpRepository.saveVoice with the given map, then stores the response in saveVoiceResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.postSaveVoice(map: Map<String, Any>) {
    saveVoiceResult.value = HttpRepository.saveVoice(map).await()
}
