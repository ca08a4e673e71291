/*
 * Fills five item_project rows with one fixed title. It holds no data list, so onBindViewHolder
 * ignores the position and every row reads the same.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.severalmedia.R;

public class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View inflate;
    Context mContext;

    public ProjectAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout parameters of the XML root are not applied.
        inflate = View.inflate(mContext, R.layout.item_project, null);
        return new MyViewHolder(inflate);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof MyViewHolder){

            MyViewHolder holder1=(MyViewHolder)holder;
            // Set again on each bind, so a recycled holder shows the same text.
            holder1.title_project.setText("2020年全国两会八大看点 ");
        }



    }

    @Override
    public int getItemCount() {
        // The row count is a constant and does not come from any data, so changing how many rows
        // appear means changing this value.
        return 5;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView img_project;
        private final TextView title_project;

        public MyViewHolder(View view) {
            super(view);
            img_project=view.findViewById(R.id.img_project);
            title_project=view.findViewById(R.id.title_project);
        }
    }
}
