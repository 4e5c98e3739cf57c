/*
 * Suspends until the coupon request completes, then assigns its result to couponResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.fetchCoupon() {
    couponResult.value = HttpRepository.getCoupon().await()
}
