/*
 * Awaits HttpRepository.checkUser with no arguments and stores the reply in checkUserResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.checkUserRequest() {
    checkUserResult.value = HttpRepository.checkUser().await()
}
