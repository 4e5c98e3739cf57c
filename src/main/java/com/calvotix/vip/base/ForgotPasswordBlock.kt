/*
 * Submits the forgot-password parameters, awaits the response, and stores it in
 * forgotPasswordResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

suspend fun BaseViewModel.forgotPasswordBlock(params: Map<String, String>) {
    forgotPasswordResult.value = HttpRepository.forgotPassword(params).await()
}
