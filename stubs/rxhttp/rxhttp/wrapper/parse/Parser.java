/* Stand-in for RxHttp (rxhttp.wrapper.parse): only what the app calls. */
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns a response into a value.
 */
public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
