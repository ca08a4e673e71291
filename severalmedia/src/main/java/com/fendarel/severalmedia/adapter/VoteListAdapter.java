/*
 * Renders vote activities as rows with a title, a visit count, a voting period and a thumbnail
 * loaded by GlideLoadUtils with default_icon as fallback; setNewData only delegates to the base
 * adapter.
 */
package com.fendarel.severalmedia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.VoteListBean;
import com.fendarel.severalmedia.utils.TimeUtil;

import java.util.List;

public class VoteListAdapter extends BaseQuickAdapter<VoteListBean, BaseViewHolder> {
    public VoteListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteListBean item) {
        helper.setText(R.id.title_activity, item.getTitle());
        helper.setText(R.id.activity_num, item.getClickCount() + "\b" + "访问");
        String startTime = String.valueOf(item.getStartAt());
        String endTime= String.valueOf(item.getEndAt());
        // Start and end timestamps become strings before TimeUtil.getStrDate4 formats them, and
        // the pieces are joined with backspace characters as separators, the same as in the visit
        // label above.
        helper.setText(R.id.activity_time, "投票时间" + "\b\b\b" + TimeUtil.getStrDate4(startTime) + "\b" + "至" + "\b" + TimeUtil.getStrDate4(endTime));
        GlideLoadUtils.loadRoundCornerImgFitXy((ImageView) helper.getView(R.id.activity_img),item.getThumb(), R.mipmap.default_icon,0);

    }

    @Override
    public void setNewData(List<VoteListBean> data) {
        // Delegates to BaseQuickAdapter, which replaces the list and refreshes the rows.
        super.setNewData(data);
    }
}
