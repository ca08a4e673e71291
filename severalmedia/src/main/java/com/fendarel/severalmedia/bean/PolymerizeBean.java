/*
 * Serializable holder for the aggregated start-up payload that DemoApiService.getStartData returns
 * inside a BaseResponse. It bundles the search title, alert, policy texts, version info, cache
 * values, navigation, first-page columns and subscriptions, booth banners, boot-page entries and
 * subscription types. It has no logic: each field has a plain getter and setter that store and
 * return the same reference. A list obtained from a getter is therefore the bean's own list, and
 * changes made to it show in the bean.
 */
package com.fendarel.severalmedia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null field value is itself
 * serializable, including the concrete List classes and the nested beans.
 */
public class PolymerizeBean implements Serializable{

    /**
     * defaultSearchTitle : 默认搜索框展示的标题
     * urgentAlert : 紧急通告
     */

    private String defaultSearchTitle;
    /**
     * Declared as Object, so its deserialized shape is not fixed; callers must check the runtime
     * type before casting.
     */
    private Object urgentAlert;
    private int channelId;
    private String privacyPolicy;
    private String userAgreement;
    /**
     * Same type as the payload of getChannelVersion.
     */
    private VersionDetailBean lastVersion;
    private boolean checkUserIdentity;
    private int cacheCreateTime;
    private int cacheTime;
    /**
     * Element type matches the payload of getChannelNavigation.
     */
    private List<ChannelNavigationBean.DataBean> navigation;
    /**
     * Uses the element type of getArticleSourceList, as does firstSubscribeDataList below.
     */
    private List<HomeChangeBean.DataBean> firstColumnDataList;   // 首页数据
    private List<HomeChangeBean.DataBean> firstSubscribeDataList;   // 订阅数据

    /**
     * Same BannerBean element type that getBannerList returns.
     */
    private List<BannerBean> firstBoothDataList;
    private List<String> bootPage;  // 启动页
    /**
     * Holds SubscribeTypeListBean itself, whereas getSubscribeTypeList in the API returns
     * SubscribeTypeListBean.DataBean elements.
     */
    private List<SubscribeTypeListBean> subscribeTypeList; // 分类数据

    public String getDefaultSearchTitle() {
        return defaultSearchTitle;
    }

    public void setDefaultSearchTitle(String defaultSearchTitle) {
        this.defaultSearchTitle = defaultSearchTitle;
    }

    public Object getUrgentAlert() {
        return urgentAlert;
    }

    public void setUrgentAlert(Object urgentAlert) {
        this.urgentAlert = urgentAlert;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public VersionDetailBean getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(VersionDetailBean lastVersion) {
        this.lastVersion = lastVersion;
    }

    public boolean isCheckUserIdentity() {
        return checkUserIdentity;
    }

    public void setCheckUserIdentity(boolean checkUserIdentity) {
        this.checkUserIdentity = checkUserIdentity;
    }

    public int getCacheCreateTime() {
        return cacheCreateTime;
    }

    public void setCacheCreateTime(int cacheCreateTime) {
        this.cacheCreateTime = cacheCreateTime;
    }

    public int getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    public List<ChannelNavigationBean.DataBean> getNavigation() {
        return navigation;
    }

    public void setNavigation(List<ChannelNavigationBean.DataBean> navigation) {
        this.navigation = navigation;
    }

    public List<HomeChangeBean.DataBean> getFirstColumnDataList() {
        return firstColumnDataList;
    }

    public void setFirstColumnDataList(List<HomeChangeBean.DataBean> firstColumnDataList) {
        this.firstColumnDataList = firstColumnDataList;
    }

    public List<BannerBean> getFirstBoothDataList() {
        return firstBoothDataList;
    }

    public void setFirstBoothDataList(List<BannerBean> firstBoothDataList) {
        this.firstBoothDataList = firstBoothDataList;
    }

    public List<String> getBootPage() {
        return bootPage;
    }

    public void setBootPage(List<String> bootPage) {
        this.bootPage = bootPage;
    }

    public List<SubscribeTypeListBean> getSubscribeTypeList() {
        return subscribeTypeList;
    }

    public void setSubscribeTypeList(List<SubscribeTypeListBean> subscribeTypeList) {
        this.subscribeTypeList = subscribeTypeList;
    }

    public List<HomeChangeBean.DataBean> getFirstSubscribeDataList() {
        return firstSubscribeDataList;
    }

    public void setFirstSubscribeDataList(List<HomeChangeBean.DataBean> firstSubscribeDataList) {
        this.firstSubscribeDataList = firstSubscribeDataList;
    }
}
