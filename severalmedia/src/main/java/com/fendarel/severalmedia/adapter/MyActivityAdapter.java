/*
 * Shows a list of activity entries, each row drawn from the first element of the entry's activity
 * info: its title, a collection period built from the start and end timestamps through
 * TimeUtil.getStrDateG, and a rounded thumbnail through GlideLoadUtils. The constructor keeps the
 * list by reference and reads it on every bind and count, so a caller that changes the list must
 * notify the adapter itself. A tap on a filled row reports its position and the info's id to the
 * listener given to setOnItemClickListener.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.ActivityBean;
import com.fendarel.severalmedia.utils.TimeUtil;
import com.fendarel.severalmedia.view.ImageViewRoundOval;

import java.util.List;

public class MyActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View inflate;
    Context mContext;
    private List<ActivityBean.DataBean> activityList;

    OnItemClickListener onItemClickListener;
    public MyActivityAdapter(Context context, List<ActivityBean.DataBean> activityList) {
        this.mContext = context;

        this.activityList = activityList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout parameters of the XML root are not applied.
        inflate = View.inflate(mContext, R.layout.type_activity_left, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An entry with null or empty activity info gets a blank row with no click handler.
        if(activityList.get(position).getActivityinfo()!=null && activityList.get(position).getActivityinfo().size()>0) {
            ActivityBean.DataBean.ActivityinfoBean bean = activityList.get(position).getActivityinfo().get(0);

            if (holder instanceof MyViewHolder) {
                MyViewHolder holder1 = (MyViewHolder) holder;
                holder1.activityTitle.setText(bean.getTitle());

                // getStrDateG takes the timestamp as a string, so both timestamps are converted
                // with String.valueOf first.
                String t1 = String.valueOf(bean.getActivityStartAt());
                String t2 = String.valueOf(bean.getActivityEndAt());

                holder1.activityTime.setText("征集时间" + TimeUtil.getStrDateG(t1) + "\b至\b" + TimeUtil.getStrDateG(t2));

                GlideLoadUtils.loadRoundCornerImg(holder1.activityImg, bean.getThumb(), R.mipmap.default_icon, 0);
                // The handler is attached again on every bind and captures this bind's position
                // and bean, so a click reports the position the row had when it was last bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // setOnItemClickListener must have been called before any filled row is
                        // tapped, since the listener is invoked without a check.
                        onItemClickListener.onClickListener( position, bean.getId());
                    }
                });
            }
        } else if (holder instanceof MyViewHolder) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            // A recycled view keeps the previous row's text, image and handler, so each of them is
            // reset here for an entry without info.
            holder1.activityTitle.setText("");
            holder1.activityTime.setText("");
            GlideLoadUtils.loadRoundCornerImg(holder1.activityImg, null, R.mipmap.default_icon, 0);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return activityList.size();
    }

    public void setOnItemClickListener(OnItemClickListener  onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public  interface OnItemClickListener{
        void onClickListener(int position,int id);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageViewRoundOval activityImg;
        private final TextView activityTitle;
        private final TextView activityTime;

        public MyViewHolder(View view) {
            super(view);
            activityImg = view.findViewById(R.id.activity_img);
            activityTitle = view.findViewById(R.id.activity_title);
            activityTime = view.findViewById(R.id.activity_time);
        }
    }
}
