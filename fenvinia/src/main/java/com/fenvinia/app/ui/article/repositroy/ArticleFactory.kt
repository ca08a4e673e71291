/*
 * Assigns a numeric appViewStyle to ArticleInfo items in place, choosing the style by the list
 * they are shown in. Seven of the methods skip items whose appViewStyle is already nonzero, so a
 * style set earlier wins. getChildrenChannelStyle, getSpecialChild and getSpecialListStyle
 * overwrite it instead. The channel and special methods then style each item's artChanList
 * children through getArticleListStyle.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseListBean
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.health.model.HealthLabelArticleResp

object ArticleFactory {

    /**
     * Checks run in priority order: advertising (5), then specialModel (4), then a "special"
     * article with image type 2 (4), then the image type itself. An item with advertisingFlag 1
     * and specialModel 1 therefore gets 5.
     */
    fun getArticleListStyle(list: List<ArticleInfo>) {
        for (info in list) {
            // items that already have a view style are left untouched
            if (info.appViewStyle != 0)
                continue

            if (info.advertisingFlag == 1) {
                info.appViewStyle = 5

                continue
            }

            if (info.specialModel == 1) {
                info.appViewStyle = 4
                continue
            }

            if (info.artType == "special" && info.appImageType == 2) {
                info.appViewStyle = 4

                continue
            }

            // the view style follows the image type; unknown types stay unchanged
            when (info.appImageType) {
                0 -> {
                    info.appViewStyle = 0
                }
                1 -> {
                    info.appViewStyle = 1

                }
                2 -> {
                    info.appViewStyle = 2

                }
                3 -> {
                    info.appViewStyle = 3
                }
            }
        }
    }

    fun getChildrenChannelStyle(list: List<ArticleInfo>) {
        for (info in list) {
            // The parent is always set to 9, even when it already had a style, and only then are
            // its children styled.
            info.appViewStyle = 9
            if (!info.artChanList.isNullOrEmpty()) {
                getArticleListStyle(info.artChanList!!)
            }
        }
    }

    fun getVideoListStyle(list: BaseListBean<ArticleInfo>) {
        list.list.forEach {
            if (it.appViewStyle != 0)
                return@forEach
            it.appViewStyle = 6
        }
    }

    fun getCollectionVideoListStyle(list: BaseListBean<ArticleInfo>) {
        list.list.forEach {
            if (it.appViewStyle != 0)
                return@forEach

            // Live entries get the live list's style 7; everything else gets the video list's
            // style 6.
            if (it.artType == "live") {
                it.appViewStyle = 7
            } else {
                it.appViewStyle = 6
            }
        }
    }

    fun getLiveListStyle(list: BaseListBean<ArticleInfo>) {
        list.list.forEach {
            if (it.appViewStyle != 0)
                return@forEach
            it.appViewStyle = 7
        }
    }

    fun getReadHistoryStyle(list: BaseListBean<ArticleInfo>) {
        list.list.forEach {
            if (it.appViewStyle != 0)
                return@forEach
            it.appViewStyle = 1
        }
    }

    fun getCollectionStyle(list: BaseListBean<ArticleInfo>) {
        list.list.forEach {
            if (it.appViewStyle != 0)
                return@forEach
            it.appViewStyle = 1
        }
    }

    fun getMessageCenterStyle(list: BaseListBean<ArticleInfo>) {
        list.list.forEach {
            if (it.appViewStyle != 0)
                return@forEach
            it.appViewStyle = 8
        }
    }

    fun getSpecialChild(list: List<ArticleInfo>) {
        list.forEach {
            // Setting 0 makes the parent count as unstyled again, so any later styling pass over
            // this list would restyle it.
            it.appViewStyle = 0
            if (it.artChanList.isNullOrEmpty()) {
                return@forEach
            }
            getArticleListStyle(it.artChanList!!)
        }
    }

    fun getSpecialListStyle(list: List<ArticleInfo>) {
        for (info in list) {
            info.appViewStyle = 4
        }
    }

    /**
     * Wraps the whole health list into one new item with style 11 instead of styling each entry.
     */
    fun getHomeHealthStyle(list: List<HealthLabelArticleResp>): ArticleInfo {
        return ArticleInfo().apply {
            appViewStyle = 11
            healthLabelArticle = list
        }
    }

}
