/*
 * BaseRespParser typed to BaseListBean of ArticleInfo, used by
 * ArticleRepository.videoCollectionList for collected videos.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseListBean
import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.article.model.ArticleInfo

class VideoCollectionListParser : BaseRespParser<BaseListBean<ArticleInfo>>()
