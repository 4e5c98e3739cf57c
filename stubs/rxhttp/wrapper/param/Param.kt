// Stand-in for RxHttp 3.x (rxhttp.wrapper.param.Param; the library is not served). One request's
// method, address, headers, parameters and files; builds the OkHttp request.
package rxhttp.wrapper.param

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class Param internal constructor(val method: String, val url: String, internal val bodyType: BodyType) {

    enum class BodyType { NONE, FORM, JSON }

    private val headers = Headers.Builder()
    private val params = ArrayList<Pair<String, Any?>>()
    private val files = ArrayList<Pair<String, File>>()

    /** Host used when the url is a bare path; null means the default host. */
    internal var domain: String? = null

    fun addHeader(key: String, value: String): Param {
        headers.add(key, value)
        return this
    }

    fun add(key: String, value: Any?): Param {
        params.add(key to value)
        return this
    }

    fun addAll(map: Map<String, *>): Param {
        map.forEach { (k, v) -> add(k, v) }
        return this
    }

    /** Adds every member of a JSON object. */
    fun addAll(json: String): Param {
        JsonParser.parseString(json).asJsonObject.entrySet().forEach { (k, v) -> add(k, v) }
        return this
    }

    fun addFile(key: String, file: File): Param {
        files.add(key to file)
        return this
    }

    fun buildRequest(defaultDomain: String): Request {
        val fullUrl = if (url.startsWith("http://") || url.startsWith("https://")) url
        else (domain ?: defaultDomain).trimEnd('/') + "/" + url.trimStart('/')
        val builder = Request.Builder().headers(headers.build())
        if (bodyType == BodyType.NONE) {
            val urlBuilder = fullUrl.toHttpUrl().newBuilder()
            params.forEach { (k, v) -> urlBuilder.addQueryParameter(k, v?.let { valueText(it) }) }
            return builder.url(urlBuilder.build()).method(method, null).build()
        }
        builder.url(fullUrl)
        val body = when {
            bodyType == BodyType.JSON -> {
                val obj = com.google.gson.JsonObject()
                params.forEach { (k, v) -> obj.add(k, if (v is JsonElement) v else gson.toJsonTree(v)) }
                obj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            }
            files.isEmpty() -> FormBody.Builder().apply {
                params.forEach { (k, v) -> if (v != null) add(k, valueText(v)) }
            }.build()
            else -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                params.forEach { (k, v) -> if (v != null) addFormDataPart(k, valueText(v)) }
                // Every file part is sent as application/octet-stream in this stub, whereas RxHttp
                // guesses each part's media type from the file name.
                files.forEach { (k, f) ->
                    addFormDataPart(k, f.name, f.asRequestBody("application/octet-stream".toMediaType()))
                }
            }.build()
        }
        return builder.method(method, body).build()
    }

    private fun valueText(v: Any): String =
        if (v is JsonElement) (if (v.isJsonPrimitive) v.asString else v.toString()) else v.toString()

    override fun toString(): String = "$method $url $params"

    private companion object {
        val gson = Gson()
    }
}
