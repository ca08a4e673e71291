/*
 * Shows each share option as a name and an icon.
 */
package com.fenvinia.app.ui.article.adapter

import com.bs.base.base.CommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.article.model.ShareModelInfo

/**
 * 分享方式适配器模版
 */
class ShareModeAdapter : CommonAdapter<ShareModelInfo>(R.layout.item_share_mode) {
    override fun convert(holder: BaseViewHolder, item: ShareModelInfo) {
        holder.setText(R.id.tv_name, item.name)
        // The icon is set from the drawable resource id held in the item.
        holder.setImageResource(R.id.iv_icon, item.icon)
    }
}
