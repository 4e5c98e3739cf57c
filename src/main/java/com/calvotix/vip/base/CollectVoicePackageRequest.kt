/*
 * Awaits HttpRepository.collectVoicePackage for the id, storing the reply in
 * homeVoicePackageMoreCollectResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.collectVoicePackageRequest(id: Int) {
    homeVoicePackageMoreCollectResult.value = HttpRepository.collectVoicePackage(id).await()
}
