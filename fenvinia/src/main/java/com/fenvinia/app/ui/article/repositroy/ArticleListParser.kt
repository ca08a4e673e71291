/*
 * BaseRespParser typed to ArticleBannerBean, used by ArticleRepository.getArticleList.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.article.model.ArticleBannerBean

class ArticleListParser : BaseRespParser<ArticleBannerBean>()
