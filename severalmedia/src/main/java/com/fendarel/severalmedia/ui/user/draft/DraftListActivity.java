/*
 * Paged list of drafts. Pull-to-refresh asks DraftViewModel for page 0 and load-more asks for the
 * next page, 20 rows each; both listeners and the result observer share the view model's page
 * counter. The observer resets the list on page 0 and appends otherwise. On empty pages it shows
 * the empty state or the no-more-data footer, and on failure it steps the counter back. Tapping a
 * row opens that draft in WebViewActivity by id and title.
 */
package com.fendarel.severalmedia.ui.user.draft;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.DraftListAdapter;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.DraftDetailBean;
import com.fendarel.severalmedia.databinding.ActivityMyDraftBinding;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  草稿箱
 */
public class DraftListActivity extends BaseActivity<ActivityMyDraftBinding, DraftViewModel> {

    private DraftListAdapter adapter;
    /**
     * The adapter holds this same list by reference, and the click listener reads it by position,
     * so it must match what is on screen.
     */
    private List<DraftDetailBean> draftList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        initTitleBar("投稿主题", 0, null);

        // Sets up both listeners; autoRefresh then starts the first page-0 load without the user
        // pulling.
        loadMoreAndRefresh();

        adapter = new DraftListAdapter(draftList);
        binding.personalListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.personalListRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "draft");
                // The position indexes draftList directly, which matches the rows only because the
                // adapter shows this same list.
                bundle.putString("id", String.valueOf(draftList.get(position).getId()));
                bundle.putString("name", draftList.get(position).getTitle());
                startActivity(WebViewActivity.class, bundle);
            }
        });
    }

    private void loadMoreAndRefresh() {
        binding.refreshLayoutPersonal.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts from page 0, which tells the observer to drop the old
            // rows.
            viewModel.page = 0;
            viewModel.getDraftLists(viewModel.page, 20);
        });
        binding.refreshLayoutPersonal.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request; if the reply fails, the observer
                // steps it back.
                viewModel.page = viewModel.page + 1;
                viewModel.getDraftLists(viewModel.page, 20);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        binding.refreshLayoutPersonal.autoRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.draftLiveData.observe(this, new Observer<List<DraftDetailBean>>() {
            @Override
            public void onChanged(List<DraftDetailBean> draftDetailBeanList) {
                // null: the request failed. The rows stay, and the page is asked for again.
                if (draftDetailBeanList == null) {
                    // The guard keeps the counter from going below zero. A failed refresh stays at
                    // 0, and a failed page 3 goes back to 2, so the next load-more asks for 3
                    // again.
                    if (viewModel.page > 0) {
                        viewModel.page = viewModel.page - 1;
                    }
                    binding.refreshLayoutPersonal.finishRefresh();
                    binding.refreshLayoutPersonal.finishLoadMore();
                    return;
                }
                // Clearing happens before the size check, so a refresh that returns no rows leaves
                // the list empty.
                if (viewModel.page == 0){
                    draftList.clear();
                }
                if (draftDetailBeanList.size() > 0) {
                    draftList.addAll(draftDetailBeanList);
                    adapter.setNewData(draftList);
                    if (viewModel.page == 0){
                        binding.refreshLayoutPersonal.finishRefresh();
                        // Hiding all states also removes an empty state left over from an earlier
                        // empty refresh.
                        binding.stateLayout.hideAllState();
                    }else {
                        binding.refreshLayoutPersonal.finishLoadMore();
                    }
                }else {
                    if (viewModel.page == 0) {
                        adapter.setNewData(draftList);
                        binding.stateLayout.showLoadEmpty();
                        binding.refreshLayoutPersonal.finishRefresh();
                    } else {
                        // An empty later page counts as the end: the footer reports no more data
                        // and stays right after the last row.
                        binding.refreshLayoutPersonal.finishLoadMoreWithNoMoreData();
                        binding.refreshLayoutPersonal.setEnableFooterFollowWhenLoadFinished(true);
                    }
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_draft;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
