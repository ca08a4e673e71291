/*
 * Shows a fixed ranking list of six rows with no backing data: each row's number is its position
 * plus one, the first three rows get their own background drawables, and even positions show a
 * divider line. The title text is the same constant on every row.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.severalmedia.R;

public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private View inflate;
    Context mContext;

    public RankingAdapter(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params of the XML root are not applied by
        // this call; the field only keeps the most recently inflated row.
        inflate = View.inflate(mContext, R.layout.item_hot, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if(holder instanceof MyViewHolder) {
            // Positions 0, 1 and 2 each get a distinct background drawable; later positions are
            // left as they are.
            switch (position) {
                case 0:
                    ((MyViewHolder) holder).ranking_tx.setBackgroundResource(R.drawable.shape_ranking_1);
                    break;
                case 1:
                    ((MyViewHolder) holder).ranking_tx.setBackgroundResource(R.drawable.shape_ranking_2);
                    break;
                case 2:
                    ((MyViewHolder) holder).ranking_tx.setBackgroundResource(R.drawable.shape_ranking_3);
                    break;
            }
            // Even positions (0, 2, 4) make the divider visible.
            if (position % 2 == 0) {//偶数
                ((MyViewHolder) holder).view_line.setVisibility(View.VISIBLE);
            }
            ((MyViewHolder) holder).ranking_title.setText("中美高层战略对话");
            ((MyViewHolder) holder).ranking_tx.setText((position + 1) + "");
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at six, independent of any list.
        return 6;
    }

    class  MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView ranking_title;
        private final TextView ranking_tx;
        private final View view_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            ranking_tx  = itemView.findViewById(R.id.ranking_tx);
            ranking_title  = itemView.findViewById(R.id.ranking_title);
            view_line = itemView.findViewById(R.id.view_line);

        }
    }

}
