/*
 * Holds a single lazily created Retrofit with 20-second connect, read and write timeouts, Gson
 * conversion and RxJava2 call adapters. create() returns implementations of API interfaces from
 * it.
 */
package com.fendarel.severalmedia.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the public API calls (no user token). The base URL is the string resource base_url,
 * read at the first getInstance().
 */
public class RetrofitClient {

    private static final int TIMEOUT_SECONDS = 20;

    private static volatile RetrofitClient instance;

    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        // Const.baseUrl() throws IllegalStateException if the Application instance does not exist
        // yet, so the first getInstance() must come after it.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(Const.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        // Double-checked locking on a volatile field, so concurrent first calls still share one
        // instance.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * @param service a Retrofit API interface
     * @return its implementation
     */
    public <T> T create(final Class<T> service) {
        // A null interface fails here with a clear message before it reaches Retrofit.
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }
}
