/*
 * Awaits the user info request and sets userInfoDataResult as soon as the reply arrives.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.loadUserInfo() {
    userInfoDataResult.value = HttpRepository.getUserInfo().await()
}
