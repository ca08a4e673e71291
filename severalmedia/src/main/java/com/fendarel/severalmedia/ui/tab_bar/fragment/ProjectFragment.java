/*
 * Shows a paged, pull-to-refresh list of projects filtered by an isRecommend value, fetched 20 at
 * a time through ProjectViewModel. The page counter lives in viewModel.page: refresh resets it to
 * 0 and load-more increments it. The liveData observer reads the counter to choose between
 * replacing the list, appending to it, or showing the empty or no-more-data state. projectList is
 * the one list shared by the fragment and its adapter; the adapter is created on the first
 * non-empty result and opens a WebViewActivity for a clicked project.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.ProjectListAdapter;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.bean.ProjectBean;
import com.fendarel.severalmedia.databinding.FragmentProjectBinding;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 事项    页面
 */
public class ProjectFragment extends BaseFragment<FragmentProjectBinding, ProjectViewModel> {

    private ProjectListAdapter adapter;
    List<ProjectBean.DataBean> projectList = new ArrayList();
    /**
     * "-1" is kept when the fragment has no arguments or the key is absent.
     */
    private String isRecommend = "-1";

    /**
     * The value is set on a field and kept in arguments, so a fragment that the system recreates
     * with the no-argument constructor reads it back in initData.
     */
    public static ProjectFragment getInstance(String isRecommend) {
        ProjectFragment projectFragment = new ProjectFragment();
        projectFragment.isRecommend = isRecommend;
        Bundle args = new Bundle();
        args.putString("isRecommend", isRecommend);
        projectFragment.setArguments(args);

       return projectFragment;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            isRecommend = getArguments().getString("isRecommend", isRecommend);
        }
        viewModel.requestProject(isRecommend,viewModel.page,20);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying first keeps stale rows off screen while page 0 reloads;
                // the adapter may still be null if no non-empty result has arrived yet.
                projectList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                viewModel.page = 0;
                viewModel.requestProject(isRecommend,viewModel.page,20);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Refresh is handled by the listener set above; this listener only drives load-more.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request, so a load-more after page 1 asks for page
                // 2.
                viewModel.page++;
                viewModel.requestProject(isRecommend,viewModel.page,20);
            }
        });
    }


    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.projectListRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ProjectListAdapter(getActivity(), projectList);
        binding.projectListRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProjectListAdapter.OnItemClickListener(){

            @Override
            public void onClickListener(int pos, int projectId) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "project");
                bundle.putString("id", String.valueOf(projectId));
                bundle.putString("name", "");
                startActivity(WebViewActivity.class, bundle);
            }
        });
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.liveData.observe(this, new Observer<List<ProjectBean.DataBean>>() { // 参数1是事件生命周期管理的拥有者，Fragment已经实现的LifecycleOwner的接口
            @Override
            public void onChanged(List<ProjectBean.DataBean> beanList) {
                // null: the request failed. The refresh or load-more ends, and the page is asked
                // for again.
                if (beanList == null) {
                    // If loading page 2 fails, page drops back to 1, so the next load-more
                    // increments it to 2 and asks for the same page again. The guard keeps a
                    // failed first page at 0.
                    if (viewModel.page > 0) {
                        viewModel.page--;
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    return;
                }
                // Page 0 covers both the first load and a refresh, so its result replaces the list
                // instead of being appended.
                if (viewModel.page == 0){
                    projectList.clear();
                }
                if (beanList.size() > 0) {
                    projectList.addAll(beanList);
                    // The adapter is built lazily here, so an empty first page leaves it null and
                    // only the empty state is shown.
                    if (adapter == null) {
                        initAdapter();
                    }
                    adapter.notifyDataSetChanged();

                    if (viewModel.page == 0) {
                        binding.refreshLayout.finishRefresh();
                        binding.stateLayout.hideAllState();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                } else {
                    // An empty first page shows the empty state. An empty later page marks the end
                    // of the list, so the footer stops offering more.
                    if (viewModel.page == 0) {
                        binding.stateLayout.showLoadEmpty();
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        binding.refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                    }
                }
            }
        });

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return R.layout.fragment_project;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


}
