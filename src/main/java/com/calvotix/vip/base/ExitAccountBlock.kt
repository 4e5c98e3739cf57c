/*
 * Sets up the logout request through the callback DSL. exitAccountBlock makes the call, with
 * loading type 1, an empty loading message, and the logout path as the request code.
 */
package com.calvotix.vip.base

import com.calvotix.vip.app.bean.BaseResponse
import com.calvotix.vip.http.HttpRequestCallBackDsl

val exitAccountRequestBlock: HttpRequestCallBackDsl<BaseResponse<Any>>.() -> Unit = {
    onRequest = { exitAccountBlock() }
    loadingType = 1
    loadingMessage = ""
    requestCode = "/api/oAuthLogin/logout"
}
