/*
 * Shows each health label's type name and highlights the row whose position equals curPos.
 */
package com.fenvinia.app.ui.article.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.bs.base.base.CommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.health.model.HealthLabelArticleResp

/**
 * 首页标签适配器
 */
class HomeHealthLabelAdapter : CommonAdapter<HealthLabelArticleResp>(R.layout.item_home_health_label) {

    override fun convert(holder: BaseViewHolder, item: HealthLabelArticleResp) {
        holder.setText(R.id.tv_name,item.healthHouse?.typeName)

        // getItemPosition looks the item up in the data. The highlighted row gets orange text and
        // a visible underline; all others get grey text and a hidden underline that still keeps
        // its space.
        if (curPos == getItemPosition(item)){
            holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#F94421"))
            holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }else{
            holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#393939"))
            holder.getView<View>(R.id.view_line).visibility = View.INVISIBLE
        }
    }
}
