/*
 * Holds search-screen state. getArticleList searches articles by page and keyword, styles the
 * returned list through ArticleFactory, then posts the paged result to listEvent. getHotSearch
 * posts one page of hot-search entries to hotSearchLiveData.
 */
package com.fenvinia.app.ui.article.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.article.model.HotSearchInfo
import com.fenvinia.app.ui.article.repositroy.ArticleFactory
import com.fenvinia.app.ui.article.repositroy.ArticleRepository

class SearchViewModel : BaseViewModel() {
    val channelLiveData = MutableLiveData<List<ChannelInfo>?>()
    val hotSearchLiveData = MutableLiveData<List<HotSearchInfo>?>()

    fun getArticleList(page: Int, channelId: String?, searchValue: String?) {
        launchList(block = {
            ArticleRepository.searchArticle(page, searchValue).also { list ->
                ArticleFactory.getArticleListStyle(list.list)
                // Styling runs before posting, so observers receive items that are already styled.
                listEvent.postValue(list)
            }
        })
    }


    fun getHotSearch(page: Int) {
        launchNoLoadNoToast(block = {
            val hotSearchList = ArticleRepository.getHotSearch(page)
            hotSearchLiveData.postValue(hotSearchList.list)
        }, {})
    }
}
