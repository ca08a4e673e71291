/*
 * Shows a live-stream screen as a RecyclerView with exactly two rows. Row 0 is a header carousel
 * built from bannerList, and row 1 is an item_recyclerview layout that onBindViewHolder leaves
 * unbound. On each header bind, the image and title lists are rebuilt from bannerList. A tap on a
 * slide opens WebViewActivity with the live item's type, id and title as extras.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.LiveBean;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 轮播图的图片和标题
     */
    List imgList = new ArrayList();
    List titleList = new ArrayList();
    /**
     * The caller's list is kept by reference; a change to it shows up on the next header bind.
     */
    private List<LiveBean.DataBean> bannerList;
    Context mContext;
    //两个不同的布局
    private static final int HEADER = 0;  //头布局
    private View inflate;

    /**
     * Maps an id to a list of live items; each call to setProDetailList puts an entry here.
     */
    private HashMap<Integer, List<LiveBean.DataBean>> map = new HashMap<>();

    /**
     * Only the context and banner list are stored from the arguments.
     */
    public LiveAdapter(Context mContext, List<LiveBean.DataBean> bannerList, List<LiveBean.DataBean> list) {
        this.mContext = mContext;
        this.bannerList = bannerList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder
        if (getItemViewType(viewType) == HEADER) {
            inflate = View.inflate(mContext, R.layout.live_header, null);
        } else {
            inflate = View.inflate(mContext, R.layout.item_recyclerview, null);
        }
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Only the header row is bound here; the second row keeps whatever its inflated layout
            // shows.
            if (getItemViewType(position) == HEADER) {
                imgList.clear();
                titleList.clear();
                for (int i = 0; i < bannerList.size(); i++) {
                    imgList.add(bannerList.get(i).getBackgroundThumb());
                    titleList.add(bannerList.get(i).getTitle());
                }
                //处理头部轮播图
                ((MyViewHolder) holder).xBanner.setData(imgList, titleList);

                ((MyViewHolder) holder).xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // The slide view is cast directly to ImageView and loaded with a corner
                        // radius of 20.
                        GlideLoadUtils.loadRoundCornerImg(((ImageView) view), imgList.get(position).toString(), R.mipmap.default_icon, 20);
                    }
                });
                ((MyViewHolder) holder).xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        // The extras carry "live" as the type, the banner item's id as a string
                        // and its title as the name.
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("type", "live");
                        intent.putExtra("id", String.valueOf(bannerList.get(position).getId()));
                        intent.putExtra("name",bannerList.get(position).getTitle());
                        mContext.startActivity(intent);
                    }
                });

            }
        }
    }

    /**
     * Replacing the list for an existing id overwrites it. notifyDataSetChanged then rebinds both
     * rows, which rebuilds the header lists.
     */
    public void setProDetailList(int id, List<LiveBean.DataBean> list) {
        map.put(id, list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two regardless of data: the header plus one body row.
        return 2;
    }

    //根据不同的位置返回不同的类型
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Both layouts share this holder. findViewById returns null for an id that the inflated layout
     * lacks.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView live_list;
        private final XBanner xBanner;

        public MyViewHolder(View view) {
            super(view);
            live_list = view.findViewById(R.id.live_list);
            xBanner = view.findViewById(R.id.xBanner);
        }
    }

}
