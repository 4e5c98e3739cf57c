/*
 * Awaits HttpRepository.saveCollectionVoice for the given id and collectType, then stores the
 * response in saveCollectionVoiceResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.postSaveCollectionVoice(id: Int, collectType: Int) {
    saveCollectionVoiceResult.value = HttpRepository.saveCollectionVoice(id, collectType).await()
}
