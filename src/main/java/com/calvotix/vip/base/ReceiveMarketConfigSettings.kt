/*
 * Configures an HttpRequestDsl to run receiveMarketConfigRequest under the request code
 * "/api/index/marketSend".
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRequestDsl

internal fun HttpRequestDsl.receiveMarketConfigSettings() {
    // Assigning the lambda only stores it; the request runs when the DSL invokes onRequest.
    onRequest = { receiveMarketConfigRequest() }
    loadingType = 0
    loadingMessage = ""
    requestCode = "/api/index/marketSend"
}
