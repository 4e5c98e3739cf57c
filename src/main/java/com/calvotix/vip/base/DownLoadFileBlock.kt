/*
 * Downloads the file at url to path and stores the awaited result in downloadResult. Any exception
 * from the request is caught, and an empty string is stored instead.
 */
package com.calvotix.vip.base

import rxhttp.toDownloadAwait
import rxhttp.wrapper.param.RxHttp

suspend fun BaseViewModel.downLoadFileBlock(url: String, path: String) {
    runCatching {
        RxHttp.get(url).toDownloadAwait(path).await()
    }.onSuccess {
        downloadResult.value = it
    }.onFailure {
        downloadResult.value = ""
    }
}
