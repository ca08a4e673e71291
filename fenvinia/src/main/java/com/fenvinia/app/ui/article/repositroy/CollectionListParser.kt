/*
 * BaseRespParser typed to BaseListBean of ArticleInfo, which fixes collectionList's inferred
 * return type.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseListBean
import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.article.model.ArticleInfo

class CollectionListParser : BaseRespParser<BaseListBean<ArticleInfo>>()
