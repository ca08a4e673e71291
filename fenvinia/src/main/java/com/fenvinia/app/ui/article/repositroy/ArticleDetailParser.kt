/*
 * BaseRespParser typed to a single ArticleInfo, used by getArticleDetail.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.article.model.ArticleInfo

class ArticleDetailParser : BaseRespParser<ArticleInfo>()
