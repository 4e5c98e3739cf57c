/*
 * Fills in a request DSL whose onRequest lambda awaits the float-config call with the configId and
 * type held from the constructor.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.HttpRequestDsl

internal class AddFloatConfigRequest(private val configId: String,
                                     private val type: String) : ((HttpRequestDsl) -> Unit) {

    override fun invoke(request: HttpRequestDsl) {
        request.onRequest = {
            HttpRepository.addFloatConfig(configId,type).await()
        }
        // Loading type 0 and an empty message, the same settings the daily-active request uses.
        request.loadingType = 0
        request.loadingMessage = ""
        request.requestCode = "/api/index/addFloatData"
    }

}
