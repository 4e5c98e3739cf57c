// Stand-in for RxHttp 3.x (rxhttp.wrapper.param.RxHttp, as the annotation processor would generate
// it for this app's domains; the library is not served). Builds a Param and makes real OkHttp calls
// with the client and the param-assembly hook set in RxHttpPlugins; a bare path goes to
// Url.baseUrl, setDomainTo...IfAbsent() to Url.URL_TTS / Url.URL_WECHAT (read at call time).
package rxhttp.wrapper.param

import com.calvotix.vip.http.Url
import okhttp3.Call
import rxhttp.RxHttpPlugins
import java.io.File

class RxHttp private constructor(val param: Param) : BaseRxHttp() {

    fun add(key: String, value: Any?): RxHttp = apply { param.add(key, value) }

    fun addAll(map: Map<String, *>): RxHttp = apply { param.addAll(map) }

    fun addAll(json: String): RxHttp = apply { param.addAll(json) }

    fun addHeader(key: String, value: String): RxHttp = apply { param.addHeader(key, value) }

    fun addFile(key: String, file: File): RxHttp = apply { param.addFile(key, file) }

    fun addFile(key: String, filePath: String): RxHttp = apply { param.addFile(key, File(filePath)) }

    /** Elements are File or path String. */
    fun addFiles(key: String, files: List<*>): RxHttp = apply {
        files.forEach { if (it is File) param.addFile(key, it) else if (it != null) param.addFile(key, File(it.toString())) }
    }

    fun setDomainTottsIfAbsent(): RxHttp = apply { if (param.domain == null) param.domain = Url.URL_TTS }

    fun setDomainTowechatIfAbsent(): RxHttp = apply { if (param.domain == null) param.domain = Url.URL_WECHAT }

    override fun newCall(): Call {
        RxHttpPlugins.onParamAssembly?.invoke(param)
        val request = param.buildRequest(Url.baseUrl)
        RxHttpPlugins.log(request.toString())
        return RxHttpPlugins.getOkHttpClient().newCall(request)
    }

    companion object {
        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(Param("GET", url, Param.BodyType.NONE))

        @JvmStatic
        fun postForm(url: String): RxHttp = RxHttp(Param("POST", url, Param.BodyType.FORM))

        @JvmStatic
        fun postJson(url: String): RxHttp = RxHttp(Param("POST", url, Param.BodyType.JSON))
    }
}
