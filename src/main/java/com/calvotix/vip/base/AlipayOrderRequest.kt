/*
 * Awaits the Alipay order call with map and token and writes alipayCreateOrderResult, which
 * alipayAutomaticOrderRequest also sets, so the last write wins.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.alipayOrderRequest(map: Map<String, String>,
                                                      token: String) {
    alipayCreateOrderResult.value =
        HttpRepository.createAlipayOrder(map, token).await()
}
