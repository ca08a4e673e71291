/*
 * Renders child-list entries as a name label whose style follows each item's check status; callers
 * swap the whole list through setNewData, which only delegates to BaseQuickAdapter.
 */
package com.fendarel.severalmedia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.SonListBean;

import java.util.List;

public class SonListAdapter extends BaseQuickAdapter<SonListBean.DataBean, BaseViewHolder> {
    public SonListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SonListBean.DataBean item) {
        helper.setText(R.id.son_list_name, item.getName());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous item's look; a checked item gets son_list_shape with white text.
        if (item.getCheckStatus()) {
            helper.getView(R.id.son_list_name).setBackgroundResource(R.drawable.son_list_shape);
            helper.setTextColor(R.id.son_list_name, mContext.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.son_list_name).setBackgroundResource(R.drawable.son_list_shape_gray);
            helper.setTextColor(R.id.son_list_name, mContext.getResources().getColor(R.color.child_list));
        }
    }

    @Override
    public void setNewData(List<SonListBean.DataBean> data) {
        super.setNewData(data);
    }
}
