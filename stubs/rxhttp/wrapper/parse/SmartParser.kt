// Stand-in for RxHttp 3.x (rxhttp.wrapper.parse.SmartParser; the library is not served).
// Converts the whole body to the asked type: String as is, anything else through Gson.
package rxhttp.wrapper.parse

import com.google.gson.Gson
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

class SmartParser<T> private constructor(private val type: Type) : Parser<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        val body = response.body?.string() ?: throw IOException("empty body, code ${response.code}")
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}: ${response.message}")
        if (type == String::class.java) return body as T
        return Gson().fromJson<T>(body, type) ?: throw IOException("cannot convert body to $type")
    }

    companion object {
        @JvmStatic
        fun <T> wrap(type: Type): Parser<T> = SmartParser(type)
    }
}
