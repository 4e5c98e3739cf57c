// Stand-in for RxHttp 3.x (rxhttp.wrapper.param.BaseRxHttp, as the annotation processor would
// generate it for this app; the library is not served). wrapResponseParser wraps the app's own
// response parser (com.calvotix.vip.http.ResponseParser).
package rxhttp.wrapper.param

import com.calvotix.vip.http.ResponseParser
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.Type

abstract class BaseRxHttp : CallFactory {
    companion object {
        @JvmStatic
        fun <T> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)
    }
}
