/*
 * Loads and holds the home screen's channel lists and hot searches as LiveData. getHomeChannel
 * fills my channels from the repository and clears the recommended ones. The two change methods
 * store an edited list locally under their own key before posting it.
 */
package com.fenvinia.app.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.bs.base.utils.SPUtil
import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.config.logE
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.article.model.HotSearchInfo
import com.fenvinia.app.ui.article.repositroy.ArticleRepository

class HomeViewModel : BaseViewModel() {
    val hotSearchLiveData = MutableLiveData<List<HotSearchInfo>>()
    //推荐频道
    val recommendChannelLiveData = MutableLiveData<List<ChannelInfo>>()
    // 我的频道
    val mineChannelLiveData = MutableLiveData<List<ChannelInfo>>()

    fun getHomeChannel() {
        launchLoad("正在获取频道", {
            mineChannelLiveData.postValue(ArticleRepository.getHomeChanel("0"))
            recommendChannelLiveData.postValue(ArrayList())
        }, {
            // Load errors reach observers through throwableEvent.
            throwableEvent.postValue(it)
        })
    }

    fun mineChannelChange(list: MutableList<ChannelInfo>?) {
        //本地存储我的频道
        SPUtil.putBean("sp_mineChannel", list)
        // A null list is still stored first, and then this assertion throws.
        mineChannelLiveData.postValue(list!!)
        logE(mineChannelLiveData.value?.size.toString())
    }

    fun recChannelChange(list: MutableList<ChannelInfo>?) {
        SPUtil.putBean("sp_otherChannel", list)
        recommendChannelLiveData.postValue(list!!)
    }

    fun getHotSearch(page: Int) {
        // The second handler is empty, so failures are dropped and the previous hot searches stay
        // in place.
        launchNoLoadNoToast({
            val bean = ArticleRepository.getHotSearch(page)
            hotSearchLiveData.postValue(bean.list)
        }, {

        })
    }
}
