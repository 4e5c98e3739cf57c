/*
 * Awaits HttpRepository.cancelCollectionVoice for the id, then stores the reply in
 * cancelVoiceListResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.cancelCollectionVoiceRequest(id: Int) {
    cancelVoiceListResult.value = HttpRepository.cancelCollectionVoice(id).await()
}
