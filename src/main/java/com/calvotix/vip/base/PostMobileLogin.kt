/*
 * Suspends on HttpRepository.mobileLogin with the given map, then stores the response in
 * userInfoDataResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.postMobileLogin(map: Map<String, String>) {
    userInfoDataResult.value = HttpRepository.mobileLogin(map).await()
}
