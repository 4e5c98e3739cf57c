/*
 * Awaits the market-config request and assigns its result to getMarketConfigResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.fetchMarketConfig() {
    getMarketConfigResult.value = HttpRepository.getMarketConfig().await()
}
