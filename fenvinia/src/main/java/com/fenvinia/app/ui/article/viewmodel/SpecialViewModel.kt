/*
 * Loads a special topic. getSpecialDetail posts the detail for id and artId to specialLiveData.
 * getArticleList fetches one page of the topic's articles, styles them through ArticleFactory and
 * posts them to listEvent.
 */
package com.fenvinia.app.ui.article.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bs.base.http.BaseListBean
import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.article.model.SpecialInfo
import com.fenvinia.app.ui.article.repositroy.ArticleFactory
import com.fenvinia.app.ui.article.repositroy.ArticleRepository

/**
 * @description 专题页相关
 */
class SpecialViewModel : BaseViewModel() {
    val specialLiveData = MutableLiveData<SpecialInfo>()

    /**
     * 获取专题详情
     * */
    fun getSpecialDetail(id: String?, artId: String?) {
        launchNoLoadToast(block = {
            specialLiveData.postValue(ArticleRepository.getSpecialDetail(id, artId))
        })
    }

    fun getArticleList(specialId: String?, page: Int) {
        launchList(block = {
            ArticleRepository.getArticleList(page, specialId).also {
                // The null-or-empty check guards the !!, so a missing or empty page skips styling
                // but is still posted.
                if (!it.list.isNullOrEmpty()) ArticleFactory.getArticleListStyle(it.list!!)
                // Only list is copied into a fresh BaseListBean, and its other fields keep their
                // defaults.
                listEvent.postValue(
                    BaseListBean<ArticleInfo>().also { businessList ->
                        businessList.list = it.list
                    }
                )
            }
        })
    }
}
