/*
 * Holds a video feed response: one paged ArticleInfo list, plus replayList, livePreviewList and
 * livingList, which start empty rather than null.
 */
package com.fenvinia.app.ui.video.model

import com.bs.base.http.BaseListBean
import com.fenvinia.app.ui.article.model.ArticleInfo

class VideoResp {
    var list: BaseListBean<ArticleInfo>? = null
    var replayList: MutableList<ArticleInfo> = mutableListOf()
    var livePreviewList: MutableList<ArticleInfo> = mutableListOf()
    var livingList: MutableList<ArticleInfo> = mutableListOf()
}
