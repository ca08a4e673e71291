/*
 * Provides two independent transformers for request chains: observableToMain sets the threads, and
 * exceptionTransformer rewrites any error through toResponseThrowable. That method checks the
 * error's type branch by branch, and the first match decides the code and message.
 */
package com.fendarel.mvvmsmart.utils;

import android.net.ParseException;

import com.fendarel.mvvmsmart.http.ResponseThrowable;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Transformers for the app's request chains.
 */
public final class RxUtils {

    /** Codes of failures that carry no HTTP status. */
    public static final int UNKNOWN_ERROR = 1000;
    /**
     * Every value is 1000 or more, above any HTTP status, so a ResponseThrowable's code alone
     * tells whether the failure carried a status.
     */
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;
    public static final int SSL_ERROR = 1004;

    private RxUtils() {
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> observableToMain() {
        // A new transformer per call; T keeps the item type through the chain.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The subscription, and so the request itself, runs on an io thread, while items,
                // completion and errors arrive on the Android main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Turns every error of the chain into a ResponseThrowable whose message can be shown to the
     * user.
     */
    @SuppressWarnings("rawtypes")
    public static ObservableTransformer exceptionTransformer() {
        // The raw type lets it be composed into a chain of any item type.
        return new ObservableTransformer<Object, Object>() {
            @Override
            public ObservableSource<Object> apply(Observable<Object> upstream) {
                // Items emitted before the error pass through unchanged; the chain still ends in
                // an error, now a ResponseThrowable.
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Throwable throwable) {
                        return Observable.error(toResponseThrowable(throwable));
                    }
                });
            }
        };
    }

    private static ResponseThrowable toResponseThrowable(Throwable e) {
        // An already mapped error passes as it is, so applying the transformer twice keeps the
        // first code and message.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            // E.g. a 404 answer gives code 404 and a message containing "404".
            int status = ((HttpException) e).code();
            return new ResponseThrowable(e, status, "网络错误（" + status + "）");
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ResponseThrowable(e, PARSE_ERROR, "数据解析错误");
        }
        // SocketTimeoutException and SSLException are both IOExceptions, so they must be checked
        // before the general IOException branch below.
        if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "连接超时，请稍后重试");
        }
        if (e instanceof SSLException) {
            return new ResponseThrowable(e, SSL_ERROR, "证书验证失败");
        }
        // ConnectException and UnknownHostException are IOExceptions, so this branch takes every
        // remaining IOException.
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof IOException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        // Anything else, runtime exceptions included, gets UNKNOWN_ERROR.
        return new ResponseThrowable(e, UNKNOWN_ERROR, "未知错误");
    }
}
