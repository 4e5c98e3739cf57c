/*
 * Fetches the advertiser, suspending until it arrives, and stores it in getAdvertiserResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.getAdvertiserBlock() {
    getAdvertiserResult.value = HttpRepository.getAdvertiser().await()
}
