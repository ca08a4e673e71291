package com.fendarel.severalmedia.utils;

import android.text.TextUtils;

import com.fendarel.mvvmsmart.utils.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the logged-in calls (_product_/...): like RetrofitClient, but every request carries
 * the stored user token (SP "data") in the "Authorization" header. The token is read per request,
 * so a login or logout takes effect at once; without a token the header is left out.
 */
public class UserRetrofitClient {

    private static final int TIMEOUT_SECONDS = 20;

    private static volatile UserRetrofitClient instance;

    private final Retrofit retrofit;

    private UserRetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(Const.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static UserRetrofitClient getInstance() {
        if (instance == null) {
            synchronized (UserRetrofitClient.class) {
                if (instance == null) {
                    instance = new UserRetrofitClient();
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
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = SPUtils.getInstance().getString("data");
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("Authorization", token).build();
            }
            return chain.proceed(request);
        }
    }
}
