/*
 * BaseRespParser typed to a single ChannelInfo, used by getChannelDetail.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.article.model.ChannelInfo

class ChannelDetailParser : BaseRespParser<ChannelInfo>()
