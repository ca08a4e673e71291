/*
 * Shows a paged list of votes with pull-to-refresh and load-more. Refresh sets viewModel.page back
 * to 0 and load-more increments it; both ask for 20 items, and the single observer on
 * voteListliveData uses page to decide whether to replace or append rows and which gesture to
 * finish. State shared across these steps is viewModel.page and dataBeanList, and the adapter
 * displays dataBeanList directly.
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
import com.fendarel.severalmedia.adapter.VoteListAdapter;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.bean.VoteListBean;
import com.fendarel.severalmedia.databinding.FragmentActivityBinding;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票
 */
public class VoteFragment extends BaseFragment<FragmentActivityBinding, ActivityViewModel> {
    private VoteListAdapter listAdapter;
    /**
     * The adapter holds this same list, so any change to it must be followed by a notify call for
     * the rows to update.
     */
    List<VoteListBean> dataBeanList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        // Starts the refresh header animation; the first page is also requested directly with the
        // current page value.
        binding.refreshLayout.autoRefresh();
        viewModel.getVoteList(viewModel.page, 20);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again at page 0 makes the observer clear the old rows before adding the
                // new ones.
                viewModel.page = 0;
                viewModel.getVoteList(viewModel.page, 20);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this request fails, the observer moves page back by one so the next load-more
                // asks for the same page.
                viewModel.page++;
                viewModel.getVoteList(viewModel.page, 20);
            }

            // Required by the interface; this body does nothing.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.voteListliveData.observe(this, new Observer<List<VoteListBean>>() {
            @Override
            public void onChanged(List<VoteListBean> voteListBeans) {
                // null: the request failed. The rows stay, and the page is asked for again.
                if (voteListBeans == null) {
                    // Example: load-more moved page from 2 to 3 and the request failed; page
                    // returns to 2, so the next load-more asks for 3 again. At page 0 nothing is
                    // subtracted.
                    if (viewModel.page > 0) {
                        viewModel.page--;
                    }
                    // Both are finished because the observer cannot tell whether a refresh or a
                    // load-more started the request.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    return;
                }
                // Page 0 means a refresh result, so old rows are dropped before new ones are
                // added.
                if (viewModel.page == 0) {
                    dataBeanList.clear();
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                }
                if (voteListBeans.size() > 0) {
                    dataBeanList.addAll(voteListBeans);
                    // The adapter is created on the first non-empty result only; later results
                    // reuse it.
                    if (binding.homeRecyclerView.getAdapter() == null) {
                        initAdapter();
                    }
                    listAdapter.notifyDataSetChanged();
                    if (viewModel.page == 0) {
                        binding.refreshLayout.finishRefresh();
                        // Hides the empty-state view that an earlier empty refresh may have shown.
                        binding.stateLayout.hideAllState();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                } else {
                    // An empty first page shows the empty state. An empty later page marks the
                    // footer as having no more data, and page is not rolled back in that case.
                    if (viewModel.page == 0) {
                        binding.stateLayout.showLoadEmpty(); //显示暂无数据
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        // Keeps the no-more-data footer directly after the last row.
                        binding.refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                    }
                }
            }
        });
    }

    private void initAdapter() {
        listAdapter = new VoteListAdapter(R.layout.item_vote_list, dataBeanList);
        binding.homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.homeRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "vote");
                // Position indexes dataBeanList directly. The WebViewActivity gets type "vote"
                // plus the row's id and title as strings.
                bundle.putString("id", String.valueOf(dataBeanList.get(position).getId()));
                bundle.putString("name", String.valueOf(dataBeanList.get(position).getTitle()));
                startActivity(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_activity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
