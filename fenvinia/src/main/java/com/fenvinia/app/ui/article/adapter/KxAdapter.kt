/*
 * Feeds ArticleInfo titles to the text banner. Each view is inflated from the given layout, and a
 * tap reports the item's position to one optional listener.
 */
package com.fenvinia.app.ui.article.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvinia.app.ui.article.model.ArticleInfo
import me.ixrotia.textbanner.adapter.BaseAdapter

class KxAdapter(context: Context, layoutResId: Int, data: List<ArticleInfo>?) :
    BaseAdapter<ArticleInfo>(context, data) {

    private var clickListener: KxClickListener? = null
    private var mLayoutResId: Int = layoutResId

    override fun onCreateView(parent: ViewGroup): View {
        return mInflater.inflate(mLayoutResId, parent, false)
    }

    /**
     * The cast requires the layout's root view to be a TextView. The position is captured when the
     * view is bound.
     */
    override fun onBindViewData(convertView: View, position: Int) {
        (convertView as TextView).text = mData[position].title
        convertView.setOnClickListener {
            // Nothing happens on tap until setItemClickListener has been called.
            clickListener?.onItemClick(position)
        }
    }

    fun setItemClickListener(lis: KxClickListener) {
        // Each call replaces the previous listener; only one is kept.
        clickListener = lis
    }

    interface KxClickListener {
        fun onItemClick(position: Int)
    }
}
