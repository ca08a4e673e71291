/*
 * Wraps the app's profile, upload, reading-history, favourites, message and feedback HTTP calls as
 * suspending functions on a singleton that holds no state. Each call builds a GET or POST request
 * with getRequest or postRequest, hands it to a BaseRespParser for the expected type, and awaits
 * the result. Only upFile returns a Deferred instead.
 */
package com.fenvinia.app.ui.mine.repository

import com.bs.base.http.BaseListBean
import com.bs.base.http.BaseRespParser
import com.fenvinia.app.config.getRequest
import com.fenvinia.app.config.getUserId
import com.fenvinia.app.config.postRequest
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.mine.model.PictureInfo
import com.fenvinia.app.ui.mine.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.toParser

object MineRepository {

    suspend fun getUserInfo(): UserInfo {
        // The anonymous BaseRespParser subclass records UserInfo as its superclass type argument,
        // which survives erasure, so the target type is readable at runtime.
        return getRequest("anjapp/getInfo", true).toParser(object : BaseRespParser<UserInfo>() {})
            .await()
    }

    suspend fun editUserInfo(headImg: String?, nickName: String?, appDescription: String?) {
        // The id comes from getUserId(), so this edits the current user's record.
        postRequest("anjapp/edit/info", true).add("id", getUserId())
            .add("headImg", headImg).add("nickName", nickName).add("appDescription", appDescription)
            .toParser(object : BaseRespParser<Any>() {})
            .await()
    }

    suspend fun upFile(filePath: String?, scope: CoroutineScope): Deferred<PictureInfo> {
        // The request is started in the caller's scope and not awaited here; the caller must await
        // the Deferred to get the PictureInfo.
        return postRequest("file/upload/image", false).addFile("file", filePath)
            .toParser(object : BaseRespParser<PictureInfo>() {})
            .async(scope)
    }

    suspend fun getReadHistory(pageNum: Int): BaseListBean<ArticleInfo> {
        // Page size is fixed at 10 in the path, so page 2 requests anjapp/clickCom/artHis/2/10.
        return getRequest("anjapp/clickCom/artHis/$pageNum/10", true)
            .toParser(object : BaseRespParser<BaseListBean<ArticleInfo>>() {})
            .await()
    }

    suspend fun collectionList(pageNum: Int, type: String): BaseListBean<ArticleInfo> {
        // The type segment comes before the page number, so type "1" with page 3 gives
        // .../enshrineList/1/3/10.
        return getRequest("/anjapp/clickCom/enshrineList/${type}/${pageNum}/10", true)
            .toParser(object : BaseRespParser<BaseListBean<ArticleInfo>>() {})
            .await()
    }

    suspend fun getMessageList(pageNum: Int): BaseListBean<ArticleInfo> {
        return getRequest("anj/oss/messageCenter/page/${pageNum}/10", true)
            .toParser(object : BaseRespParser<BaseListBean<ArticleInfo>>() {})
            .await()
    }

    suspend fun addFeedBack(
        url: String?,
        content: String?,
        mobile: String?,
        artId: String?,
        artTitle: String?,
        nickName: String?
    ) {
        // The feedback is tied to the current user through getUserId().
        postRequest("anjapp/clickCom/suggest/add", true).add("userId", getUserId())
            .add("url", url).add("content", content).add("mobile", mobile).add("artId", artId)
            .add("artTitle", artTitle).add("nickName", nickName)
            .toParser(object : BaseRespParser<Any>() {})
            .await()
    }
}
