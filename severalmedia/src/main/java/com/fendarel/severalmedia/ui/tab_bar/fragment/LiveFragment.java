/*
 * Shows the live screen: a banner of live items at the top and a vertical RecyclerView list below,
 * both fed by LiveViewModel. initData asks for the first page of each, and the liveData and
 * BannerLiveData observers fill the views as the results arrive. Tapping a list row or a banner
 * item opens WebViewActivity with type "live", the item's id and its title.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.LiveListAdapter;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.bean.LiveBean;
import com.fendarel.severalmedia.databinding.FragmentLiveBinding;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment<FragmentLiveBinding, LiveViewModel> {

    /**
     * Backing rows for the RecyclerView; each non-empty delivery appends to it, and the click
     * handler reads titles from it by position.
     */
    List<LiveBean.DataBean> list = new ArrayList<>();
    List<LiveBean.DataBean> bannerList = new ArrayList<>();
    List imgList = new ArrayList<>();
    List titleList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        // Both requests start at offset 0: the list asks for 3 items and the banner for 2.
        viewModel.requestLiveList(0, 3);
        viewModel.requestBannerList(0, 2);
    }

    /**
     * Builds a new layout manager and adapter on each call, and it is called on every non-empty
     * list delivery, so the adapter always shows the whole list.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.liveRecyclerView.setLayoutManager(linearLayoutManager);
        LiveListAdapter homeVideoAdapter = new LiveListAdapter(getActivity(), list);
        binding.liveRecyclerView.setAdapter(homeVideoAdapter);
        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to
        // its parent.
        binding.liveRecyclerView.setNestedScrollingEnabled(false);

        homeVideoAdapter.setOnItemClickListener(new LiveListAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position, int id) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "live");
                bundle.putString("id", String.valueOf(id));
                // position indexes the same list the adapter was built with, while the id is
                // supplied by the adapter's callback.
                bundle.putString("name", list.get(position).getTitle());
                startActivity(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //视频列表的监听
        viewModel.liveData.observe(this, new Observer<List<LiveBean.DataBean>>() {
            @Override
            public void onChanged(List<LiveBean.DataBean> dataBeanList) {
                // A non-empty result is appended, any state overlay is hidden and the adapter is
                // rebuilt; an empty result shows the empty state instead.
                if (dataBeanList.size() > 0) {
                    list.addAll(dataBeanList);
                    binding.stateLayout.hideAllState();
                    initAdapter();
                } else {
                    binding.stateLayout.showLoadEmpty();
                }
            }
        });
        //直播 banner的监听
        viewModel.BannerLiveData.observe(this, new Observer<List<LiveBean.DataBean>>() {
            @Override
            public void onChanged(List<LiveBean.DataBean> dataBeanList) {
                if (dataBeanList.size() > 0) {
                    // The banner is set only for a non-empty list; an empty result leaves the
                    // banner as it was.
                    binding.xBanner.setBannerData(R.layout.live_banner_item, dataBeanList);
                    binding.xBanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(@NonNull XBanner banner, @NonNull Object model, @NonNull View view, int position) {
                            ImageView iv_banner = view.findViewById(R.id.iv_banner);
                            TextView live_num = view.findViewById(R.id.live_num);
                            TextView tv_banner_title = view.findViewById(R.id.tv_banner_title);
                            // The background thumbnail is loaded with rounded corners of radius
                            // 20, with the default icon as the fallback image.
                            GlideLoadUtils.loadRoundCornerImgFitXy(iv_banner, dataBeanList.get(position).getBackgroundThumb(), R.mipmap.default_icon, 20);
                            // The two counts are joined with + before the empty string is
                            // appended, so numeric counts are summed first; for example, 10 views
                            // and 5 clicks show 15 followed by the suffix.
                            live_num.setText(dataBeanList.get(position).getViewCount() + dataBeanList.get(position).getClickCount() + "" + "围观");
                            tv_banner_title .setText(dataBeanList.get(position).getTitle());
                        }
                    });
                    // The click reads from the same dataBeanList that the banner was built from,
                    // so position maps to the item shown.
                    binding.xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull XBanner banner, @NonNull Object model, @NonNull View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "live");
                            bundle.putString("id", String.valueOf(dataBeanList.get(position).getId()));
                            bundle.putString("name", dataBeanList.get(position).getTitle());
                            startActivity(WebViewActivity.class, bundle);
                        }
                    });
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_live;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
