/*
 * Awaits the configuration request, then stores its result in configResult; a thrown failure
 * leaves it unchanged.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.fetchConfig() {
    configResult.value = HttpRepository.getConfig().await()
}
