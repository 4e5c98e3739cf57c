/*
 * Awaits the home-titles request, writing its result into getHomeTitlesResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.fetchHomeTitles() {
    getHomeTitlesResult.value = HttpRepository.getHomeTitles().await()
}
