/*
 * Lists topic names as plain strings. Tapping a row's delete icon removes that row from the
 * adapter's data.
 */
package com.fenvinia.app.ui.doctor.adapter

import com.bs.base.base.CommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R

/**
 * 提问页的话题：每个话题带删除按钮
 */
class QuestionTopicAdapter : CommonAdapter<String>(R.layout.item_question_topic) {

    init {
        // Taps on the icon reach the listener below only because its id is registered here.
        addChildClickViewIds(R.id.iv_delete)
        setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_delete) {
                removeAt(position)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
