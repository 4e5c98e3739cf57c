/*
 * Fetches the ad code, suspending until it arrives, and stores it in getAdCodeResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.getAdCodeBlock() {
    getAdCodeResult.value = HttpRepository.getAdCode().await()
}
