/*
 * BaseRespParser with an untyped result, used by commentArticle, which discards it.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseRespParser

class CommentArticleParser : BaseRespParser<Any>()
