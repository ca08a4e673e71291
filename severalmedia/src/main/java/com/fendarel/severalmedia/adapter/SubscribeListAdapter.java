/*
 * Renders subscribable sources: each row shows a name, a logo loaded through GlideLoadUtils with
 * ic_launcher as fallback, and a subscribe button whose label and background show the item's
 * subscription state. Taps on the button reach the host's item-child click listener rather than
 * the row click listener, so the host decides what subscribing does.
 */
package com.fendarel.severalmedia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.SubscribeListBean;

import java.util.List;

public class SubscribeListAdapter extends BaseQuickAdapter<SubscribeListBean.DataBean, BaseViewHolder> {
    public SubscribeListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeListBean.DataBean item) {
        helper.setText(R.id.subscribe_name, item.getName());
        GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.subscribe_img), item.getLogoUrl(), R.mipmap.ic_launcher, 10);
        // Only ifSubscribe == 1 counts as subscribed; any other value, such as 0, shows the add
        // label with shape_rectangle_btn. The text color is white in both cases.
        if (item.getIfSubscribe() == 1) {
            helper.setText(R.id.subscribe_btn, "已订阅");
            helper.setTextColor(R.id.subscribe_btn, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.subscribe_btn, R.drawable.shape_subscribe_gray);
        } else {
            helper.setText(R.id.subscribe_btn, "+订阅");
            helper.setTextColor(R.id.subscribe_btn, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.subscribe_btn, R.drawable.shape_rectangle_btn);
        }
        helper.addOnClickListener(R.id.subscribe_btn);
    }

    @Override
    public void setNewData(List<SubscribeListBean.DataBean> data) {
        super.setNewData(data);
    }
}
