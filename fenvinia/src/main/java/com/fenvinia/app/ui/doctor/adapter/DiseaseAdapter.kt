/*
 * Shows disease channels grouped under letter headings. Each group row holds a nested
 * RecyclerView, which gets its own DiseaseChildAdapter filled with that group's entries. A group
 * with no entries still gets its letter text set, but ll_root is hidden.
 */
package com.fenvinia.app.ui.doctor.adapter

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bs.base.base.CommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.doctor.model.DiseaseLettersInfo

class DiseaseAdapter : CommonAdapter<DiseaseLettersInfo>(R.layout.item_disease_letters) {

    override fun convert(holder: BaseViewHolder, item: DiseaseLettersInfo) {
        holder.setText(R.id.tv_letterName, item.letterName)
        val llRoot = holder.getView<LinearLayout>(R.id.ll_root)
        // child defaults to an empty list, so in practice this branch is taken only for an empty
        // group.
        if (item.child.isNullOrEmpty()) {
            llRoot.visibility = View.GONE
        } else {
            llRoot.visibility = View.VISIBLE
            val rvChild = holder.getView<RecyclerView>(R.id.rv_child)
            // A new child adapter and layout manager are made on every bind. This way a recycled
            // row drops the previous group's entries instead of showing stale ones.
            val diseaseChildAdapter = DiseaseChildAdapter()
            rvChild.layoutManager = LinearLayoutManager(context)
            rvChild.adapter = diseaseChildAdapter

            diseaseChildAdapter.addNewData(item.child)
        }
    }

}
