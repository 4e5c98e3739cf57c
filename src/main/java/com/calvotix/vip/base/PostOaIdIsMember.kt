/*
 * Suspends on HttpRepository.oaIdIsMember with the given map, then stores the response in
 * oaIdIsMemberResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.postOaIdIsMember(map: Map<String, String>) {
    oaIdIsMemberResult.value = HttpRepository.oaIdIsMember(map).await()
}
