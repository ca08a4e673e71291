/*
 * Fills one comment row from a CommentBean.DataBean with the user name, comment text, article
 * title, formatted createAt and an optional thumbnail. Rows are recycled, so the thumbnail's
 * visibility is set explicitly on both branches.
 */
package com.fendarel.severalmedia.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.CommentBean;
import com.fendarel.severalmedia.utils.TimeUtil;

import java.util.List;

/**
 * 评论
 */
public class CommitAdapter extends BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder> {
    public CommitAdapter(int layoutResId, @Nullable List<CommentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean item) {

        helper.setText(R.id.user_name, item.getUserName());
        helper.setText(R.id.tv_comment,item.getContent());
        helper.setText(R.id.name, item.getTitle());
        helper.setText(R.id.time, TimeUtil.getStrDateG(String.valueOf(item.getCreateAt())));
        // With no thumbUrl the image view is hidden, but the empty value is still passed to the
        // loader.
        if(TextUtils.isEmpty(item.getThumbUrl())){
            helper.getView(R.id.iv_tu).setVisibility(View.GONE);
            GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.iv_tu), item.getThumbUrl(), R.mipmap.default_icon, 0);
        }else {
            // Only the first comma-separated URL is shown, so "x.png,y.png" loads x.png; a value
            // with no commas is used whole.
            String[] pathArray = item.getThumbUrl().split(",");
            helper.getView(R.id.iv_tu).setVisibility(View.VISIBLE);
            GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.iv_tu), pathArray[0], R.mipmap.default_icon, 0);
        }
    }

    @Override
    public void setNewData(@Nullable List<CommentBean.DataBean> data) {
        super.setNewData(data);
    }
}
