/*
 * Renders each column row: its sort label and child name, plus a nested article list. The nested
 * list is built from artChanList through ArticleAdapter. The "more" bar is a registered
 * child-click view, so a tap on it reaches the activity's item-child listener.
 */
package com.fenvinia.app.ui.article.adapter

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bs.base.base.CommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.article.model.SpecialInfo
import com.fenvinia.app.ui.article.repositroy.ArticleFactory

/**
 * 专栏详情适配器
 */
class SpecialDetailAdapter : CommonAdapter<SpecialInfo>(R.layout.item_special_detail) {

    init {
        addChildClickViewIds(R.id.rl_more)
    }

    override fun convert(holder: BaseViewHolder, item: SpecialInfo) {
        // Recycled holders may come from a hidden row, so visibility is set for every bind.
        holder.getView<RelativeLayout>(R.id.rl_more).visibility = View.VISIBLE

       item.apply {
           // Rows without a specialName, such as the activity's artChanList-only row, hide the
           // "more" bar.
           if (specialName.isNullOrEmpty()){
               holder.getView<RelativeLayout>(R.id.rl_more).visibility = View.GONE
           }else {
               holder.getView<RelativeLayout>(R.id.rl_more).visibility = View.VISIBLE
           }

           holder.setText(R.id.tv_sort, sort)
           holder.setText(R.id.tv_childName, specialName)

           // A new layout manager and ArticleAdapter are created on every bind, so the nested list
           // is rebuilt each time the row is shown.
           val recyclerView = holder.getView<RecyclerView>(R.id.rv_child)
           recyclerView.layoutManager = LinearLayoutManager(context)
           val childAdapter = ArticleAdapter()
           recyclerView.adapter = childAdapter
           // ArticleFactory.getArticleListStyle is applied to artChanList before the list is
           // handed to the nested adapter.
           ArticleFactory.getArticleListStyle(artChanList)
           childAdapter.addData(artChanList)
       }

    }
}
