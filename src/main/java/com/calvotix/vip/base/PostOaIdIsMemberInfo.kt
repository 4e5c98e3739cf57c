/*
 * Suspends on HttpRepository.oaIdIsMemberInfo with the given map, then stores the response in
 * oaIdIsMemberInfoResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.postOaIdIsMemberInfo(map: Map<String, String>) {
    oaIdIsMemberInfoResult.value = HttpRepository.oaIdIsMemberInfo(map).await()
}
