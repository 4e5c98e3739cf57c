/*
 * Fetches user info but holds the reply an extra 1500 milliseconds before setting
 * userInfoDataResult, the same field loadUserInfo sets without delay.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository
import rxhttp.delay

suspend fun BaseViewModel.loadUserData() {
    userInfoDataResult.value = HttpRepository.getUserInfo()
        .delay(1500)
        .await()
}
