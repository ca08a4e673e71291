/*
 * BaseRespParser with an untyped result, used by articleUnCollection, which discards it.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseRespParser

class ArticleUnCollectionParser : BaseRespParser<Any>()
