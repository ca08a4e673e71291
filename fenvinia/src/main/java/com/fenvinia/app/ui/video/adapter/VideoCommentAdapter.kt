/*
 * Shows a video's comment thread in a multi-type list that starts with no data. Items of type 0
 * render as user comments and type 1 as the live introduction, and each item's itemType picks the
 * layout registered in init.
 */
package com.fenvinia.app.ui.video.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.article.model.CommentInfo
import com.fenvinia.app.util.GlideHelper

class VideoCommentAdapter:
    BaseMultiItemQuickAdapter<CommentInfo, BaseViewHolder>(null) {
    init {
        addItemType(0,R.layout.item_video_comment)
        addItemType(1,R.layout.item_live_introduction)
    }
    override fun convert(holder: BaseViewHolder, item: CommentInfo) {
        when (item.itemType) {
            0-> {
                GlideHelper.loadImage(
                    context,
                    holder.getView(com.fendarel.severalmedia.R.id.iv_header),
                    item.userImage
                )
                holder.setText(com.fendarel.severalmedia.R.id.tv_name, item.userName)
                holder.setText(R.id.tv_content, item.content)
            }
            1 -> {
                // The introduction has no user, so its header always shows the app's launcher
                // icon; both layouts must therefore contain iv_header and tv_content.
                holder.getView<ImageView>(com.fendarel.severalmedia.R.id.iv_header).setImageResource(R.mipmap.ic_launcher)
                holder.setText(R.id.tv_content, item.content)
            }
        }
    }
}
