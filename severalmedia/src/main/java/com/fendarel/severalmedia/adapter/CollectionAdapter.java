/*
 * Fills one saved-item row from a CommentBean.DataBean with a source name, title, a day string for
 * createAt and a thumbnail. Rows are recycled, so the image loader runs on every bind, even when
 * no URL is present.
 */
package com.fendarel.severalmedia.adapter;

import android.text.TextUtils;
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
 * 收藏
 */
public class CollectionAdapter extends BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder> {
    public CollectionAdapter(int layoutResId, @Nullable List<CommentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean item) {

        // An empty or null original title falls back to a fixed source name.
        helper.setText(R.id.collection_source, TextUtils.isEmpty(item.getOriginalTitle()) ? "新华日报健康" : item.getOriginalTitle());
        helper.setText(R.id.collection_title, item.getTitle());
        helper.setText(R.id.collection_time, TimeUtil.getDay(String.valueOf(item.getCreateAt())));
        // An empty thumbUrl is still handed to the loader with the default_icon placeholder,
        // rather than the load being skipped.
        if (TextUtils.isEmpty(item.getThumbUrl())) {
            GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.collection_img), item.getThumbUrl(), R.mipmap.default_icon, 0);
        }else {
                // thumbUrl may hold several comma-separated URLs and only the first is shown, so
                // "a.jpg,b.jpg" loads a.jpg.
                String[] pathArray = item.getThumbUrl().split(",");
                GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.collection_img), pathArray[0], R.mipmap.default_icon, 0);
        }
    }

    @Override
    public void setNewData(@Nullable List<CommentBean.DataBean> data) {
        super.setNewData(data);
    }
}
