package com.calvotix.vip.http

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.event.TokenEvent
import com.calvotix.vip.ext.getMsg
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Settings of one view-model request: what to run, the wait dialog, and the code errors carry. */
open class HttpRequestDsl {
    var onRequest: suspend CoroutineScope.() -> Unit = {}

    // 0: no dialog, 1: wait dialog
    var loadingType = 0

    var loadingMessage = ""

    var requestCode = ""

    var intentData: Any? = null
}

/** As HttpRequestDsl; onRequest stores its answer in iAwaitLiveData, which the caller gets back. */
class HttpRequestCallBackDsl<T> : HttpRequestDsl() {
    var iAwaitLiveData: MutableLiveData<T>? = null
}

/**
 * Runs the request in viewModelScope (main thread), showing the wait dialog around it. A failure
 * reaches the page as LoadStatusEntity through loadingChange.showError; code 303 (not logged in or
 * token expired) also posts TokenEvent, which the lists that need a login answer.
 */
fun BaseViewModel.rxHttpRequest(requestDslClass: HttpRequestDsl.() -> Unit) {
    val dsl = HttpRequestDsl().apply(requestDslClass)
    launchRequest(dsl)
}

fun <T> BaseViewModel.rxHttpRequestCallBack(requestDslClass: HttpRequestCallBackDsl<T>.() -> Unit): MutableLiveData<T> {
    val dsl = HttpRequestCallBackDsl<T>().apply(requestDslClass)
    val liveData = MutableLiveData<T>()
    dsl.iAwaitLiveData = liveData
    launchRequest(dsl)
    return liveData
}

private fun BaseViewModel.launchRequest(dsl: HttpRequestDsl) {
    viewModelScope.launch {
        val loading = LoadingDialogEntity(dsl.loadingType, dsl.loadingMessage, true, dsl.requestCode, this)
        loadingChange.loading.value = loading
        try {
            dsl.onRequest(this)
            loadingChange.loading.value = loading.copy(isShow = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loadingChange.loading.value = loading.copy(isShow = false)
            val code = (e as? ResponseException)?.code ?: -1
            if (code == 303) TokenEvent().post()
            loadingChange.showError.value =
                LoadStatusEntity(dsl.requestCode, e, code, e.getMsg(), dsl.loadingType, dsl.intentData)
        }
    }
}
