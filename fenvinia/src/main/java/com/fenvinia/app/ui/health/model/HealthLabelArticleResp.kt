/*
 * Pairs one HealthLabelModel with its ChannelInfo list, which defaults to empty.
 */
package com.fenvinia.app.ui.health.model

import com.fenvinia.app.ui.article.model.ChannelInfo

class HealthLabelArticleResp {
    var healthHouse: HealthLabelModel? = null
    var channelList: List<ChannelInfo> = ArrayList<ChannelInfo>()
}
