package com.calvotix.vip.base

import com.calvotix.vip.app.bean.BaseResponse
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.HttpRequestCallBackDsl

// Only requests the logout when a live data is attached to receive the response.
suspend fun HttpRequestCallBackDsl<BaseResponse<Any>>.exitAccountBlock() {
    // Errors from await are not caught here and reach the caller.
    iAwaitLiveData?.value = HttpRepository.exitAccount().await()
}
