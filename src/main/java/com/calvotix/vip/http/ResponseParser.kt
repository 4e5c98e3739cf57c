package com.calvotix.vip.http

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import rxhttp.wrapper.parse.Parser
import java.io.IOException
import java.lang.reflect.Type

/**
 * A request that did not end in usable data: the server's code and msg, or -1 when the answer was
 * not the {code, msg, data} envelope.
 */
class ResponseException(val code: Int, val msg: String, cause: Throwable? = null) : IOException(msg, cause)

/**
 * Reads the {code, msg, data} envelope every app endpoint answers with. code 1 returns data as the
 * given type; any other code (303: not logged in or token expired) throws ResponseException.
 */
class ResponseParser<T>(private val type: Type) : Parser<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        val body = response.body?.string().orEmpty()
        val root: JsonObject = try {
            JsonParser.parseString(body).asJsonObject
        } catch (e: Exception) {
            throw ResponseException(-1, if (response.isSuccessful) "数据解析失败" else "服务器异常(${response.code})", e)
        }
        val code = root.get("code")?.takeIf { it.isJsonPrimitive }?.asInt
            ?: throw ResponseException(-1, "数据解析失败")
        val msg = root.get("msg")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        if (code != 1) throw ResponseException(code, msg)
        val data = root.get("data")
        if (data == null || data.isJsonNull) {
            return (if (type == String::class.java) "" else null) as T
        }
        if (type == String::class.java && !data.isJsonPrimitive) return data.toString() as T
        return try {
            gson.fromJson<T>(data, type)
        } catch (e: Exception) {
            throw ResponseException(-1, "数据解析失败", e)
        }
    }

    private companion object {
        val gson = Gson()
    }
}
