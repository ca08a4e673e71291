/*
 * Lists drafts in the same type_activity_left row as MyDraftAdapter, with the title, the
 * submission time from createAt, a rounded thumbnail loaded straight from thumbUrl and a status
 * badge. Unlike MyDraftAdapter, it has one fixed badge mapping and no setList. The list given to
 * the constructor is the one read on each bind and count, so the caller must notify the adapter
 * after changing it. Taps report the row's position and the draft id to the listener set through
 * setOnItemClickListener.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.DraftDetailBean;
import com.fendarel.severalmedia.utils.TimeUtil;
import com.fendarel.severalmedia.view.ImageViewRoundOval;

import java.util.List;

public class MyDraftHuoDongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View inflate;
    Context mContext;
    private List<DraftDetailBean> draftList;

    OnItemClickListener onItemClickListener;

    public MyDraftHuoDongAdapter(Context context, List<DraftDetailBean> draftList) {
        this.mContext = context;

        this.draftList = draftList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout parameters of the XML root are not applied.
        inflate = View.inflate(mContext, R.layout.type_activity_left, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DraftDetailBean bean = draftList.get(position);
        if (holder instanceof MyViewHolder) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            holder1.activityTitle.setText(bean.getTitle());
            String t1 = String.valueOf(bean.getCreateAt());
            String t2 = String.valueOf(bean.getEndTime());

            holder1.activityTime.setText("投稿时间  " + TimeUtil.getStrDateG(t1));
            // thumbUrl is passed as is, without the Const.WEB_IMAG_URL prefix that MyDraftAdapter
            // joins to thumb paths.
            GlideLoadUtils.loadRoundCornerImg(holder1.activityImg, bean.getThumbUrl(), R.mipmap.default_icon, 0);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be set before any tap, since it is invoked without a
                    // check. The position is the one captured at this bind.
                    onItemClickListener.onClickListener(position, bean.getId());
                }
            });

            // Statuses 1, 2 and 4 load the draft_to_check, draft_reject and draft_pass icons. Any
            // other code clears the image in this recycled view.
            switch (bean.getStatus()) {
                case 1:
                    Glide.with(mContext).load(R.mipmap.draft_to_check).into(holder1.iv_draft_status);
                    break;
                case 2:
                    Glide.with(mContext).load(R.mipmap.draft_reject).into(holder1.iv_draft_status);
                    break;
                case 4:
                    Glide.with(mContext).load(R.mipmap.draft_pass).into(holder1.iv_draft_status);
                    break;
                // This adapter never changes the badge's visibility, so the layout's setting holds
                // for every row and a cleared badge is simply empty.
                default:
                    Glide.with(mContext).clear(holder1.iv_draft_status);
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        return draftList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickListener(int position, int id);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageViewRoundOval activityImg;
        private final TextView activityTitle;
        private final TextView activityTime;
        /**
         * Looked up once per inflated row and reused across every rebind of that view.
         */
        private final ImageView iv_draft_status;

        public MyViewHolder(View view) {
            super(view);
            activityImg = view.findViewById(R.id.activity_img);
            activityTitle = view.findViewById(R.id.activity_title);
            activityTime = view.findViewById(R.id.activity_time);

            iv_draft_status = view.findViewById(R.id.iv_draft_status);
        }
    }
}
