/*
 * Shows project entries, each with a title and a rounded image loaded through the FitXY variant of
 * GlideLoadUtils, with default_icon_medium as the fallback. The constructor keeps the list by
 * reference, and it is read on every bind and count. A tap on a row's project_item layout sends
 * the position and the project's id to the listener set through setOnItemClickListener.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.ProjectBean;

import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View inflate;
    Context mContext;

    OnItemClickListener onItemClickListener;
    List<ProjectBean.DataBean> dataBeans;

    public ProjectListAdapter(Context mContext,List<ProjectBean.DataBean> dataBeans) {
        this.mContext = mContext;
        this.dataBeans = dataBeans;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout parameters of the XML root are not applied.
        inflate = View.inflate(mContext, R.layout.item_project_list, null);
        return new MyViewHolder(inflate);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof MyViewHolder){

            MyViewHolder holder1=(MyViewHolder)holder;
            holder1.title_project.setText(dataBeans.get(position).getTitle());
            GlideLoadUtils.loadRoundCornerImgFitXy(holder1.img_project, dataBeans.get(position).getThumbUrl(), R.mipmap.default_icon_medium,0);

            // The handler goes on the inner project_item layout rather than on itemView, so only
            // taps inside that layout fire it.
            holder1.project_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is looked up at tap time with the position from this bind. If the
                    // list changed without a rebind, it reads whatever now sits at that index. A
                    // listener must have been set before any tap.
                    onItemClickListener.onClickListener(position, dataBeans.get(position).getId());
                }
            });
        }



    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }


    public interface OnItemClickListener{
        void onClickListener(int position, int id);
    }

    public void  setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView img_project;
        private final TextView title_project;
        private final LinearLayout project_item;

        public MyViewHolder(View view) {
            super(view);
            img_project=view.findViewById(R.id.img_project);
            title_project=view.findViewById(R.id.title_project);
            project_item=view.findViewById(R.id.project_item);
        }
    }
}
