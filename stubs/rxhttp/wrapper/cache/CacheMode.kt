// Stand-in for RxHttp 3.x (rxhttp.wrapper.cache.CacheMode; the library is not served).
package rxhttp.wrapper.cache

enum class CacheMode {
    /** Network only, nothing cached. */
    ONLY_NETWORK,

    /** Network first; successful answers are kept and read back when the network fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
