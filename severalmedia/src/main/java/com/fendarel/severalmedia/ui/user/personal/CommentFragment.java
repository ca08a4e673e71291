/*
 * Shows one of five personal lists, chosen by the integer id: comments (0), collections (1),
 * activities (2), submissions with two tabs (3) and subscriptions (4). initData restores id and
 * reads the stored user id. It prepares the submission adapter, sends the first request when a
 * user id exists, and wires pull-to-refresh and load-more, which both go through requestType and
 * share the view model's page counter. Replies come back through the LiveData observers registered
 * in initViewObservable: page 0 clears the backing list, then rows are appended, the adapter is
 * rebuilt or notified, and the refresh state is finished or an empty view is shown. The Presenter,
 * bound into the layout, switches between the two submission tabs and resets page to 0 before
 * requesting.
 */
package com.fendarel.severalmedia.ui.user.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.CollectionAdapter;
import com.fendarel.severalmedia.adapter.CommitAdapter;
import com.fendarel.severalmedia.adapter.MyActivityAdapter;
import com.fendarel.severalmedia.adapter.MyDraftAdapter;
import com.fendarel.severalmedia.adapter.MySubscribeListAdapter;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.bean.ActivityBean;
import com.fendarel.severalmedia.bean.CommentBean;
import com.fendarel.severalmedia.bean.DraftDetailBean;
import com.fendarel.severalmedia.bean.GeneralBean;
import com.fendarel.severalmedia.bean.MineSubscribeBean;
import com.fendarel.severalmedia.databinding.FragmentCommentBinding;
import com.fendarel.severalmedia.ui.user.draft.DraftListActivity;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment<FragmentCommentBinding, CommentViewModel> {

    /**
     * Set through getInstance and restored from the arguments. Both the request and the adapter
     * branch on it.
     */
    private int id;
    /**
     * Rows for both comments (0) and collections (1); both ids are fed by viewModel.liveData, and
     * both adapters end up reading this same list.
     */
    private List<CommentBean.DataBean> dataList = new ArrayList<>();
    //我的活动列表
    private List<ActivityBean.DataBean> activityList = new ArrayList<>();
    //我订阅的内容
    private List<MineSubscribeBean.DataBean> subscribeList = new ArrayList<>();
    /**
     * Backs myDraftAdapter for both submission tabs; switching tabs clears it before the new
     * request so rows from the other tab never mix in.
     */
    private List<DraftDetailBean> draftList=new ArrayList<>();
    /**
     * Read from SPUtils under "id"; requestType and the unsubscribe click parse it with
     * Integer.decode, so when present it has to hold a number.
     */
    private String userId;
    /**
     * Created only by initAdapter case 3, which initAdapterData runs before any request for id 3,
     * so the draft observers and Presenter find it ready.
     */
    private MyDraftAdapter myDraftAdapter;
    /**
     * Created in initAdapter case 4; the deleteLiveData observer refreshes it after an unsubscribe
     * reply.
     */
    private MySubscribeListAdapter listAdapter;
    //0 until the user loads more or switches tabs; at 0 both draft lists are requested
    private int isOne=0;
    /**
     * True for the "my submission" tab, false for the activity-submission tab. It decides which
     * draft request requestType sends after the first load, whether myDraft is shown, and the web
     * page type used on a click.
     */
    private boolean isTouGao=true;
    private CommitAdapter commitAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_comment;
    }

    @Override
    public int initVariableId() {
        // Binds the view model to the layout variable generated as BR.viewModel.
        return BR.viewModel;
    }

    /**
     * The id is stored on the field and in the arguments Bundle.
     */
    public static CommentFragment getInstance(int id) {
        CommentFragment commentFragment = new CommentFragment();
        commentFragment.id = id;
        Bundle args = new Bundle();
        // The Bundle copy is what survives when the system recreates the fragment through its
        // no-argument constructor, which leaves the field at 0.
        args.putInt("id", id);
        commentFragment.setArguments(args);
        return commentFragment;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps whatever getInstance
            // set.
            id = getArguments().getInt("id", id);
        }
        // The layout calls the Presenter's tab and draft-list methods through this binding
        // variable.
        binding.setPresenter(new Presenter());
        userId = SPUtils.getInstance().getString("id");
        initAdapterData();
        // Without a stored user id no first request is sent, but the refresh listeners below are
        // still wired; a later refresh for ids 0 or 1 then ends at the guard in requestType.
        if (!TextUtils.isEmpty(userId)){
            requestType(id);
        }
        // The listeners capture the id as it is now, so later refreshes keep requesting the same
        // list.
        loadMoreAndRefresh(id);
    }

    //我的投稿界面需要提前设置适配器
    private void initAdapterData() {
        // Only the submission list needs its adapter before data arrives, because its observers
        // call myDraftAdapter directly instead of going through initAdapter.
        switch (id) {
            case 3:
                initAdapter(null, id, null, null);
                break;
        }
    }

    private void loadMoreAndRefresh(int type) {

        // A refresh restarts at page 0, which makes the observers clear their list instead of
        // appending.
        binding.refreshLayoutPersonal.setOnRefreshListener(refreshLayout ->{
            viewModel.page = 0;
            requestType(type);
        });

        // Load-more also increments isOne. After two load-mores page is 2 and isOne is 2, so id 3
        // then sends only the request for the active tab.
        binding.refreshLayoutPersonal.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.page++;
                isOne++;
                requestType(type);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Shared by comments and collections; only the empty-state text below depends on id.
        viewModel.liveData.observe(this, new Observer<List<CommentBean.DataBean>>() {
            @Override
            public void onChanged(List<CommentBean.DataBean> listss) {
                // Page 0 means a first load or a refresh. Clearing and notifying first makes old
                // rows disappear even when the new page turns out to be empty.
                if (viewModel.page == 0) {
                    dataList.clear();
                    if (binding.personalListRecyclerView.getAdapter() != null) {
                        binding.personalListRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
                if (listss.size() > 0) {
                    dataList.addAll(listss);
                    // Page 0 or a missing adapter builds a new adapter over the accumulated list;
                    // later pages only notify the inserted rows.
                    if (viewModel.page == 0 || binding.personalListRecyclerView.getAdapter() == null) {
                        initAdapter(dataList, id, null, null);
                    } else {
                        // Example: 20 rows are shown and 20 more arrive. dataList grows to 40, so
                        // rows are inserted from position 20 with a count of 20.
                        binding.personalListRecyclerView.getAdapter().notifyItemRangeInserted(dataList.size() - listss.size(), listss.size());
                    }
                    if (viewModel.page == 0) {
                        binding.refreshLayoutPersonal.finishRefresh();
                        binding.stateLayout.hideAllState();
                    } else {
                        binding.refreshLayoutPersonal.finishLoadMore();
                    }
                } else {
                    if (viewModel.page == 0) {
                        // id 0 gets the no-comments text and any other id the no-collections text;
                        // the click posts "home_fragment" on the LiveEventBus "page" channel.
                        binding.stateLayout.showLoadEmptyClick(id == 0 ? "您还没有发布评论哦" : "您还未收藏任何内容哦", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LiveEventBus.get("page").post("home_fragment");
                            }
                        });
                        binding.refreshLayoutPersonal.finishRefresh();
                    } else {
                        // A later page with no rows stops load-more, and the footer stays directly
                        // under the last row.
                        binding.refreshLayoutPersonal.finishLoadMoreWithNoMoreData();
                        binding.refreshLayoutPersonal.setEnableFooterFollowWhenLoadFinished(true);
                    }
                }
            }
        });

        // Same page-0 clear, append and notify pattern as the comment observer, over activityList;
        // the empty-state click posts "activity_fragment" instead.
        viewModel.activityLiveData.observe(this, new Observer<List<ActivityBean.DataBean>>() {
            @Override
            public void onChanged(List<ActivityBean.DataBean> listss) {
                if (viewModel.page == 0) {
                    activityList.clear();
                    if (binding.personalListRecyclerView.getAdapter() != null) {
                        binding.personalListRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
                if (listss.size() > 0) {
                    activityList.addAll(listss);
                    if (viewModel.page == 0 || binding.personalListRecyclerView.getAdapter() == null) {
                        initAdapter(null, id, activityList, null);
                    } else {
                        binding.personalListRecyclerView.getAdapter().notifyItemRangeInserted(activityList.size() - listss.size(), listss.size());
                    }
                    if (viewModel.page == 0) {
                        binding.refreshLayoutPersonal.finishRefresh();
                        binding.stateLayout.hideAllState();
                    } else {
                        binding.refreshLayoutPersonal.finishLoadMore();
                    }
                } else {
                    if (viewModel.page == 0) {
                        binding.stateLayout.showLoadEmptyClick("您还没有参加任何活动哦", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LiveEventBus.get("page").post("activity_fragment");
                            }
                        });
                        binding.refreshLayoutPersonal.finishRefresh();
                    } else {
                        binding.refreshLayoutPersonal.finishLoadMoreWithNoMoreData();
                        binding.refreshLayoutPersonal.setEnableFooterFollowWhenLoadFinished(true);
                    }
                }
            }
        });

        // Same pattern again over subscribeList. The adapter built here is the one listAdapter
        // refers to for unsubscribe updates.
        viewModel.subscribeLiveData.observe(this, new Observer<List<MineSubscribeBean.DataBean>>() {
            @Override
            public void onChanged(List<MineSubscribeBean.DataBean> listss) {
                if (viewModel.page == 0) {
                    subscribeList.clear();
                    if (binding.personalListRecyclerView.getAdapter() != null) {
                        binding.personalListRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
                if (listss.size() > 0) {

                    subscribeList.addAll(listss);
                    if (viewModel.page == 0 || binding.personalListRecyclerView.getAdapter() == null) {
                        initAdapter(null, id, null, subscribeList);
                    } else {
                        binding.personalListRecyclerView.getAdapter().notifyItemRangeInserted(subscribeList.size() - listss.size(), listss.size());
                    }
                    if (viewModel.page == 0) {
                        binding.refreshLayoutPersonal.finishRefresh();
                        binding.stateLayout.hideAllState();
                    } else {
                        binding.refreshLayoutPersonal.finishLoadMore();
                    }
                } else {
                    if (viewModel.page == 0) {
                        binding.stateLayout.showLoadEmptyClick("您还没有订阅哦", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LiveEventBus.get("page").post("home_fragment");
                            }
                        });
                        binding.refreshLayoutPersonal.finishRefresh();
                    } else {
                        binding.refreshLayoutPersonal.finishLoadMoreWithNoMoreData();
                        binding.refreshLayoutPersonal.setEnableFooterFollowWhenLoadFinished(true);
                    }
                }
            }
        });

        // Results of the "my submission" draft request. The tab label is refreshed from
        // viewModel.touGaoNum on every reply, even an empty one.
        viewModel.draftLiveData.observe(this, new Observer<List<DraftDetailBean>>() {
            @Override
            public void onChanged(List<DraftDetailBean> drafts) {
                binding.tougao1.setText("我的投稿（" + viewModel.touGaoNum+"）");
                if (viewModel.page == 0) {
                    draftList.clear();
                    // No null check here: this relies on myDraftAdapter having been built for id 3
                    // before the request went out.
                    myDraftAdapter.notifyDataSetChanged();
                }
                if (drafts.size()>0){
                    draftList.addAll(drafts);
                    // Instead of notifying an inserted range, setList hands the whole accumulated
                    // list back to the adapter, because draftList is what the adapter was built
                    // over.
                    myDraftAdapter.setList(draftList);
                    if (viewModel.page == 0) {
                        binding.refreshLayoutPersonal.finishRefresh();
                        binding.stateLayout.hideAllState();
                    } else {
                        binding.refreshLayoutPersonal.finishLoadMore();
                    }
                }else {
                    if (viewModel.page == 0) {
                        binding.stateLayout.showLoadEmptyClick("您还没有投稿哦", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LiveEventBus.get("page").post("home_fragment");
                            }
                        });
                        binding.refreshLayoutPersonal.finishRefresh();
                    }else {
                        // Unlike the other lists, an empty later page only flags no-more-data and
                        // does not call finishLoadMore.
                        binding.refreshLayoutPersonal.setNoMoreData(true);
                    }
                }
            }
        });

        // Results of the activity-submission request; its count label is always updated.
        viewModel.draftLiveHuoDongData.observe(this, new Observer<List<DraftDetailBean>>() {
            @Override
            public void onChanged(List<DraftDetailBean> drafts) {
                binding.tougao2.setText("活动投稿（" + viewModel.huoDongTouGaoNum+"）");
                // On the first load isOne is 0 and both draft requests go out together, so this
                // reply only updates its label. The list shown then comes from draftLiveData
                // alone, until a tab switch or load-more raises isOne.
                if (isOne>0){
                    if (viewModel.page == 0) {
                        draftList.clear();
                    }
                    if (drafts.size()>0){
                        draftList.addAll(drafts);
                        myDraftAdapter.setList(draftList);
                        if (viewModel.page == 0) {
                            binding.refreshLayoutPersonal.finishRefresh();
                            binding.stateLayout.hideAllState();
                        } else {
                            binding.refreshLayoutPersonal.finishLoadMore();
                        }
                    }else {
                        if (viewModel.page == 0) {
                            binding.stateLayout.showLoadEmptyClick("您还没有投稿哦", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    LiveEventBus.get("page").post("home_fragment");
                                }
                            });
                            binding.refreshLayoutPersonal.finishRefresh();
                        }else {
                            binding.refreshLayoutPersonal.setNoMoreData(true);
                        }
                    }
                }

            }
        });

        // Fires after an unsubscribe request; the row has already been removed locally in the
        // click handler, so this only redraws the list.
        viewModel.deleteLiveData.observe(this, new Observer<GeneralBean>() {
            @Override
            public void onChanged(GeneralBean generalBean) {
                listAdapter.notifyDataSetChanged();
            }
        });


    }


    /**
     * Holds the two tab switchers for the submission list. Each one resets the no-more flag, bumps
     * isOne, clears draftList, restarts at page 0, requests one draft list and swaps the two tab
     * colours.
     */
    public class Presenter {
        public void goDraftList() {
            startActivity(DraftListActivity.class);
        }

        public void setTouGao() {
            // The previous tab may have flagged no more data; without this reset, load-more would
            // stay disabled on the new tab.
            binding.refreshLayoutPersonal.setNoMoreData(false);
            binding.myDraft.setVisibility(View.VISIBLE);
            // Raising isOne makes the activity-submission observer handle its replies and stops
            // requestType from sending both requests.
            isOne++;
            isTouGao = true;
            draftList.clear();
            myDraftAdapter.notifyDataSetChanged();
            viewModel.page=0;
            viewModel.getMyDraftLists(viewModel.page, 20);
            binding.tougao1.setTextColor(getResources().getColor(R.color.white));
            binding.tougao1.setBackgroundResource(R.drawable.shape_red_e6);
            binding.tougao2.setTextColor(getResources().getColor(R.color.textColor_333));
            binding.tougao2.setBackgroundResource(R.drawable.shape_gray_f5);
        }

        public void setHuoDongTouGao() {
            binding.refreshLayoutPersonal.setNoMoreData(false);
            // The myDraft view is only shown on the "my submission" tab.
            binding.myDraft.setVisibility(View.GONE);
            isOne++;
            isTouGao = false;
            draftList.clear();
            myDraftAdapter.notifyDataSetChanged();
            viewModel.page=0;
            viewModel.getMyDraftHuoDongLists(viewModel.page, 20);
            binding.tougao1.setTextColor(getResources().getColor(R.color.textColor_333));
            binding.tougao1.setBackgroundResource(R.drawable.shape_gray_f5);
            binding.tougao2.setTextColor(getResources().getColor(R.color.white));
            binding.tougao2.setBackgroundResource(R.drawable.shape_red_e6);
        }
    }

    /**
     * The parameter shadows the field but receives the same id. Ids 0 and 1 need the user id, so
     * without one the refresh and load-more spinners are stopped and nothing is sent. Ids 2 to 4
     * are requested without that check.
     */
    private void requestType(int id) {
        if ((id == 0 || id == 1) && TextUtils.isEmpty(userId)) {
            binding.refreshLayoutPersonal.finishRefresh();
            binding.refreshLayoutPersonal.finishLoadMore();
            return;
        }
        switch (id) {
            case 0://我的评论
                // Asks for page viewModel.page with 20 rows; the collection case differs only in
                // the first argument.
                viewModel.personal("comment", viewModel.page, 20, "",1, Integer.decode(userId));
                break;
            case 1://我的收藏
                viewModel.personal("collection", viewModel.page, 20, "",1, Integer.decode(userId));
                break;
            case 2://我的活动
                viewModel.myActivityList(viewModel.page, 20);
                break;
            case 3://我的投稿
                if (isTouGao){
                    binding.myDraft.setVisibility(View.VISIBLE);
                }else {
                    binding.myDraft.setVisibility(View.GONE);
                }
                // The tab bar is shown only for the submission list.
                binding.llTougao.setVisibility(View.VISIBLE);
                // While isOne is 0, both draft lists are requested so both tab labels get their
                // counts. Afterwards only the active tab is requested, chosen by isTouGao.
                if (isOne==0){
                    viewModel.getMyDraftLists(viewModel.page,20);
                    viewModel.getMyDraftHuoDongLists(viewModel.page,20);
                }else {
                    if (isTouGao){
                        viewModel.getMyDraftLists(viewModel.page,20);
                    }else {
                        viewModel.getMyDraftHuoDongLists(viewModel.page,20);
                    }
                }

                break;
            case 4://我的订阅
                viewModel.mySubscribeList(viewModel.page, 20);
                break;
        }
    }

    /**
     * Each call builds a new LinearLayoutManager and adapter and sets them on the shared
     * RecyclerView. Only the list argument matching id is used: case 0 reads the dataList field
     * directly, and case 3 uses draftList and ignores all three arguments.
     */
    private void initAdapter(List<CommentBean.DataBean> dataBeans, int id, List<ActivityBean.DataBean> activityBeans, List<MineSubscribeBean.DataBean> subscribeListBeans) {
        switch (id) {
            case 0://我的评论
                CommitAdapter commitAdapter = new CommitAdapter(R.layout.item_user_comment, dataList);
                binding.personalListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.personalListRecyclerView.setAdapter(commitAdapter);
                commitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // Opens the commented item in WebViewActivity, using the row's source type
                        // and fork id with an empty name.
                        bundle.putString("type",dataList.get(position).getSourceType());
                        bundle.putString("id",String.valueOf(dataList.get(position).getForkId()));
                        bundle.putString("name", "");
                        startActivity(WebViewActivity.class,bundle);
                    }
                });

                break;
            case 1://我的收藏
                CollectionAdapter collectionAdapter = new CollectionAdapter(R.layout.type_collection_right, dataBeans);
                binding.personalListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.personalListRecyclerView.setAdapter(collectionAdapter);
                collectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Collected subscriptions open as "subscribe_mine" by source id; every
                        // other article type opens by source type and fork id, like a comment.
                        if (dataBeans.get(position).getArticleType().equals("subscribe")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "subscribe_mine");
                            bundle.putString("id", String.valueOf(dataBeans.get(position).getSourceId()));
                            startActivity(WebViewActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", dataBeans.get(position).getSourceType());
                            bundle.putString("id", String.valueOf(dataBeans.get(position).getForkId()));
                            bundle.putString("name", "");
                            startActivity(WebViewActivity.class, bundle);

                        }
                    }
                });
                break;
            case 2:
                // This adapter hands the clicked item's id to the listener, and that id is passed
                // on as an "activity" page.
                MyActivityAdapter myActivityAdapter = new MyActivityAdapter(getActivity(), activityBeans);
                binding.personalListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.personalListRecyclerView.setAdapter(myActivityAdapter);

                myActivityAdapter.setOnItemClickListener(new MyActivityAdapter.OnItemClickListener() {
                    @Override
                    public void onClickListener(int position, int id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "activity");
                        bundle.putString("id", String.valueOf(id));
                        bundle.putString("name", "");
                        startActivity(WebViewActivity.class, bundle);
                    }
                });

                break;
            case 3:
                // Built over the draftList field itself, so the observers' clear and addAll calls
                // change what this adapter shows.
                myDraftAdapter=new MyDraftAdapter(getActivity(),draftList);
                binding.personalListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.personalListRecyclerView.setAdapter(myDraftAdapter);

                myDraftAdapter.setOnItemClickListener(new MyDraftAdapter.OnItemClickListener() {
                    @Override
                    public void onClickListener(int position, int id) {
                        Bundle bundle = new Bundle();
                        // isTouGao is read at click time, so the page type follows whichever tab
                        // is showing: "previewDraft" for my submissions, "works-detail" for
                        // activity submissions.
                        if (isTouGao){
                            bundle.putString("type","previewDraft");
                        }else {
                            bundle.putString("type","works-detail");
                        }
                        bundle.putString("id", String.valueOf(draftList.get(position).getId()));
                        bundle.putString("name","");
                        startActivity(WebViewActivity.class, bundle);
                    }
                });
                break;
            case 4:
                Log.e("AAA","CC="+subscribeListBeans.size());
                listAdapter = new MySubscribeListAdapter(R.layout.item_subscribe_my, subscribeListBeans);
                binding.personalListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.personalListRecyclerView.setAdapter(listAdapter);
                listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        // Re-read at click time; this local shadows the field.
                        String userId = SPUtils.getInstance().getString("id");

                        if (view.getId() == R.id.subscribe_btn){
                            // Only the subscribe button sends the unsubscribe request, using the
                            // row id and the decoded user id.
                            viewModel.deleteSubscribeUserAccess(subscribeListBeans.get(position).getId(),Integer.decode(userId));
                        }

                        // The row is removed from the adapter's list at once, before any reply;
                        // deleteLiveData later triggers another full redraw.
                        subscribeListBeans.remove(position);

                        listAdapter.notifyDataSetChanged();

                    }
                });

                listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "subscribe");
                        // A row click opens the subscription's page with type "subscribe", keyed
                        // by the row's id.
                        bundle.putString("id", String.valueOf(subscribeListBeans.get(position).getId()));
                        bundle.putString("name", "");

                        startActivity(WebViewActivity.class, bundle);

                    }
                });

                break;
        }
    }


}
