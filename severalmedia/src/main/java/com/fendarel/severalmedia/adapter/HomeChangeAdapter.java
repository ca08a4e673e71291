/*
 * Renders a mixed home feed in which each HomeChangeBean.DataBean uses one of six row layouts:
 * text only, one image at the right, up to three images, a large image, a video player or an
 * image-set tile. The constructor registers type numbers 0 to 5 against those layouts.
 * BaseMultiItemQuickAdapter picks the layout from each item's type, and convert switches on the
 * same number. Every case reads its data from the item's forkInfo and shows a title, a source name
 * and a day string for publishAt. Types 0 to 4 register intro_comment as a child click target;
 * type 5 does not.
 */
package com.fendarel.severalmedia.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.utils.TimeUtil;
import com.fendarel.severalmedia.view.videoplayer.CustomJCVideoPlayerStandard;

import java.util.List;

public class HomeChangeAdapter extends BaseMultiItemQuickAdapter<HomeChangeBean.DataBean, BaseViewHolder> {

    public HomeChangeAdapter(List<HomeChangeBean.DataBean> data) {
        super(data);
        // These type numbers must match the cases in convert's switch and the type values that
        // items report.
        addItemType(0, R.layout.type_content);//文字
        addItemType(1, R.layout.type_zuowen_right);//右边1张图
        addItemType(2, R.layout.type_three_img);//多张图
        addItemType(3, R.layout.type_big_img);//大图
        addItemType(4, R.layout.type_video);//视频
        addItemType(5, R.layout.type_image_item);//图集
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeChangeBean.DataBean item) {
        // Switching on the holder's view type, rather than on the item, keeps convert in step with
        // the layout that was inflated for this row.
        switch (helper.getItemViewType()) {
            //文字
            case 0:
                helper.setText(R.id.intro_title, item.getForkInfo().getTitle());
                // An empty or null originalTitle falls back to the fixed source name; cases 1 to 5
                // follow the same rule.
                helper.setText(R.id.content_source, TextUtils.isEmpty(item.getForkInfo().getOriginalTitle()) ? "新华日报健康" : item.getForkInfo().getOriginalTitle());
                helper.setText(R.id.content_time, TimeUtil.getDay(String.valueOf(item.getForkInfo().getPublishAt())));
                helper.addOnClickListener(R.id.intro_comment);
                break;
            //右图
            case 1:
                helper.setText(R.id.pic_title, item.getForkInfo().getTitle());
                helper.setText(R.id.pic_source, TextUtils.isEmpty(item.getForkInfo().getOriginalTitle()) ? "新华日报健康" : item.getForkInfo().getOriginalTitle());
                helper.setText(R.id.pic_time, TimeUtil.getDay(String.valueOf(item.getForkInfo().getPublishAt())));
                GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.pic_img), item.getForkInfo().getThumbUrl(), R.mipmap.default_icon, 0);
                helper.addOnClickListener(R.id.intro_comment);
                break;
            //三图
            case 2:
                // thumbUrl is comma-separated. "a,b" fills pic_img01 and pic_img02 and clears
                // pic_img03 back to its placeholder.
                String[] pathArray = item.getForkInfo().getThumbUrl().split(",");
                // Four or more URLs load the first three.
                switch (pathArray.length) {
                    // A single URL fills pic_img01 only, and the other two views are cleared so a
                    // recycled row keeps no images from an earlier item. An empty thumbUrl also
                    // lands here, because "".split(",") yields one empty string.
                    case 1:
                        GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.pic_img01), pathArray[0], R.mipmap.default_icon, 0);
                        Glide.with(mContext).clear((ImageView) helper.getView(R.id.pic_img02));
                        Glide.with(mContext).clear((ImageView) helper.getView(R.id.pic_img03));
                        break;
                    case 2:
                        GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.pic_img01), pathArray[0], R.mipmap.default_icon, 0);
                        GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.pic_img02), pathArray[1], R.mipmap.default_icon, 0);
                        Glide.with(mContext).clear((ImageView) helper.getView(R.id.pic_img03));
                        break;
                    default:
                        GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.pic_img01), pathArray[0], R.mipmap.default_icon, 0);
                        GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.pic_img02), pathArray[1], R.mipmap.default_icon, 0);
                        GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.pic_img03), pathArray[2], R.mipmap.default_icon, 0);
                        break;
                }

                // The text fields are set after the images and are the same whatever the URL
                // count.
                helper.setText(R.id.pic_text, item.getForkInfo().getTitle());
                helper.setText(R.id.three_source, TextUtils.isEmpty(item.getForkInfo().getOriginalTitle()) ? "新华日报健康" : item.getForkInfo().getOriginalTitle());
                helper.setText(R.id.three_time, TimeUtil.getDay(String.valueOf(item.getForkInfo().getPublishAt())));
                helper.addOnClickListener(R.id.intro_comment);
                break;
            //大图
            case 3:
                GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.top_img), item.getForkInfo().getThumbUrl(), R.mipmap.default_icon, 0);
                helper.setText(R.id.intro_text, item.getForkInfo().getTitle());
                helper.setText(R.id.big_img_source, TextUtils.isEmpty(item.getForkInfo().getOriginalTitle()) ? "新华日报健康" : item.getForkInfo().getOriginalTitle());
                helper.setText(R.id.big_img_time, TimeUtil.getDay(String.valueOf(item.getForkInfo().getPublishAt())));

                helper.addOnClickListener(R.id.intro_comment);
                break;
            //视频
            case 4:
                helper.setText(R.id.tvTitle, item.getForkInfo().getTitle());
                helper.setText(R.id.video_source, TextUtils.isEmpty(item.getForkInfo().getOriginalTitle()) ? "新华日报健康" : item.getForkInfo().getOriginalTitle());
                helper.setText(R.id.video_time, TimeUtil.getDay(String.valueOf(item.getForkInfo().getPublishAt())));
                // The player belongs to the recycled row, so setUp runs again with this item's
                // video path on every bind.
                CustomJCVideoPlayerStandard videoPlayerStandard = (CustomJCVideoPlayerStandard) helper.getView(R.id.video_player);
                videoPlayerStandard.setUp(item.getForkInfo().getVideoPath(), 1, "");
                videoPlayerStandard.setVideoTotal(item.getForkInfo().getVideoPlayTime());
                // The thumbnail loads only when present, stretched with FIT_XY. Otherwise the view
                // is cleared of the previous item's image.
                if(!TextUtils.isEmpty(item.getForkInfo().getVideoThumb())) {
                    videoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(mContext).load(item.getForkInfo().getVideoThumb()).placeholder(R.mipmap.default_icon).into(videoPlayerStandard.thumbImageView);
                } else {
                    Glide.with(mContext).clear(videoPlayerStandard.thumbImageView);
                }
                helper.addOnClickListener(R.id.intro_comment);
                break;
            //图集
            case 5:
                helper.setText(R.id.tvTitle, item.getForkInfo().getTitle());
                helper.setText(R.id.image_source, TextUtils.isEmpty(item.getForkInfo().getOriginalTitle()) ? "新华日报健康" : item.getForkInfo().getOriginalTitle());
                helper.setText(R.id.image_time, TimeUtil.getDay(String.valueOf(item.getForkInfo().getPublishAt())));
                // The image-set tile uses the larger default_icon_big placeholder instead of
                // default_icon.
                GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.ivHeader), item.getForkInfo().getThumbUrl(), R.mipmap.default_icon_big, 0);
                helper.setText(R.id.tvSum, item.getForkInfo().getImagecount() + "\b图");
                break;
        }

    }

    /**
     * setNewData and setEmptyView only delegate to the library; replacing the list notifies the
     * adapter, so convert runs again for the visible rows.
     */
    @Override
    public void setNewData(@Nullable List<HomeChangeBean.DataBean> data) {
        super.setNewData(data);
    }

    /**
     * 设置空布局
     */
    @Override
    public void setEmptyView(int layoutResId, @NonNull ViewGroup viewGroup) {


        super.setEmptyView(layoutResId, viewGroup);
    }
}
