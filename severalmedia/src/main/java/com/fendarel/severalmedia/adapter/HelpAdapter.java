/*
 * Lists help topics from a FunctionBean list, one button row per topic, and forwards taps to an
 * optional listener along with the tapped position. Rows are inflated from help_btn_item without a
 * parent, and getItemId returns the position itself.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.FunctionBean;

import java.util.List;

/**
 * 帮助栏目适配器
 */
public class HelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps the caller's list reference, so a caller that changes the list must notify
     * the adapter before getItemCount and binding see the new contents.
     */
    private  List<FunctionBean> list;
    private ColorMatrix matrix = new ColorMatrix();
    private Context mContext;
    private ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
    OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;

    public interface OnItemClickListener {
        void onClickListener(int position);
    }

    public HelpAdapter(List<FunctionBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.help_btn_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FunctionBean functionBean = list.get(position);
        // A null name is shown as an empty string.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).txName.setText(list.get(position).getName() == null ? "" : list.get(position).getName());
            ((MyViewHolder) holder).lin_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This null check makes the listener optional, so taps before
                    // setOnItemClickListener do nothing; the position passed is the one captured
                    // when the row was bound.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickListener(position);
                    }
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txName;
        LinearLayout lin_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            txName = (TextView) itemView.findViewById(R.id.tx_name);
            lin_name = (LinearLayout) itemView.findViewById(R.id.lin_name);
        }
    }

    /**
     * Ids follow positions rather than items, so moving an item changes its id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
