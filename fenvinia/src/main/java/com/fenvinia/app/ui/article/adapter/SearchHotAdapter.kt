/*
 * Shows each hot search entry's keyword as a single text row.
 */
package com.fenvinia.app.ui.article.adapter

import com.bs.base.base.CommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.article.model.HotSearchInfo

class SearchHotAdapter : CommonAdapter<HotSearchInfo>(R.layout.item_search_hot) {
    override fun convert(holder: BaseViewHolder, item: HotSearchInfo) {
        holder.setText(R.id.tv_name, item.keyword)
    }
}
