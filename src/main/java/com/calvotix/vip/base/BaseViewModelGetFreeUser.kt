/*
 * Suspends until the free-user request completes, then assigns freeUseResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.fetchFreeUser() {
    freeUseResult.value = HttpRepository.getFreeUser().await()
}
