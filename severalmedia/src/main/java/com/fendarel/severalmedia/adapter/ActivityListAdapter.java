/*
 * Binds each activity entry to one row of a BaseQuickAdapter list. A row shows the title, a visit
 * count, either a date range or a not-started label, a participant count and a thumbnail. The
 * library calls convert for each visible row and reuses row views. So every branch sets both the
 * visibility and the text, overwriting whatever an earlier entry left in that row.
 */
package com.fendarel.severalmedia.adapter;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.ActivityListBean;
import com.fendarel.severalmedia.utils.TimeUtil;

import java.util.List;

public class ActivityListAdapter extends BaseQuickAdapter<ActivityListBean.DataBean, BaseViewHolder> {
    public ActivityListAdapter(int layoutResId, @Nullable List<ActivityListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean.DataBean item) {
        helper.setText(R.id.title_activity, item.getTitle());
        helper.setText(R.id.activity_num, item.getClickCount() + "\b访问");
        // The timestamps are turned into strings only because TimeUtil.getStrDateG takes a string.
        String beginTime = String.valueOf(item.getActivityStartAt());
        String overTime = String.valueOf(item.getActivityEndAt());
        // The range shows only when start and end are both non-zero. If either is 0, the time row
        // is hidden and the type label reads "未开始" instead of being emptied.
        if (item.getActivityStartAt() != 0 && item.getActivityEndAt() != 0) {
            helper.setVisible(R.id.activity_time, true);
            helper.setText(R.id.activity_type, "");
            helper.setText(R.id.activity_time, "活动时间" + "\b\b\b" + TimeUtil.getStrDateG(beginTime) + "\b至\b" + TimeUtil.getStrDateG(overTime));
        } else {
            helper.setVisible(R.id.activity_time, false);
            helper.setText(R.id.activity_type, "未开始");
        }
        // Type 0 shows activityUserAccessCount and any other type shows manuscriptCount, both
        // under the same participant label.
        if(item.getType() ==0){
            helper.setVisible(R.id.activity_join_num, true);
            helper.setText(R.id.activity_join_num, "活动人数" + "\b\b\b" + item.getActivityUserAccessCount() + "人");
        }else{
            helper.setVisible(R.id.activity_join_num, true);
            helper.setText(R.id.activity_join_num, "活动人数" + "\b\b\b" + item.getManuscriptCount() + "人");
        }
        Log.e("AAA", item.getThumb() + "");
        GlideLoadUtils.loadRoundCornerImgFitXy((ImageView) helper.getView(R.id.activity_img),item.getThumb(), R.mipmap.default_icon, 0);
    }

    @Override
    public void setNewData(@Nullable List<ActivityListBean.DataBean> data) {
        super.setNewData(data);
    }
}
