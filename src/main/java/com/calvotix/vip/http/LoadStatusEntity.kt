/*
 * Holds a request code with its throwable, error code and message; loadingType defaults to 0.
 */
package com.calvotix.vip.http

data class LoadStatusEntity(
    var requestCode: String,
    var throwable: Throwable,
    var errorCode: Int,
    var errorMessage: String,
    var loadingType: Int = 0,
    var intentData: Any? = null
)
