/*
 * Shows search-history rows from item_search_history without any backing data. getItemCount always
 * returns 6 and onBindViewHolder changes nothing, so each row displays the layout's own content.
 * The view holder looks up the title and close icon, but nothing here sets them.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.severalmedia.R;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    Context mContext;
    public HistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private View inflate;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflate = View.inflate(mContext, R.layout.item_search_history, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MyViewHolder){

        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on any list.
        return 6;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{


        private final TextView history_title;
        private final ImageView close_image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            history_title = itemView.findViewById(R.id.history_title);
            close_image = itemView.findViewById(R.id.close_image);
        }
    }
}
