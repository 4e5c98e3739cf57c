/*
 * Awaits the Alipay auth-login call with map and stores its result in authLoginAgreeResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.aliPayAuthLoginRequest(map: Map<String, String>) {
    authLoginAgreeResult.value = HttpRepository.aliPayAuthLogin(map).await()
}
