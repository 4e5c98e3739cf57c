/*
 * Awaits HttpRepository.authLogin with the map, storing the reply in authLoginResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.authLoginRequest(map: Map<String, String>) {
    authLoginResult.value = HttpRepository.authLogin(map).await()
}
