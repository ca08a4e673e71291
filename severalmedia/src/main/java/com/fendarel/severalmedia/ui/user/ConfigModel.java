/*
 * Builds Retrofit requests for channel configuration and launch-screen data. Each call creates a
 * DemoApiService from the shared RetrofitClient instance and returns the raw Observable, which
 * ConfigViewModel composes and subscribes.
 */
package com.fendarel.severalmedia.ui.user;

import com.fendarel.mvvmsmart.base.BaseModelMVVM;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.RetrofitClient;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * 配置
 */
public class ConfigModel extends BaseModelMVVM {

    /**
     * 获取渠道配置
     */
    Observable channelConfig(String channelId) {
        return RetrofitClient.getInstance().create(DemoApiService.class).getChannelConfig(channelId);
    }

    /**
     * 获取开屏启动数据
     */
    Observable getStartData(String source, String version, String auth,String channel_id) {
        return RetrofitClient.getInstance().create(DemoApiService.class).getStartData(source,version,auth,channel_id);
    }

    public Completable loadMore() {
        return null;
    }
}
