/*
 * Renders a feed of questions put to doctors. Each row shows the question text, an optional line
 * of topic tags and an optional picture grid. When a reply exists, the row also shows the doctor's
 * avatar, name, hospital and the reply text. Tapping a row opens the detail route with the
 * question id. Every optional section is shown or hidden explicitly on each bind, so recycled rows
 * never keep views from an earlier item.
 */
package com.fenvinia.app.ui.doctor.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.base.CommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.doctor.model.DoctorQuestionInfo
import com.fenvinia.app.util.GlideHelper
import com.fenvinia.app.weight.NineImageView

class DoctorQuestionAdapter :
    CommonAdapter<DoctorQuestionInfo>(R.layout.item_doctor_question) {

    init {
        setOnItemClickListener { adapter, view, position ->
            val item = getItem(position)
            ARouter.getInstance().build("/ui/doctor/detail")
                .withString("id", item.id).navigation()

        }
    }

    override fun convert(holder: BaseViewHolder, item: DoctorQuestionInfo) {
        // For topics ["cold", "fever"], joinToString puts "  #" between items and the leading "#"
        // covers the first, giving "#cold  #fever".
        val topics = if (item.topics.isNullOrEmpty()) {
            ""
        } else {
            "#${item.topics?.joinToString("  #")}"
        }
        holder.setText(com.fendarel.severalmedia.R.id.tv_title, item.des)

        // topics is empty only when the list was null or empty, since a non-empty list always
        // yields at least "#".
        if (topics.isEmpty()) {
            holder.getView<View>(R.id.tv_topics).visibility = View.GONE

        } else {
            holder.getView<View>(R.id.tv_topics).visibility = View.VISIBLE
            holder.setText(R.id.tv_topics, topics)
        }

        val nineImageView = holder.getView<NineImageView>(com.fendarel.severalmedia.R.id.niv_question)
        // pictureList is null when url is null or empty, which hides the grid.
        if (item.pictureList.isNullOrEmpty()) {
            nineImageView.visibility = View.GONE
        } else {
            nineImageView.visibility = View.VISIBLE
            nineImageView.setList(item.pictureList)
        }

        val tvReplay = holder.getView<TextView>(com.fendarel.severalmedia.R.id.tv_replay)
        val llDoctor = holder.getView<View>(R.id.ll_doctor)
        // The doctor's avatar, name and hospital are bound only when a reply exists; otherwise the
        // whole doctor block is hidden.
        if (item.replyContent.isNullOrEmpty()) {
            tvReplay.visibility = View.GONE
            llDoctor.visibility = View.GONE
        } else {
            llDoctor.visibility = View.VISIBLE
            tvReplay.visibility = View.VISIBLE
            // A fixed label is placed on its own line above the reply text.
            tvReplay.text = "医生回复：\n${item.replyContent}"
            GlideHelper.loadImage(
                context,
                holder.getView<ImageView>(com.fendarel.severalmedia.R.id.iv_header),
                item.image,
                R.drawable.ic_mine_header_def
            )
            holder.setText(com.fendarel.severalmedia.R.id.tv_doctorName, item.doctorName)
            holder.setText(com.fendarel.severalmedia.R.id.tv_hospital, item.hospital)

        }
    }
}
