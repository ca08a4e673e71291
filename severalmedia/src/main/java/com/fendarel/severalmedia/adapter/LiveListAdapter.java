/*
 * Turns a list of live items into rows that each show a title, a full-size background image and a
 * formatted creation date. onCreateViewHolder always inflates item_live, and onBindViewHolder
 * fills it from the bean at that position. A tap on a row calls the registered OnItemClickListener
 * with the row position and the item's id.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.LiveBean;
import com.fendarel.severalmedia.utils.TimeUtil;

import java.util.List;

public class LiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * The caller's list is kept by reference, so the item count and the bound data follow it.
     */
    private List<LiveBean.DataBean> list;
    private View inflate;
    /**
     * Read when a row is tapped, not when it is bound. It must be set through
     * setOnItemClickListener before any tap, since onClick calls it without a null check.
     */
    OnItemClickListener onItemClickListener;

    public LiveListAdapter(Context mContext, List<LiveBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        inflate = View.inflate(mContext, R.layout.item_live, null);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Read before the instanceof check; position must be within 0 and list.size() minus 1,
        // which RecyclerView keeps while getItemCount reports that size.
        LiveBean.DataBean bean = list.get(position);
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).title_live.setText(bean.getTitle());
            // The fit-XY loader stretches the thumbnail to fill the view, with default_icon as the
            // placeholder and no rounded corners.
            GlideLoadUtils.loadRoundCornerImgFitXy(((MyViewHolder) holder).live_img, bean.getBackgroundThumb(), R.mipmap.default_icon, 0);
            ((MyViewHolder) holder).date_live.setText(TimeUtil.getStrDateG(String.valueOf(bean.getCreateAt())));

            //处理接口回调的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position and bean captured at bind time, so a tap reports the row
                    // as it was last bound.
                    onItemClickListener.onClickListener(position, bean.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView live_img;
        private final TextView date_live;
        private final TextView type_tx;
        private final ImageView stop_img;
        private final TextView type_img;
        private final TextView title_live;

        /**
         * Looks up every view of item_live once, so binding reuses the references.
         */
        public MyViewHolder(View view) {
            super(view);
            live_img = view.findViewById(R.id.live_img);
            date_live = view.findViewById(R.id.date_live);
            type_tx = view.findViewById(R.id.type_tx);
            stop_img = view.findViewById(R.id.stop_img);
            type_img = view.findViewById(R.id.type_img);
            title_live = view.findViewById(R.id.title_live);
        }
    }

    //定义一个回调事件接口
    public interface OnItemClickListener {
        //点击事件（监听）
        void onClickListener(int position,int id);
    }

    //定义一个点击事件的注册方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; rows that are already bound call the new one, because the
        // field is read at tap time.
        this.onItemClickListener = onItemClickListener;
    }
}
