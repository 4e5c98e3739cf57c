/*
 * Sends the given map as a device-code login request, suspends until the response arrives, and
 * stores it in deviceCodeLoginResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.deviceCodeLoginBlock(map: Map<String, String>) {
    deviceCodeLoginResult.value = HttpRepository.deviceCodeLogin(map).await()
}
