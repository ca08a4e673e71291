/*
 * Shows one section per channel: an index label, the channel name, a more button that opens
 * NewsActivity for that channel, and a nested list of the channel's items. The nested items arrive
 * later through setProDetailList. They are stored by row position in map, and each arrival redraws
 * every section. A position without an entry has no nested adapter.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.ChannelBean;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.ui.tab_bar.activity.NewsActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 项目
 */

public class ProjectItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View inflate;
    Context mContext;
    /**
     * Keyed by adapter position, not by channel id: key 2 holds the items for channelList.get(2).
     * A second put for the same position replaces the first list.
     */
    private HashMap<Integer,List<HomeChangeBean.DataBean>> map=new HashMap<>();
    List<ChannelBean.DataBean> channelList;
    public ProjectItemAdapter(Context mContext, List<ChannelBean.DataBean>  channelList) {
        this.mContext = mContext;
        this.channelList=channelList;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflate = View.inflate(mContext, R.layout.activity_project_item, null);
        return new MyViewHolder(inflate);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof MyViewHolder){
            MyViewHolder holder1=(MyViewHolder)holder;
            // For the first of four channels, the label reads "1|4".
            holder1.num.setText((position+1)+"|"+channelList.size());
            holder1.title.setText(channelList.get(position).getName());
            holder1.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The channel is read from channelList at tap time, using the position
                    // captured at bind.
                    Intent intent=new Intent(mContext, NewsActivity.class);
                    intent.putExtra("id",channelList.get(position).getId());
                    intent.putExtra("name",channelList.get(position).getName());
                    mContext.startActivity(intent);
                }
            });

            // A fresh LinearLayoutManager is set on each bind and replaces whatever the recycled
            // nested view had.
            holder1.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            // A row with no entry in map has no nested adapter until its items arrive.
            if (map!=null&&map.get(position)!=null){
                // A new HomeChangeAdapter is built on every bind, so nested rows are recreated
                // each time the outer list redraws, including after every setProDetailList call.
                HomeChangeAdapter adapter=new HomeChangeAdapter(map.get(position));
                holder1.recyclerView.setAdapter(adapter);
            } else {
                holder1.recyclerView.setAdapter(null);
            }
        }



    }
    @Override
    public int getItemCount() {
        return channelList.size();
    }

    public void setProDetailList(int position,List<HomeChangeBean.DataBean> list){
        map.put(position,list);
        // notifyDataSetChanged rebinds all sections, not only the one whose list changed.
        notifyDataSetChanged();

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView num;
        private final TextView title;
        private final TextView tvMore;
        private final  RecyclerView recyclerView;

        public MyViewHolder(View view) {
            super(view);
            recyclerView=view.findViewById(R.id.recyclerView);
            num=view.findViewById(R.id.tv_num);
            title=view.findViewById(R.id.tv_title);
            tvMore=view.findViewById(R.id.tv_more);
        }
    }

}
