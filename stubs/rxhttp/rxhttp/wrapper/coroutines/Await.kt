/* Stand-in for RxHttp (rxhttp.wrapper.coroutines): only what the app calls. */
package rxhttp.wrapper.coroutines

/**
 * A request that sends itself and returns its parsed result when awaited.
 */
interface Await<T> {
    suspend fun await(): T
}
