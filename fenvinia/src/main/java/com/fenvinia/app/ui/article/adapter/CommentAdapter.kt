/*
 * Binds one comment per row: avatar, name, text, time and like count, with the like view's
 * selected state taken from isLiked.
 */
package com.fenvinia.app.ui.article.adapter

import android.widget.TextView
import com.bs.base.base.CommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.article.model.CommentInfo
import com.fenvinia.app.util.GlideHelper

/**
 * 评论适配器
 */
class CommentAdapter : CommonAdapter<CommentInfo>(R.layout.item_comment) {
    init {
        // Taps on the like count go to whatever child-click listener the host registers.
        addChildClickViewIds(R.id.tv_liked)
    }

    override fun convert(holder: BaseViewHolder, item: CommentInfo) {
        // Selected state lets the layout style liked and unliked counts differently.
        holder.getView<TextView>(R.id.tv_liked).isSelected = item.isLiked
        GlideHelper.loadImage(context, holder.getView(R.id.iv_header), item.userImage)
        holder.setText(R.id.tv_liked, item.zanNum.toString())
        holder.setText(R.id.tv_name, item.userName)
        holder.setText(R.id.tv_content, item.content)
        holder.setText(R.id.tv_time, item.createTime)
    }
}
