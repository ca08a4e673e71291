/*
 * Builds the two list requests from a service created on the shared RetrofitClient instance. It
 * returns raw Observables whose element type is set only by the Observer the view model
 * subscribes.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import com.fendarel.mvvmsmart.base.BaseModelMVVM;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.RetrofitClient;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class ActivityModel extends BaseModelMVVM {

    /**
     * All four arguments are passed through unchanged.
     */
    Observable activityList(String isRecommend,String typeId,Integer start, Integer limit) {
        return RetrofitClient.getInstance().create(DemoApiService.class).getActivityList(isRecommend,typeId,start,limit);
    }

    Observable getVoteList(Integer start, Integer limit) {
        return RetrofitClient.getInstance().create(DemoApiService.class).getVoteList(start,limit);
    }



    public Completable loadMore() {
        return null;
    }
}
