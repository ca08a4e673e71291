/*
 * Builds the Rx observables for the Mine screen's server calls by creating DemoApiService from a
 * Retrofit client. The three user-account calls use UserRetrofitClient, while the version check
 * uses RetrofitClient. The observables are returned raw and unsubscribed, so MineViewModel applies
 * the threading and error transformers and picks the response type when it subscribes.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import com.google.gson.JsonObject;
import com.fendarel.mvvmsmart.base.BaseModelMVVM;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.RetrofitClient;
import com.fendarel.severalmedia.utils.UserRetrofitClient;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * 用户信息
 */
public class MineModel extends BaseModelMVVM {

   // 获取用户信息
    Observable getUserInfo() {
        return UserRetrofitClient.getInstance()
                .create(DemoApiService.class)
                .getUserInfo();
    }

    // 编辑用户信息
    Observable updateProductUser(JsonObject user) {
        return UserRetrofitClient.getInstance()
                .create(DemoApiService.class)
                .updateProductUser(user);
    }

    // 账号注销
    Observable userLogOff() {
        return UserRetrofitClient.getInstance()
                .create(DemoApiService.class)
                .userLogOff();
    }

    // 检测新版本
    Observable getChannelVersion() {
        return RetrofitClient.getInstance()
                .create(DemoApiService.class)
                .getChannelVersion();
    }

    public Completable loadMore() {
        return null;
    }
}
