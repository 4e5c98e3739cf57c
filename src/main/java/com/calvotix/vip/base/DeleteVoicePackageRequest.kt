/*
 * Awaits HttpRepository.deleteVoicePackage for the id, storing the reply in
 * homeVoicePackageMoreUnCollectResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.deleteVoicePackageRequest(id: Int) {
    homeVoicePackageMoreUnCollectResult.value =
        HttpRepository.deleteVoicePackage(id).await()
}
