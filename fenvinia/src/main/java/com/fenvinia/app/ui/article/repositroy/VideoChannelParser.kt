/*
 * BaseRespParser typed to a plain list of ChannelInfo, used by getVideoChannel.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.article.model.ChannelInfo

class VideoChannelParser : BaseRespParser<List<ChannelInfo>>()
