/*
 * BaseRespParser typed to BaseListBean of ArticleInfo, used by ArticleRepository.getArticleBanner.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseListBean
import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.article.model.ArticleInfo

class ArticleBannerParser : BaseRespParser<BaseListBean<ArticleInfo>>()
