/*
 * Builds the pages of a swipeable banner of live-stream articles, one view per entry of the base
 * class's mDatas list. Each constructor stores the context in mContext before any page is created.
 * onCreateItemView then inflates a page, rescales its text by the saved font-size factor and shows
 * the badge that matches the article's live status.
 */
package com.fenvinia.app.ui.video.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bs.base.utils.DensityUtil
import com.bs.base.utils.SPUtil
import com.flyco.banner.widget.Banner.BaseIndicatorBanner
import com.fenvinia.app.R
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.util.GlideHelper

class LiveBanner : BaseIndicatorBanner<ArticleInfo, LiveBanner> {

    /**
     * Read once when the banner is constructed, so a later change to the stored preference does
     * not reach an existing banner unless this field is reassigned.
     */
    var fontSizeScale = SPUtil.getFloat("sp_all_text_size", 1.0f)
    constructor(context: Context) : super(context, null, 0) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        init()
    }

    private fun init() {

    }

    /**
     * Called once per page position. The position indexes mDatas directly, so it must be below the
     * list size. With null or empty data the page comes back with only its layout defaults and
     * rescaled text.
     */
    override fun onCreateItemView(position: Int): View {
        //这里你可以自己布局，在mDatas 中获取当前实体
        val inflate = inflate(mContext, R.layout.item_live_banner, null)
        val ivCover = inflate.findViewById<ImageView>(com.fendarel.severalmedia.R.id.iv_cover)
        val tvTitle = inflate.findViewById<TextView>(com.fendarel.severalmedia.R.id.tv_title)
        val tvReplay = inflate.findViewById<TextView>(com.fendarel.severalmedia.R.id.tv_replay)
        val tvPreview = inflate.findViewById<TextView>(R.id.tv_preview)
        val tvTime = inflate.findViewById<TextView>(com.fendarel.severalmedia.R.id.tv_time)
        val tvStata = inflate.findViewById<TextView>(R.id.tv_stata)
        // 设置文字大小
        tvTitle.textSize = DensityUtil.px2sp(context,tvTitle.textSize) * fontSizeScale
        tvReplay.textSize = DensityUtil.px2sp(context,tvReplay.textSize) * fontSizeScale
        tvPreview.textSize = DensityUtil.px2sp(context,tvPreview.textSize) * fontSizeScale
        tvTime.textSize = DensityUtil.px2sp(context,tvTime.textSize) * fontSizeScale
        tvStata.textSize = DensityUtil.px2sp(context,tvStata.textSize) * fontSizeScale
        if (mDatas != null && mDatas!!.isNotEmpty()) {
            val info: ArticleInfo? = mDatas!![position]
            GlideHelper.loadImage(mContext, ivCover, info?.appImageOne, R.drawable.ic_def_video)
            tvTitle.text = info?.title
            // Statuses 0, 1 and 2 show exactly one of preview, status, or replay with start time.
            // A null status or any other value leaves the layout's own visibility untouched.
            when (info?.liveStatus) {
                // 即将直播
                0 -> {
                    tvPreview.visibility = VISIBLE
                    tvStata.visibility = GONE
                    tvReplay.visibility = GONE
                    tvTime.visibility = GONE
                }
                // 直播中
                1 -> {
                    tvPreview.visibility = GONE
                    tvStata.visibility = VISIBLE
                    tvReplay.visibility = GONE
                    tvTime.visibility = GONE
                }
                // 直播已结束
                2 -> {
                    tvPreview.visibility = GONE
                    tvStata.visibility = GONE
                    tvReplay.visibility = VISIBLE
                    tvTime.visibility = VISIBLE
                    tvTime.text = info.liveStartTime
                }
            }
        }
        return inflate
    }
}
