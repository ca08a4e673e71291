/*
 * Binds HealthLabelModel labels into item_health_label rows and styles one row as selected.
 * convert compares the item's position with curPos. The matching row gets a visible select marker,
 * a white background and bold red 15f text. Every other row gets a hidden marker, the bg_color
 * background and normal grey 13f text. Both branches set the same properties, so a recycled view
 * does not keep the previous row's look.
 */
package com.fenvinia.app.ui.health.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.bs.base.base.CommonAdapter
import com.bs.base.utils.SPUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.health.model.HealthLabelModel

class HealthLabelAdapter : CommonAdapter<HealthLabelModel>(R.layout.item_health_label) {

    /**
     * Starts from the stored key, but convert reassigns it only when it sees 1.5. Otherwise it
     * keeps its last value.
     */
    var fontSizeScale = SPUtil.getFloat(
        "sp_all_text_size",
        1.0f
    )

    override fun convert(holder: BaseViewHolder, item: HealthLabelModel) {
        holder.setText(com.fendarel.severalmedia.R.id.tv_name, item.typeName)
        // Selection follows curPos, so moving it needs the affected rows rebound before the styles
        // change.
        if (curPos == getItemPosition(item)) {
            holder.getView<View>(R.id.iv_select).visibility = View.VISIBLE
            holder.getView<View>(R.id.rl_bg).setBackgroundResource(R.color.white)
            holder.getView<TextView>(com.fendarel.severalmedia.R.id.tv_name).setTypeface(null, Typeface.BOLD)
            holder.getView<TextView>(com.fendarel.severalmedia.R.id.tv_name).setTextColor(Color.parseColor("#FF2238"));
            holder.getView<TextView>(com.fendarel.severalmedia.R.id.tv_name).textSize=15f
            //字体大小
            var textSzieScale = SPUtil.getFloat(
                "sp_all_text_size",
                1.0f
            )
            // Only an exact 1.5 replaces the fixed 15f, in this case with 15*1.5*0.8 = 18.0. Other
            // scales keep 15f.
            if (textSzieScale==1.5f){
                fontSizeScale = textSzieScale
                setTextS(holder, com.fendarel.severalmedia.R.id.tv_name, 15)
            }

        } else {
            holder.getView<View>(R.id.iv_select).visibility = View.GONE
            holder.getView<View>(R.id.rl_bg).setBackgroundResource(R.color.bg_color)
            holder.getView<TextView>(com.fendarel.severalmedia.R.id.tv_name).setTypeface(null,  Typeface.NORMAL)
            holder.getView<TextView>(com.fendarel.severalmedia.R.id.tv_name).setTextColor(Color.parseColor("#ff666666"));
            holder.getView<TextView>(com.fendarel.severalmedia.R.id.tv_name).textSize=13f
            //字体大小
            var textSzieScale = SPUtil.getFloat(
                "sp_all_text_size",
                1.0f
            )
            // Unselected rows follow the same rule: at scale 1.5, 13*1.5*0.8 = 15.6 replaces the
            // fixed 13f.
            if (textSzieScale==1.5f){
                fontSizeScale = textSzieScale
                setTextS(holder, com.fendarel.severalmedia.R.id.tv_name, 13)
            }
        }
    }

    /**
     * Uses fontSizeScale, which convert sets to the value it just checked.
     */
    fun setTextS(holder: BaseViewHolder, resId: Int, size: Int) {
        val textView = holder.getViewOrNull<TextView>(resId)
        if (textView != null) {
            textView.textSize = (size * fontSizeScale * 0.8).toFloat()
        }
    }

}
