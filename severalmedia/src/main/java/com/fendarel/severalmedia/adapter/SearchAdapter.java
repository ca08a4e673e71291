/*
 * Binds search results to two card layouts in a RecyclerView: item type 0 is a text-only article
 * and type 1 adds a thumbnail on the right. Both show the title, the source and the publish time.
 * A fixed default source label is used when the original title is empty.
 */
package com.fendarel.severalmedia.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.SearchBean;
import com.fendarel.severalmedia.utils.TimeUtil;

import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchBean.DataBean, BaseViewHolder> {
    public SearchAdapter(List<SearchBean.DataBean> data) {
        super(data);
        addItemType(0, R.layout.type_content);
        addItemType(1, R.layout.type_zuowen_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean item) {
        // The view type comes from the item's type through the base adapter; types other than 0
        // and 1 bind nothing here.
        switch (helper.getItemViewType()) {
            case 0://文章
                helper.setText(R.id.intro_title, item.getTitle());
                helper.setText(R.id.content_source,  (!TextUtils.isEmpty(item.getOriginalTitle())) ? item.getOriginalTitle() : "新华日报健康");
                // The publish timestamp goes to TimeUtil.getDay as its decimal string.
                helper.setText(R.id.content_time, TimeUtil.getDay(String.valueOf(item.getPublishAt() )));
                break;
            case 1://左：文字 右：图片
                helper.setText(R.id.pic_title, item.getTitle());
                helper.setText(R.id.pic_source, (!TextUtils.isEmpty(item.getOriginalTitle())) ? item.getOriginalTitle() : "新华日报健康");
                helper.setText(R.id.pic_time, TimeUtil.getDay(String.valueOf( item.getPublishAt())));
                // Only the first comma-separated URL is used; for "a,b" the thumbnail loads a.
                String[] img = item.getThumbUrl().split(",");
                GlideLoadUtils.loadRoundCornerImg((ImageView) helper.getView(R.id.pic_img), img[0], R.mipmap.default_icon, 0);
                // Registers rl_playing for the adapter's child-click callback, so taps on it are
                // reported along with the row.
                helper.addOnClickListener(R.id.rl_playing);
                break;

        }
    }

    /**
     * Only delegates to the base adapter; setEmptyView below does the same.
     */
    @Override
    public void setNewData(List<SearchBean.DataBean> dataList) {
        super.setNewData(dataList);
    }

    @Override
    public void setEmptyView(int layoutResId, ViewGroup parent) {
        super.setEmptyView(layoutResId, parent);
    }
}
