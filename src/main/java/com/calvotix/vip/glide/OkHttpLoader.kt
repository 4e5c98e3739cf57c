/*
 * Adapts OkHttp to Glide's model-loader API. Glide asks the nested Factory for a loader, and the
 * loader accepts every GlideUrl. Each request becomes load data whose fetch goes to an
 * OkHttpFetcher sharing one Call.Factory.
 */
package com.calvotix.vip.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.Call
import java.io.InputStream

class OkHttpLoader private constructor(private val factory: Call.Factory) : ModelLoader<GlideUrl, InputStream> {

    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
        // The GlideUrl itself serves as the cache key, so equal URLs share cached entries.
        return ModelLoader.LoadData(model, OkHttpFetcher(factory, model))
    }

    override fun handles(url: GlideUrl): Boolean {
        return true
    }

    class Factory(private val factory: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            return OkHttpLoader(factory)
        }

        override fun teardown() {}
    }
}
