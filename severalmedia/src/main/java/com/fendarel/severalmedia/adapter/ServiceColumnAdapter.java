/*
 * Supplies rows for a grid of channel columns from a list of channel entries, showing each entry's
 * type and name. The list is held by reference. addItems appends to it and refreshes the grid, and
 * the companion column adapter uses it to hand over a column it removes. Rows are recycled through
 * a holder stored in the view's tag.
 */
package com.fendarel.severalmedia.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.ChannelBean;

import java.util.List;

public class ServiceColumnAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ChannelBean.DataBean> list = null;
    private Context context;
    private Activity activity;

    public ServiceColumnAdapter(Activity m, Context context, List<ChannelBean.DataBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = m;
        this.list = list;
    }

    static class ViewHolder {
        public TextView tvNewsTitle;
        public TextView tvNewsId;
        public float defaultTitleSize;
    }

    /**
     * Appends to the shared list and notifies the grid so it redraws; duplicates are not checked.
     */
    public void addItems(ChannelBean.DataBean item) {
        list.add(item);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelBean.DataBean news = (ChannelBean.DataBean) getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params of the XML root are not applied.
            convertView = mInflater.inflate(R.layout.column_edit_top, null);
            holder = new ViewHolder();

            holder.tvNewsId = (TextView) convertView.findViewById(R.id.column_tv_id);
            holder.tvNewsTitle = (TextView) convertView.findViewById(R.id.column_tv_newstitle);
            // The text size is captured once, in pixels, when the row is inflated, so a recycled
            // row that was shrunk can be restored exactly.
            holder.defaultTitleSize = holder.tvNewsTitle.getTextSize();

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is stored on the view so click handling can tell which row was touched.
        holder.tvNewsId.setTag(position);
        holder.tvNewsId.setText(news.getType());
        // Names longer than three characters get 12 sp, and shorter ones return to the saved
        // default; a six-letter name shrinks and a two-character one does not. Both branches set a
        // size because the row may be recycled from one with a longer name.
        if (news.getName().length() > 3) {
            holder.tvNewsTitle.setTextSize(12);
        } else {
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTitleSize);
        }
        holder.tvNewsTitle.setText(news.getName());

        return convertView;
    }

}
