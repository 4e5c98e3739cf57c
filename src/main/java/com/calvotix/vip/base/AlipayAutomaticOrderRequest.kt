/*
 * Awaits the automatic Alipay order call with map; its result goes to alipayCreateOrderResult,
 * which alipayOrderRequest also writes.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.alipayAutomaticOrderRequest(map: Map<String, String>) {
    alipayCreateOrderResult.value =
        HttpRepository.createAlipayAutomaticOrder(map).await()
}
