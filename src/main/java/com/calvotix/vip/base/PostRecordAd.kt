/*
 * Awaits HttpRepository.recordAd for the given id, then stores the response in recordAdResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.postRecordAd(id: Int) {
    recordAdResult.value = HttpRepository.recordAd(id).await()
}
