/*
 * Shows a paged vertical list of entries fetched with type "video" for a column id and a recommend
 * flag, with pull-to-refresh and load-more. Requests go through HomeChangeViewModel using its page
 * field and 20 rows each; refresh resets the page to 0, and load-more increments it before asking.
 * The liveData observer clears the gathered rows on page 0, appends each answer, maps source types
 * to item view types and ends the refresh or load-more indicator. An answer with no rows shows an
 * empty state or a no-more-data footer instead.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.VideoListAdapter;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.databinding.FragmentVideoBinding;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.fendarel.severalmedia.utils.Const;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment  extends BaseFragment<FragmentVideoBinding, HomeChangeViewModel> {

    /**
     * Gathers rows across pages; the adapter is given this same list, so clearing or appending
     * here changes what it shows.
     */
    List<HomeChangeBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Column id, left at Const.VIDEO_COLUMN when the fragment is created without getInstance.
     */
    private int id = Const.VIDEO_COLUMN;

    /**
     * Recommend flag passed as the first request argument; it stays "-1" when getInstance does not
     * set it.
     */
    private String isRecommend = "-1";

    private VideoListAdapter adapter;

    /**
     * Sets the fields directly without an arguments Bundle, so a fragment the system recreates
     * falls back to the field defaults.
     */
    public static VideoFragment getInstance(String s,int id) {
        VideoFragment fragment = new VideoFragment();
        fragment.id = id;
        fragment.isRecommend = s;
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // The first load uses whatever page the view model holds; the trailing 20, 0, 0 and
        // "video" are the same on every call.
        viewModel.requestArticleSourceList(isRecommend,id,viewModel.page, 20,0,0,"video");

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page before the request makes the observer drop the old rows when
                // the answer arrives.
                viewModel.page = 0;
                viewModel.requestArticleSourceList(isRecommend,id,viewModel.page, 20,0,0,"video");
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request: after page 2 the next load asks for page 3, and
                // the observer treats any page above 0 as an append.
                viewModel.page++;
                viewModel.requestArticleSourceList(isRecommend,id,viewModel.page, 20,0,0,"video");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //数据
        viewModel.liveData.observe(this, new Observer<List<HomeChangeBean.DataBean>>() {
            @Override
            public void onChanged(List<HomeChangeBean.DataBean> dataBeans) {
                // null: the request failed. The rows stay, and the page is asked for again.
                if (dataBeans == null) {
                    // Stepping back undoes the load-more increment: a failed load of page 3 leaves
                    // the page at 2, so the next pull asks for page 3 again, while page 0 stays 0.
                    if (viewModel.page > 0) {
                        viewModel.page--;
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    return;
                }
                // Page 0 means a first load or a refresh, so earlier rows are dropped before the
                // answer is appended.
                if (viewModel.page==0){
                    dataBeanList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                if (dataBeans != null && dataBeans.size()>0){
                    dataBeanList.addAll(dataBeans);
                    // initAdapter runs after addAll, so the new rows get their item types before
                    // the redraw.
                    initAdapter();
                    adapter.notifyDataSetChanged();
                    if (viewModel.page==0){
                        binding.refreshLayout.finishRefresh();
                        binding.stateLayout.hideAllState();
                    }else {
                        binding.refreshLayout.finishLoadMore();
                    }
                }else {
                    // An empty first page shows the empty state; an empty later page ends paging
                    // with the no-more-data footer.
                    if (viewModel.page==0){
                        binding.stateLayout.showLoadEmpty();
                        binding.refreshLayout.finishRefresh();
                    }else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        // Lets the footer follow the last row once loading has finished.
                        binding.refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                    }
                }
            }
        });
    }

    private void initAdapter() {
        for (int i = 0; i < dataBeanList.size(); i++) {
            HomeChangeBean.DataBean dataBean = dataBeanList.get(i);
            // Article rows take their item type from forkInfo thumbType 0 to 3; atlas maps to 5
            // and video to 4. Link rows, other source types and article thumbTypes outside 0 to 3
            // keep whatever item type they already had.
            if (dataBean.getSourceType().equals("article")) {
                if (dataBean.getForkInfo().getThumbType() == 0) {
                    dataBean.setItemType(0);
                } else if (dataBean.getForkInfo().getThumbType() == 1) {
                    dataBean.setItemType(1);
                } else if (dataBean.getForkInfo().getThumbType() == 2) {
                    dataBean.setItemType(2);
                } else if (dataBean.getForkInfo().getThumbType() == 3) {
                    dataBean.setItemType(3);
                }
            } else if (dataBean.getSourceType().equals("atlas")) {
                dataBeanList.get(i).setItemType(5);
            } else if (dataBean.getSourceType().equals("video")) {
                dataBeanList.get(i).setItemType(4);
            } else if (dataBean.getSourceType().equals("link")) {

            }
        }

        // The adapter over the whole list is built once per view; item types are recomputed
        // for all rows on every answer.
        if (binding.videoRecyclerView.getAdapter() == null) {
            binding.videoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new VideoListAdapter(R.layout.type_video_column, dataBeanList);
            binding.videoRecyclerView.setAdapter(adapter);
        }
        adapter.setNewData(dataBeanList);
        // The listener is replaced on every answer; it reads the clicked row from dataBeanList by
        // position and opens WebViewActivity with the row's source type and its forkInfo id and
        // title as strings.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeChangeBean.DataBean item = dataBeanList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("type",item.getSourceType());
                bundle.putString("id", String.valueOf(item.getForkInfo().getId()));
                bundle.putString("name", String.valueOf(item.getForkInfo().getTitle()));
                startActivity(WebViewActivity.class,bundle);
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_video;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
