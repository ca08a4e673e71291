/*
 * Groups five ArticleInfo lists, each starting empty, with an integer type defaulting to 1.
 */
package com.fenvinia.app.ui.article.model

class ArticleBannerBean {
    var list: List<ArticleInfo> = ArrayList()
    var bannerList: List<ArticleInfo> = ArrayList()
    var newsFlashlist: List<ArticleInfo> = ArrayList()
    var topList: List<ArticleInfo> = ArrayList()
    var actList: List<ArticleInfo> = ArrayList()
    var type = 1
}
