/*
 * Exposes the app's health-account and activity endpoints as suspend functions. Each one builds a
 * POST request with postRequest, adds its form fields, reads the reply through its own
 * BaseRespParser subclass and suspends on await for the typed result. The object keeps no state,
 * and getUserId is read anew on every call that sends a user id. Errors reach the caller, except
 * in getHomeHealth, whose request is wrapped so that any failure gives an empty list.
 */
package com.fenvinia.app.ui.health.repository

import com.bs.base.http.BaseListBean
import com.bs.base.http.BaseRespParser
import com.fenvinia.app.config.getUserId
import com.fenvinia.app.config.postRequest
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.health.model.ActivityModel
import com.fenvinia.app.ui.health.model.HealthLabelArticleResp
import com.fenvinia.app.ui.health.model.HealthLabelModel
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

object HealthRepository {
    /**
     * Each nested parser subclass fixes the type argument of BaseRespParser, so await returns that
     * endpoint's model type.
     */
    class HealthLabelParser : BaseRespParser<List<HealthLabelModel>>()

    /**
     * 获取健康号标签
     */
    suspend fun getHealthLabel(): List<HealthLabelModel> {
        return postRequest("anjapp/white/health/house", false).toParser(HealthLabelParser()).await()
    }

    class LabelHealthListParser : BaseRespParser<BaseListBean<ChannelInfo>>()

    /**
     * 根据标签获取健康号
     */
    suspend fun labelHealthList(pageNum: Int? = 0, id: String?): BaseListBean<ChannelInfo> {
        return postRequest("anjapp/white/health/list", false)
            .add("pageNum", pageNum)
            .add("pageSize", 20)
            .add("id", id)
            .add("userId", getUserId())
            .toParser(LabelHealthListParser()).await()
    }

    class FollowHealthParser : BaseRespParser<Any>()

    /**
     * 关注健康号
     */
    suspend fun followHealth(healthId: String?, deleted: Int?) {
         /**
          * The parsed reply is discarded, so a caller learns about failure only through the
          * exception thrown by await.
          */
         postRequest("anjapp/white/health/focus", false)
            .add("userId", getUserId())
            .add("healthId", healthId)
            .add("deleted", deleted)
            .toParser(FollowHealthParser()).await()
    }
    class HealthDetailParser : BaseRespParser<ChannelInfo>()

    /**
     * 获取健康号详情
     */
    suspend fun getHealthDetail(healthId: String?): ChannelInfo {
        return postRequest("anjapp/white/health/detail", false)
            .add("healthId", healthId)
            .add("userId", getUserId())
            .toParser(HealthDetailParser()).await()
    }

    class RecommendListParser : BaseRespParser<BaseListBean<ArticleInfo>>()

    /**
     * 获取健康号推荐列表
     */
    suspend fun getRecommendList(page: Int):BaseListBean<ArticleInfo>{
        /**
         * Unlike the other paged calls, this one sends no user id; page is forwarded unchanged as
         * pageNum.
         */
        return postRequest("anjapp/white/article/healthArticleList", false)
            .add("pageNum",page)
            .add("pageSize",20)
            .toParser(RecommendListParser())
            .await()
    }

    class HomeHealthParser : BaseRespParser<List<HealthLabelArticleResp>>()
    /**
     * 获取首页健康号内容
     */
    suspend fun getHomeHealth(): List<HealthLabelArticleResp> {
        /**
         * The parser's Await is handed to the wrapper instead of being awaited directly, so that
         * the home screen receives an empty list when the request fails.
         */
        return HomeHealthOnErrorReturn(
            postRequest("anjapp/white/health/houseList", false)
                .add("userId",getUserId())
                .toParser(HomeHealthParser())
        ).await()
    }


    class MineHealthListParser : BaseRespParser<BaseListBean<ChannelInfo>>()

    /**
     * 获取我的关注健康号
     */
    suspend fun mineHealthList(pageNum: Int? = 0) : BaseListBean<ChannelInfo> {
        return postRequest("anjapp/white/health/focusList", false)
            .add("pageNum",pageNum)
            .add("pageSize",20)
            .add("userId", getUserId())
            .toParser(MineHealthListParser())
            .await()
    }

    /**
     * 请求出错时返回空列表
     */
    class HomeHealthOnErrorReturn(
        private val source: Await<List<HealthLabelArticleResp>>
    ) : Await<List<HealthLabelArticleResp>> {

        /**
         * Awaits the wrapped request; any Throwable it throws, whatever its type, is swallowed.
         */
        override suspend fun await(): List<HealthLabelArticleResp> {
            return try {
                source.await()
            } catch (throwable: Throwable) {
                // Each failure returns a new empty ArrayList.
                arrayListOf()
            }
        }
    }

    class ActivityListParser : BaseRespParser<BaseListBean<ActivityModel>>()

    /**
     * 活动列表
     */
    suspend fun getActivityList(page: Int,type:Int?) : BaseListBean<ActivityModel> {
        /**
         * The nullable type argument is sent under the isRecommend field.
         */
        return postRequest("anjapp/white/activity/page", false)
            .add("pageSize",20)
            .add("pageNum",page)
            .add("isRecommend", type)
            .toParser(ActivityListParser()).await()
    }

    class ActivityDetailParser : BaseRespParser<ActivityModel>()

    /**
     * 活动详情
     */
    suspend fun getActivityDetail(id: String?) : ActivityModel {
        return postRequest("anjapp/white/activity/detail", false)
            .add("id", id)
            .toParser(ActivityDetailParser()).await()
    }
}
