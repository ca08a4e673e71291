/*
 * Loads article feeds, special lists and health channel details through the repositories, and
 * hands the results to the UI as LiveData. getArticleList keeps every item shown since the last
 * first-page load in articleList, so later pages can drop repeats and place the health card.
 * followHealth reports the new follow state to other screens through an EventBus message.
 */
package com.fenvinia.app.ui.article.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bs.base.bean.MessageEvent
import com.bs.base.http.BaseListBean
import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.article.repositroy.ArticleFactory
import com.fenvinia.app.ui.article.repositroy.ArticleRepository
import com.fenvinia.app.ui.health.model.FollowData
import com.fenvinia.app.ui.health.repository.HealthRepository
import org.greenrobot.eventbus.EventBus
import com.fenvinia.app.config.EventId

class ArticleViewModel : BaseViewModel() {

    var bannerLiveData = MutableLiveData<List<ArticleInfo>>()

    var doctorLiveData = MutableLiveData<Boolean>()

    var channelDetailLiveData = MutableLiveData<ChannelInfo>()

    /**
     * Holds every item posted since the last page-1 load; later pages use it to drop duplicates
     * and to place the health card.
     */
    private var articleList = mutableListOf<ArticleInfo>()

    /**
     * Set once any page since the last reset has added the flash-news item; it moves the health
     * card's insert index forward by one.
     */
    internal var isHasKx = false

    fun getArticleList(page: Int?, channelId: String?, healthShowType: Int? = 0, healthPos: Int? = 0) {
        // Page 1 clears the accumulated state before the request starts, so a refresh begins with
        // an empty feed.
        if (page == 1) {
            articleList = mutableListOf()
            isHasKx = false
        }
        launchList {
            val bean = ArticleRepository.getArticleList(page, channelId)
            if (page == 1) {
                bannerLiveData.postValue(bean.bannerList)
                doctorLiveData.postValue(true)
            }
            val list: MutableList<ArticleInfo> = mutableListOf()
            //置顶
            if (!bean.topList.isNullOrEmpty()) {
                ArticleFactory.getArticleListStyle(bean.topList!!)
                list.addAll(bean.topList!!)
            }
            //快讯
            if (!bean.newsFlashlist.isNullOrEmpty()) {
                // The whole newsFlashlist is wrapped in a single item with style 10, which carries
                // the entries as childArticle.
                val kx = ArticleInfo().apply {
                    appViewStyle = 10
                    childArticle = bean.newsFlashlist
                }
                list.add(kx)
                isHasKx = true
            }
            //活动
            if (!bean.actList.isNullOrEmpty()) {
                ArticleFactory.getArticleListStyle(bean.actList!!)
                list.addAll(bean.actList!!)
            }
            //看点列表
            if (bean.type == 2) {
                if (!bean.list.isNullOrEmpty()) {
                    ArticleFactory.getChildrenChannelStyle(bean.list!!)
                    list.addAll(bean.list!!)
                }
            } else {
                if (!bean.list.isNullOrEmpty()) {
                    ArticleFactory.getArticleListStyle(bean.list!!)
                    list.addAll(bean.list!!)
                }
            }
            //如果重复，删除新的
            for (i in list.indices.reversed()) {
                if (articleList.contains(list[i]))
                    list.removeAt(i)
            }
            //插入健康管理
            if (healthShowType == 1 && healthPos != null && healthPos <= articleList.size + list.size) {
                val list1 = HealthRepository.getHomeHealth()
                if (list1 != null && list1.size > 0) {
                    var i = healthPos - articleList.size - 1
                    if (isHasKx) i += 1
                    if (i >= 0) list.add(i, ArticleFactory.getHomeHealthStyle(list1))
                }
            }
            // The health card is added to the history too, so later pages count it when computing
            // positions.
            articleList.addAll(list)
            val resultBean = BaseListBean<ArticleInfo>()
            resultBean.list = list
            // Only the new page is posted; the screen appends it to what it already shows.
            listEvent.postValue(resultBean)
        }
    }

    fun getSpecialList(page: Int?) {
        launchList {
            val bean = ArticleRepository.getSpecialList(page)
            ArticleFactory.getSpecialListStyle(bean.list)
            listEvent.postValue(bean)
        }
    }

    fun getSpecialSuggest(page: Int?) {
        launchList {
            val bean = ArticleRepository.getSuggestSpecialList(page)
            ArticleFactory.getSpecialListStyle(bean.list)
            listEvent.postValue(bean)
        }
    }

    fun getChannelDetail(id: String?) {
        launchNoLoadToast {
            val info = HealthRepository.getHealthDetail(id)
            channelDetailLiveData.postValue(info)
        }
    }

    fun followHealth(healthId: String?, deleted: Int?) {
        launchNoLoadToast {
            HealthRepository.followHealth(healthId, deleted)
            // A deleted value of 0 means a follow, and the event carries true; any other value is
            // treated as an unfollow.
            if (deleted == 0) {
                toastSuccess("订阅成功")
                EventBus.getDefault().post(MessageEvent(EventId.healthFollow, FollowData(healthId, true)))
            } else {
                toastSuccess("取消订阅成功")
                EventBus.getDefault().post(MessageEvent(EventId.healthFollow, FollowData(healthId, false)))

            }
        }
    }

    private var isAddHealth = false
}
