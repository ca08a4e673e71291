/*
 * BaseRespParser typed to a plain list of ArticleInfo, used by getRelatedArticle.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.article.model.ArticleInfo

class RelatedArticleParser : BaseRespParser<List<ArticleInfo>>()
