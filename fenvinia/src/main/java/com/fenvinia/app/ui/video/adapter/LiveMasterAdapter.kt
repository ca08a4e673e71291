/*
 * Binds posts in a list where each post shows images, a video or plain text, chosen by its type
 * string. Rows are recycled, so every branch of convert sets the visibility of the single image,
 * the nine-image grid, the video player and the title. This keeps state from a previous post out
 * of the row.
 */
package com.fenvinia.app.ui.video.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.jzvd.JzvdStd

import com.bs.base.base.CommonAdapter
import com.bs.base.utils.DensityUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.mine.model.PictureInfo
import com.fenvinia.app.ui.video.viewmodel.LiveMasterInfo
import com.fenvinia.app.util.GlideHelper
import com.fenvinia.app.util.JZMediaExo
import com.fenvinia.app.weight.NineImageView

class LiveMasterAdapter : CommonAdapter<LiveMasterInfo>(R.layout.item_live_master) {
    override fun convert(holder: BaseViewHolder, item: LiveMasterInfo) {
        holder.setText(com.fendarel.severalmedia.R.id.tv_time, item.createTime)
        holder.setText(R.id.tv_content, item.content)
        val nineImageView = holder.getView<NineImageView>(R.id.nv)
        val ivOne = holder.getView<ImageView>(R.id.iv_one)
        // Hidden first and shown again only in the text-only branch.
        holder.getView<TextView>(com.fendarel.severalmedia.R.id.tv_title).visibility = View.GONE

        if ("image" == item.type) {
            // Image posts must carry a non-null imageUrl, and the comma-separated list decides the
            // layout. "a.jpg,b.jpg" yields two entries and the grid, while an empty string still
            // splits into one empty entry and takes the single-image path.
            val list = item.imageUrl!!.split(",")
            if (list.size == 1) {
                val imageUrl = list[0]
                val layoutParams=ivOne.layoutParams
                // The target width is the screen width less 30dp of margins.
                GlideHelper.loadImageFix(context, ivOne, imageUrl, layoutParams,DensityUtil.getScreenWidth(context)- DensityUtil.dp2px(context,30f))
                holder.setGone(R.id.video_player, true)
                nineImageView.visibility = View.GONE
                ivOne.visibility = View.VISIBLE
                // An empty imageUrl reaches this branch as a single empty entry, and the image is
                // then hidden.
                if (item.imageUrl.isNullOrEmpty())
                    ivOne.visibility = View.GONE
                //加载一处图片
            } else {
                holder.setGone(R.id.video_player, true)
                nineImageView.visibility = View.VISIBLE
                ivOne.visibility = View.GONE
                val urlList = ArrayList<String>(list)
                val pictureList = ArrayList<PictureInfo>()
                for (url in urlList) {
                    val pictureInfo = PictureInfo()
                    pictureInfo.url = url
                    pictureList.add(pictureInfo)
                }
                nineImageView.setList(pictureList)
                if (item.imageUrl.isNullOrEmpty())
                    nineImageView.visibility = View.GONE
            }
        } else if ("video" == item.type) {
            holder.setVisible(R.id.video_player, true)
            nineImageView.visibility = View.GONE
            ivOne.visibility = View.GONE
            val videoPlayer = holder.getView<JzvdStd>(R.id.video_player)

            // 设置视频的宽高比
            videoPlayer.widthRatio = 16
            videoPlayer.heightRatio = 9
            videoPlayer.topContainer.background = null
            videoPlayer.setUp(item.videoUrl, "", 0, JZMediaExo::class.java)
            GlideHelper.loadImage(context, videoPlayer.posterImageView, item.imageUrl)
            if (item.videoUrl.isNullOrEmpty())
                videoPlayer.visibility = View.GONE
            //视频播放
        } else {
            nineImageView.visibility = View.GONE
            holder.setGone(R.id.video_player, true)
            ivOne.visibility = View.GONE
            holder.getView<TextView>(com.fendarel.severalmedia.R.id.tv_title).visibility = View.VISIBLE
            //只有文字
            holder.setText(com.fendarel.severalmedia.R.id.tv_title, item.title)
        }
    }
}
