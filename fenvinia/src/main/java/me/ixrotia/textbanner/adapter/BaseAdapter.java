package me.ixrotia.textbanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a TextBanner: onCreateView makes an item view, onBindViewData fills it for a position.
 * The banner reuses its views, binding them again as it turns.
 */
public abstract class BaseAdapter<T> {
    protected LayoutInflater mInflater;
    protected List<T> mData;

    public BaseAdapter(Context context, List<T> data) {
        mInflater = context == null ? null : LayoutInflater.from(context);
        mData = data == null ? new ArrayList<>() : data;
    }

    public int getCount() {
        return mData.size();
    }

    public abstract View onCreateView(ViewGroup parent);

    public abstract void onBindViewData(View convertView, int position);
}
