/*
 * BaseRespParser typed to BaseListBean of ArticleInfo, used by ArticleRepository.searchArticle.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseListBean
import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.article.model.ArticleInfo

class SearchArticleParser : BaseRespParser<BaseListBean<ArticleInfo>>()
