/*
 * Lists the selected channel columns in a grid, with optional delete marks, and draws one column
 * in red. Deleting through showDelColumnAnim first moves the entry into the companion grid's
 * ServiceColumnAdapter, then removes it here and redraws. Both adapters hold the list references
 * their callers gave them. The companion adapter must already be set on its grid when this one is
 * constructed.
 */
package com.fendarel.severalmedia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.ChannelBean;
import com.fendarel.severalmedia.view.BaseGridView;

import java.util.List;

public class ServiceRdColumnAdapter extends BaseAdapter {
    List<ChannelBean.DataBean> list = null;

    private LayoutInflater mInflater;
    private boolean isShowDelete;

    Activity activity;
    ServiceColumnAdapter adapter;
    /**
     * The position drawn in red; it starts at 0, so the first column is highlighted until a
     * deletion changes it.
     */
    int currentIndex;//选中的标签引用

    /**
     * ms is the other grid; a deleted column moves to its adapter.
     */
    public ServiceRdColumnAdapter(Activity m, BaseGridView ms, List<ChannelBean.DataBean> list) {
        activity = m;
        this.list = list;
        // The other grid's adapter must already be a ServiceColumnAdapter, otherwise this cast
        // throws ClassCastException.
        adapter = (ServiceColumnAdapter) ms.getAdapter();
        mInflater = LayoutInflater.from(m);
    }

    static class ViewHolder {
        public TextView tvNewsTitle;
        public TextView tvNewsId;

        public ImageView deleteView;
    }

    /**
     * Shows or hides the delete marks on every row and redraws.
     */
    public void setIsShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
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

        // A new row is inflated on every call and convertView is ignored, so no color, size or
        // visibility carries over from an earlier row.
        convertView = mInflater.inflate(R.layout.column_edit_items, null);
        ViewHolder holder = new ViewHolder();

        holder.tvNewsId = (TextView) convertView.findViewById(R.id.column_tv_id);
        holder.tvNewsTitle = (TextView) convertView.findViewById(R.id.column_tv_newstitle);
        holder.deleteView = (ImageView) convertView.findViewById(R.id.delete_markView);

        if (position == currentIndex) {
            holder.tvNewsTitle.setTextColor(activity.getResources().getColor(R.color.red));
        }
        holder.deleteView.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);

        convertView.setTag(holder);
        // The position stored here is what showDelColumnAnim parses back from the tapped view.
        holder.deleteView.setTag(position);
        holder.tvNewsId.setTag(position);

        holder.tvNewsId.setText(news.getType());
        if (news.getName().length() > 3) {
            holder.tvNewsTitle.setTextSize(12);
        }
        holder.tvNewsTitle.setText(news.getName());

        return convertView;
    }

    public void showDelColumnAnim(View view, int position) {
        // The tapped view's tag must be a position set by getView; a tag that is not numeric
        // throws NumberFormatException.
        int dragselectPosition = Integer.parseInt(view.getTag().toString());
        // Picks the column to highlight after deletion. A position past the end and the last
        // position both become size - 2, the last index once one entry is gone. With five columns,
        // position 4 gives 3 and position 2 stays 2.
        currentIndex = position > list.size() - 1 ? list.size() - 2 : position;
        if (position == list.size() - 1) {
            currentIndex = list.size() - 2;
        }
        // The hand-over comes before removal, because after list.remove the same index points to
        // the next entry.
        adapter.addItems(list.get(dragselectPosition));
        deleteItem(dragselectPosition);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Removes by index and redraws; an index outside the list throws IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        list.remove(position);
        this.notifyDataSetChanged();
    }
}
