/*
 * Awaits the Alipay auth-info call and stores its result in aliPayAuthInfoResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.aliPayAuthInfoRequest() {
    aliPayAuthInfoResult.value = HttpRepository.aliPayAuthInfo().await()
}
