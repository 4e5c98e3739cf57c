/*
 * Awaits the SMS code request for the given mobile and type, then stores the reply in
 * smsCodeResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.loadSmsCode(mobile: String, type: Int) {
    smsCodeResult.value = HttpRepository.getSmsCode(mobile, type).await()
}
