// Stand-in for RxHttp 3.x (rxhttp.wrapper.CallFactory; the library is not served).
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}
