/* Stand-in for the rxhttp.RxHttp class rxhttp-compiler generates for this app: only what the app calls. */
package rxhttp;

import android.content.ContentResolver;
import android.net.Uri;

import com.bs.base.http.BaseRespParser;
import com.bs.base.http.HttpConfig;
import com.bs.base.http.PostEncryptFormParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.UriFactory;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.param.NoBodyParam;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.utils.LogUtil;

/**
 * Entry point of every request. A relative url is sent to HttpConfig.baseUrl, read when the
 * request is sent. The Observables send the request when subscribed, on the io scheduler.
 */
public class RxHttp<P extends Param, R extends RxHttp<P, R>> extends BaseRxHttp {
    private static OkHttpClient okHttpClient;

    protected final P param;

    protected RxHttp(P param) {
        this.param = param;
    }

    public static RxHttpNoBodyParam get(String url, Object... formatArgs) {
        return new RxHttpNoBodyParam(new NoBodyParam(format(url, formatArgs)));
    }

    public static RxHttpPostEncryptFormParam postEncryptForm(String url, Object... formatArgs) {
        return new RxHttpPostEncryptFormParam(new PostEncryptFormParam(format(url, formatArgs)));
    }

    private static String format(String url, Object... formatArgs) {
        return url == null || formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    /**
     * This stub always sends through a plain OkHttpClient, made on first use and never replaced.
     * Real RxHttp takes its client from its own setup, where an app can supply a configured one.
     * This stub offers no way to pass one in.
     */
    private static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    @SuppressWarnings("unchecked")
    protected final R self() {
        return (R) this;
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return self();
    }

    public R addQuery(String key, Object value) {
        param.addQuery(key, value);
        return self();
    }

    public R addPath(String name, Object value) {
        param.addPath(name, value);
        return self();
    }

    /** A new call for this request; it is not sent yet. */
    public final Call newCall() {
        Request request = param.buildRequest(HttpConfig.baseUrl);
        LogUtil.log(request);
        return getOkHttpClient().newCall(request);
    }

    @Override
    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.<T>create(emitter -> {
            Call call = newCall();
            emitter.setCancellable(call::cancel);
            T value;
            try (Response response = call.execute()) {
                LogUtil.log(response);
                value = parser.onParse(response);
            } catch (Throwable e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(value);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    /** Parses the response with BaseRespParser: the payload of a code-200 response, as type. */
    public <T> Observable<T> asBaseResp(Class<T> type) {
        return asParser(new BaseRespParser<T>(type));
    }

    /**
     * Writes the response body to destPath (parent folders are made) and emits destPath. A failed
     * download deletes the partial file.
     */
    public Observable<String> asDownload(String destPath) {
        return Observable.<String>create(emitter -> {
            Call call = newCall();
            emitter.setCancellable(call::cancel);
            File file = new File(destPath);
            try (Response response = call.execute()) {
                LogUtil.log(response);
                ResponseBody body = successfulBody(response);
                File parent = file.getParentFile();
                if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
                    throw new IOException("cannot create folder " + parent);
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out, body.contentLength(), null);
                }
            } catch (Throwable e) {
                file.delete();
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(destPath);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Writes the response body to the Uri the factory gives and emits that Uri. Progress (percent)
     * goes to progressConsumer on scheduler each time it grows; the Uri or error comes on scheduler
     * too. A failed download deletes the Uri.
     */
    public Observable<Uri> asDownload(UriFactory factory, Scheduler scheduler, Consumer<Progress> progressConsumer) {
        return Observable.<Uri>create(emitter -> {
            Call call = newCall();
            emitter.setCancellable(call::cancel);
            ContentResolver resolver = factory.getContext().getContentResolver();
            Uri uri = null;
            try (Response response = call.execute()) {
                LogUtil.log(response);
                ResponseBody body = successfulBody(response);
                uri = factory.insert(response);
                if (uri == null) {
                    throw new IOException("no Uri to write " + response.request().url() + " to");
                }
                OutputStream out = resolver.openOutputStream(uri);
                if (out == null) {
                    throw new IOException("cannot write " + uri);
                }
                try (InputStream in = body.byteStream(); OutputStream target = out) {
                    copy(in, target, body.contentLength(), percent -> scheduler.scheduleDirect(() -> {
                        try {
                            // Only the percent is passed on. Real RxHttp's Progress also carries
                            // the bytes written so far and the total size, which this stub never
                            // fills.
                            progressConsumer.accept(new Progress(percent));
                        } catch (Throwable e) {
                            emitter.tryOnError(e);
                        }
                    }));
                }
            } catch (Throwable e) {
                if (uri != null) {
                    try {
                        resolver.delete(uri, null, null);
                    } catch (RuntimeException ignored) {
                        // The partial file stays; the download error is what the caller gets.
                    }
                }
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(uri);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(scheduler);
    }

    private static ResponseBody successfulBody(Response response) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code() + " for " + response.request().url());
        }
        return body;
    }

    private interface PercentListener {
        void onPercent(int percent);
    }

    private static void copy(InputStream in, OutputStream out, long total, PercentListener listener) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        int lastPercent = -1;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            done += read;
            if (listener != null && total > 0) {
                int percent = (int) (done * 100 / total);
                if (percent > lastPercent) {
                    lastPercent = percent;
                    listener.onPercent(percent);
                }
            }
        }
        out.flush();
        if (listener != null && lastPercent < 100) {
            listener.onPercent(100);
        }
    }
}
