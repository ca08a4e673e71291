/*
 * Provides the header row of the recommended channel list: it inflates a fixed layout into its own
 * holder type and binds no item data to it.
 */
package com.fendarel.severalmedia.ui.home.channel.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.ChannelNavigationBean;
import com.fendarel.severalmedia.ui.home.channel.ChannelAdapter;
import com.fendarel.severalmedia.ui.home.channel.IChannelType;

/**
 * 推荐频道头部布局
 *
 */
public class RecChannelHeaderWidget implements IChannelType {
    @Override
    public ChannelAdapter.ChannelViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflating with attachToRoot false leaves adding the view to the RecyclerView; the parent
        // only supplies layout params.
        return new MyChannelHeaderViewHolder(layoutInflater.inflate(R.layout.activity_channel_rec_header, viewGroup, false));
    }

    /**
     * Nothing is bound, so pos and itemData are ignored and the header shows only what its layout
     * holds.
     */
    @Override
    public void bindViewHolder(ChannelAdapter.ChannelViewHolder holder, int pos, ChannelNavigationBean.DataBean itemData) {
    }


    public  class MyChannelHeaderViewHolder extends ChannelAdapter.ChannelViewHolder{

        public MyChannelHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
