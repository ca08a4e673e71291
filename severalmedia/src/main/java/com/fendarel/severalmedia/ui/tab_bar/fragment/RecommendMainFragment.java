/*
 * Builds a channel's recommendation feed and reads articles aloud in a floating player. A refresh
 * or first load runs a fixed chain: the banner request, then page 0 of articles, then the
 * subscription list, then the special-topic list. Each observer adds its rows to recommendList and
 * fires the next request, while load-more asks only for further article pages. Tapping a row's
 * voice control fetches the article, cuts its text into 500-character chunks and has them
 * synthesized one after another. Each audio result is written to a temp file, played through
 * MediaManager and timed by a one-second Handler ticker shown in a FloatWindow, and destoryVideo
 * tears player, window and ticker down before each new article and after each chunk.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.HomeRecommendAdapter;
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
import com.fendarel.severalmedia.view.RxDialogShapeLoading;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yhao.floatwindow.FloatWindow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * On page 0 the rows end up as the banner row, up to five articles, the subscription row, the
 * remaining articles, then the topic row; later pages append articles after these.
 */
public class RecommendMainFragment extends BaseFragment<FragmentHomeChangeBinding, HomeChangeViewModel> implements View.OnClickListener {
    /**
     * Channel id passed to the banner and article requests; it stays 0 unless getInstance sets it.
     */
    private int id = 0;
    /**
     * Chunks of the current article still waiting to be read; index 0 is the chunk whose synthesis
     * is in flight, and it is removed when its audio arrives.
     */
    private ArrayList<String> voiceLists;
    private HomeRecommendAdapter adapter;
    /**
     * Articles of page 0 beyond the first five, held back until the subscription row is added,
     * plus the articles of every later page.
     */
    List<HomeChangeBean.DataBean> dataList = new ArrayList<>();
    /**
     * Up to the first five articles of page 0, which are shown above the subscription row.
     */
    List<HomeChangeBean.DataBean> headerList = new ArrayList<>();
    private RxDialogShapeLoading loading;
    /**
     * Request code for the overlay-permission settings screen opened from requestArticleInfo.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;
    private String channelName;
    private String floatWindowTitle;
    private TextView tvTitle,totalTime,playingTime;
    private CheckBox img_stop;
    /**
     * Uses the Looper of the thread that constructs the fragment, and drives the playing-time
     * ticker.
     */
    private Handler handler = new Handler();
    /**
     * Rows of the adapter, of mixed types: a List of BoothItemsBean for the banner,
     * HomeChangeBean.DataBean articles, a List of SubscribeTypeListBean.DataBean and a
     * SpecialNewListBean.DataBean topic; the observers call notifyDataSetChanged or setNewData
     * after changing it.
     */
    private List<Object> recommendList = new ArrayList<>();

    /**
     * Stores the channel id and name in fields of a new instance.
     */
    public static RecommendMainFragment getInstance(int id, String channelName) {
        RecommendMainFragment fragment = new RecommendMainFragment();
        fragment.id = id;
        fragment.channelName = channelName;
        return fragment;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // data
        viewModel.liveData.observe(this, new Observer<List<HomeChangeBean.DataBean>>() {
            // Handles one page of articles: tags each with an item type for the adapter, then
            // places page 0 around the subscription row or appends a later page, and closes the
            // refresh header or footer.
            @Override
            public void onChanged(List<HomeChangeBean.DataBean> changeBeanList) {
                // null: the request failed. The rows stay, and the page is asked for again.
                if (changeBeanList == null) {
                    // Undoes the increment made in onLoadMore; on page 0 there is nothing to undo,
                    // so page never goes below 0.
                    if (viewModel.page > 0) {
                        viewModel.page--;
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    return;
                }
                if (changeBeanList.size() > 0) {
                    // Item type comes from sourceType, and for article and link also from
                    // forkInfo's thumbType: thumbType 0 to 3 give types 0 to 3, video gives 4 and
                    // atlas gives 5. Any other source type or thumbType leaves the item type
                    // unchanged.
                    for (int j = 0; j < changeBeanList.size(); j++) {
                        HomeChangeBean.DataBean changeBean = changeBeanList.get(j);
                        if (changeBean.getSourceType().equals("article")){
                            if (changeBean.getForkInfo().getThumbType() == 0){
                                //图文
                                changeBean.setItemType(0);
                            }else if (changeBean.getForkInfo().getThumbType() == 1){
                                //多图
                                changeBean.setItemType(1);
                            }else if (changeBean.getForkInfo().getThumbType() == 2){
                                //大图
                                changeBean.setItemType(2);
                            }else if (changeBean.getForkInfo().getThumbType() == 3){
                                //纯文本
                                changeBean.setItemType(3);
                            }
                        }else if (changeBean.getSourceType().equals("atlas")){
                            //图集
                            changeBeanList.get(j).setItemType(5);
                        }else if (changeBean.getSourceType().equals("video")){
                            //视频
                            changeBeanList.get(j).setItemType(4);
                        }else if (changeBean.getSourceType().equals("link")){
                            //链接
                            if (changeBean.getForkInfo().getThumbType() == 0){
                                //图文
                                changeBean.setItemType(0);
                            }else if (changeBean.getForkInfo().getThumbType() == 1){
                                //多图
                                changeBean.setItemType(1);
                            }else if (changeBean.getForkInfo().getThumbType() == 2){
                                //大图
                                changeBean.setItemType(2);
                            }else if (changeBean.getForkInfo().getThumbType() == 3){
                                //纯文本
                                changeBean.setItemType(3);
                            }
                        }

                    }

                    // For a page 0 of eight articles, items 0 to 4 go into headerList and
                    // recommendList, and items 5 to 7 wait in dataList until the subscription
                    // observer appends them.
                    if (viewModel.page == 0) {
                        if (changeBeanList.size() > 5) {
                            headerList.addAll(changeBeanList.subList(0, 5));

                            for (HomeChangeBean.DataBean dataBean:headerList) {
                                recommendList.add(dataBean);
                            }
                            dataList.addAll(changeBeanList.subList(5, changeBeanList.size()));
                        } else {
                            headerList.addAll(changeBeanList);
                            for (HomeChangeBean.DataBean dataBean:headerList) {
                                recommendList.add(dataBean);
                            }
                        }
                        // Continues the chain; the subscription observer then adds the held-back
                        // rows and requests the topic list.
                        viewModel.requestSubscribeTypeList(0); //订阅
                    }else {
                        // Later pages go straight to the end of the feed.
                        dataList.addAll(changeBeanList);
                        for (HomeChangeBean.DataBean dataBean:changeBeanList) {
                            recommendList.add(dataBean);
                        }
                    }

                    if (viewModel.page == 0) {
                        binding.refreshLayout.finishRefresh();
                        binding.stateLayout.hideAllState();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                } else {
                    // An empty page 0 shows the empty state; an empty later page marks the end of
                    // data, so the footer stops offering load-more.
                    if (viewModel.page == 0) {
                        binding.stateLayout.showLoadEmpty();
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        binding.refreshLayout.setEnableFooterFollowWhenLoadFinished(true); // 全部加载完成后Footer跟随内容
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        //header 图
        viewModel.bannerLiveData.observe(this, new Observer<List<BannerBean>>() {
            // Starts the page 0 chain. The lists are cleared only when page is 0, so a refresh
            // replaces the whole feed.
            @Override
            public void onChanged(List<BannerBean> headerList_banner) {
                if (viewModel.page == 0){
                    dataList.clear();
                    headerList.clear();
                    recommendList.clear();
                }
                // This local list is separate from the headerList field; it gathers the booth
                // items of every banner into a single row.
                List<BoothItemsBean> headerList = new ArrayList<>();
                if (headerList_banner != null && headerList_banner.size() > 0){
                    for (int h = 0;h < headerList_banner.size();h++) {
                        headerList.addAll(headerList_banner.get(h).getBoothItems());
                    }
                }

                if (headerList.size() > 0) {
                    // Inserted at index 0 so the banner row sits above all articles.
                    recommendList.add(0, headerList);
                }

                // Always asks for article page 0 with 20 items, whatever viewModel.page holds; the
                // article observer continues the chain.
                viewModel.requestArticleSourceList("-1", id, 0, 20, 0, 0, ""); //数据
                adapter.notifyDataSetChanged();
            }
        });

        //订阅
        viewModel.subscribeLiveData.observe(this, new Observer<List<SubscribeTypeListBean.DataBean>>() {
            // Third step of the page 0 chain; the topic request it ends with triggers the last
            // step.
            @Override
            public void onChanged(List<SubscribeTypeListBean.DataBean> subscribeList) {
                if (subscribeList != null && subscribeList.size() > 0){
                    // The items held back in dataList are appended after the subscription row,
                    // or directly when the subscription list is empty.
                    recommendList.add(subscribeList); //订阅
                }
                // The banner observer cleared dataList on refresh, so here it holds the page 0
                // articles past the first five.
                for (HomeChangeBean.DataBean dataBean:dataList) {
                    recommendList.add(dataBean);
                }
                adapter.notifyDataSetChanged();
                viewModel.specialNewArticleList(); //专题
            }
        });

        //专题
        viewModel.newLiveData.observe(this, new Observer<SpecialNewListBean.DataBean>() {
            // Last step: the topic row is added only when it has articles, and setNewData hands
            // the finished list to the adapter.
            @Override
            public void onChanged(SpecialNewListBean.DataBean dataBean) {
                if (dataBean != null && dataBean.getArticleList() != null && dataBean.getArticleList().size() > 0){
                    recommendList.add(dataBean);
                }
                adapter.setNewData(recommendList);
            }
        });

        viewModel.detailsLiveData.observe(this, new Observer<NewsDetailsBean.DataBean>() {
            // Picks the text to read: the video description if present, otherwise the article
            // content, each with HTML tags removed and entities decoded; no content at all ends
            // with a toast.
            @Override
            public void onChanged(NewsDetailsBean.DataBean detailsBean) {

                // Kept for the float window title, which initFloatWindow sets when it builds the
                // window.
                floatWindowTitle = detailsBean.getTitle();
                String contentText;
                if (!TextUtils.isEmpty(detailsBean.getVideoDesc())) {
                    contentText = HtmlUtil.htmlDecode(HtmlUtil.delHTMLTag(detailsBean.getVideoDesc()));
                } else {
                    if (TextUtils.isEmpty(detailsBean.getContent())) {
                        ToastUtils.showShort("暂无内容播报！");
                        return;
                    }
                    contentText = HtmlUtil.htmlDecode(HtmlUtil.delHTMLTag(detailsBean.getContent()));
                }

                if (contentText != null && contentText.length() > 0) {
                    // Ceiling division into 500-character chunks: 1,234 characters give (1234 +
                    // 499) / 500 = 3 parts, covering 0 to 500, 500 to 1000 and 1000 to 1234; only
                    // the last chunk can be shorter.
                    int partCount = (contentText.length() + 499) / 500;
                    voiceLists = new ArrayList<>();
                    for (int i = 0; i < partCount; i++) {
                        if (i < partCount - 1) {
                            voiceLists.add(contentText.substring(i * 500, (i + 1) * 500));
                        } else {
                            voiceLists.add(contentText.substring(i * 500));
                        }
                    }

                    if (voiceLists.size() > 0) {
                        // Only the first chunk is sent now; each following chunk is requested from
                        // the completion listener in playVideo once the one before it finishes
                        // playing.
                        viewModel.requestVoiceText(voiceLists.get(0));
                        loading.show();
                    } else {
                        ToastUtils.showShort("暂无内容播报！");
                    }
                }
            }
        });

        viewModel.voiceComposeLiveData.observe(this, new Observer<byte[]>() {
            // Runs for each synthesized chunk. The event-bus post reaches this fragment's own
            // handler_video_remove observer, which stops the ticker before playVideo starts it
            // again.
            @Override
            public void onChanged(byte[] bytes) {
                LiveEventBus.get("handler_video_remove").post("handler_video_remove");
                loading.hide();
                if (voiceLists != null && voiceLists.size() > 0) {
                    // Drops the chunk just synthesized, so index 0 becomes the next one to
                    // request.
                    voiceLists.remove(0);
                }

                initFloatWindow(bytes);
            }
        });

        LiveEventBus.get("handler_video_remove", String.class).observe(this, new Observer<String>() {
            // Any post of handler_video_remove, including the one from voiceComposeLiveData,
            // cancels the pending ticker here.
            @Override
            public void onChanged(String msg) {
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
        });
    }

    /**
     * 初始化 FloatWindow
     */
    private void initFloatWindow(byte[] bytes) {

        // When a window already exists, its views and title are reused and only playback starts.
        if (FloatWindow.get() == null) {
            View view = LayoutInflater.from(getContext()).inflate (R.layout.popwindow_radio, null);

            tvTitle = view.findViewById(R.id.title);
            totalTime = view.findViewById(R.id.total_time);
            playingTime = view.findViewById(R.id.playing_time);
            img_stop = view.findViewById(R.id.img_stop);
            ImageView img_close = view.findViewById(R.id.img_close);

            tvTitle.setText(floatWindowTitle);
            // Checked means playing; onClick keeps this in step with MediaManager.
            img_stop.setChecked(true);
            img_close.setOnClickListener(this);
            img_stop.setOnClickListener(this);

            // setWidth and setY take ratios of the screen, and setDesktopShow keeps the window
            // visible outside the app, which is why requestArticleInfo checks the overlay
            // permission before any article is fetched.
            FloatWindow.with(getActivity().getApplicationContext())
                    .setView(view)
                    .setWidth(0, 0.7f)  //设置悬浮控件宽度
                    .setX(0, 0.0f)//设置初始位置
                    .setY(1, 0.5f)
                    .setMoveType(1)
                    .setMoveType(3)  // 设置靠边动效
                    .setDesktopShow(true)        //桌面展示
                    .build();

            FloatWindow.get().show();

        }

        // Playback starts whether the window was just built or already existed.
        playVideo(bytes);
    }

    @Override
    public void initData() {
        super.initData();
        // This dialog is shown while a chunk is being synthesized and hidden when its audio
        // arrives.
        loading = new RxDialogShapeLoading(getActivity());
        loading.setLoadingText("语音加载中，请稍后...");

        adapter = new HomeRecommendAdapter(getActivity(), recommendList);
        binding.homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.homeRecyclerView.setAdapter(adapter);

        // Listeners and the first banner request are set up only after the adapter exists, since
        // the observers call adapter methods.
        loadAndRefresh();
    }

    private void loadAndRefresh() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets the page and restarts the full chain from the banner request.
                viewModel.page = 0;
                viewModel.requestBannerList(id, "2", 0, 20);//banner
            }
        });

        //加载更多
        binding.refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; the article observer lowers it again if
                // the result is null.
                viewModel.page++;
                // Later pages skip the banner, subscription and topic steps.
                viewModel.requestArticleSourceList("-1", id, viewModel.page, 20, 0, 0, "");
            }

            // Left empty; refreshing goes through the OnRefreshListener set above.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

        //默认第一次加载数据
        viewModel.requestBannerList(id, "2", 0, 20);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only article rows open the web page, with the link URL under the name key; taps
                // on banner, subscription or topic rows do nothing here.
                if (recommendList.get(position) instanceof HomeChangeBean.DataBean) {
                    HomeChangeBean.DataBean datasBean = (HomeChangeBean.DataBean) recommendList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", datasBean.getSourceType());
                    bundle.putString("id", String.valueOf(datasBean.getForkInfo().getId()));
                    bundle.putString("name", datasBean.getForkInfo().getLinkUrl());
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() { //子控件事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // 语音
                if (view.getId() == R.id.intro_comment) {
                    // The voice control is taken to sit on an article row, so the row is cast to
                    // HomeChangeBean.DataBean.
                    HomeChangeBean.DataBean dataBean = (HomeChangeBean.DataBean) recommendList.get(position);
                    requestArticleInfo(String.valueOf(dataBean.getForkInfo().getId()),dataBean.getSourceType());
                }else if (view.getId() == R.id.home_project_more){
                    // The more control of a topic row opens the topic page by its special id.
                    SpecialNewListBean.DataBean dataBean = (SpecialNewListBean.DataBean) recommendList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "project");
                    bundle.putString("id", String.valueOf(dataBean.getSpecialInfo().getId()));
                    bundle.putString("name", "");
                    startActivity(WebViewActivity.class,bundle);
                }else if (view.getId() == R.id.more_tx){
                    // Opens a fixed "more" page with no id.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "more");
                    bundle.putString("id", "");
                    bundle.putString("name", "示例频道");
                    startActivity(WebViewActivity.class,bundle);
                }
            }
        });

        // Banner and topic items are tapped inside their own row views, so the adapter reports
        // them here with the tapped bean.
        adapter.setDraggableRecommendListener(new HomeRecommendAdapter.DraggableRecommendListener() { //头部事件、专题事件
            @Override
            public void bannerToDetail(BoothItemsBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("type", bean.getType());
                bundle.putString("id", String.valueOf(bean.getRelationData()));
                bundle.putString("name", bean.getTitle());
                startActivity(WebViewActivity.class, bundle);
            }

            @Override
            public void projectToDetail(SpecialNewListBean.DataBean.ArticleListBean dataBean) {


                Bundle bundle = new Bundle();
                bundle.putString("type", dataBean.getSourceType());
                bundle.putString("id", String.valueOf(dataBean.getForkInfo().getId()));
                bundle.putString("name", dataBean.getForkInfo().getTitle());
                startActivity(WebViewActivity.class,bundle);
            }
        });

    }

    private void requestArticleInfo(String linkId,String linkType) {

        // Stops any chunk that is playing and removes the window before a new article is read.
        destoryVideo();

        //没有悬浮窗权限时跳转到系统授权页面
        if (!Settings.canDrawOverlays(getActivity())) {
            ToastUtils.showShort("请用户手动授权！");
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
        } else {
            // Integer.decode turns the id string built with String.valueOf back into an int.
            viewModel.requestArticleInfo(Integer.decode(linkId),linkType);
        }
    }

    /**
     * 播放媒体文件资源
     */
    private void playVideo(byte[] bytes) {

        try {

            // MediaManager is given a stream, so the synthesized bytes are first written to a temp
            // file; deleteOnExit and the delete in onCompletion remove it.
            final File file = File.createTempFile("yuyin", ".mp3");//创建临时mp3文件
            file.deleteOnExit();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes);
            fileOutputStream.close();

            MediaManager.playSound(new FileInputStream(file), new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resets the elapsed time once a chunk ends.
                    playingTime.setText("00:00");

                    // Requests the next chunk if any remain; its audio comes back through
                    // voiceComposeLiveData, which plays it and removes it from voiceLists.
                    if (voiceLists != null && voiceLists.size() > 0) {
                        viewModel.requestVoiceText(voiceLists.get(0));
                        loading.show();
                    }

                    // Releases the finished player and closes the window and ticker before the
                    // next chunk arrives.
                    destoryVideo();
                    file.delete();
                }
            }, new MediaPlayer.OnPreparedListener() {

                //媒体准备方法
                public void onPrepared(MediaPlayer mp) {

                    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
                    // The duration is in milliseconds and SimpleDateFormat treats it as an
                    // instant; in UTC 75,000 ms formats as 01:15, while a zone with a half-hour
                    // offset would shift the minutes.
                    timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String videoTime = timeFormat.format(mp.getDuration());
                    totalTime.setText(videoTime);
                    // Playback starts only once the player is prepared and the duration is known.
                    mp.start();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Starts the ticker one second after playback is set up; this line runs even when writing
        // the file failed.
        handler.postDelayed(runnable, 1000);//延迟发送

    }

    /**
     * Updates the elapsed time every second while playing and always reposts itself, so it runs
     * until removeCallbacks in destoryVideo, the handler_video_remove observer or onDestroy.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (MediaManager.isPlaying()) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String videoTime = timeFormat.format(MediaManager.getCurrentPosition());
                playingTime.setText(videoTime);
            }

            handler.postDelayed(this, 1000);//再次让Handler发送特定消息
        }
    };

    @Override
    public void onDestroy() {
        // Stops the self-reposting ticker when the fragment is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Handles only the two floating-window buttons whose listeners initFloatWindow sets.
        switch (v.getId()) {
            case R.id.img_close:
                destoryVideo();
                break;
            case R.id.img_stop:
                // The checkbox is set from the player state rather than left to its own toggle, so
                // checked keeps meaning playing.
                if (MediaManager.isPlaying()) { //暂停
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
     * Stops and releases the player, destroys the window if one exists and cancels the ticker;
     * used before each new article, after each chunk and by the close button.
     */
    private void destoryVideo() {
        MediaManager.stop();
        MediaManager.release();
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
            FloatWindow.destroy();
        }

        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home_change;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
