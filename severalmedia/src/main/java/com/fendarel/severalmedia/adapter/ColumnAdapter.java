/*
 * Shows channel navigation names as a RecyclerView of tappable labels, one per
 * ChannelNavigationBean.DataBean, with the entry at currentIndex highlighted in red. Each view
 * holder records its label's layout-default background and text colours when it is created.
 * onBindViewHolder then either applies the red style or restores those defaults, so a recycled
 * label never keeps the highlight. A click reports both the position and the entry's id to the
 * registered listener.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.ChannelNavigationBean;

import java.util.List;

public class ColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClickListener(int position,int navId);
    }
    List<ChannelNavigationBean.DataBean> list;
    /**
     * Position to highlight. Only the three-argument constructor sets it, so an adapter built with
     * the two-argument constructor highlights position 0.
     */
    int currentIndex;

    public ColumnAdapter(Context mContext, List<ChannelNavigationBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public ColumnAdapter(Context mContext, List<ChannelNavigationBean.DataBean> list,int currentIndex) {
        this.mContext = mContext;
        this.list = list;
        this.currentIndex=currentIndex;
    }

    public List<ChannelNavigationBean.DataBean> getList() {
        return list;
    }

    /**
     * Holds the most recently inflated view; each onCreateViewHolder call overwrites it.
     */
    private View inflate;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the layout_ attributes on item_column's root are
        // dropped and the RecyclerView supplies default layout params.
        inflate = View.inflate(mContext, R.layout.item_column, null);
        return new MyViewHolder(inflate);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // The current position gets the red background and text color; other positions get the layout defaults.
            if(position==currentIndex){
                ((MyViewHolder) holder).columnName.setBackgroundResource(R.drawable.shape_15_red);
                ((MyViewHolder) holder).columnName.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                ((MyViewHolder) holder).columnName.setBackground(((MyViewHolder) holder).defaultBackground);
                ((MyViewHolder) holder).columnName.setTextColor(((MyViewHolder) holder).defaultTextColors);
            }
            ((MyViewHolder) holder).columnName.setText(list.get(position).getName());
            // The listener is called without a null check, so setOnItemClickListener must be
            // called before any label can be tapped. The position and id reported are the ones
            // captured when the row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClickListener(position,list.get(position).getId());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Reads the label's background and text colours right after inflation, before any bind changes
     * them. That makes them the layout defaults that onBindViewHolder restores.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {


        private final TextView columnName;
        private final Drawable defaultBackground;
        private final ColorStateList defaultTextColors;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            columnName = itemView.findViewById(R.id.column_name);
            defaultBackground = columnName.getBackground();
            defaultTextColors = columnName.getTextColors();
        }
    }
}
