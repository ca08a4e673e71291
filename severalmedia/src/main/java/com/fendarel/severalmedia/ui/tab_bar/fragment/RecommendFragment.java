/*
 * Shows one channel's feed: a main list whose header holds a banner, the first five items of the
 * first page and tabbed subscription pages, plus an optional footer with a special-topic list, and
 * reads items aloud in a floating player window. initData wires the refresh layout and header
 * views and fires the first view-model requests. The observers in initViewObservable fill the
 * shared lists (headerList, dataList, numberList, titleList) and notify the adapters when results
 * arrive. A child tap in any of the three lists calls requestArticleInfo; the details result is
 * cut into text pieces, each piece is sent for synthesis, and each returned audio is written to a
 * temp file and played through MediaManager, with the next piece requested when one finishes. A
 * handler runnable refreshes the playing time once a second and is removed whenever playback is
 * torn down.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.HomeChangeAdapter;
import com.fendarel.severalmedia.adapter.ProjectNewAdapter;
import com.fendarel.severalmedia.adapter.ViewPagerAdapter;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.bean.BannerBean;
import com.fendarel.severalmedia.bean.BoothItemsBean;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.bean.NewsDetailsBean;
import com.fendarel.severalmedia.bean.SpecialNewListBean;
import com.fendarel.severalmedia.bean.SubscribeTypeListBean;
import com.fendarel.severalmedia.databinding.FragmentHomeChangeBinding;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.fendarel.severalmedia.utils.HtmlUtil;
import com.fendarel.severalmedia.utils.MediaManager;
import com.fendarel.severalmedia.view.MySimplePagerTitleView;
import com.fendarel.severalmedia.view.RxDialogShapeLoading;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.androidx.XBanner;
import com.yhao.floatwindow.FloatWindow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class RecommendFragment extends BaseFragment<FragmentHomeChangeBinding, HomeChangeViewModel> implements View.OnClickListener {

    /**
     * Channel id passed to every article and banner request; set only through getInstance.
     */
    private int id = 0;
    private ViewPager viewPager;
    private List<String> titleList = new ArrayList<>();
    private View subscribe;
    private MagicIndicator magicIndicator;
    private RecyclerView headerRecyclerView;
    private HomeChangeAdapter adapter;
    private HomeChangeAdapter homeChangeAdapter;
    private TextView moreBtn, projectName, homeProjectMore;
    private XBanner banner;
    private CardView subscribeCard;
    /**
     * Banner image URLs, kept index-aligned with numberList so a banner position reads both lists.
     */
    private List imgList = new ArrayList();
    /**
     * Rows of the main list after the first five of page 0; later pages are appended here.
     */
    List<HomeChangeBean.DataBean> dataList = new ArrayList<>();
    /**
     * Up to five rows of page 0, shown in the header's own list by homeChangeAdapter.
     */
    List<HomeChangeBean.DataBean> headerList = new ArrayList<>();
    /**
     * Booth items flattened from every banner returned, in response order.
     */
    private List<BoothItemsBean> numberList = new ArrayList<>();
    private View projectNewHome;
    private RecyclerView projectNewRecyclerView;


    private RxDialogShapeLoading loading;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; all progress updates run there.
     */
    private Handler handler = new Handler();
    private String floatWindowTitle;
    /**
     * Text pieces still waiting for synthesis; index 0 is always the piece requested or about to
     * be requested next.
     */
    private ArrayList<String> voiceLists;

    private TextView tvTitle;
    private TextView totalTime;
    private TextView playingTime;
    private CheckBox img_stop;
    /**
     * Compared with "news" to decide whether page 0 rebinds the main list and its listeners.
     */
    private String channelName;
    //每秒刷新一次播放进度
    private Runnable runnable = new Runnable() {
        // Reposts itself every second whether or not audio is playing, so it keeps running until
        // one of the removeCallbacks calls stops it.
        public void run() {
            if (MediaManager.isPlaying()) {
                // Milliseconds are formatted as a time of day in UTC so the zone offset cannot
                // shift the minutes: 75000 ms gives 01:15. Hours are dropped, so 3,725,000 ms
                // shows 02:05.
                SimpleDateFormat time = new SimpleDateFormat("mm:ss");
                time.setTimeZone(TimeZone.getTimeZone("UTC"));
                String hms = time.format(MediaManager.getCurrentPosition());
                playingTime.setText(hms);
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onDestroy() {
        // Removing the runnable first keeps it from touching playingTime after the fragment is
        // gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
    /**
     * Creates the fragment with its channel id and channel name set directly on the fields.
     */
    public static RecommendFragment getInstance(int id, String channelName) {
        RecommendFragment fragment = new RecommendFragment();
        fragment.id = id;
        fragment.channelName = channelName;
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home_change;
    }

    @Override
    public int initVariableId() {
        //数据绑定变量 id
        return BR.viewModel;
    }

    /**
     * Builds the loading dialog before anything that may show it, then starts the feed requests
     * and builds the header and footer views.
     */
    public void initData() {
        super.initData();
        loading = new RxDialogShapeLoading(getActivity());
        loading.setLoadingText("语音加载中，请稍后...");
        loadAndRefresh();
        initBannerAndProject();
    }

    /**
     * Wires pull-to-refresh and load-more, then requests page 0 and the banner once for the first
     * display.
     */
    private void loadAndRefresh() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 0 makes the list observer clear both lists before adding the
                // new rows.
                viewModel.page = 0;
                viewModel.requestArticleSourceList("-1", id, 0, 20, 0, 0, "");
                viewModel.requestBannerList(id, "2", 0, 20);
            }
        });
        // Only onLoadMore does work here; the refresh listener set above handles pull-to-refresh.
        binding.refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; if the result is null, the list observer
                // steps it back so the same page is asked for again.
                viewModel.page++;
                viewModel.requestArticleSourceList("-1", id, viewModel.page, 20, 0, 0, "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        // Same first-page request as a refresh, with 20 rows per page, plus the banner.
        viewModel.requestArticleSourceList("-1", id, 0, 20, 0, 0, "");
        viewModel.requestBannerList(id, "2", 0, 20);
    }

    private void initBannerAndProject() {
        //悬浮头布局
        subscribe = View.inflate(getActivity(), R.layout.item_subscribe, null);
        // The header view carries the indicator, the subscription pager, the banner and a small
        // list for headerList; it scrolls with the main list because it is added as the adapter's
        // header.
        magicIndicator = subscribe.findViewById(R.id.item_magic_indicator);
        headerRecyclerView = subscribe.findViewById(R.id.home_header_recyclerView);
        viewPager = subscribe.findViewById(R.id.item_viewpager);
        subscribeCard = subscribe.findViewById(R.id.subscribe_card);
        banner = subscribe.findViewById(R.id.banner);
        viewPager.setOffscreenPageLimit(2);
        moreBtn = subscribe.findViewById(R.id.more_tx);
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "more");
                bundle.putString("id", "");
                bundle.putString("name", "江苏健康号");
                startActivity(WebViewActivity.class, bundle);
            }
        });
        //专题列表布局
        projectNewHome = View.inflate(getActivity(), R.layout.item_project_new_home, null);
        // The special-topic view is only built here; the newLiveData observer attaches it as a
        // footer when the topic has articles and removes it when it has none.
        projectName = projectNewHome.findViewById(R.id.project_name);
        homeProjectMore = projectNewHome.findViewById(R.id.home_project_more);
        projectNewRecyclerView = projectNewHome.findViewById(R.id.project_new_recyclerView);
        // Two adapters share one class: adapter shows dataList in the main list, homeChangeAdapter
        // shows headerList inside the header.
        adapter = new HomeChangeAdapter(dataList);
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeChangeAdapter = new HomeChangeAdapter(headerList);
        headerRecyclerView.setAdapter(homeChangeAdapter);
        // The header must be attached after the header's child views are found above, since the
        // listeners and observers write into them.
        adapter.addHeaderView(subscribe);
        // Requests for the subscription tabs and the special topic; their results arrive in the
        // subscribeLiveData and newLiveData observers.
        viewModel.requestSubscribeTypeList(0);
        viewModel.specialNewArticleList();
        binding.homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.homeRecyclerView.setAdapter(adapter);
        // dataList is the same list object the adapter was built with, so later addAll calls plus
        // notifyDataSetChanged are enough to refresh the rows.
        adapter.setNewData(dataList);
        //所有列表点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item taps open the web view with the source type, the fork id, and the link URL
                // under the key "name".
                HomeChangeBean.DataBean dataBean = dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("type", dataBean.getSourceType());
                bundle.putString("id", String.valueOf(dataList.get(position).getForkInfo().getId()));
                bundle.putString("name", dataList.get(position).getForkInfo().getLinkUrl());
                startActivity(WebViewActivity.class, bundle);
            }
        });
        //播报点击事件
        homeChangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view tap in the header list reads the item aloud rather than opening it.
                requestArticleInfo(String.valueOf(headerList.get(position).getForkInfo().getId()), headerList.get(position).getSourceType());
            }
        });
        //顶部列表点击事件
        homeChangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeChangeBean.DataBean dataBean = headerList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("type", dataBean.getSourceType());
                bundle.putString("id", String.valueOf(dataBean.getForkInfo().getId()));
                bundle.putString("name", dataBean.getForkInfo().getLinkUrl());
                startActivity(WebViewActivity.class, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                requestArticleInfo(String.valueOf(dataList.get(position).getForkInfo().getId()), dataList.get(position).getSourceType());
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Receives each page of the feed; page tells whether the rows replace the lists (page 0)
        // or extend dataList.
        viewModel.liveData.observe(this, new Observer<List<HomeChangeBean.DataBean>>() {
            @Override
            public void onChanged(List<HomeChangeBean.DataBean> dataBeans) {
                // null: the request failed. The rows stay, and the page is asked for again.
                if (dataBeans == null) {
                    if (viewModel.page > 0) {
                        viewModel.page--;
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    return;
                }
                // On page 0, both lists are emptied before anything is added, so a refresh never
                // keeps stale rows.
                if (viewModel.page == 0) {
                    dataList.clear();
                    headerList.clear();
                    adapter.notifyDataSetChanged();
                    homeChangeAdapter.notifyDataSetChanged();
                }
                // A non-empty page is typed and shown; an empty one falls to the else branch,
                // which shows the empty state or ends loading.
                if (dataBeans.size() > 0) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        HomeChangeBean.DataBean dataBean = dataBeans.get(i);
                        String sourceType = dataBean.getSourceType();
                        // The item type picks the row layout: article and link map thumbType 0 to
                        // 3 onto the same type number, atlas gets 5, video gets 4. A thumbType
                        // outside 0 to 3, or another source type, leaves the item type unchanged.
                        if (sourceType.equals("article")) {
                            int thumbType = dataBean.getForkInfo().getThumbType();
                            if (thumbType == 0) {
                                //无图
                                dataBean.setItemType(0);
                            } else if (thumbType == 1) {
                                //一图
                                dataBean.setItemType(1);
                            } else if (thumbType == 2) {
                                //三图
                                dataBean.setItemType(2);
                            } else if (thumbType == 3) {
                                //大图
                                dataBean.setItemType(3);
                            }
                        } else if (sourceType.equals("atlas")) {
                            //组图
                            dataBeans.get(i).setItemType(5);
                        } else if (sourceType.equals("video")) {
                            //视频
                            dataBeans.get(i).setItemType(4);
                        } else if (sourceType.equals("link")){
                            // Same thumbType mapping as for articles.
                            int thumbType = dataBean.getForkInfo().getThumbType();
                            if (thumbType == 0) {
                                //无图
                                dataBean.setItemType(0);
                            } else if (thumbType == 1) {
                                //一图
                                dataBean.setItemType(1);
                            } else if (thumbType == 2) {
                                //三图
                                dataBean.setItemType(2);
                            } else if (thumbType == 3) {
                                //大图
                                dataBean.setItemType(3);
                        }

                    }
                }
                // Page 0 is split: with 20 rows, the first 5 go to the header list and 15 to the
                // main list; with 3 rows, all 3 go to the header and the main list stays empty.
                if (viewModel.page == 0){
                    if (dataBeans.size()>5){
                    headerList.addAll(dataBeans.subList(0,5));
                    dataList.addAll(dataBeans.subList(5,dataBeans.size()));
                    }else {
                        headerList.addAll(dataBeans);
                    }
                    // The header adapter is notified only here because later pages never touch
                    // headerList.
                    homeChangeAdapter.notifyDataSetChanged();
                }else {
                    // Pages after 0 are appended only to the main list.
                    dataList.addAll(dataBeans);
                }

                    // Runs for every non-empty page so both appended and replaced rows are drawn.
                    adapter.notifyDataSetChanged();
                    //新闻频道列表展示
                    if(!TextUtils.isEmpty(channelName) && channelName.equals("news") && viewModel.page == 0){
                        // For the "news" channel, each page 0 sets the layout manager, adapter,
                        // data and both listeners again; the listeners behave the same as the ones
                        // set in initBannerAndProject.
                        binding.homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        binding.homeRecyclerView.setAdapter(adapter);
                        adapter.setNewData(dataList);
                        //点击事件
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                HomeChangeBean.DataBean dataBean = dataList.get(position);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", dataBean.getSourceType());
                                bundle.putString("id", String.valueOf(dataList.get(position).getForkInfo().getId()));
                                bundle.putString("name", dataList.get(position).getForkInfo().getLinkUrl());
                                startActivity(WebViewActivity.class, bundle);
                            }
                        });

                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                requestArticleInfo(String.valueOf(dataList.get(position).getForkInfo().getId()), dataList.get(position).getSourceType());
                            }
                        });
                    }
                    // The state layout is reset only on page 0, where an earlier refresh may have
                    // shown the empty state.
                    if (viewModel.page == 0){
                        binding.stateLayout.hideAllState();
                        binding.refreshLayout.finishRefresh();
                    }else {
                        binding.refreshLayout.finishLoadMore();
                    }
                }else {
                    if (viewModel.page == 0){
                        binding.stateLayout.showLoadEmpty();
                        binding.refreshLayout.finishRefresh();
                    }else {
                        // Once no more data is reported, later load-more attempts stay closed
                        // until a refresh.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        binding.refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                    }

                }
            }
        });
        // Rebuilds the banner from every booth item of every banner returned.
        viewModel.bannerLiveData.observe(this, new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(List<BannerBean> beans) {
                // Cleared on each result, so a null or empty result leaves numberList empty and
                // skips the banner update.
                numberList.clear();
                if (beans != null && beans.size() > 0){
                    for (int i = 0 ; i < beans.size() ; i++){
                        BannerBean bannerBean = beans.get(i);
                        // Items from several banners are joined in response order; the image index
                        // and the click index both point into this list.
                        numberList.addAll(bannerBean.getBoothItems());
                    }
                    if (numberList.size() >=0){
                        // imgList is rebuilt in the same order as numberList so a position means
                        // the same item in both.
                        imgList.clear();
                        for (int i = 0 ; i < numberList.size() ; i++){
                        imgList.add(numberList.get(i).getPicUrl());
                        }
                        // The banner is shown only once data has arrived.
                        banner.setVisibility(View.VISIBLE);
                        /**
                         * 第一个参数是 item 布局
                         * 第二个参数是数据源
                         */
                        banner.setBannerData(R.layout.xbanner_item_image_custom, imgList);
                        //加载广告图片  通过XBannerAdapter类
                        banner.loadImage(new XBanner.XBannerAdapter() {
                            // Binds one page of the banner: a rounded image, and for a "live" item
                            // with a title, the title text as well.
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                //数据绑定
                                GlideLoadUtils.loadRoundCornerImg(view.findViewById(R.id.imageview),imgList.get(position).toString(),R.mipmap.default_icon, 20);
                                //判断是否为直播流并存在直播标题
                                if (numberList.get(position).getType().equals("live") && numberList.get(position).getTitle() != null){
                                    // The title view is made visible only for live items with a
                                    // title; other items keep the layout's visibility.
                                    TextView textView = view.findViewById(R.id.tv_title);
                                    textView.setVisibility(View.VISIBLE);
                                    textView.setText(numberList.get(position).getTitle());
                                }

                            }
                        });
                        //item轮播图添加点击事件
                        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(XBanner banner, Object model, View view, int position) {
                                // Opens the web view with the booth item's type, its relation data
                                // as id, and its title as name.
                                Bundle bundle = new Bundle();
                                bundle.putString("type", numberList.get(position).getType());
                                bundle.putString("id", String.valueOf(numberList.get(position).getRelationData()));
                                bundle.putString("name", numberList.get(position).getTitle());
                                startActivity(WebViewActivity.class, bundle);
                            }
                        });
                    }
                }

            }
        });

        // Builds the subscription tabs, one page per subscription type, with titles and pages in
        // the same order so a tab index matches a page index.
        viewModel.subscribeLiveData.observe(this, new Observer<List<SubscribeTypeListBean.DataBean>>() {
            @Override
            public void onChanged(List<SubscribeTypeListBean.DataBean> beans) {
                // Titles are rebuilt on every result, so a second result does not add duplicate
                // tabs.
                titleList.clear();
                // With no types, the card is not made visible and the pager keeps whatever adapter
                // it had.
                if(beans.size() == 0){
                    return;
                }
                for (int i = 0 ; i < beans.size() ; i++){
                    titleList.add(beans.get(i).getName());
                }
                // The card is shown before the indicator and pager are filled so the first layout
                // includes them.
                subscribeCard.setVisibility(View.VISIBLE);
                initMagicIndicator(titleList);
                List<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < titleList.size(); i++) {
                    // Each page gets the id of the subscription type at the same index as its
                    // title.
                    fragments.add(SubscribeFragment.getInstance(beans.get(i).getId()));
                }
                // The pager adapter is built on the activity's fragment manager, and a new adapter
                // replaces any earlier one.
                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager(), fragments);
                viewPager.setAdapter(viewPagerAdapter);
            }
        });

        // Fills the special-topic footer from one topic and its article list.
        viewModel.newLiveData.observe(this, new Observer<SpecialNewListBean.DataBean>() {
            @Override
            public void onChanged(SpecialNewListBean.DataBean dataBean) {
                // A topic with articles is attached as the footer and its items typed; one with
                // none has its footer removed.
                if(dataBean.getArticleList().size() > 0){
                    adapter.addFooterView(projectNewHome);
                    for (int i = 0 ; i < dataBean.getArticleList().size() ; i++){
                        SpecialNewListBean.DataBean.ArticleListBean articleListBean = dataBean.getArticleList().get(i);
                        String sourceType = articleListBean.getSourceType();
                        // Same layout mapping as the main list, except that link and article are
                        // handled together here.
                        if (sourceType.equals("article") || sourceType.equals("link")) {
                            int thumbType = articleListBean.getForkInfo().getThumbType();
                            if (thumbType == 0) {
                                //无图
                                articleListBean.setItemType(0);
                            } else if (thumbType == 1) {
                                //一图
                                articleListBean.setItemType(1);
                            } else if (thumbType == 2) {
                                //三图
                                articleListBean.setItemType(2);
                            } else if (thumbType == 3) {
                                //大图
                                articleListBean.setItemType(3);
                            }
                        } else if (sourceType.equals("atlas")) {
                            //组图
                            dataBean.getArticleList().get(i).setItemType(5);
                        } else if (sourceType.equals("video")) {
                            //视频
                            dataBean.getArticleList().get(i).setItemType(4);
                        }
                }
                }else {
                    adapter.removeFooterView(projectNewHome);
                }
                // A new adapter is built on each result, so listeners set below belong to that
                // adapter only.
                ProjectNewAdapter projectNewAdapter = new ProjectNewAdapter(dataBean.getArticleList());
                // The footer title comes from the topic's column info, not from the topic itself.
                projectName.setText(dataBean.getColumnInfo().getName());
                projectNewRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                projectNewRecyclerView.setAdapter(projectNewAdapter);
                // The "more" link opens the web view as a "project" page for the topic's special
                // id, with an empty name.
                homeProjectMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "project");
                        bundle.putString("id", String.valueOf(dataBean.getSpecialInfo().getId()));
                        bundle.putString("name", "");
                        startActivity(WebViewActivity.class, bundle);
                    }
                });

                // Item taps pass the fork title as "name", unlike the main list, which passes the
                // link URL.
                projectNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SpecialNewListBean.DataBean.ArticleListBean articleListBean = dataBean.getArticleList().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", articleListBean.getSourceType());
                        bundle.putString("id", String.valueOf(articleListBean.getForkInfo().getId()));
                        bundle.putString("name", articleListBean.getForkInfo().getTitle());
                        startActivity(WebViewActivity.class, bundle);
                    }
                });

                // A child tap reads the topic article aloud, like the other two lists.
                projectNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        SpecialNewListBean.DataBean.ArticleListBean articleListBean = dataBean.getArticleList().get(position);
                        requestArticleInfo(String.valueOf(articleListBean.getForkInfo().getId()), articleListBean.getSourceType());
                    }
                });
            }
        });

        // Turns an article's details into text pieces and starts synthesis of the first one.
        viewModel.detailsLiveData.observe(this, new Observer<NewsDetailsBean.DataBean>() {
            @Override
            public void onChanged(NewsDetailsBean.DataBean dataBean) {
                // Kept for the floating window, which is built later when the first audio arrives.
                floatWindowTitle = dataBean.getTitle();
                String htmlDecode = null;
                // A video description, when present, is read instead of the article body.
                if (!TextUtils.isEmpty(dataBean.getVideoDesc())) {
                    htmlDecode = HtmlUtil.htmlDecode(HtmlUtil.delHTMLTag(dataBean.getVideoDesc()));
                } else {
                    // With neither description nor body, a toast is shown and nothing is
                    // requested.
                    if (TextUtils.isEmpty(dataBean.getContent())) {
                        ToastUtils.showShort("暂无内容播报！");
                        return;
                    }
                    // HTML tags are stripped first and entities decoded afterwards, so the text
                    // read aloud is plain.
                    htmlDecode = HtmlUtil.htmlDecode(HtmlUtil.delHTMLTag(dataBean.getContent()));
                }
                // A decoded text that is empty requests nothing and shows no toast.
                if (htmlDecode != null && htmlDecode.length() > 0) {
                    // The text is cut into pieces of up to 500 characters and synthesized one
                    // piece at a time. For example, a length of 1200 gives size 3: [0,500),
                    // [500,1000) and [1000,1200). A length that is an exact multiple of 500, such
                    // as 1000, gives size 2, with no empty piece.
                    int size = (htmlDecode.length() + 499) / 500;
                    // A new list replaces any pieces left from a previous article.
                    voiceLists = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        if (i < size - 1) {
                            String substring = htmlDecode.substring(i * 500, (i + 1) * 500);
                            voiceLists.add(substring);
                        } else {
                            String substring = htmlDecode.substring(i * 500);
                            voiceLists.add(substring);
                        }
                    }
                    // Only the first piece is requested now; the rest are requested one at a time
                    // as each finishes playing.
                    if (voiceLists.size() > 0) {
                        viewModel.requestVoiceText(voiceLists.get(0));
                        loading.show();
                    } else {
                        ToastUtils.showShort("暂无内容播报！");
                    }
                }
            }
        });
        // Receives each synthesized piece of audio and plays it.
        viewModel.voiceComposeLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] audio) {
                // The event goes to every observer of this key, including other instances of this
                // fragment, and removes their progress runnables before a new one is posted in
                // playVideo, so two runnables never repost at once.
                LiveEventBus
                        .get("handler_video_remove")
                        .post("handler_video_remove");
                // The dialog was shown when the piece was requested; it is hidden once audio
                // arrives.
                loading.hide();
                // Drops the piece just synthesized so index 0 points to the next one, if any.
                if (voiceLists != null && voiceLists.size() > 0) {
                    voiceLists.remove(0);
                }
                // Reuses an open floating window or builds one, then plays the audio.
                initFloatWindow(audio);
            }
        });
        // Stops this fragment's progress updates whenever any component posts the
        // handler_video_remove event.
        LiveEventBus
                .get("handler_video_remove", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (handler != null && runnable !=null){
                            handler.removeCallbacks(runnable);
                        }

                    }
                });
    }
    /**
     * Request code sent with the overlay-permission settings intent in requestArticleInfo.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;
    /**
     * Builds the floating player window only when none exists, then plays the audio in it.
     */
    private void initFloatWindow(byte[] audio) {
        // An existing window is reused as it stands, including its title and its time fields.
        if (FloatWindow.get() == null) {
            View popwindowOneKey = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_radio, null);
            tvTitle = (TextView) popwindowOneKey.findViewById(R.id.title);
            totalTime = (TextView) popwindowOneKey.findViewById(R.id.total_time);
            playingTime = (TextView) popwindowOneKey.findViewById(R.id.playing_time);
            img_stop = (CheckBox) popwindowOneKey.findViewById(R.id.img_stop);
            ImageView img_close = (ImageView) popwindowOneKey.findViewById(R.id.img_close);
            // floatWindowTitle is set by the details observer, which always runs before any audio
            // is requested.
            tvTitle.setText(floatWindowTitle);
            // Checked means playing; onClick keeps this in step with pause and resume.
            img_stop.setChecked(true);
            img_close.setOnClickListener(this);
            img_stop.setOnClickListener(this);
            // The window is built on the application context so it can stay on screen outside this
            // activity.
            FloatWindow.with(getActivity().getApplicationContext())
                    .setView(popwindowOneKey)
                    .setWidth(0, 0.7f)  //设置宽度，按屏幕宽度的比例
                    .setX(0, 0.0f)     //设置控件初始位置
                    .setY(1, 0.5f)
                    .setMoveType(1)
                    .setMoveType(3)
                    .setDesktopShow(true)                        //桌面显示
                    .build();
            // Shown once per build; destoryVideo hides and destroys it, so the next audio builds
            // it again.
            FloatWindow.get().show();
        }
        // Plays on both paths, whether the window was just built or already open.
        playVideo(audio);

    }
    /**
     * Stops any current playback and window first, so a new tap always restarts reading from the
     * new article.
     */
    private void requestArticleInfo(String newsId, String sourceType) {
        destoryVideo();
        // The floating window needs the draw-over-other-apps permission; without it the settings
        // screen is opened and no details are requested, so the user taps again after granting it.
        if (!Settings.canDrawOverlays(getActivity())) {
            ToastUtils.showShort("请用户手动授权！");
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName())), OVERLAY_PERMISSION_REQ_CODE);
        } else {
            // newsId is parsed back to an int with Integer.decode before the request.
            viewModel.requestArticleInfo(Integer.decode(newsId), sourceType);
        }
    }

    /**
     * Writes the audio to a temp file, plays it, and starts the per-second progress updates; the
     * runnable is posted even when writing the file fails.
     */
    private void playVideo(byte[] audio) {
        try {
            // The synthesized bytes go to a temp file because MediaManager.playSound is given a
            // stream. The file is deleted when its piece finishes playing, and deleteOnExit covers
            // pieces that are stopped early.
            File tempFile = File.createTempFile("yuyin", ".mp3");
            tempFile.deleteOnExit();
            FileOutputStream out = new FileOutputStream(tempFile);
            out.write(audio);
            out.close();
            // The completion listener chains to the next piece; the prepared listener shows the
            // duration and starts playback.
            MediaManager.playSound(new FileInputStream(tempFile), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The file is removed as soon as its piece is done, rather than waiting for
                    // exit.
                    tempFile.delete();
                    playingTime.setText("00:00");
                    // Requests the next piece if one remains; its audio comes back through
                    // voiceComposeLiveData.
                    if (voiceLists != null && voiceLists.size() > 0) {
                        viewModel.requestVoiceText(voiceLists.get(0));
                        loading.show();
                    }
                    // Releases the player and the window after each piece, so every piece plays in
                    // a freshly built window.
                    destoryVideo();
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Duration is formatted the same way as the progress, in UTC as mm:ss.
                    SimpleDateFormat time = new SimpleDateFormat("mm:ss");
                    time.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String hms = time.format(mp.getDuration());
                    totalTime.setText(hms);
                    mp.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        //启动播放进度刷新
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Handles the floating window's close and play/pause buttons, which were given this fragment
     * as listener.
     */
    @Override
    public void onClick(View v) {

        // Close tears down playback and the window; the play button toggles pause and resume.
        switch (v.getId()) {
            case R.id.img_close:
                destoryVideo();
                break;
            case R.id.img_stop:
                // The check state is set here from the player state, so it matches playback even
                // if the click already toggled it.
                if (MediaManager.isPlaying()) {
                    img_stop.setChecked(false);
                    MediaManager.pause();
                } else {
                    img_stop.setChecked(true);
                    MediaManager.resume();
                }
                break;
        }
    }

    /**
     * Stops and releases the player, hides and destroys the floating window, and stops the
     * progress runnable; called before each new article and after each piece.
     */
    private void destoryVideo() {
        MediaManager.stop();
        MediaManager.release();
        // The window is checked first since it may never have been built.
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
            FloatWindow.destroy();
        }
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
    /**
     * Builds the tab strip for the subscription pager from titleList and binds it to the pager.
     */
    private void initMagicIndicator(List<String> titleList) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // A pivot of 0.8 sets where the selected tab settles while the strip scrolls.
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs rather than an exception.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView commonPagerTitleView = new MySimplePagerTitleView(context);
                commonPagerTitleView.setText(titleList.get(index));
                commonPagerTitleView.setTextSize(16);
                commonPagerTitleView.setNormalColor(Color.parseColor("#616161"));
                commonPagerTitleView.setSelectedColor(Color.parseColor("#F94421"));
                // Tapping a tab moves the pager; ViewPagerHelper then moves the indicator.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY uses the fixed line width below (10 dp) instead of the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#F94421"));
                return indicator;
            }
        });
        // The navigator must be set on the indicator before binding so page changes can reach it.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


}
