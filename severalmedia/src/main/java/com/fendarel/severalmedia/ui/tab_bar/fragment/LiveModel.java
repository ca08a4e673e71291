/*
 * Builds live-list requests: liveList creates a DemoApiService from the shared RetrofitClient and
 * returns its getLiveList Observable for the given offset and limit.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import com.fendarel.mvvmsmart.base.BaseModelMVVM;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.RetrofitClient;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class LiveModel extends BaseModelMVVM {
    /**
     * offset and limit are passed straight through to getLiveList.
     */
    Observable liveList(Integer offset, Integer limit) {
        return RetrofitClient.getInstance().create(DemoApiService.class).getLiveList(offset, limit);
    }


    public Completable loadMore() {
        return null;
    }
}
