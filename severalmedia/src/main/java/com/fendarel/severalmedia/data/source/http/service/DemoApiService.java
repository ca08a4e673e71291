/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation. Each method
 * maps to a path relative to the Retrofit base URL and returns an RxJava Observable that performs
 * the request when subscribed. Most responses are decoded as a BaseResponse wrapping a typed
 * payload, while some return a bean directly (ChannelConfigBean, GeneralBean, LoginBean,
 * TouGaoBean) or a raw BaseResponse. Depending on the annotation, parameters travel as query
 * strings, form fields, a JSON body, a path segment or a multipart part. Retrofit leaves out any
 * @Query whose value is null, which lets the Integer parameters be skipped.
 */
package com.fendarel.severalmedia.data.source.http.service;

import com.google.gson.JsonObject;
import com.fendarel.mvvmsmart.http.BaseResponse;
import com.fendarel.severalmedia.bean.ActivityBean;
import com.fendarel.severalmedia.bean.ActivityListBean;
import com.fendarel.severalmedia.bean.BannerBean;
import com.fendarel.severalmedia.bean.ChannelBean;
import com.fendarel.severalmedia.bean.ChannelConfigBean;
import com.fendarel.severalmedia.bean.ChannelNavigationBean;
import com.fendarel.severalmedia.bean.CommentBean;
import com.fendarel.severalmedia.bean.DemoBean;
import com.fendarel.severalmedia.bean.DraftDetailBean;
import com.fendarel.severalmedia.bean.GeneralBean;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.bean.LiveBean;
import com.fendarel.severalmedia.bean.LoginBean;
import com.fendarel.severalmedia.bean.MineSubscribeBean;
import com.fendarel.severalmedia.bean.NewsDetailsBean;
import com.fendarel.severalmedia.bean.PolymerizeBean;
import com.fendarel.severalmedia.bean.ProjectBean;
import com.fendarel.severalmedia.bean.ProjectDetailsBean;
import com.fendarel.severalmedia.bean.SearchBean;
import com.fendarel.severalmedia.bean.SendSmsBean;
import com.fendarel.severalmedia.bean.SonListBean;
import com.fendarel.severalmedia.bean.SpecialNewListBean;
import com.fendarel.severalmedia.bean.SubscribeListBean;
import com.fendarel.severalmedia.bean.SubscribeTypeListBean;
import com.fendarel.severalmedia.bean.TouGaoBean;
import com.fendarel.severalmedia.bean.UploadImageResult;
import com.fendarel.severalmedia.bean.UserInfoBean;
import com.fendarel.severalmedia.bean.VersionDetailBean;
import com.fendarel.severalmedia.bean.VoteListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * ================================================
 * 展示 Api 的使用
 * <p>
 * ================================================
 */
public interface DemoApiService {

    /**
     * 只在地址中带参数
     */
    @GET("action/apiv2/banner")
    Observable<BaseResponse<DemoBean>> demoGet(@Query("catalog") int catalog);

    /**
     * 表单提交参数
     */
    @FormUrlEncoded
    @POST("action/apiv2/banner")
    Observable<BaseResponse<DemoBean>> demoPost(@Field("catalog") String catalog);

    /**
     * The payload is typed Object, so the converter binds it to no app bean and callers must
     * inspect the structure themselves.
     */
    @GET("getJsonFile")
    Observable<BaseResponse<Object>> getJsonFile();

    // 短信验证码
    @POST("sso/sendSms")
    Observable<BaseResponse<SendSmsBean.DataBean>> sendSms(@Body JsonObject body);

    // 首页切换数据
    @GET("article/sourceList")
    Observable<BaseResponse<List<HomeChangeBean.DataBean>>> getArticleSourceList(@Query("isRecommend") String isRecommend,
                                                                   @Query("columnId") Integer columnId,
                                                                   @Query("page") Integer page,
                                                                   @Query("pageSize") Integer pageSize,
                                                                   @Query("specialId") Integer specialId,
                                                                   @Query("subscribeSiteId") Integer subscribeSiteId,
                                                                   @Query("type") String type);

    /**
     * Fetches one article by forkid and sourceType; with forkid null, that parameter is left off
     * the URL entirely.
     */
    @GET("article/info")
    Observable<BaseResponse<NewsDetailsBean.DataBean>> getArticleInfo(@Query("forkid") Integer forkid,
                                                                             @Query("sourceType") String sourceType);
    // 版本更新
    @GET("channel/channelVersion")
    Observable<BaseResponse<VersionDetailBean>> getChannelVersion();

    /**
     * Passing null for a filter drops it from the query: getActivityList(null, "3", 1, 10)
     * requests activity/activityList?typeId=3&page=1&pageSize=10.
     */
    @GET("activity/activityList")
    Observable<BaseResponse<List<ActivityListBean.DataBean>>> getActivityList(@Query("isRecommend") String isRecommend,
                                                               @Query("typeId") String typeId,
                                                               @Query("page") Integer page,
                                                               @Query("pageSize") Integer pageSize);

    /**
     * The key replaces {key} in the path, URL-encoded by Retrofit, so key "home" requests
     * channel/channelConfig/home. The body is mapped straight onto ChannelConfigBean rather than a
     * BaseResponse.
     */
    @GET("channel/channelConfig/{key}")
    Observable<ChannelConfigBean> getChannelConfig(@Path("key") String key);

    // 接口数据聚合，启动页跟app启动都用这个接口
    @GET("dataAgg/xhrb/xhrbjkStartData")
    Observable<BaseResponse<PolymerizeBean>> getStartData(
            @Query("os") String os,
            @Query("versionCode") String versionCode,
            @Query("channelKey") String channelKey,
            @Query("userToken") String userToken
    );


    // 频道导航信息
    @GET("channel/channelNavigation")
    Observable<BaseResponse<List<ChannelNavigationBean.DataBean>>> getChannelNavigation();
    // 搜索关键字
    @GET("article/search")
    Observable<BaseResponse<List<SearchBean.DataBean>>> getSearchList(@Query("keyword") String keyword,
                                                                      @Query("page") Integer page,
                                                                      @Query("pageSize") Integer pageSize);
    // 评论列表
    @GET("_product_/userBehavior/list")
    Observable<BaseResponse<List<CommentBean.DataBean>>> getUserBehaviorList(@Query("actionType") String actionType,
                                                                             @Query("page") Integer page,
                                                                             @Query("pageSize") Integer pageSize,
                                                                             @Query("sourceType") String sourceType,
                                                                             @Query("status") Integer status,
                                                                             @Query("userId") Integer userId);

    // 我的订阅
    @GET("_product_/subscribeUserAccess/list")
    Observable<BaseResponse<List<MineSubscribeBean.DataBean>>> getSubscribeUserAccess(@Query("page") Integer page,
                                                                        @Query("pageSize") Integer pageSize);

    /**
     * Sends the JsonObject as the request body and maps the reply to GeneralBean rather than a
     * BaseResponse.
     */
    @POST("_product_/subscribeUserAccess/createSubscribeUserAccess")
    Observable<GeneralBean> createSubscribeUserAccess(@Body JsonObject body);

    /**
     * Although this is a POST, it has no body: both ids go in the query string, so subscribeId=5
     * and userId=9 give deleteSubscribeUserAccess?subscribeId=5&userId=9.
     */
    @POST("_product_/subscribeUserAccess/deleteSubscribeUserAccess")
    Observable<GeneralBean> deleteSubscribeUserAccess(@Query("subscribeId") Integer subscribeId, @Query("userId") Integer userId);

    // 上传文件
    @Multipart
    @POST("_product_/file/upload")
    Observable<BaseResponse<UploadImageResult>> uploadFile(@Part MultipartBody.Part file);

    // 直播列表
    @GET("live/list")
    Observable<BaseResponse<List<LiveBean.DataBean>>> getLiveList(@Query("page") Integer page,
                                                                  @Query("status") Integer status);

    // 获取活动类型
    @GET("activityType/list")
    Observable<BaseResponse<List<ChannelNavigationBean.DataBean>>> getHuoDongTab();
    // 我的活动列表
    @GET("_product_/activity/mylist")
    Observable<BaseResponse<List<ActivityBean.DataBean>>> getMyActivityList(
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize
    );

    /**
     * The draft id is sent as a string query parameter, so the client does no numeric conversion.
     */
    @GET("_product_/submission/getInfo")
    Observable<BaseResponse<DraftDetailBean>> getDraftDetail(
            @Query("id") String id
    );

    /**
     * Uses the raw BaseResponse type, so any payload in the reply is not bound to a specific
     * class.
     */
    @POST("_product_/submission/updateSubmissionArticle")
    Observable<BaseResponse> updateDraftDetail(
            @Body JsonObject body
    );

    // 我的稿件列表
    @GET("_product_/submission/submissionArticleList")
    Observable<TouGaoBean> getMyDraftLists(
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize
    );
    // 我的线下投稿参加活动
    @GET("_product_/activity/manuscript/myList")
    Observable<TouGaoBean> getMyDraftHuoDongLists(
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize
    );
    // 稿件主题
    @GET("submissionOpen/submissiontheme/list")
    Observable<BaseResponse<List<DraftDetailBean>>> getDraftLists(
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize
    );


    // 验证码登录
    @POST("sso/identifyLogin")
    Observable<LoginBean> loginByCode(@Query("codeKey") String codeKey, @Query("codeValue") String codeValue, @Query("mobile") String mobile);

    // 微信第一次扫码登录 微信第一次扫码登录并进行手机号认证
    @POST("sso/weChatLogin")
    Observable<LoginBean> loginByWX(@Query("openid") String openid);

    // 注册
    @POST("sso/userRegister")
    Observable<GeneralBean> userRegister(@Query("codeKey") String codeKey, @Query("codeValue") String codeValue, @Body JsonObject body);

    // 账号密码登录
    @FormUrlEncoded
    @POST("sso/productUserLogin")
    Observable<LoginBean> productUserLogin(@Field("password") String password, @Field("userName") String userName);

    // 忘记密码
    @POST("sso/forgetPassword")
    Observable<GeneralBean> forgetPassword(@Query("codeKey") String codeKey, @Query("codeValue") String codeValue, @Body JsonObject body);

    // 修改手机号
    @POST("_product_/user/updateProductUserMobile")
    Observable<GeneralBean> updateProductUserMobile(@Query("codeKey") String codeKey, @Query("codeValue") String codeValue, @Body JsonObject body);

    // 绑定第三方登录
    @POST("sso/weChatBingLogin")
    Observable<LoginBean> loginBindByWX(@Query("codeKey") String codeKey, @Query("codeValue") String codeValue, @Body JsonObject body);

    // 修改用户信息
    @POST("_product_/user/updateProductUser")
    Observable<GeneralBean> updateProductUser(@Query("codeKey") String codeKey, @Query("codeValue") String codeValue, @Body JsonObject body);
    /**
     * Overload for the same endpoint without the verification-code query parameters. Calling the
     * three-argument version with null codeKey and codeValue produces the same request, since null
     * queries are omitted.
     */
    @POST("_product_/user/updateProductUser")
    Observable<GeneralBean> updateProductUser(@Body JsonObject body);
    // 获取个人信息
    @GET("_product_/user/getUserInfo")
    Observable<BaseResponse<UserInfoBean.DataBean>> getUserInfo();

    // 语音合成
    @FormUrlEncoded
    @POST("voice/compose")
    Observable<BaseResponse<String>> getVoiceCompose(@Field("text") String text);

    // 订阅
    @GET("subscribeOpen/subscribe/list")
    Observable<BaseResponse<List<SubscribeListBean.DataBean>>> getSubscribeList(@Query("page") Integer page,
                                                                               @Query("type") Integer type,
                                                                                @Query("status") Integer status,
                                                                                @Query("userId") Integer userId);
    /**
     * Pages through subscription types with only the page number; no pageSize parameter is sent.
     */
    @GET("subscribeOpen/subscribeType/list")
    Observable<BaseResponse<List<SubscribeTypeListBean.DataBean>>> getSubscribeTypeList(@Query("page") Integer page);

    // 投票列表
    @GET("voteOpen/vote/list")
    Observable<BaseResponse<List<VoteListBean>>> getVoteList(@Query("page") Integer page,
                                                                       @Query("pageSize") Integer pageSize
    );

    // 横栏服务
    @GET("channel/list")
    Observable<BaseResponse<List<ChannelBean.DataBean>>> getChannelList(@Query("specialId") Integer specialId);

    /**
     * Lists the child columns under parentId; a null parentId sends the request with no parameter.
     */
    @GET("channel/columnSonList")
    Observable<BaseResponse<List<SonListBean.DataBean>>> getSonList(@Query("parentId") Integer parentId);

    /**
     * Returns BannerBean elements directly rather than a nested DataBean, the same element type
     * PolymerizeBean uses for firstBoothDataList.
     */
    @GET("specialOpen/booth/list")
    Observable<BaseResponse<List<BannerBean>>> getBannerList(@Query("navigationId") Integer navigationId,
                                                             @Query("type") String type,
                                                             @Query("page") Integer page,
                                                             @Query("pageSize") Integer pageSize);
    // 专题详情
    @GET("specialOpen/special/getInfo")
    Observable<BaseResponse<ProjectDetailsBean.DataBean>> getProjectDetails(@Query("id") Integer id);
    // 专题页
    @GET("specialOpen/special/list")
    Observable<BaseResponse<List<ProjectBean.DataBean>>> getProjectList(@Query("isRecommend") String isRecommend,
                                                                        @Query("page") Integer page,
                                                                        @Query("pageSize") Integer pageSize);

    // 专题新闻
    @GET("specialOpen/specialNewArticle/list")
    Observable<BaseResponse<SpecialNewListBean.DataBean>> getSpecialNewArticle();

    // 注销
    @GET("_product_/user/userLogOff")
    Observable<BaseResponse> userLogOff();
}
