/*
 * Runs a search screen that keeps a comma-joined history string under the "search" preference and
 * shows it as tags. It also pages through article results that SearchViewModel fetches. A search
 * action, a history tag tap or pull-to-refresh resets viewModel.page to 0, and load-more
 * increments it. The LiveData observer reads that shared counter to decide between clearing
 * dataBeanList and appending to it. recordList mirrors the stored history in the same order, so a
 * tag's position indexes both. Clearing the text box swaps the result list back for the history
 * views.
 */
package com.fendarel.severalmedia.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.ProjectAdapter;
import com.fendarel.severalmedia.adapter.RankingAdapter;
import com.fendarel.severalmedia.adapter.SearchAdapter;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.SearchBean;
import com.fendarel.severalmedia.databinding.ActivitySearchBinding;
import com.fendarel.severalmedia.ui.project.ProjectListActivity;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.fendarel.severalmedia.view.flowLayout.FlowLayout;
import com.fendarel.severalmedia.view.flowLayout.TagAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {
    //历史搜索记录的列表
    private List<String> recordList = new ArrayList<>();
    /**
     * Holds results accumulated across pages; SearchAdapter is given this same list object, so it
     * is cleared and appended in place and a reassigned list would not reach the adapter.
     */
    List<SearchBean.DataBean> dataBeanList = new ArrayList<>();
    private TagAdapter mRecordsAdapter;
    private int index = 0;
    @Override
    public void initData() {
        super.initData();
        binding.setPresenter(new SearchPresenter());
        //历史搜索记录
        historyList();
        //历史搜索记录的适配器
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(SearchActivity.this)
                        .inflate(R.layout.item_search_history, binding.historyRecyclerView, false);
                TextView textTitle = view.findViewById(R.id.history_title);
                RelativeLayout historyItem = view.findViewById(R.id.item_history);
                ImageView closeImage = view.findViewById(R.id.close_image);
                textTitle.setText(s);
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry at the same index from the in-memory list and from the
                        // stored string, which works because historyList fills recordList from
                        // that string in order with the same empty-piece filtering.
                        recordList.remove(position);
                        removeItem(position);
                        mRecordsAdapter.notifyDataChanged();
                    }
                });
                historyItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new search starts at page 0, so the observer drops earlier results.
                        // The tapped text is not re-saved to history.
                        viewModel.page = 0;
                        viewModel.requestSearchList(textTitle.getText().toString(),viewModel.page,20);
                        // Putting the tapped text into the box leaves it non-empty, so the
                        // TextWatcher below does not switch back to the history views.
                        binding.edtSearch.setText(textTitle.getText().toString());
                    }
                });
                return view;
            }
        };
        binding.historyRecyclerView.setAdapter(mRecordsAdapter);
        //输入框搜索文字的监听
        binding.edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果为空的情况
                if (TextUtils.isEmpty(s)) {
                    binding.rlRd.setVisibility(View.VISIBLE);
                    binding.historyRecyclerView.setVisibility(View.VISIBLE);
                    binding.homeRecyclerView.setVisibility(View.GONE);
                    historyList();
                    mRecordsAdapter.notifyDataChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //上拉加载下拉刷新
        loadMoreAndRefresh();
    }

    /**
     * 历史搜索记录
     */
    private void historyList() {
        // Rebuilds recordList from preferences. For example, "kotlin,java," splits into
        // ["kotlin","java"] (split drops trailing empty pieces), and empty pieces in the middle
        // such as in "a,,b" are skipped.
        recordList.clear();
        String record = SPUtils.getInstance().getString("search").trim();
        String[] split = record.split(",");
        for (int i = 0; i < split.length; i++) {
            if (!split[i].equals("")){
                recordList.add(split[i]);
            }
        }
    }
    /**
     * 删除单个历史搜索记录
     */
    private void removeItem(int position){
        // Rebuilds the list with the same filtering as historyList, drops index position, and
        // writes it back with a trailing comma per entry. For example, "a,b,c," with position 1
        // becomes "a,c,".
        List<String> mStringList = new ArrayList<>();
        String record = SPUtils.getInstance().getString("search").trim();
        String[] split = record.split(",");
        for (int i = 0; i < split.length; i++) {
            if (!split[i].equals("")){
                mStringList.add(split[i]);
            }
        }
        //删除历史缓存中的数据
        mStringList.remove(position);
        StringBuilder builder = new StringBuilder();
        for (String item : mStringList) {
            builder.append(item).append(",");
        }
        SPUtils.getInstance().put("search",builder.toString());
    }
    /**
     * 列表加载下拉加载更多
     */
    private void loadMoreAndRefresh() {
        // Pull-to-refresh re-runs the trimmed query from page 0, so the observer replaces the
        // results instead of appending.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 0;
            viewModel.requestSearchList(binding.edtSearch.getText().toString()
                    .trim(),viewModel.page,20);
        });
        // Registered only as the load-more listener, so its empty onRefresh is not the refresh
        // path; refresh goes through the lambda above.
        binding.refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is incremented before the request so that the observer, seeing page >
                // 0, appends and finishes load-more; a failed request rolls it back.
                viewModel.page++;
                viewModel.requestSearchList(binding.edtSearch.getText().toString().trim()
                        ,viewModel.page,20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

            }
        });
    }

    private void init(){
        //项目分類
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        binding.projectRecyclerView.setLayoutManager(manager);
        ProjectAdapter projectAdapter = new ProjectAdapter(this);
        binding.projectRecyclerView.setAdapter(projectAdapter);
        //热搜排行
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        RankingAdapter mAdapter = new RankingAdapter(this);
        binding.hotRecyclerView.setLayoutManager(gridLayoutManager);
        binding.hotRecyclerView.setAdapter(mAdapter);
    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //搜索文章数据的监听
        viewModel.liveData.observe(this, new Observer<List<SearchBean.DataBean>>() {
            @Override
            public void onChanged(List<SearchBean.DataBean> dataBeanList) {
                // null: the request failed. The rows stay, and the page is asked for again.
                if (dataBeanList == null) {
                    if (viewModel.page > 0) {
                        viewModel.page--;
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    return;
                }
                // A page-0 delivery is a new or refreshed search, so earlier rows are dropped and
                // the adapter is told before the new rows are added.
                if (viewModel.page == 0) {
                    SearchActivity.this.dataBeanList.clear();
                    if (binding.homeRecyclerView.getAdapter() != null) {
                        binding.homeRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
                if (dataBeanList.size() > 0) {
                    SearchActivity.this.dataBeanList.addAll(dataBeanList);
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        SearchBean.DataBean data = dataBeanList.get(i);
                        // Rows without a thumbnail URL get item type 0 and rows with one get type
                        // 1, which SearchAdapter receives through the beans.
                        if (TextUtils.isEmpty(data.getThumbUrl())) {
                            data.setItemType(0);
                        } else {
                            String[] split = data.getThumbUrl().split(",");
                            data.setItemType(1);
                        }
                    }
                    // The SearchAdapter is built on the first non-empty delivery, over the whole
                    // accumulated list, and is notified on later deliveries.
                    if (binding.homeRecyclerView.getAdapter() == null) {
                        initAdapter();
                    } else {
                        binding.homeRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                    binding.rlRd.setVisibility(View.GONE);
                    binding.historyRecyclerView.setVisibility(View.GONE);
                    binding.homeRecyclerView.setVisibility(View.VISIBLE);
                    //没加载更多
                    if (viewModel.page == 0) {
                        binding.refreshLayout.finishRefresh();
                        binding.stateLayout.hideAllState();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                } else {
                    // An empty first page shows the empty-state view, while an empty later page
                    // marks the footer as having no more data.
                    if (viewModel.page == 0) {
                        binding.stateLayout.showLoadEmptyClick2("没有搜索到相关数据",R.mipmap.empty_search);
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        //全部加载完毕的时候，脚布局跟随内容移动
                        binding.refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                    }
                }
            }
        });
    }
    //图文搜索适配器
    private void initAdapter(){
        // Item clicks index dataBeanList directly, which is valid because the adapter was built
        // over that same list.
        binding.homeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SearchAdapter mallHomeAdapter = new SearchAdapter(dataBeanList);
        binding.homeRecyclerView.setAdapter(mallHomeAdapter);
        mallHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the article in WebViewActivity under type "article", passing the row's id
                // as a string and its title.
                bundle.putString("type","article");
                bundle.putString("id",String.valueOf(dataBeanList.get(position).getId()));
                bundle.putString("name",dataBeanList.get(position).getTitle());
                startActivity(WebViewActivity.class,bundle);
            }
        });

    }
    /**
     * 点击搜索的时候，为保证数据出现，保存到历史搜索里面去
     */
    private void saveSearchHistory() {
        // Saves the trimmed text at the front of the history without duplicates. For example,
        // stored "java,kotlin," and text "kotlin" become [java,kotlin], then [kotlin,java], then
        // "kotlin,java,". Empty pieces written back are dropped when historyList reads them.
        String read = binding.edtSearch.getText().toString().trim();
        if (read.length() < 1) {
            return;
        }
        String record = SPUtils.getInstance().getString("search");
        String[] split = record.split(",");
        // The copy into ArrayList is needed because the Arrays.asList view is fixed-size and the
        // remove and add below would throw UnsupportedOperationException.
        List<String> list = new ArrayList(Arrays.asList(split));
        if (list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                // Only the first match is removed, then the loop stops.
                if (read.equals(list.get(j))) {
                    list.remove(j);
                    break;
                }
            }
            //将记录添加到第一位
            list.add(0, read);
        }
        if (list.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < list.size(); j++) {
                stringBuilder.append(list.get(j) + ",");
            }
            String s = stringBuilder.toString();
            SPUtils.getInstance().put("search",s);
        } else {
            SPUtils.getInstance().put("search",read + ",");
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press the keyboard is hidden when isShouldHideInput says the focused text box was
        // tapped outside, and the event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other events go to the window first and then to onTouchEvent, the same order Activity's
        // own dispatch uses.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
    //只有当焦点是输入框且点击点不在输入框内时才返回true
    public boolean isShouldHideInput(View view, MotionEvent event) {
        // Compares the touch point with the box's window rectangle. For a box at left 40, top 100,
        // 600 by 80, a tap at (300,150) is inside and returns false, while (300,400) is outside.
        // The comparisons are strict, so a tap exactly on an edge counts as outside.
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                // setFocusable(false) drops the box's focus, and setFocusableInTouchMode(true)
                // makes it focusable again so a later tap can refocus it.
                view.setFocusable(false);
                view.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Set on the binding in initData so the layout can invoke these handlers; each runs against
     * the activity's binding, viewModel and lists.
     */
    public class SearchPresenter{
        public void finishPage(){
            finish();
        }
        public void goProjectListPage(){
            startActivity(ProjectListActivity.class);
        }
        public void search() {
            // The request uses the untrimmed text, while saveSearchHistory stores the trimmed
            // form.
            String read = binding.edtSearch.getText().toString();
            if (!TextUtils.isEmpty(read)){
                // A new search starts at page 0, so the observer and onLoadMore go from its first page.
                viewModel.page = 0;
                dataBeanList.clear();
                if (binding.homeRecyclerView.getAdapter() != null) {
                    binding.homeRecyclerView.getAdapter().notifyDataSetChanged();
                }
                viewModel.requestSearchList(read,0,20);
            }
            // History is saved first, then reloaded into recordList and the tags redrawn, so the
            // new query shows as the first tag; saveSearchHistory itself ignores blank text.
            saveSearchHistory();
            historyList();
            mRecordsAdapter.notifyDataChanged();
        }
        public void cleanHistory() {
            // Clears both the stored string and the in-memory list so the tags and preferences
            // stay in step.
            SPUtils.getInstance().remove("search");
            recordList.clear();
            mRecordsAdapter.notifyDataChanged();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceSate) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
