/*
 * Contract for a channel item type in ChannelAdapter: one method builds the view holder from an
 * inflater and parent, and the other fills it for a position and channel.
 */
package com.fendarel.severalmedia.ui.home.channel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fendarel.severalmedia.bean.ChannelNavigationBean;

/**
 * 标题栏接口
 */
public interface IChannelType {

    /**
     * 频道item显示type
     */
    int TYPE_MY_CHANNEL = 1;//我的频道

    ChannelAdapter.ChannelViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent);


    void bindViewHolder(ChannelAdapter.ChannelViewHolder holder, int position, ChannelNavigationBean.DataBean channelItem);

}
