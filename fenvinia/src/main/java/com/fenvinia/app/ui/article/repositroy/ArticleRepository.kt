/*
 * Wraps each article, video, comment, channel, collection and search endpoint in a suspend
 * function. Each function builds one request with getRequest or postRequest, adds form, query or
 * path values, and awaits it through a matching BaseRespParser subclass whose type argument fixes
 * the returned type. The object keeps no state of its own; the current user is read from the
 * config-level userId at call time. Paged endpoints fix their page size at 10 or 20, except
 * commentList, which takes it from the caller. Every function suspends, so it must be called from
 * a coroutine.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseListBean
import com.fenvinia.app.config.getRequest
import com.fenvinia.app.config.postRequest
import com.fenvinia.app.config.userId
import com.fenvinia.app.ui.article.model.ArticleBannerBean
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.article.model.CommentInfo
import com.fenvinia.app.ui.article.model.HotSearchInfo
import com.fenvinia.app.ui.article.model.SpecialInfo
import com.fenvinia.app.ui.video.model.VideoResp
import com.fenvinia.app.ui.video.viewmodel.LiveMasterInfo
import rxhttp.toParser

object ArticleRepository {
    /**
     * id, artId and the current userId are added as query parameters on a POST, so all three
     * travel in the URL.
     */
    suspend fun getVideoDetail(id: String?, artId: String?): ArticleInfo =
        (postRequest(
            "anjapp/white/video/videoDetail",
            false,
        )
            .addQuery("id", id)
            .addQuery("artId", artId)
            .addQuery("userId", userId)
                ).toParser(VideoDetailParser()).await()

    /**
     * isSearch becomes the last path segment. Kotlin string templating writes a null value as the
     * text null.
     */
    suspend fun getHomeChanel(isSearch: String?): List<ChannelInfo> = getRequest(
        "anjapp/white/channel/list/$isSearch",
        false
    ).toParser(HomeChannelParser()).await()

    /**
     * Fetches pages of 10 videos, passing type and searchValue through unchanged alongside the
     * current userId.
     */
    suspend fun getVideoList(type: Int, pageNum: Int, searchValue: String?): VideoResp =
        (getRequest(
            "anjapp/white/video/videoList",
            false
        )
            .add("pageNum", pageNum)
            .add("pageSize", 10)
            .add("userId", userId)
            .add("searchValue", searchValue)
            .add("type", type))
            .toParser(VideoListParser()).await()

    /**
     * Uses the same page size of 10 as getVideoList, but filters by channelId and parses the
     * result as ArticleInfo entries.
     */
    suspend fun getVideoChannelArticleList(
        pageNum: Int,
        channelId: String?
    ): BaseListBean<ArticleInfo> = getRequest(
        "anjapp/white/video/subVideoList",
        false
    ).add("pageNum", pageNum)
        .add("pageSize", 10)
        .add("userId", userId)
        .add("channelId", channelId)
        .toParser(VideoChannelArticleListParser()).await()


    /**
     * Page number and a fixed size of 10 go into the path after id and artId. For example, id 3,
     * artId 1 and page 2 give .../commentList/3/1/2/10.
     */
    suspend fun getLiveComment(id: String?, artId: String?, pageNum: Int): BaseListBean<CommentInfo> =
        getRequest(
            "anjapp/white/video/commentList/$id/$artId/$pageNum/10",
            false
        ).toParser(LiveCommentParser()).await()

    /**
     * Built like getLiveComment, but against the live chat path, and returns LiveMasterInfo
     * entries.
     */
    suspend fun getLiveMaster(
        id: String?,
        artId: String?,
        pageNum: Int
    ): BaseListBean<LiveMasterInfo> = getRequest(
        "anjapp/white/video/liveChatList/$id/$artId/$pageNum/10",
        false
    ).toParser(LiveMasterParser()).await()

    /**
     * Takes the same parameters and returns the same type as getArticleList, but calls initList
     * through its own parser.
     */
    suspend fun getArticleListBanner(pageNum: Int?, channelId: String?): ArticleBannerBean =
        postRequest(
            "anjapp/white/article/initList",
            false
        )
            .add("pageNum", pageNum)
            .add("pageSize", 20)
            .add("channelId", channelId)
            .toParser(ArticleListBannerParser()).await()

    /**
     * channelId defaults to null, so callers can omit it. Pages hold 20 entries.
     */
    suspend fun getArticleList(pageNum: Int?, channelId: String? = null): ArticleBannerBean =
        postRequest(
            "anjapp/white/article/getArticleList",
            false
        )
            .add("pageNum", pageNum)
            .add("pageSize", 20)
            .add("channelId", channelId)
            .toParser(ArticleListParser()).await()

    /**
     * addPath fills the {pageNum} placeholder, so page 3 becomes anjapp/white/specialList/3/20.
     */
    suspend fun getSpecialList(pageNum: Int?): BaseListBean<ArticleInfo> =
        getRequest(
            "anjapp/white/specialList/{pageNum}/20",
            false
        )
            .addPath("pageNum", pageNum)
            .toParser(SpecialListParser()).await()

    suspend fun getSuggestSpecialList(pageNum: Int?): BaseListBean<ArticleInfo> =
        getRequest(
            "anjapp/white/specialSuggestList/{pageNum}/20",
            false
        )
            .addPath("pageNum", pageNum)
            .toParser(SuggestSpecialListParser()).await()


    /**
     * searchValue is sent under the field name title.
     */
    suspend fun searchArticle(pageNum: Int?, searchValue: String? = null): BaseListBean<ArticleInfo> =
        postRequest(
            "anjapp/white/article/searchPage",
            false
        )
            .add("pageNum", pageNum)
            .add("pageSize", 20)
            .add("title", searchValue)
            .toParser(SearchArticleParser()).await()


    /**
     * pageSize is 10 here, against 20 for getArticleList and getArticleListBanner.
     */
    suspend fun getArticleBanner(pageNum: Int?, channelId: String?): BaseListBean<ArticleInfo> =
        postRequest(
            "anjapp/white/article/page",
            false
        )
            .add("pageNum", pageNum)
            .add("pageSize", 10)
            .add("channelId", channelId)
            .toParser(ArticleBannerParser()).await()

    /**
     * Appends the user id as an extra path segment only when one is set. For example, id 5 and
     * artId 2 give /anjapp/white/article/info/5/2, and with userId 7 the path ends in /5/2/7.
     */
    suspend fun getArticleDetail(id: String?, artId: String?): ArticleInfo {
        val url: String = "/anjapp/white/article/info/$id/$artId" +
                if (userId == null) "" else "/$userId"
        return getRequest(
            url,
            false
        ).toParser(ArticleDetailParser()).await()

    }


    suspend fun getRelatedArticle(): List<ArticleInfo> = getRequest(
        "/anjapp/white/recommendList",
        false
    ).toParser(RelatedArticleParser()).await()

    suspend fun getSpecialDetail(id: String?, artId: String?): SpecialInfo = getRequest(
        "/anjapp/white/special/article/info/new/$id/$artId",
        false,
    ).toParser(SpecialDetailParser()).await()

    /**
     * The parsed value is discarded; the function only suspends until the request completes.
     */
    suspend fun likedArticle(id: String?, artId: String?) {
        getRequest(
            "anjapp/white/article/clickArt/$id/$artId",
            false,
        ).toParser(LikedArticleParser()).await()
    }

    suspend fun commentArticle(
        articleId: String?,
        title: String?,
        content: String?,
        artChannelId: String?
    ) {
        // Passes true as the second argument to postRequest. commentArticle and the five
        // collection, collection-list and share functions pass true, and every other function
        // passes false.
        postRequest(
            "anjapp/clickCom/comments",
            true,
        ).add("articleId", articleId)
            .add("title", title)
            .add("content", content)
            .add("artChannelId", artChannelId)
            .toParser(CommentArticleParser()).await()
    }

    /**
     * All five arguments go straight into the path, so a null sortType, pageNum or pageSize
     * appears there as the text null.
     */
    suspend fun commentList(
        id: String?,
        artId: String?,
        sortType: String?,
        pageNum: Int?,
        pageSize: Int?
    ): BaseListBean<CommentInfo> =
        getRequest(
            "anjapp/white/comment/artCommentList/$id/$artId/$sortType/$pageNum/$pageSize",
            false,
        ).toParser(CommentListParser()).await()

    // id为评论id
    suspend fun commentLiked(id: String?) {
        getRequest(
            "anjapp/white/comment/clickComment/$id",
            false,
        ).toParser(CommentLikedParser()).await()
    }

    suspend fun articleCollection(id: String?, artId: String?, artType: String?) {
        // artType travels as a form value with id and artId, and the response is discarded.
        postRequest(
            "anjapp/clickCom/enshrine",
            true,
        ).add("id", id).add("artId", artId).add("artType", artType)
            .toParser(ArticleCollectionParser()).await()
    }

    suspend fun articleUnCollection(id: String?, artId: String?) {
        // Reverses articleCollection with the same id and artId, sent as path segments rather than
        // as form values.
        getRequest(
            "/anjapp/clickCom/cancelEnshrine/$id/$artId",
            true
        ).toParser(ArticleUnCollectionParser()).await()
    }

    /**
     * The return type is inferred from CollectionListParser as BaseListBean of ArticleInfo. type
     * picks the path segment before the page number.
     */
    suspend fun collectionList(pageNum: Int, type: String?) = getRequest(
        "/anjapp/clickCom/enshrineList/$type/$pageNum/10",
        true,
    ).toParser(CollectionListParser()).await()

    /**
     * Builds the same path as collectionList with type fixed to 2, but uses its own parser.
     */
    suspend fun videoCollectionList(pageNum: Int): BaseListBean<ArticleInfo> = getRequest(
        "/anjapp/clickCom/enshrineList/2/$pageNum/10",
        true,
    ).toParser(VideoCollectionListParser()).await()

    suspend fun getHotSearch(pageNum: Int): BaseListBean<HotSearchInfo> =
        getRequest(
            "anjapp/white/hotKeyWord/$pageNum/10",
            false
        ).toParser(HotSearchParser()).await()

    suspend fun shareAdd(id: String?) {
        // addPath fills the {id} placeholder before sending, and the response is discarded.
        getRequest(
            "anjapp/white/share/{id}",
            true,
        ).addPath("id", id).toParser(ShareAddParser()).await()
    }


    /**
     * The placeholder is named channelId while the argument is id. addPath has to match the
     * placeholder's name for the value to be substituted.
     */
    suspend fun getChannelDetail(id: String?): ChannelInfo = getRequest(
        "anjapp/white/channel/detail/{channelId}",
        false,
    ).addPath("channelId", id).toParser(ChannelDetailParser()).await()

    /**
     * A POST with no parameters that returns the video channels as a plain list.
     */
    suspend fun getVideoChannel(): List<ChannelInfo> = postRequest(
        "anjapp/white/video/subVideoChannel",
        false,
    ).toParser(VideoChannelParser()).await()
}
