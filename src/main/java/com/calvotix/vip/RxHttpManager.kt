/*
 * Sets up the shared RxHttp client once, given the Application. It builds an OkHttp client with
 * 10-second connect, read and write timeouts, and a disk cache that answers from cache when a
 * network request fails. A parameter hook adds common headers to every request.
 */
package com.calvotix.vip

import android.app.Application
import android.os.Build
import android.text.TextUtils
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.getChannel
import com.calvotix.vip.ext.getVerName
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cache.CacheMode
import java.io.File
import java.util.concurrent.TimeUnit

object RxHttpManager {
    /**
     * 设置全局默认配置信息
     */
    fun init(context: Application) {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
        val file = File(context.externalCacheDir, "RxHttpCache") //缓存目录
         // Debug output is off. The cache is capped at 100 * 1000 = 100000 bytes under the
         // external cache directory.
         RxHttpPlugins.init(client)
            .setDebug(
                false,
                false,
                2
            )
            .setCache(
                file, 100 * 1000.toLong(),
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
            ).apply {
                // 设置全局公共参数
                setOnParamAssembly { p ->
                    //添加公共参数
                    p.addHeader("version", getVerName())
                    p.addHeader("accept", "application/json")
                    p.addHeader("device-type", "ANDROID")
                    p.addHeader("App-Name", "voice")
                    p.addHeader("channelId", getChannel(context))
                    // Model, SDK level and release joined by commas, for example "MODEL,33,13".
                    p.addHeader("User-Agent", Build.MODEL+","+Build.VERSION.SDK+","+Build.VERSION.RELEASE)
                    // The token is read each time a request is built, so login or logout takes
                    // effect on the next request; with an empty token, no token header is sent.
                    val token = SPUtils.token
                    if (!TextUtils.isEmpty(token)){
                        p.addHeader("token", token)
                    }
                }
            }
    }
}
