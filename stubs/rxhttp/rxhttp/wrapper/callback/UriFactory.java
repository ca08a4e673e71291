/* Stand-in for RxHttp (rxhttp.wrapper.callback): only what the app calls. */
package rxhttp.wrapper.callback;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

import okhttp3.Response;

/**
 * Says where a download is written: insert creates the target (e.g. a MediaStore row) and returns
 * its Uri; the body is then written through the context's ContentResolver.
 */
public abstract class UriFactory {
    private final Context context;

    public UriFactory(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public abstract Uri insert(Response response) throws IOException;
}
