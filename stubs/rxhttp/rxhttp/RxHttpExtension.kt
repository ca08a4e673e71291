/* Stand-in for RxHttp's Kotlin extensions: only what the app calls. */
package rxhttp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.utils.LogUtil
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.async as launchAsync

/**
 * Each await sends the request once and returns what parser makes of the response. Cancelling the
 * awaiting coroutine cancels the call.
 */
fun <T> RxHttp<*, *>.toParser(parser: Parser<T>): Await<T> {
    val request = this
    return object : Await<T> {
        override suspend fun await(): T = suspendCancellableCoroutine { continuation ->
            val call = request.newCall()
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = runCatching {
                        response.use {
                            LogUtil.log(it)
                            parser.onParse(it)
                        }
                    }
                    result.fold({ continuation.resume(it) }, { continuation.resumeWithException(it) })
                }
            })
        }
    }
}

/**
 * Starts awaiting as a child of scope and returns at once.
 */
fun <T> Await<T>.async(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT
): Deferred<T> {
    val source = this
    return scope.launchAsync(context, start) { source.await() }
}
