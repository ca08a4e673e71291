/*
 * BaseRespParser with an untyped result, used by articleCollection, which discards it.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseRespParser

class ArticleCollectionParser : BaseRespParser<Any>()
