/*
 * Awaits HttpRepository.authLoginAgree with the map, then stores the reply in
 * authLoginAgreeResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.authLoginAgreeRequest(map: Map<String, String>) {
    authLoginAgreeResult.value = HttpRepository.authLoginAgree(map).await()
}
