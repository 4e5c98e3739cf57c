/*
 * Fetches the ad time, suspending until it arrives, and stores it in getAdTimeResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.getAdTimeBlock() {
    getAdTimeResult.value = HttpRepository.getAdTime().await()
}
