/*
 * Binds each channel to a list cell whose name reflects the channel's selected flag and whose
 * corner icon shows only while isShowIcon is set. Implementing DraggableModule enables the
 * library's drag support for reordering.
 */
package com.fenvinia.app.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bs.base.base.CommonAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.article.model.ChannelInfo

class ChannelAdapter : CommonAdapter<ChannelInfo>(R.layout.item_home_channel), DraggableModule {
    var isShowIcon = false

    /**
     * This image is set on every bound cell's close icon. Changing it or isShowIcon shows only
     * after the cells are bound again.
     */
    var iconRes: Int = R.drawable.ic_delete_channel

    override fun convert(holder: BaseViewHolder, item: ChannelInfo) {
        holder.getView<TextView>(com.fendarel.severalmedia.R.id.tv_name).isSelected = item.isSelect
        holder.setText(com.fendarel.severalmedia.R.id.tv_name, item.channelName)
        holder.getView<ImageView>(com.fendarel.severalmedia.R.id.iv_close).setImageResource(iconRes)
        holder.getView<ImageView>(com.fendarel.severalmedia.R.id.iv_close).visibility = if (isShowIcon) View.VISIBLE else View.GONE
    }


}
