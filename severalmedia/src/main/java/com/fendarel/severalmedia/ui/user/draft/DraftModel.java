/*
 * Each method creates the API service from the UserRetrofitClient singleton and returns that
 * service's Observable unchanged, for the caller to subscribe to. Nothing is cached or transformed
 * here.
 */
package com.fendarel.severalmedia.ui.user.draft;

import com.google.gson.JsonObject;
import com.fendarel.mvvmsmart.base.BaseModelMVVM;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.UserRetrofitClient;

import io.reactivex.Completable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * 草稿箱Model
 */
public class DraftModel extends BaseModelMVVM {

    /**
     * Page and page size are passed through as given; DraftListActivity starts at page 0 and asks
     * for 20 rows.
     */
    public Observable getDraftLists(Integer page, Integer pageSize) {
        DemoApiService service = UserRetrofitClient.getInstance().create(DemoApiService.class);
        return service.getDraftLists(page, pageSize);
    }

    public Observable getDraftDetail(String releaseId) {
        DemoApiService service = UserRetrofitClient.getInstance().create(DemoApiService.class);
        return service.getDraftDetail(releaseId);
    }

    public Observable updateDraftDetail(JsonObject parame) {
        DemoApiService service = UserRetrofitClient.getInstance().create(DemoApiService.class);
        return service.updateDraftDetail(parame);
    }

    public Observable uploadFile(MultipartBody.Part file) {
        DemoApiService service = UserRetrofitClient.getInstance().create(DemoApiService.class);
        return service.uploadFile(file);
    }

    public Completable loadMore() {
        return null;
    }
}
