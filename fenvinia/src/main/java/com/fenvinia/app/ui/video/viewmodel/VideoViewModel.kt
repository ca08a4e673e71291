/*
 * Loads video, channel-video, live, comment, collection and channel lists from ArticleRepository
 * and MineRepository and publishes them through listEvent or its own LiveData fields. The three
 * paged feed loaders share articleList: a page-1 call replaces it with an empty list, and later
 * pages drop any fetched entry it already contains before appending the rest. Each result is
 * passed to an ArticleFactory style method before it is posted. Callers should request page 1
 * first so the shared list starts empty for a new feed.
 */
package com.fenvinia.app.ui.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bs.base.http.BaseListBean
import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.article.model.CommentInfo
import com.fenvinia.app.ui.article.repositroy.ArticleFactory
import com.fenvinia.app.ui.article.repositroy.ArticleRepository
import com.fenvinia.app.ui.mine.repository.MineRepository

class VideoViewModel : BaseViewModel() {

    /**
     * Items already shown in the current feed, used by contains() to filter repeats from later
     * pages; it is replaced, not cleared, on page 1.
     */
    var articleList: MutableList<ArticleInfo> = mutableListOf()

    val likedLiveData = MutableLiveData<Boolean>()

    /**
     * Filled only on page 1 of getLiveList, with living entries first, then preview entries.
     */
    val livePreviewLiveData = MutableLiveData<List<ArticleInfo>>()

    val videoChannelLiveData = MutableLiveData<List<ChannelInfo>>()

    /**
     * 视频列表
     */
    fun getVideoList(page: Int, searchValue: String? = null) {
        if (page == 1) {
            articleList = mutableListOf()
        }
        launchList {
            val listBean = ArticleRepository.getVideoList(1, page, searchValue)
            // A null page is still posted so observers receive a result, and the filtering below
            // is skipped.
            if (listBean.list == null) {
                listEvent.postValue(listBean.list)
                return@launchList
            }
            // 去掉已加载过的条目
            for (i in listBean.list!!.list.size - 1 downTo 0) {
                if (articleList.contains(listBean.list!!.list[i])) listBean.list!!.list.removeAt(
                    i
                )
            }
            ArticleFactory.getVideoListStyle(listBean.list!!)
            articleList.addAll(listBean.list!!.list)
            listEvent.postValue(listBean.list)
        }
    }

    fun getVideoChannelArticleList(page: Int, channelId: String?) {
        if (page == 1) {
            articleList = mutableListOf()
        }
        launchList {
            val listBean = ArticleRepository.getVideoChannelArticleList(page, channelId)
            if (listBean.list == null) {
                listEvent.postValue(listBean)
                return@launchList
            }
            // Same backward filtering, but here listBean.list is the item list itself, so listBean
            // is what gets styled and posted.
            for (i in listBean.list!!.size - 1 downTo 0) {
                if (articleList.contains(listBean.list!![i])) listBean.list!!.removeAt(i)
            }
            ArticleFactory.getVideoListStyle(listBean)
            articleList.addAll(listBean.list!!)
            listEvent.postValue(listBean)
        }
    }

    fun getLiveList(page: Int, searchValue: String? = null) {
        if (page == 1) {
            articleList = mutableListOf()
        }
        launchList {
            val listBean = ArticleRepository.getVideoList(2, page, searchValue)
            // The living and preview sections are published only with the first page; later pages
            // carry only replays.
            if (page == 1) {
                val previews = mutableListOf<ArticleInfo>()
                previews.addAll(listBean.livingList)
                previews.addAll(listBean.livePreviewList)
                livePreviewLiveData.postValue(previews)
            }
            // Replays are wrapped in a new BaseListBean so the same list-styling and listEvent
            // path as the other feeds can be used.
            val replayBean = BaseListBean<ArticleInfo>()
            for (i in listBean.replayList.size - 1 downTo 0) {
                if (articleList.contains(listBean.replayList[i])) listBean.replayList.removeAt(i)
            }
            replayBean.list = listBean.replayList
            ArticleFactory.getLiveListStyle(replayBean)
            articleList.addAll(replayBean.list!!)
            listEvent.postValue(replayBean)
        }
    }

    fun getPreviewList(page: Int) {
        // Posts previews without touching or filtering against articleList.
        launchList {
            val listBean = ArticleRepository.getVideoList(2, page, null)
            val previewBean = BaseListBean<ArticleInfo>()
            previewBean.list = listBean.livePreviewList
            ArticleFactory.getLiveListStyle(previewBean)
            listEvent.postValue(previewBean)
        }
    }

    fun getLiveComment(info: ArticleInfo?, page: Int) {
        launchList {
            val listBean = ArticleRepository.getLiveComment(info?.artChannelId, info?.artId, page)
            // On the first page a synthetic CommentInfo with messageType 1 and the article's
            // liveRemark is put at index 0, creating the list when the response has none.
            if (page == 1) {
                val commentInfo = CommentInfo()
                commentInfo.messageType = 1
                commentInfo.content = info?.liveRemark
                if (listBean.list == null) listBean.list = mutableListOf()
                listBean.list!!.add(0, commentInfo)
            }
            listEvent.postValue(listBean)
        }
    }

    fun getLiveMaster(id: String?, artId: String?, info: ArticleInfo?, page: Int) {
        launchList {
            val listBean = ArticleRepository.getLiveMaster(id, artId, page)
            // On the first page a LiveMasterInfo of type "liveMaster", built from the article's
            // publish time, remark and title, heads the list.
            if (page == 1) {
                val master = LiveMasterInfo()
                master.createTime = info?.publishTime
                master.content = info?.liveRemark
                master.title = info?.title
                master.type = "liveMaster"
                if (listBean.list == null) listBean.list = mutableListOf()
                listBean.list!!.add(0, master)
            }
            listEvent.postValue(listBean)
        }
    }

    fun likedArticle(id: String?, artId: String?) {
        launchLoad("") {
            ArticleRepository.likedArticle(id, artId)
            // Reached only if likedArticle returns without throwing.
            likedLiveData.postValue(true)
        }
    }
    /**
     * 我的收藏
     */
    fun getCollectionList(pageNum: Int,type:String) {
        launchList {
            val articles = MineRepository.collectionList(pageNum,type)
            //type为1时是收藏文章，否则是视频
            if (type == "1") {
                ArticleFactory.getCollectionStyle(articles) //收藏列表处理
                // 标记为已收藏
                articles.list.forEach { it.isEnshrine = "1" }
            }else{
                ArticleFactory.getVideoListStyle(articles)
            }
            listEvent.postValue(articles)
        }
    }

    fun getVideoTabChannel() {
        launchNoLoadToast {
            val list = ArticleRepository.getVideoChannel()
            videoChannelLiveData.postValue(list)
        }
    }

}
