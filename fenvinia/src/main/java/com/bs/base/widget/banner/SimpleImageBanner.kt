package com.bs.base.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bs.base.R
import com.bumptech.glide.Glide
import com.flyco.banner.widget.Banner.BaseIndicatorBanner

/*图片轮播：每页一张图，bannerTitleShow() 为 1 且标题不为空时在底部显示标题*/
class SimpleImageBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicatorBanner<BannerItem, SimpleImageBanner>(context, attrs, defStyleAttr) {

    override fun onCreateItemView(position: Int): View {
        val view = View.inflate(mContext, R.layout.banner_item_image, null)
        val item = mDatas[position]
        val ivBanner = view.findViewById<ImageView>(R.id.iv_banner)
        Glide.with(mContext).load(item.getImgUrl()).centerCrop().into(ivBanner)
        val title = item.getTitles()
        val showTitle = item.bannerTitleShow() == 1 && title.isNotEmpty()
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        tvTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.iv_banner_bg).visibility = if (showTitle) View.VISIBLE else View.GONE
        return view
    }
}
