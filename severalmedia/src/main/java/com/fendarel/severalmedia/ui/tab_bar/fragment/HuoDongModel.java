/*
 * Builds the HuoDong tab request: huoDongTab creates a DemoApiService from the shared
 * RetrofitClient and returns its getHuoDongTab Observable for the caller to subscribe to.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import com.fendarel.mvvmsmart.base.BaseModelMVVM;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.RetrofitClient;

import io.reactivex.Observable;

public class HuoDongModel extends BaseModelMVVM {
    Observable huoDongTab() {
        return RetrofitClient.getInstance().create(DemoApiService.class).getHuoDongTab();
    }
}
