/*
 * Loads an image stream for Glide over OkHttp. loadData starts an asynchronous call, and the
 * Callback methods report its result to Glide's callback. Glide calls cleanup when it is done, or
 * cancel to stop early.
 */
package com.calvotix.vip.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream

/** Fetches one GlideUrl through OkHttp for OkHttpLoader, with the url's headers. */
class OkHttpFetcher(private val factory: Call.Factory, private val url: GlideUrl) : DataFetcher<InputStream>, Callback {

    private var call: Call? = null
    private var body: ResponseBody? = null
    private var callback: DataFetcher.DataCallback<in InputStream>? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val request = Request.Builder().url(url.toStringUrl())
        url.headers.forEach { (key, value) -> request.addHeader(key, value) }
        // Set before enqueue, since the response may arrive on another thread right after.
        this.callback = callback
        call = factory.newCall(request.build()).also { it.enqueue(this) }
    }

    override fun onFailure(call: Call, e: IOException) {
        callback?.onLoadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // Kept so cleanup can close it; the stream handed to Glide reads from this body until
        // then.
        body = response.body
        // A non-2xx reply or a missing body fails the load with the reply's message and status
        // code.
        if (response.isSuccessful && body != null) callback?.onDataReady(body!!.byteStream())
        else callback?.onLoadFailed(HttpException(response.message, response.code))
    }

    override fun cleanup() {
        body?.close()
        // Cleared so a reply that arrives later reaches no callback.
        callback = null
    }

    override fun cancel() {
        // call is null if loadData has not run yet; OkHttp reports a cancelled call through
        // onFailure.
        call?.cancel()
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE
}
