// Stand-in for RxHttp 3.x (rxhttp.wrapper.coroutines.Await; the library is not served).
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
