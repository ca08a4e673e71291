/*
 * BaseRespParser typed to VideoResp, used by ArticleRepository.getVideoList.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.video.model.VideoResp

class VideoListParser : BaseRespParser<VideoResp>()
