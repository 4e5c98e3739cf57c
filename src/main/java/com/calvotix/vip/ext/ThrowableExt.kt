/*
 * Maps a failed request's exception to a message for the user, and offers an unchecked cast.
 */
package com.calvotix.vip.ext

import com.calvotix.vip.http.ResponseException
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The text shown to the user for a failed request. */
fun Throwable.getMsg(): String = when (this) {
    is ResponseException -> msg
    is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
    is SocketTimeoutException -> "网络连接超时"
    is JsonParseException -> "数据解析失败"
    else -> message ?: "请求失败"
}

/**
 * T is erased, so a wrong type is not caught here but fails with ClassCastException where the
 * result is used as T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.saveAsUnChecked(): T = this as T
