/*
 * BaseRespParser typed to BaseListBean of CommentInfo, used by ArticleRepository.commentList.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseListBean
import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.article.model.CommentInfo

class CommentListParser : BaseRespParser<BaseListBean<CommentInfo>>()
