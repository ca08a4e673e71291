/* Stand-in for RxHttp's BaseRxHttp (with the asBaseResp member rxhttp-compiler generates for this app): only what the app calls. */
package rxhttp

import com.bs.base.http.BaseRespParser
import io.reactivex.rxjava3.core.Observable
import rxhttp.wrapper.parse.Parser

/**
 * The Observable side of a request: asParser sends it when subscribed.
 */
abstract class BaseRxHttp {

    /** Sends the request and emits what parser makes of the response. */
    abstract fun <T> asParser(parser: Parser<T>): Observable<T>

    /**
     * Parses the response with BaseRespParser: the payload of a code-200 response, as T (generic
     * arguments kept). A member, so callers need no import.
     */
    inline fun <reified T> asBaseResp(): Observable<T> = asParser(object : BaseRespParser<T>() {})
}
