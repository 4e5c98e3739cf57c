/*
 * Awaits the voice package detail request for the given id and stores the reply in
 * homeVoicePackageMoreDetailResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.loadVoicePackageMoreDetail(id: Int) {
    homeVoicePackageMoreDetailResult.value =
        HttpRepository.getVoicePackageMoreDetail(id).await()
}
