/*
 * Sends voiceTypeId and adStatus to HttpRepository.lookAdSuccess, suspends until it completes, and
 * stores the response in lookAdResponseResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.postLookAdSuccess(voiceTypeId: Int, adStatus: Int) {
    lookAdResponseResult.value = HttpRepository.lookAdSuccess(voiceTypeId, adStatus).await()
}
