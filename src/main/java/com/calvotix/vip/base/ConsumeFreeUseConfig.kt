package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.HttpRequestDsl

/**
 * Request setup that consumes one free trial use; the response is not kept.
 */
object ConsumeFreeUseConfig : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.apply {
            // Assigning the lambda sends nothing; the call runs only when the DSL invokes
            // onRequest.
            onRequest = {
                HttpRepository.consumeFreeUse().await()
            }
            loadingType = 0
            loadingMessage = ""
            // The request code is the endpoint path itself.
            requestCode = "/api/index/consumeAdvanceChangeVoiceTry"
        }
    }
}
