/*
 * Renders a list of channel names with one row marked as the current selection. Each bind compares
 * the row's position with the inherited curPos. It then sets the root's selected state, the name's
 * typeface and the left indicator's visibility together.
 */
package com.fenvinia.app.ui.doctor.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bs.base.base.CommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.article.model.ChannelInfo

class DepartmentAdapter :
    CommonAdapter<ChannelInfo>(R.layout.item_department) {

    override fun convert(holder: BaseViewHolder, item: ChannelInfo) {
        holder.setText(com.fendarel.severalmedia.R.id.tv_name, item.channelName)
        // Both branches set all three views because rows are recycled. Without this, a row that
        // was once selected would keep its bold text and indicator.
        if (curPos == getItemPosition(item)) {
            holder.getView<View>(R.id.ll_root).isSelected = true
            holder.getView<TextView>(com.fendarel.severalmedia.R.id.tv_name).typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)
            holder.getView<ImageView>(R.id.iv_left).visibility = View.VISIBLE

        } else {
            holder.getView<View>(R.id.ll_root).isSelected = false
            holder.getView<TextView>(com.fendarel.severalmedia.R.id.tv_name).typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL)
            // INVISIBLE rather than GONE keeps the indicator's space, so the name does not shift
            // sideways when the selection moves.
            holder.getView<ImageView>(R.id.iv_left).visibility = View.INVISIBLE
        }
    }
}
