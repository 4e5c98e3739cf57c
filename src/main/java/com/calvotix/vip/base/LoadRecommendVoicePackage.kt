/*
 * Suspends until the recommended voice package request returns, then publishes the result through
 * mRecommendVoicePackageResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.loadRecommendVoicePackage() {
    mRecommendVoicePackageResult.value =
        HttpRepository.getRecommendVoicePackage().await()
}
