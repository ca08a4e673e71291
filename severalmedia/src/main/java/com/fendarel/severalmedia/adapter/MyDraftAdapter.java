/*
 * Lists drafts: each row shows the title, the submission time from createAt, a rounded thumbnail
 * and a status badge whose icon depends on the status code. setList swaps in a new list and
 * redraws every row. Otherwise the constructor's list is read by reference on each bind. The
 * thumbnail and the badge mapping both depend on whether the draft has a thumb path. With one, the
 * path is joined to Const.WEB_IMAG_URL and statuses 0, 1 and 2 are mapped. Without one, thumbUrl
 * is loaded as is and statuses 1, 2 and 4 are mapped. Taps report the position and the draft id to
 * the registered listener.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.DraftDetailBean;
import com.fendarel.severalmedia.utils.Const;
import com.fendarel.severalmedia.utils.TimeUtil;
import com.fendarel.severalmedia.view.ImageViewRoundOval;

import java.util.List;

public class MyDraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View inflate;
    Context mContext;
    private List<DraftDetailBean> draftList;

    OnItemClickListener onItemClickListener;

    public MyDraftAdapter(Context context, List<DraftDetailBean> draftList) {
        this.mContext = context;

        this.draftList = draftList;
    }

    /**
     * Replacing the reference and calling notifyDataSetChanged rebinds all rows. Changing the old
     * list in place without a notify would leave the screen out of step with getItemCount.
     */
    public void setList(List<DraftDetailBean> draftList) {
        this.draftList = draftList;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the type_activity_left row with MyActivityAdapter; this holder also looks up
        // iv_draft_status in it.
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

            holder1.activityTime.setText("投稿时间  " + TimeUtil.getStrDateG(t1));

            // TextUtils.isEmpty treats null and "" alike, so either one sends the row to thumbUrl.
            // A thumb of "a.jpg" loads Const.WEB_IMAG_URL + "a.jpg", while thumbUrl is used
            // without a prefix.
            if(!TextUtils.isEmpty(bean.getThumb())){
                GlideLoadUtils.loadRoundCornerImg(holder1.activityImg, Const.WEB_IMAG_URL + bean.getThumb(), R.mipmap.default_icon, 0);
            }else {
                GlideLoadUtils.loadRoundCornerImg(holder1.activityImg, bean.getThumbUrl(), R.mipmap.default_icon, 0);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Requires setOnItemClickListener to have been called first, because the
                    // listener is invoked without a check.
                    onItemClickListener.onClickListener(position, bean.getId());
                }
            });

            // Without a thumb, status 0 hides the badge and any other status shows it. Statuses 1,
            // 2 and 4 load the draft_to_check, draft_reject and draft_pass icons. Any other
            // visible status clears the image this recycled view held before.
            if(TextUtils.isEmpty(bean.getThumb())){
                if (bean.getStatus() == 0) {
                    holder1.iv_draft_status.setVisibility(View.GONE);
                } else {
                    holder1.iv_draft_status.setVisibility(View.VISIBLE);
                }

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
                    default:
                        Glide.with(mContext).clear(holder1.iv_draft_status);
                        break;
                }
            }else {
                // Here the badge is always shown and the codes read differently: 0 loads
                // draft_to_check, 1 loads draft_pass and 2 loads draft_reject. For example, status
                // 1 gives draft_pass with a thumb but draft_to_check without one, and status 4
                // with a thumb falls to the default branch.
                holder1.iv_draft_status.setVisibility(View.VISIBLE);
                switch (bean.getStatus()) {
                    case 0:
                        Glide.with(mContext).load(R.mipmap.draft_to_check).into(holder1.iv_draft_status);
                        break;
                    case 1:
                        Glide.with(mContext).load(R.mipmap.draft_pass).into(holder1.iv_draft_status);
                        break;
                    case 2:
                        Glide.with(mContext).load(R.mipmap.draft_reject).into(holder1.iv_draft_status);
                        break;
                    default:
                        // Clearing leaves the badge visible but empty, because its visibility was
                        // set just above.
                        Glide.with(mContext).clear(holder1.iv_draft_status);
                        break;
                }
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
