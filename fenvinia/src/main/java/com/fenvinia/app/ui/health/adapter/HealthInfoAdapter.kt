/*
 * Binds ChannelInfo channels into item_health_info rows with a header image, name, keyword and
 * subscribe button. A row tap routes to the health detail screen with the channel's name and id.
 * Taps on tv_follow are registered as child clicks rather than row clicks. On each bind, convert
 * rereads the shared text-size key and enlarges the name and description through setTextS only
 * when the key is exactly 1.5.
 */
package com.fenvinia.app.ui.health.adapter

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.base.CommonAdapter
import com.bs.base.utils.SPUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.util.GlideHelper

class HealthInfoAdapter : CommonAdapter<ChannelInfo>(R.layout.item_health_info) {

    /**
     * When false, convert hides the subscribe button with GONE, so it takes no space in the row.
     */
    var isShowFollow = true

    /**
     * Read when the adapter is built. setTextS scales by this value, and convert refreshes it
     * from the key on every bind.
     */
    var fontSizeScale = SPUtil.getFloat(
        "sp_all_text_size",
        1.0f
    )

    init {

        addChildClickViewIds(com.fendarel.severalmedia.R.id.tv_follow)
        //item 点击事件
        setOnItemClickListener { adapter, view, position ->
            val channelInfo = getItem(position)
            ARouter.getInstance().build("/ui/article/health/detail").withString("name", channelInfo.channelName)
                .withString("id", channelInfo.id).navigation()
        }
    }

    override fun convert(holder: BaseViewHolder, item: ChannelInfo) {
        GlideHelper.loadImage(context, holder.getView(com.fendarel.severalmedia.R.id.iv_header), item.topImage)
        holder.setText(com.fendarel.severalmedia.R.id.tv_name, item.channelName)
        holder.setText(com.fendarel.severalmedia.R.id.tv_des, item.keyword)

        val tvFollow = holder.getView<TextView>(com.fendarel.severalmedia.R.id.tv_follow)
        tvFollow.visibility = if (isShowFollow) View.VISIBLE else View.GONE
        // focusType 0 gets the subscribed background and text. Any other value, null aside, gets
        // the other background and the +subscribe text.
        when (item.focusType) {
            0 -> {
                tvFollow!!.setBackgroundResource(R.drawable.round_66f94421_15dp_1234)
                tvFollow!!.text = "已订阅"
            }
            else -> {
                tvFollow!!.setBackgroundResource(R.drawable.round_f26f07_15dp_1234)
                tvFollow!!.text = "+订阅"
            }
        }

        //字体大小
        var textSzieScale = SPUtil.getFloat(
            "sp_all_text_size",
            1.0f
        )
        fontSizeScale = textSzieScale
        // This is an exact float match. At 1.5 the name becomes 14*1.5*0.8 = 16.8 and the
        // description 13*1.5*0.8 = 15.6. Any other scale keeps the layout's sizes.
        if (textSzieScale == 1.5f) {
            setTextS(holder, com.fendarel.severalmedia.R.id.tv_name, 14)
            setTextS(holder, com.fendarel.severalmedia.R.id.tv_des, 13)
        }
    }

    fun setTextS(holder: BaseViewHolder, resId: Int, size: Int) {
        val textView = holder.getViewOrNull<TextView>(resId)
        if (textView != null) {
            textView.textSize = (size * fontSizeScale * 0.8).toFloat()
        }
    }

}
