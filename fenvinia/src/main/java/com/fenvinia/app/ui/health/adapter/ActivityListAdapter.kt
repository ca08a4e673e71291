/*
 * Binds ActivityModel items into item_activity_list rows and opens the common web route when a row
 * is tapped. The listener set in init looks up the tapped item by position. convert fills the
 * title, view count, date range, cover image, quota and status each time a row is bound.
 */
package com.fenvinia.app.ui.health.adapter

import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.base.CommonAdapter
import com.bs.base.utils.DateUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.health.model.ActivityModel
import com.fenvinia.app.util.GlideHelper

class ActivityListAdapter : CommonAdapter<ActivityModel>(R.layout.item_activity_list) {

    init {
        //item 点击事件
        setOnItemClickListener { adapter, view, position ->
            val bean: ActivityModel? = getItem(position)
            ARouter.getInstance()
                .build("/ui/common/web")
                .withString("url", bean?.activityUrl)
                .withObject("activityModel",bean)
                .navigation()
        }
    }

    override fun convert(holder: BaseViewHolder, item: ActivityModel) {
        holder.setText(com.fendarel.severalmedia.R.id.tv_title, item.title)
        holder.setText(R.id.tv_viewNum, item.viewCount + "浏览")
        // Both timestamps are formatted with the yyyy-MM-dd pattern and joined into one
        // start-to-end line after the label.
        holder.setText(
            com.fendarel.severalmedia.R.id.tv_time,
            "活动时间  "+DateUtil.getStandardTime(item.activityStartAt, "yyyy-MM-dd")+" 至 "+DateUtil.getStandardTime(item.activityEndAt, "yyyy-MM-dd")
        )
        GlideHelper.loadImage(context, holder.getView<ImageView>(com.fendarel.severalmedia.R.id.iv_cover), item.thumb)
        holder.setText(R.id.tv_userNum,"活动人数   "+ item.quota+"人")
        holder.setText(R.id.tv_stata,item.statusName)
    }

}
