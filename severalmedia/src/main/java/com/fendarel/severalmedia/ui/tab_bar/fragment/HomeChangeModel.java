/*
 * Builds the network calls for the home screens. Each method creates the DemoApiService from the
 * RetrofitClient singleton and returns that service call's Observable without subscribing to it.
 * The caller decides when and on which scheduler the request runs. Only voiceCompose has a typed
 * response. The other methods return raw Observables.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import com.fendarel.mvvmsmart.base.BaseModelMVVM;
import com.fendarel.mvvmsmart.http.BaseResponse;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.RetrofitClient;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class HomeChangeModel extends BaseModelMVVM {

    /**
     * Forwards its parameters unchanged and in the same order to getArticleSourceList. Here
     * channel_type is a string and typeId is a free-form string.
     */
    Observable articleSourceList(String channel_type, Integer channel_id,
                                 Integer page, Integer row,
                                 Integer thumbTyoe, Integer fixed, String typeId) {
        return RetrofitClient
                .getInstance()
                .create(DemoApiService.class)
                .getArticleSourceList(channel_type, channel_id, page, row, thumbTyoe, fixed, typeId);
    }

    /**
     * The banner type and paging values pass through as given. Here fixed is a string, unlike the
     * Integer fixed in articleSourceList.
     */
    Observable bannerList(Integer bannerType, String fixed,
                          Integer page, Integer pageSize) {
        return RetrofitClient
                .getInstance()
                .create(DemoApiService.class)
                .getBannerList(bannerType, fixed, page, pageSize);

    }

    Observable subscribeTypeList(Integer typeId) {
        return RetrofitClient
                .getInstance()
                .create(DemoApiService.class)
                .getSubscribeTypeList(typeId);
    }

    Observable specialNewArticleList() {
        return RetrofitClient
                .getInstance()
                .create(DemoApiService.class)
                .getSpecialNewArticle();
    }

    /**
     * The id and sourceType select which article's details are returned.
     */
    Observable articleInfo(Integer id, String sourceType) {
        return RetrofitClient
                .getInstance()
                .create(DemoApiService.class)
                .getArticleInfo(id, sourceType);
    }

    Observable channelSonList(Integer channelId) {
        return RetrofitClient
                .getInstance()
                .create(DemoApiService.class)
                .getSonList(channelId);
    }

    /**
     * Takes one text chunk, and the response wraps a String body.
     */
    Observable<BaseResponse<String>> voiceCompose(String contents) {
        return RetrofitClient
                .getInstance()
                .create(DemoApiService.class)
                .getVoiceCompose(contents);
    }

    public Completable loadMore() {
        return null;
    }
}
