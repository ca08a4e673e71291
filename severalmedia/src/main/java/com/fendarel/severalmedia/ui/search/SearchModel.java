/*
 * Builds the search request on the DemoApiService that RetrofitClient creates and hands the
 * Observable back unsubscribed. It returns a raw Observable, so SearchViewModel can attach its
 * typed observer.
 */
package com.fendarel.severalmedia.ui.search;

import com.fendarel.mvvmsmart.base.BaseModelMVVM;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.RetrofitClient;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class SearchModel extends BaseModelMVVM {

    Observable searchList(String key, Integer page, Integer limit){
        return RetrofitClient.getInstance().create(DemoApiService.class).getSearchList(key,page,limit);
    }

    public Completable loadMore() {
        return null;
    }

}
