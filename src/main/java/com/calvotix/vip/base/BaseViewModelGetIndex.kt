/*
 * Suspends on the index request, then stores its result in indexResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.fetchIndex() {
    indexResult.value = HttpRepository.getIndex().await()
}
