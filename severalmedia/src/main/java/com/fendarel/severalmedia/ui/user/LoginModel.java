/*
 * Builds the network calls for login, SMS and user info. Each method creates a DemoApiService and
 * returns its Observable without subscribing. getUserInfo uses UserRetrofitClient, and the other
 * calls use RetrofitClient. The caller subscribes and handles the reply.
 */
package com.fendarel.severalmedia.ui.user;

import com.google.gson.JsonObject;
import com.fendarel.mvvmsmart.base.BaseModelMVVM;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.RetrofitClient;
import com.fendarel.severalmedia.utils.UserRetrofitClient;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class LoginModel extends BaseModelMVVM {

    Observable login(String md5, String name) {
        return RetrofitClient.getInstance().create(DemoApiService.class).productUserLogin(md5,name);
    }

    Observable loginByCode(String codeKey, String code, String phoneNumber) {
        // The arguments are reordered here: the service receives code before codeKey, then the
        // phone number.
        return RetrofitClient.getInstance().create(DemoApiService.class).loginByCode(code,codeKey,phoneNumber);
    }

    public Completable loadMore() {
        return null;
    }

    Observable loginBindByWX(String openid, String mobile, JsonObject jsonObject) {
        // The arguments are reordered here: the service receives mobile before openid, then the
        // JSON body.
        return RetrofitClient.getInstance().create(DemoApiService.class).loginBindByWX(mobile,openid,jsonObject);
    }
    Observable loginByWX(String mobile) {
        return RetrofitClient.getInstance().create(DemoApiService.class).loginByWX(mobile);
    }
    Observable getUserInfo() {
        // This call uses UserRetrofitClient instead of the RetrofitClient used by the other calls.
        return UserRetrofitClient.getInstance().create(DemoApiService.class).getUserInfo();
    }

    Observable sendSms(JsonObject jsonObject) {
        return RetrofitClient.getInstance().create(DemoApiService.class).sendSms(jsonObject);
    }
}
