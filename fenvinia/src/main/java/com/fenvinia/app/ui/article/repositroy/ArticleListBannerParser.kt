/*
 * BaseRespParser typed to ArticleBannerBean, used by getArticleListBanner for initList.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.article.model.ArticleBannerBean

class ArticleListBannerParser : BaseRespParser<ArticleBannerBean>()
