/*
 * Builds the Retrofit observables for the subscription screen. The list call goes through
 * RetrofitClient, while subscribe and unsubscribe go through UserRetrofitClient; each creates a
 * DemoApiService and returns the call without subscribing to it.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import com.google.gson.JsonObject;
import com.fendarel.mvvmsmart.base.BaseModelMVVM;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.RetrofitClient;
import com.fendarel.severalmedia.utils.UserRetrofitClient;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class SubscribeListModel extends BaseModelMVVM {
    /**
     * 关注列表
     */

    Observable subscribeList(Integer position, Integer id, Integer page, Integer userId) {
        // Arguments are passed through in the same order; nothing is sent until the view model
        // subscribes.
        return RetrofitClient.getInstance()
                .create(DemoApiService.class)
                .getSubscribeList(position,id,page,userId);
    }

    /**
     * The JSON body is handed to the service unchanged.
     */
    Observable createSubscribeUserAccess(JsonObject jsonObject) {
        return UserRetrofitClient.getInstance()
                .create(DemoApiService.class)
                .createSubscribeUserAccess(jsonObject);
    }


    /**
     * Unsubscribe is addressed by the two ids alone, with no request body.
     */
    Observable deleteSubscribeUserAccess(Integer subscribeId,Integer userId) {
        return UserRetrofitClient.getInstance()
                .create(DemoApiService.class)
                .deleteSubscribeUserAccess(subscribeId, userId);
    }

    public Completable loadMore() {
        return null;
    }
}
