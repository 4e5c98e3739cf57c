/*
 * Awaits the voice package request for the given id and stores the reply in
 * homeVoicePackageMoreResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.loadVoicePackageMore(id: Int) {
    homeVoicePackageMoreResult.value =
        HttpRepository.getVoicePackageMore(id).await()
}
