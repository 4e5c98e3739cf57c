/*
 * Suspends until HttpRepository.receiveMarketConfig completes, then discards its response without
 * storing it anywhere.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun receiveMarketConfigRequest() {
    HttpRepository.receiveMarketConfig().await()
}
