/*
 * Supplies the channel screen's two network requests as Observables built on the shared Retrofit
 * client; nothing is subscribed here.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import com.fendarel.mvvmsmart.base.BaseModelMVVM;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.RetrofitClient;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class ChannelModel extends BaseModelMVVM {

    public Completable loadMore() {
        return null;
    }

    Observable channelList(int type) {
        // Each call creates a new DemoApiService proxy; type goes unchanged to the channel-list
        // endpoint.
        return RetrofitClient.getInstance().create(DemoApiService.class).getChannelList(type);
    }

    Observable channelNavigation() {
        return RetrofitClient.getInstance().create(DemoApiService.class).getChannelNavigation();
    }
}
