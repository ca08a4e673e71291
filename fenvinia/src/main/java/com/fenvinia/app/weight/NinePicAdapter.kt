/*
 * Binds picture entries to grid cells. An entry flagged isAdd shows a fixed add-image drawable
 * with its delete icon hidden. Any other entry loads its url through GlideHelper and shows the
 * delete icon unless readOnly is set. Every cell's image is then sized from mPictureWidth and
 * picRatio, so these should be set before binding. Image and delete clicks reach the host as child
 * clicks.
 */
package com.fenvinia.app.weight

import android.view.View
import android.widget.ImageView
import com.bs.base.base.CommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.mine.model.PictureInfo
import com.fenvinia.app.util.GlideHelper

class NinePicAdapter : CommonAdapter<PictureInfo>(R.layout.item_nine_pic) {

    var readOnly: Boolean = false
    var mPictureWidth: Float = 100f
    var picRatio: Float = 1f

    init {
        addChildClickViewIds(com.fendarel.severalmedia.R.id.iv_content, com.fendarel.severalmedia.R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: PictureInfo) {
        if (item.isAdd) {
            holder.setImageResource(com.fendarel.severalmedia.R.id.iv_content, R.drawable.ic_nine_choose_image)
            holder.getView<ImageView>(com.fendarel.severalmedia.R.id.iv_delete).visibility = View.GONE
        } else {
            GlideHelper.loadImage(
                context,
                holder.getView<ImageView>(com.fendarel.severalmedia.R.id.iv_content),
                item.url
            )
            holder.getView<ImageView>(com.fendarel.severalmedia.R.id.iv_delete).visibility =
                if (!readOnly) View.VISIBLE else View.GONE
        }

        holder.getView<ImageView>(com.fendarel.severalmedia.R.id.iv_content).apply {
            val layoutParams = layoutParams
            layoutParams.width = mPictureWidth.toInt()
            // Height is width times ratio, truncated by toInt: width 100 and ratio 1.5 give 150.
            layoutParams.height = (mPictureWidth * picRatio).toInt()
            // Assigning the params back makes the view apply the new size.
            this.layoutParams = layoutParams
        }
    }
}
