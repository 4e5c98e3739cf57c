/*
 * Awaits HttpRepository.seniorDuration for the given duration, then stores the response in
 * seniorDurationResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.postSeniorDuration(duration: Int) {
    seniorDurationResult.value = HttpRepository.seniorDuration(duration).await()
}
