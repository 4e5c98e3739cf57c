/*
 * Configures Glide when the app starts, found through the @GlideModule annotation. It puts a 500
 * MiB disk cache in a "glide" folder under the app cache directory and sizes the memory cache and
 * bitmap pool 20% above Glide's computed defaults. It uses one placeholder image for both loading
 * and errors. It sends GlideUrl network loads through OkHttpLoader with its own OkHttpClient.
 */
package com.calvotix.vip.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.calvotix.vip.R
import okhttp3.OkHttpClient
import java.io.File
import java.io.InputStream

@GlideModule
class GlideConfig : AppGlideModule() {

    companion object {
        /**
         * 500 * 1024 * 1024 = 524,288,000 bytes, which fits in Int and is widened with toLong
         * where the cache is created.
         */
        private const val IMAGE_DISK_CACHE_MAX_SIZE = 500 * 1024 * 1024
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) { //设置缓存目录和缓存大小
        val imageCache = File(context.cacheDir, "glide")
        // A plain file named glide would block mkdirs, so it is deleted before the directory is
        // made.
        if (imageCache.exists() && imageCache.isFile) {  //确保这里是目录
            imageCache.delete()
        }
        if (!imageCache.exists()) {
            imageCache.mkdirs()
        } //创建文件夹目录
        builder.setDiskCache(
            DiskCache.Factory { DiskLruCacheWrapper.create(imageCache, IMAGE_DISK_CACHE_MAX_SIZE.toLong()) }
        )

        //设置内存缓存和Bitmap池的大小
        val calculator = MemorySizeCalculator.Builder(context).build()
        val defaultMemoryCacheSize = calculator.memoryCacheSize
        val defaultBitmapPoolSize = calculator.bitmapPoolSize
        //根据需要调整缓存
        val customMemoryCacheSize = (defaultMemoryCacheSize * 1.2).toLong()
        val customBitmapPoolSize = (defaultBitmapPoolSize * 1.2).toLong()

        builder.setMemoryCache(LruResourceCache(customMemoryCacheSize))
        builder.setBitmapPool(LruBitmapPool(customBitmapPoolSize))
        val requestOptions = RequestOptions().placeholder(R.drawable.ps_image_placeholder).error(R.drawable.ps_image_placeholder)
        builder.setDefaultRequestOptions(requestOptions)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace removes Glide's registered GlideUrl-to-InputStream loaders, so network images
        // load only through OkHttpLoader and the single OkHttpClient built here.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpLoader.Factory(OkHttpClient.Builder().build())
        )
    }

    //避免解析AndroidManifest中的meta-data,提高初始化性能
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
