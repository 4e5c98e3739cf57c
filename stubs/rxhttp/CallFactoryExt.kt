// Stand-in for RxHttp 3.x (the rxhttp.* Kotlin extensions: toAwait, toAwaitString,
// toAwaitResponse, toDownloadAwait, delay; the library is not served). The request runs on
// Dispatchers.IO inside await(); cancelling the coroutine cancels the OkHttp call.
package rxhttp

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.MultipartBody
import okio.Buffer
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlin.coroutines.coroutineContext

fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = CallAwait(this, parser, true)

inline fun <reified T> CallFactory.toAwait(): Await<T> = toAwait(SmartParser.wrap<T>(object : TypeToken<T>() {}.type))

fun CallFactory.toAwaitString(): Await<String> = toAwait(SmartParser.wrap<String>(String::class.java))

inline fun <reified T> CallFactory.toAwaitResponse(): Await<T> =
    toAwait(BaseRxHttp.wrapResponseParser<T>(object : TypeToken<T>() {}.type))

/** Writes the body to destPath and yields that path. */
fun CallFactory.toDownloadAwait(destPath: String): Await<String> = CallAwait(this, Parser { response ->
    if (!response.isSuccessful) throw IOException("HTTP ${response.code}: ${response.message}")
    val file = File(destPath)
    file.parentFile?.mkdirs()
    val body = response.body ?: throw IOException("empty body")
    file.outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
    destPath
}, false)

/** Yields the result only after a further timeMillis. */
fun <T> Await<T>.delay(timeMillis: Long): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        val result = this@delay.await()
        kotlinx.coroutines.delay(timeMillis)
        return result
    }
}

internal class CallAwait<T>(
    private val factory: CallFactory,
    private val parser: Parser<T>,
    private val cacheable: Boolean
) : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        val call = factory.newCall()
        val handle = coroutineContext[Job]?.invokeOnCompletion { if (it != null) call.cancel() }
        try {
            val useCache = cacheable && RxHttpPlugins.cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE &&
                RxHttpPlugins.cacheDir != null
            val response = try {
                val r = call.execute()
                if (useCache) ResponseCache.store(r) else r
            } catch (e: IOException) {
                (if (useCache) ResponseCache.read(call.request()) else null) ?: throw e
            }
            // Debug logging is only the status code and url here, where the library's debug log
            // also prints the request parameters and the response body.
            RxHttpPlugins.log("${response.code} ${response.request.url}")
            response.use { parser.onParse(it) }
        } finally {
            handle?.dispose()
        }
    }
}

/** Successful answers on disk under RxHttpPlugins.cacheDir, read back when the network fails. */
internal object ResponseCache {
    private fun file(request: Request): File? {
        val dir = RxHttpPlugins.cacheDir ?: return null
        val body = request.body
        val bodyText = if (body == null || body is MultipartBody) "" else Buffer().also { body.writeTo(it) }.readUtf8()
        val digest = MessageDigest.getInstance("MD5").digest("${request.method} ${request.url} $bodyText".toByteArray())
        return File(dir, digest.joinToString("") { "%02x".format(it) })
    }

    fun store(response: Response): Response {
        val body = response.body ?: return response
        if (!response.isSuccessful) return response
        val bytes = body.bytes()
        runCatching {
            val f = file(response.request)
            if (f != null && bytes.size <= RxHttpPlugins.cacheMaxSize) {
                f.parentFile?.mkdirs()
                f.writeBytes(bytes)
                trim(f.parentFile!!)
            }
        }
        return response.newBuilder().body(bytes.toResponseBody(body.contentType())).build()
    }

    fun read(request: Request): Response? {
        val f = file(request)?.takeIf { it.isFile } ?: return null
        return Response.Builder().request(request).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("cache")
            .body(f.readBytes().toResponseBody()).build()
    }

    private fun trim(dir: File) {
        val files = dir.listFiles()?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (f in files) {
            if (total <= RxHttpPlugins.cacheMaxSize) break
            total -= f.length()
            f.delete()
        }
    }
}
