/*
 * A stateless singleton that fills in a request DSL: its onRequest lambda awaits the daily-active
 * call, with loading type 0 and an empty loading message.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.HttpRequestDsl

internal object AddDailyActiveRequest : ((HttpRequestDsl) -> Unit) {

    override fun invoke(request: HttpRequestDsl) {
        request.onRequest = {
            HttpRepository.addDailyActive().await()
        }
        request.loadingType = 0
        request.loadingMessage = ""
        request.requestCode = "/api/common/addDailyActive"
    }

}
