/*
 * Binds each DraftDetailBean to a type_draft_item row showing the title, collection period,
 * thumbnail and a status label. The constructor fixes the layout, so callers pass only the data
 * list.
 */
package com.fendarel.severalmedia.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.DraftDetailBean;
import com.fendarel.severalmedia.utils.TimeUtil;

import java.util.List;

public class DraftListAdapter extends BaseQuickAdapter<DraftDetailBean, BaseViewHolder>{

    public DraftListAdapter(@Nullable List<DraftDetailBean> data) {
        super(R.layout.type_draft_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftDetailBean item) {
        helper.setText(R.id.title_activity, item.getTitle());

        String beginTime = String.valueOf(item.getBeginTime());
        String overTime = String.valueOf(item.getEndTime());
        // The time row is visible only when begin and end are both non-zero; its text is set in
        // either case, even while hidden.
        if (item.getBeginTime() != 0 && item.getEndTime() != 0) {
            helper.setVisible(R.id.activity_time, true);
        } else {
            helper.setVisible(R.id.activity_time, false);
        }
        helper.setText(R.id.activity_time, "征集时间"  + TimeUtil.getStrDateG(beginTime) + "\b至\b" + TimeUtil.getStrDateG(overTime));
        GlideLoadUtils.loadRoundCornerImgFitXy((ImageView) helper.getView(R.id.activity_img), item.getThumbUrl(), R.mipmap.default_icon, 0);

        // Status 0 shows as draft, 1 as pending publication and 2 as in progress. Any other value
        // sets no text, so the label keeps whatever the recycled row last showed.
        switch (item.getStatus()){
            case 0:
                helper.setText(R.id.activity_type,"草稿");
             break;
            case 1:
                helper.setText(R.id.activity_type,"待发布");
                break;
            case 2:
                helper.setText(R.id.activity_type,"进行中");
                break;
        }

    }
}
