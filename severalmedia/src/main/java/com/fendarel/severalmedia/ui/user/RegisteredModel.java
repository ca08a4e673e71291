/*
 * Thin data layer for the user screens. Each method creates a DemoApiService from a Retrofit
 * client singleton and returns its Observable unchanged, passing authKey and authValue straight
 * through. Sending, registration and password reset use RetrofitClient, while the two update calls
 * use UserRetrofitClient. The returned Observables are raw, so the subscribers in
 * RegisteredViewModel decide the element type.
 */
package com.fendarel.severalmedia.ui.user;

import com.google.gson.JsonObject;
import com.fendarel.mvvmsmart.base.BaseModelMVVM;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.RetrofitClient;
import com.fendarel.severalmedia.utils.UserRetrofitClient;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class RegisteredModel extends BaseModelMVVM {
    public Completable loadMore() {
        return null;
    }

    Observable sendSms(JsonObject jsonObject) {
        return RetrofitClient.getInstance().create(DemoApiService.class).sendSms(jsonObject);
    }

    /**
     * A new service proxy is created on every call rather than kept between calls.
     */
    Observable userRegister(String authKey,
                                   String authValue, JsonObject jsonObject) {
        return RetrofitClient.getInstance().create(DemoApiService.class).userRegister(authKey, authValue,jsonObject);
    }

    Observable forgetPassword(String authKey,
                            String authValue, JsonObject jsonObject) {
        return RetrofitClient.getInstance().create(DemoApiService.class).forgetPassword(authKey, authValue,jsonObject);
    }

    Observable updateProductUserMobile(String authKey,
                              String authValue, JsonObject jsonObject) {
        return UserRetrofitClient.getInstance().create(DemoApiService.class).updateProductUserMobile(authKey, authValue,jsonObject);
    }

    Observable updateProductUser(String authKey,
                                       String authValue, JsonObject jsonObject) {
        return UserRetrofitClient.getInstance().create(DemoApiService.class).updateProductUser(authKey, authValue,jsonObject);
    }
}
