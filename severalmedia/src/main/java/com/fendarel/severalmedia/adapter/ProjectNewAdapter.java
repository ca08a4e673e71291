/*
 * Binds article entries to one of six card layouts in a RecyclerView list, choosing the layout
 * from each entry's item type. The constructor registers type numbers 0 to 5 against layouts, and
 * the base adapter calls convert for each visible row with a holder already inflated for that
 * type. Every branch reads title, editor and creation time from the entry's fork info. All
 * branches except the album card register the comment view for the adapter's child-click callback.
 * A static helper separately grabs a frame from a remote video.
 */
package com.fendarel.severalmedia.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.SpecialNewListBean;
import com.fendarel.severalmedia.utils.TimeUtil;
import com.fendarel.severalmedia.view.videoplayer.CustomJCVideoPlayerStandard;

import java.util.HashMap;
import java.util.List;

public class ProjectNewAdapter extends BaseMultiItemQuickAdapter<SpecialNewListBean.DataBean.ArticleListBean, BaseViewHolder> {

    /**
     * Each type number must match what a bean reports as its item type, since the base adapter
     * maps that value to the layout registered for it; convert's switch uses the same numbers.
     */
    public ProjectNewAdapter(List<SpecialNewListBean.DataBean.ArticleListBean> list) {
        super(list);
        addItemType(0, R.layout.type_content);
        addItemType(1, R.layout.type_zuowen_right);
        addItemType(2, R.layout.type_three_img);
        addItemType(3, R.layout.type_big_img);
        addItemType(4, R.layout.type_video);
        addItemType(5, R.layout.type_image_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialNewListBean.DataBean.ArticleListBean bean) {
        holder.getPosition();
        // The holder's view type equals the bean's item type, so each case only touches view ids
        // present in its own layout.
        switch (holder.getItemViewType()) {
            case 0://文章
                holder.setText(R.id.intro_title, bean.getForkInfo().getTitle());
                holder.setText(R.id.content_source, bean.getForkInfo().getEditor());
                // The creation timestamp is turned into its decimal string and passed to
                // TimeUtil.getDay for display.
                holder.setText(R.id.content_time, TimeUtil.getDay(String.valueOf(bean.getForkInfo().getCreateAt())));
                holder.addOnClickListener(R.id.intro_comment);
                break;
            case 1://左：文字 右：图片
                holder.setText(R.id.pic_title, bean.getForkInfo().getTitle());
                holder.setText(R.id.pic_source, bean.getForkInfo().getEditor());
                holder.setText(R.id.pic_time, TimeUtil.getDay(String.valueOf(bean.getForkInfo().getCreateAt())));
                GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.pic_img), bean.getForkInfo().getThumbUrl(), R.mipmap.default_icon, 0);
                holder.addOnClickListener(R.id.intro_comment);
                break;
            case 2://三张图片
                // The thumbnail field holds comma-separated URLs, and this card needs at least
                // three pieces, otherwise reading imgT[2] throws ArrayIndexOutOfBoundsException.
                // For "a,b,c" the three images get a, b and c in that order.
                String[] imgT = bean.getForkInfo().getThumbUrl().split(",");
                GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.pic_img01), imgT[0], R.mipmap.default_icon, 0);
                GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.pic_img02), imgT[1], R.mipmap.default_icon, 0);
                GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.pic_img03), imgT[2], R.mipmap.default_icon, 0);
                holder.setText(R.id.pic_text, bean.getForkInfo().getTitle());
                holder.setText(R.id.three_source, bean.getForkInfo().getEditor());
                holder.setText(R.id.three_time, TimeUtil.getDay(String.valueOf(bean.getForkInfo().getCreateAt())));
                holder.addOnClickListener(R.id.intro_comment);
                break;
            case 3://大图
                GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.top_img), bean.getForkInfo().getThumbUrl(), R.mipmap.default_icon, 0);
                holder.setText(R.id.intro_text, bean.getForkInfo().getTitle());
                holder.setText(R.id.big_img_source, bean.getForkInfo().getEditor());
                holder.setText(R.id.big_img_time, TimeUtil.getDay(String.valueOf(bean.getForkInfo().getCreateAt())));
                holder.addOnClickListener(R.id.intro_comment);
                break;
            case 4://视频
                holder.setText(R.id.tvTitle, bean.getForkInfo().getTitle());
                holder.setText(R.id.video_source, bean.getForkInfo().getEditor());
                holder.setText(R.id.video_time, TimeUtil.getDay(String.valueOf(bean.getForkInfo().getCreateAt())));
                CustomJCVideoPlayerStandard videoPlayerStandard = (CustomJCVideoPlayerStandard) holder.getView(R.id.video_player);
                // Holders are recycled across rows, so the player is pointed at this entry's video
                // path and given its play length on every bind.
                videoPlayerStandard.setUp(bean.getForkInfo().getVideoPath(), 1, "");
                videoPlayerStandard.setVideoTotal(bean.getForkInfo().getVideoPlayTime());
                // With an empty thumbnail URL no load is started, and the previous cover is
                // cleared. FIT_XY stretches the cover to the full player frame.
                if (!TextUtils.isEmpty(bean.getForkInfo().getThumbUrl())) {
                    videoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(mContext)
                            .load(bean.getForkInfo().getThumbUrl())
                            .into(videoPlayerStandard.thumbImageView);
                } else {
                    Glide.with(mContext).clear(videoPlayerStandard.thumbImageView);
                }
                holder.addOnClickListener(R.id.intro_comment);
                break;
            case 5://相册item
                holder.setText(R.id.tvTitle, bean.getForkInfo().getTitle());
                holder.setText(R.id.image_source, bean.getForkInfo().getEditor());
                holder.setText(R.id.image_time, TimeUtil.getDay(String.valueOf(bean.getForkInfo().getCreateAt())));
                // The count shown is the number of comma-separated pieces, and only the first
                // piece is loaded as the cover; for "a,b,c" the cover is a and the count text
                // starts with 3.
                String[] img = bean.getForkInfo().getThumbUrl().split(",");
                if (img.length > 0) {
                    GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.ivHeader), img[0], R.mipmap.default_icon, 0);
                    holder.setText(R.id.tvSum, (String.valueOf(img.length + "\b图")));
                }
                break;
        }
    }


    /**
     * Only delegates to the base adapter, which replaces its backing list with the one passed in.
     */
    @Override
    public void setNewData(List<SpecialNewListBean.DataBean.ArticleListBean> dataList) {
        super.setNewData(dataList);
    }


    /**
     * Reads one frame from a remote video through MediaMetadataRetriever, passing an empty header
     * map, and the read is synchronous network I/O. It returns null when the URL is rejected with
     * IllegalArgumentException. The finally block releases the retriever whether or not a frame
     * was read.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据链接获取媒体资源
            retriever.setDataSource(videoUrl, new HashMap());
            //获取一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
