/*
 * Awaits the normal voice list and publishes it through changeVoiceResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.loadVoiceNormalData() {
    changeVoiceResult.value = HttpRepository.getVoiceNormalList().await()
}
