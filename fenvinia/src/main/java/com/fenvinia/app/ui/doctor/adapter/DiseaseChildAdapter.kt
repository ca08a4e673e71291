/*
 * Lists disease entries by name. A tap copies the entry's name and channelId into a new
 * ChannelInfo, then navigates through ARouter to the channel banner route with that object as an
 * extra.
 */
package com.fenvinia.app.ui.doctor.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.base.CommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.doctor.model.DiseaseChannelInfo

class DiseaseChildAdapter :
    CommonAdapter<DiseaseChannelInfo>(R.layout.item_disease_child) {

    init {
        // The listener is set in init, so every instance is clickable without extra setup,
        // including each one DiseaseAdapter creates per bind.
        setOnItemClickListener { adapter, view, position ->
            val item = getItem(position)
            val channelInfo = ChannelInfo()
            channelInfo.channelName = item.name
            channelInfo.id = item.channelId
            // The receiving page must read the extra under the "channelInfo" key.
            ARouter.getInstance().build("/ui/article/channelBanner")
                .withObject("channelInfo", channelInfo).navigation()

        }
    }

    override fun convert(holder: BaseViewHolder, item: DiseaseChannelInfo) {
        holder.setText(com.fendarel.severalmedia.R.id.tv_name, item.name)
    }

}
