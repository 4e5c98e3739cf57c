// Stand-in for RxHttp 3.x (rxhttp.RxHttpPlugins; the library is not served). Holds the global
// OkHttpClient, the debug flag, the cache settings and the param-assembly hook that every request uses.
package rxhttp

import android.util.Log
import okhttp3.OkHttpClient
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.param.Param
import java.io.File

object RxHttpPlugins {
    @Volatile
    private var client: OkHttpClient? = null
    internal var debug = false
    internal var cacheDir: File? = null
    internal var cacheMaxSize = 0L
    internal var cacheMode = CacheMode.ONLY_NETWORK
    internal var onParamAssembly: ((Param) -> Unit)? = null

    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
        client = okHttpClient
        return this
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = client ?: OkHttpClient().also { client = it }

    fun setDebug(debug: Boolean, segmentPrint: Boolean = false, indentSpaces: Int = -1): RxHttpPlugins {
        this.debug = debug
        return this
    }

    fun setCache(cacheDir: File, maxSize: Long, cacheMode: CacheMode): RxHttpPlugins {
        this.cacheDir = cacheDir
        this.cacheMaxSize = maxSize
        this.cacheMode = cacheMode
        return this
    }

    fun setOnParamAssembly(onParamAssembly: ((Param) -> Unit)?): RxHttpPlugins {
        this.onParamAssembly = onParamAssembly
        return this
    }

    internal fun log(msg: String) {
        if (debug) Log.d("RxHttp", msg)
    }
}
