/*
 * Supplies the rows of a scrolling text banner of upcoming live streams, inflating one layout per
 * row and filling it from the ArticleInfo list held by the base adapter.
 */
package com.fenvinia.app.ui.video.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fenvinia.app.R
import com.fenvinia.app.ui.article.model.ArticleInfo

import me.ixrotia.textbanner.adapter.BaseAdapter

class LiveFeatureAdapter(context: Context?, data: List<ArticleInfo>?) : BaseAdapter<ArticleInfo>(context, data) {

    private var mLayoutResId = R.layout.item_live_feature
    private var clickListener: liveClickListener? = null

    override fun onCreateView(parent: ViewGroup): View {
        return mInflater.inflate(mLayoutResId, parent, false)
    }

    override fun onBindViewData(convertView: View, position: Int) {
        convertView.findViewById<TextView>(com.fendarel.severalmedia.R.id.tv_title).setText(mData[position].title)
        convertView.findViewById<TextView>(com.fendarel.severalmedia.R.id.tv_time).setText(mData[position].liveStartTime + " 开始")
        // The listener is read when the row is tapped, not when it is bound, so one set later
        // still applies; with none set the tap is ignored.
        convertView.setOnClickListener {
            clickListener?.onItemClick(mData[position])
        }
    }

    fun setItemClickListener(lis: liveClickListener) {
        clickListener = lis
    }

    interface liveClickListener {
        fun onItemClick(info: ArticleInfo)
    }

}
