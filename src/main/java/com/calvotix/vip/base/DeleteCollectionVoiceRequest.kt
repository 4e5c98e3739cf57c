/*
 * Awaits HttpRepository.deleteCollectionVoice with both id and collectType, then stores the reply
 * in deleteCollectionVoiceResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.deleteCollectionVoiceRequest(id: Int, collectType: Int) {
    deleteCollectionVoiceResult.value = HttpRepository.deleteCollectionVoice(id, collectType).await()
}
