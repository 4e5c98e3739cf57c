// Stand-in for RxHttp 3.x (the toAwaitResponse extension its annotation processor generates in
// rxhttp.wrapper.param for the app's response parser; the library is not served).
package rxhttp.wrapper.param

import com.google.gson.reflect.TypeToken
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await

inline fun <reified T> BaseRxHttp.toAwaitResponse(): Await<T> =
    toAwait(BaseRxHttp.wrapResponseParser<T>(object : TypeToken<T>() {}.type))
