/*
 * Fills each home-feed row with a video item's title, source, publish day and an embedded player,
 * reading every field from the item's forkInfo. The player is given the video path and total play
 * time on each bind but is not started here. Its thumbnail is loaded through Glide into the
 * player's own thumbImageView.
 */
package com.fendarel.severalmedia.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.utils.TimeUtil;
import com.fendarel.severalmedia.view.videoplayer.CustomJCVideoPlayerStandard;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<HomeChangeBean.DataBean, BaseViewHolder> {
    public VideoListAdapter(int layoutResId, List<HomeChangeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeChangeBean.DataBean item) {
        helper.setText(R.id.tvTitle, item.getForkInfo().getTitle());
        // An empty or null original title falls back to a fixed source label, so the source view
        // is never blank.
        helper.setText(R.id.video_source, TextUtils.isEmpty(item.getForkInfo().getOriginalTitle()) ? "新华日报健康" : item.getForkInfo().getOriginalTitle());
        // publishAt is turned into a string before TimeUtil.getDay formats it as the shown day.
        helper.setText(R.id.video_time, TimeUtil.getDay(String.valueOf(item.getForkInfo().getPublishAt())));
        // The row may be recycled, so setUp and setVideoTotal run on every bind to point the
        // player at this item's video.
        CustomJCVideoPlayerStandard player = helper.getView(R.id.video_player);
        // 1: list screen layout
        player.setUp(item.getForkInfo().getVideoPath(), 1, "");
        player.setVideoTotal(item.getForkInfo().getVideoPlayTime());
        // With no thumbnail URL the thumb view is reset to default_icon; otherwise the image is stretched
        // with FIT_XY and default_icon shows while it loads.
        if (!TextUtils.isEmpty(item.getForkInfo().getVideoThumb())) {
            player.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext).load(item.getForkInfo().getVideoThumb()).placeholder(R.mipmap.default_icon).into(player.thumbImageView);
        } else {
            Glide.with(mContext).load(R.mipmap.default_icon).into(player.thumbImageView);
        }
    }
}
