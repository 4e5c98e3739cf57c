/*
 * Awaits the add-collection call for id, storing its result in addCollectionResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.addCollectionRequest(id: Int) {
    addCollectionResult.value = HttpRepository.addCollection(id).await()
}
