/*
 * Creates the project details screen's three network calls, each by building a DemoApiService from
 * RetrofitClient.getInstance() and returning its Observable as a raw type; the view model adds
 * threading, error handling and the subscription.
 */
package com.fendarel.severalmedia.ui.project;

import com.fendarel.mvvmsmart.base.BaseModelMVVM;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.RetrofitClient;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class ProjectDetailsModel extends BaseModelMVVM {
    /**
     * 获取专题详情
     */

    Observable getProjectDetails(int id) {
        // The service is created anew on each call rather than kept in a field.
        return RetrofitClient.getInstance().create(DemoApiService.class).getProjectDetails(id);
    }

    /**
     * 获取频道下的稿件列表
     */
    Observable articleSourceList(String sourceType,
                                 Integer channelId,
                                 Integer pageIndex,
                                 Integer pageSize,
                                 Integer sortType,
                                 Integer filterType,
                                 String keyword) {
        // Arguments go to the service unchanged and in the same order; the caller decides paging,
        // sorting and filtering.
        return RetrofitClient.getInstance().create(DemoApiService.class).getArticleSourceList(sourceType, channelId, pageIndex, pageSize, sortType, filterType, keyword);
    }

    /**
     * 专题下的频道列表
     */
    Observable channelList(int id) {
        return RetrofitClient.getInstance().create(DemoApiService.class).getChannelList(id);
    }


    public Completable loadMore() {
        return null;
    }
}
