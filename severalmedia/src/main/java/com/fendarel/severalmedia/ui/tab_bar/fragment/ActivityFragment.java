/*
 * Shows one filtered, paged list of activity items in a pull-to-refresh layout, and opens a tapped
 * item in WebViewActivity. getInstance stores the two filters in the arguments, and initData reads
 * them back and requests page 0. The refresh and load-more listeners move viewModel.page before
 * each new request. The single observer of viewModel.liveData uses that same page value to replace
 * the rows, append them, show the empty state or end paging.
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
import com.fendarel.severalmedia.adapter.ActivityListAdapter;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.bean.ActivityListBean;
import com.fendarel.severalmedia.databinding.FragmentActivityBinding;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment extends BaseFragment<FragmentActivityBinding,ActivityViewModel> {

    private ActivityListAdapter listAdapter;
    /**
     * Rows shared with listAdapter. The observer edits this list in place and then notifies the
     * adapter.
     */
    List<ActivityListBean.DataBean> dataBeanList = new ArrayList<>();


    private String isRecommend = "-1";
    private String typeId = "-1";

    /**
     * The filters are stored in fields and in the arguments. A fragment created any other way keeps
     * the "-1" defaults for both.
     */
    public static ActivityFragment getInstance(String isRecommend,String typeId){
        ActivityFragment fragment = new ActivityFragment();
        fragment.isRecommend = isRecommend;
        fragment.typeId = typeId;
        Bundle args = new Bundle();
        args.putString("isRecommend", isRecommend);
        args.putString("typeId", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Arguments take precedence over the fields, which matters when the system recreates the
        // fragment and the fields fall back to "-1". The keys must match those written in
        // getInstance.
        Bundle args = getArguments();
        if (args != null) {
            isRecommend = args.getString("isRecommend", isRecommend);
            typeId = args.getString("typeId", typeId);
        }
        // The adapter must exist before the first request, because the observer calls listAdapter
        // as soon as data arrives.
        initAdapter();
        //小节1：请求列表数据
        viewModel.requestActivityList(isRecommend,typeId,viewModel.page,20);

        //小节1：设置下拉刷新监听
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 makes the observer clear the rows before adding the reply, so a
                // refresh replaces the list.
                viewModel.page = 0;
                viewModel.requestActivityList(isRecommend,typeId,viewModel.page,20);
            }
        });

        //小节1：设置上拉加载更多监听
        binding.refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number itself is passed as start, with 20 rows per request. If the
                // request fails, the observer steps page back, so the next pull asks for the same
                // page again. For example, a load-more from page 2 moves to 3, and a failure
                // returns it to 2.
                viewModel.page = viewModel.page + 1;
                viewModel.requestActivityList(isRecommend,typeId,viewModel.page,20);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //小节1：观察请求返回数据的变化
        viewModel.liveData.observe(this, new Observer<List<ActivityListBean.DataBean>>() {
            @Override
            public void onChanged(List<ActivityListBean.DataBean> registerBean) {
                // null: the request failed. The rows stay, and the page is asked for again.
                if (registerBean == null) {
                    if (viewModel.page > 0) {
                        viewModel.page = viewModel.page - 1;
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    return;
                }
                // Page 0 means a first load or a refresh, so old rows are dropped before the reply
                // is added.
                if(viewModel.page == 0){
                    dataBeanList.clear();
                    listAdapter.notifyDataSetChanged();
                }

                // A non-empty reply is appended. On page 0 it also hides the state layout; on a
                // later page it ends the load-more footer.
                if (registerBean.size() > 0) {
                    binding.refreshLayout.finishRefresh();
                    dataBeanList.addAll(registerBean);
                    listAdapter.notifyDataSetChanged();

                    //小节1：第一页时关闭状态布局，否则结束加载更多
                    if (viewModel.page == 0){
                        binding.refreshLayout.finishRefresh();
                        binding.stateLayout.hideAllState();
                    }else{
                        binding.refreshLayout.finishLoadMore();
                    }
                } else {
                    // An empty reply on page 0 shows the empty-state message. On a later page it
                    // ends paging with the no-more-data footer, which then follows the content.
                    if (viewModel.page == 0){
                        binding.stateLayout.showLoadEmptyClick2("暂时没有该类活动",0);
                        binding.refreshLayout.finishRefresh();
                    }else{
                        //显示加载完毕,也就是没有加载到数据
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        //加载完毕后底部跟随内容
                        binding.refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                    }
                }
            }
        });
    }

    private void initAdapter() {
        listAdapter = new ActivityListAdapter(R.layout.item_activity_list, dataBeanList);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type","activity");
                // position indexes dataBeanList directly, which works because the adapter shows
                // this same list. The id and title are sent as strings, with type "activity".
                bundle.putString("id",String.valueOf(dataBeanList.get(position).getId()));
                bundle.putString("name",String.valueOf(dataBeanList.get(position).getTitle()));
                startActivity(WebViewActivity.class,bundle);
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
