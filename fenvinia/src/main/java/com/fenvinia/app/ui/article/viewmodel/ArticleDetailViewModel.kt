/*
 * Drives an article or video detail screen. Each public method runs repository calls inside one of
 * the base class's launch helpers and reports results through LiveData fields that the screen
 * observes. Fetched detail lands in detailLiveData, and the like and collect analytics events read
 * its title from there, so those events carry no title until a detail fetch has posted a value.
 * Values are set with postValue, so observers receive them on the main thread after the background
 * work finishes.
 */
package com.fenvinia.app.ui.article.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bs.base.http.BaseListBean
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.article.model.CommentInfo
import com.fenvinia.app.ui.article.repositroy.ArticleFactory
import com.fenvinia.app.ui.article.repositroy.ArticleRepository
import com.fenvinia.app.util.BDEventUtil
import org.json.JSONObject

class ArticleDetailViewModel : BaseViewModel() {

    /**
     * Holds the last fetched detail. Both getArticleInfo and getVideoDetail write here, and
     * likedArticle and articleCollection read its title for analytics.
     */
    var detailLiveData = MutableLiveData<ArticleInfo>()
    var commentLiveData = MutableLiveData<Boolean>()
    var commentListLiveData = MutableLiveData<BaseListBean<CommentInfo>>()
    var commentLikedLiveData = MutableLiveData<Boolean>()
    var commentListLikeLiveData = MutableLiveData<Boolean>()
    var collectionLiveData = MutableLiveData<Boolean>()
    var relatedArticleLiveData = MutableLiveData<List<ArticleInfo>>()
    /**
     * Receives failures only from getArticleInfo; getVideoDetail reports its failures through the
     * inherited throwableEvent instead.
     */
    var articleFailLiveData = MutableLiveData<Throwable>()

    /**
     *  文章详情
     *  @param id id
     *  @param artId artId
     */
    fun getArticleInfo(id: String?, artId: String?) {
        launchNoLoadNoToast({
            val articleInfo = ArticleRepository.getArticleDetail(id, artId)
            detailLiveData.postValue(articleInfo)
        }, {
            articleFailLiveData.postValue(it)
        })
    }

    /**
     * 文章点赞
     */
    fun likedArticle(id: String?, artId: String?) {
        launchLoad("", {
            ArticleRepository.likedArticle(id, artId)
            val params = JSONObject()
            params.put("id", id)
            // The value is null if no detail has arrived yet, and JSONObject.put with a null value
            // removes the key, so the event is sent without a title.
            params.put("title", detailLiveData.value?.title)
            BDEventUtil.appEvent("click_newsdetail_like", params)
        })
    }

    /**
     * 文章评论
     */
    fun commentArticle(articleId: String?, title: String?, content: String?, artChannelId: String?) {
        launchLoad("", {
            ArticleRepository.commentArticle(articleId, title, content, artChannelId)
            // Posted only after the repository call returns, so observers see true only when the
            // comment call completed without throwing.
            commentLiveData.postValue(true)
            val params = JSONObject()
            params.put("id", articleId)
            params.put("title", title)
            BDEventUtil.appEvent("click_newsdetail_send", params)
        })
    }

    /**
     * 评论列表
     * @param id id
     * @param artId artId
     * @param sortType 评论排序
     * @param pageNum
     * @param pageSize
     */
    fun commentHotList(id: String?, artId: String?, sortType: String?, pageNum: Int?, pageSize: Int?) {
        launchNoLoadNoToast({
            commentListLiveData.postValue(ArticleRepository.commentList(id, artId, sortType, pageNum, pageSize))
        }, {

        })
    }

    fun commentList(id: String?, artId: String?, sortType: String?, pageNum: Int?, pageSize: Int?) {
        launchList {
            // Each page goes to the inherited listEvent rather than commentListLiveData, so paged
            // callers must observe that event.
            listEvent.postValue(ArticleRepository.commentList(id, artId, sortType, pageNum, pageSize))
        }
    }

    /**
     * 评论点赞
     */
    fun hotCommentLiked(id: String?, isfrom: Boolean = false) {
        launchNoLoadNoToast({
            // Both branches make the same request; isfrom only chooses which field signals
            // success, letting two separate observers react independently.
            if (isfrom) {
                ArticleRepository.commentLiked(id)
                commentListLikeLiveData.postValue(true)
            } else {
                ArticleRepository.commentLiked(id)
                commentLikedLiveData.postValue(true)
            }
        }, {

        })
    }

    /**
     * 文章收藏
     * @param id id
     * @param artId artId
     * @param artTye artType
     */
    fun articleCollection(id: String?, artId: String?, artTye: String?) {
        launchLoad("", {
            ArticleRepository.articleCollection(id, artId, artTye)
            collectionLiveData.postValue(true)
            // The message comes from app resources, and the analytics event is sent after both the
            // toast and the success post.
            toastSuccess(getString(R.string.success_collection))
            val params = JSONObject()
            params.put("id", id)
            params.put("title", detailLiveData.value?.title)
            BDEventUtil.appEvent("click_newsdetail_collection", params)
        })
    }

    /**
     * 取消文章收藏
     * @param id id
     * @param artId artId
     */
    fun articleUnCollection(id: String?, artId: String?) {
        launchLoad("", {
            ArticleRepository.articleUnCollection(id, artId)
            // Posting false tells observers the article is no longer collected, mirroring the true
            // posted by articleCollection.
            collectionLiveData.postValue(false)
            toastSuccess(getString(R.string.cancel_collection))
        })
    }

    /**
     * 相关文章
     */
    fun getRelatedArticle(id: String?) {
        launchNoLoadNoToast({
            val data = ArticleRepository.getRelatedArticle()
            val newData = mutableListOf<ArticleInfo>()
            // Null or empty results skip the loop, and an empty list is posted.
            if (!data.isNullOrEmpty()) {
                for (item in data) {
                    // The caller's id is compared against each item's artId to drop the current
                    // article. For example, artIds 5 and 7 with id 5 leave only 7.
                    if (item.artId != id) {
                        newData.add(item)
                    }
                }
            }
            ArticleFactory.getArticleListStyle(data)
            relatedArticleLiveData.postValue(newData)
        })
    }

    /**
     * 获取视频详情
     */
    fun getVideoDetail(id: String?, artId: String?) {
        launchNoLoadNoToast({
            val articleInfo = ArticleRepository.getVideoDetail(id, artId)
            detailLiveData.postValue(articleInfo)
        }, {
            throwableEvent.postValue(it)
        })
    }

    /**
     * 直播详情-实时评论更新
     */
    fun getLiveComment(id: String?, artId: String?, page: Int) {
        launchList {
            // The page number is passed straight to the repository, and results share listEvent
            // with commentList.
            listEvent.postValue(ArticleRepository.getLiveComment(id, artId, page))
        }
    }

}
