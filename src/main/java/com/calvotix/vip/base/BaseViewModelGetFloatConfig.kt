/*
 * Suspends on the float-config request, then writes its result to getFloatConfigResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.fetchFloatConfig() {
    getFloatConfigResult.value = HttpRepository.getFloatConfig().await()
}
