/*
 * Binds subscription entries through BaseQuickAdapter. convert fills each row's name and logo and
 * registers subscribe_btn, so taps on that button arrive through the base adapter's
 * item-child-click callback rather than the row click.
 */
package com.fendarel.severalmedia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.MineSubscribeBean;

import java.util.List;

public class MySubscribeListAdapter extends BaseQuickAdapter<MineSubscribeBean.DataBean, BaseViewHolder> {

    public MySubscribeListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MineSubscribeBean.DataBean dataBean) {
        helper.setText(R.id.s_title, dataBean.getName());
        GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.subscribe_logo), dataBean.getLogoUrl(), R.mipmap.default_icon, 10);
        helper.addOnClickListener(R.id.subscribe_btn);
    }


    @Override
    public void setNewData(List<MineSubscribeBean.DataBean> data) {
        super.setNewData(data);
    }
}
