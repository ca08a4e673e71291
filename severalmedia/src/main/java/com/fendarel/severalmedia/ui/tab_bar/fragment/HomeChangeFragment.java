/*
 * Shows one channel's feed as a paged, pull-to-refresh list and can read an item aloud in a
 * floating player window. The refresh and load-more listeners ask the view model for 20 rows per
 * page. The liveData observer fills dataList, which the adapter shares, sets each row's item type
 * and ends the refresh state. A tap on a row's child view starts a chain: article details are
 * fetched, their text is stripped of HTML and split into chunks, and each chunk's synthesized
 * audio arrives on voiceComposeLiveData. That audio is played from a temp file, and its completion
 * requests the next chunk. A one-second runnable on handler updates the elapsed-time label during
 * playback.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.HomeChangeAdapter;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.bean.NewsDetailsBean;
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
 * 描述:首页个性化页面
 */

public class HomeChangeFragment extends BaseFragment<FragmentHomeChangeBinding, HomeChangeViewModel>
        implements View.OnClickListener {
    /**
     * Created in initAdapter. The list observer calls notifyDataSetChanged on it, so initData
     * builds it before autoRefresh can deliver a result.
     */
    private HomeChangeAdapter adapter = null;
    /**
     * Sent as the channel id in every list request. It stays 0 unless the fragment comes from
     * getInstance.
     */
    private int id = 0;//父布局传过来的标签栏分类id
    /**
     * The adapter is built on this same list object, so clearing or adding here and then calling
     * notifyDataSetChanged is what changes the rows on screen.
     */
    List<HomeChangeBean.DataBean> dataList = new ArrayList<>();
    private String channelName;
    /**
     * Title of the most recently fetched details. It is written into the float window when the
     * window is built.
     */
    private String floatWindowTitle;
    /**
     * Shown while a chunk's audio is being requested and hidden when the audio bytes arrive.
     */
    private RxDialogShapeLoading loading;
    /**
     * Request code sent with the overlay-permission settings intent in requestArticleInfo.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;
    /**
     * Drives the runnable that refreshes playingTime once per second.
     */
    private Handler handler = new Handler();
    /**
     * Text chunks still waiting to be played. The head chunk is requested, and it is removed when
     * its audio arrives, so at playback completion the new head is the next chunk. An empty or
     * null list means nothing is left to read.
     */
    private ArrayList<String> voiceLists;

    //音频播放浮窗控件
    private TextView tvTitle;
    /**
     * Its checked state mirrors playback: checked while playing and unchecked while paused.
     */
    private CheckBox img_stop;
    private TextView totalTime;
    private TextView playingTime;

    /**
     * Sets the fields directly on the new instance. A channelName of "news" turns on the extra
     * adapter setup in the list observer.
     */
    public static HomeChangeFragment getInstance(int id, String channelName) {
        HomeChangeFragment homeFragment = new HomeChangeFragment();
        homeFragment.id = id;
        homeFragment.channelName = channelName;
        return homeFragment;
    }

    @Override
    public void initData() {
        super.initData();
        loading = new RxDialogShapeLoading(getActivity());
        loading.setLoadingText("语音加载中，请稍后...");
        // Listeners are registered before autoRefresh, so the automatic first refresh reaches the
        // refresh listener.
        loadAndRefresh();
        initAdapter();
        //进入页面自动触发刷新
        binding.refreshLayout.autoRefresh();
    }

    private void loadAndRefresh() {
        //给页面设置下拉刷新和下拉加载更多
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 makes the list observer clear dataList, so a refresh replaces the
                // rows instead of appending to them.
                viewModel.page = 0;
                // Arguments in order: channel type "-1", this channel id, page, 20 rows, thumb
                // type 0, fixed 0 and an empty type id.
                viewModel.requestArticleSourceList("-1", id, 0, 20, 0, 0, "");
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If the request fails, the null branch of
                // the list observer lowers it again.
                viewModel.page++;
                viewModel.requestArticleSourceList("-1", id, viewModel.page, 20, 0, 0, "");
            }
        });
    }

    private void initAdapter() {
        adapter = new HomeChangeAdapter(dataList);
        binding.homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.homeRecyclerView.setAdapter(adapter);
        //刷新原生写法
        adapter.setNewData(dataList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly because the adapter shows this same list.
                HomeChangeBean.DataBean dataBean = dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("type", dataBean.getSourceType());
                // The web view receives the source type, the forkInfo id as a string, and the link
                // URL under the key "name".
                bundle.putString("id", String.valueOf(dataList.get(position).getForkInfo().getId()));
                bundle.putString("name", dataList.get(position).getForkInfo().getLinkUrl());
                startActivity(WebViewActivity.class, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view click reads the row aloud instead of opening it.
                requestArticleInfo(String.valueOf(dataList.get(position).getForkInfo().getId()), dataList.get(position).getSourceType());
            }
        });

        binding.homeRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // These scroll listeners only log offsets.
                KLog.d("onScrolled:scrollX:" + dx + ";scrollY:" + dy);
            }
        });
        //当前系统是否6.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.homeRecyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    KLog.d("onScrollChange:scrollX:" + scrollX + ";scrollY:" + scrollY);
                }
            });
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.liveData.observe(this, list -> {
            // null: the request failed. The rows stay, and the page is asked for again.
            if (list == null) {
                // For example, if load-more for page 2 fails, page drops back to 1 and the next
                // load-more asks for page 2 again. A failed refresh leaves page at 0.
                if (viewModel.page > 0) {
                    viewModel.page--;
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                return;
            }
            // Only the first page clears the rows. Later pages are appended below the existing
            // ones.
            if (viewModel.page == 0) {
                dataList.clear();
                adapter.notifyDataSetChanged();
            }
            if (list.size() > 0) {
                dataList.addAll(list);
                //根据sourceType/ThumbType给每条数据设置itemType
                for (int i = 0; i < list.size(); i++) {
                    HomeChangeBean.DataBean dataBean = list.get(i);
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
                        list.get(i).setItemType(5);
                    } else if (dataBean.getSourceType().equals("video")) {
                        list.get(i).setItemType(4);
                    } else if (dataBean.getSourceType().equals("link")) {
                        if (dataBean.getForkInfo().getThumbType() == 0) {
                            dataBean.setItemType(0);
                        } else if (dataBean.getForkInfo().getThumbType() == 1) {
                            dataBean.setItemType(1);
                        } else if (dataBean.getForkInfo().getThumbType() == 2) {
                            dataBean.setItemType(2);
                        } else if (dataBean.getForkInfo().getThumbType() == 3) {
                            dataBean.setItemType(3);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // Only for the "news" channel on its first page: the adapter is rebound and its
                // item listener is replaced. The new listener also requests article details when
                // the clicked view's id is player_rel, then opens the web view as before.
                if (viewModel.page == 0 && !TextUtils.isEmpty(channelName) && channelName.equals("news")) {
                    binding.homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.homeRecyclerView.setAdapter(adapter);
                    //刷新原生写法
                    adapter.setNewData(dataList);

                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            HomeChangeBean.DataBean dataBean = dataList.get(position);
                            switch (view.getId()) {
                                case R.id.player_rel:
                                    //点击播放按钮
                                    viewModel.requestArticleInfo(dataList.get(position).getForkId(), dataList.get(position).getSourceType());
                                    break;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("type", dataBean.getSourceType());
                            bundle.putString("id", String.valueOf(dataList.get(position).getForkInfo().getId()));
                            bundle.putString("name", dataList.get(position).getForkInfo().getLinkUrl());
                            startActivity(WebViewActivity.class, bundle);
                        }
                    });
                }
                // The first page ends the refresh and hides any empty or loading state view. Later
                // pages end only the load-more.
                if (viewModel.page == 0) {
                    binding.refreshLayout.finishRefresh();
                    //第一次加载后，需要将空白页隐藏
                    binding.stateLayout.hideAllState();//隐藏所有状态的 View
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            } else {
                //加载成功但无数据
                if (viewModel.page == 0) {
                    binding.refreshLayout.finishRefresh();
                    binding.stateLayout.showLoadEmpty();//显示空数据状态
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();//完成刷新并标记没有更多数据
                    binding.refreshLayout.setEnableFooterFollowWhenLoadFinished(true);//是否在全部加载结束之后Footer跟随内容 （默认为 false，原地不动）
                }
            }
        });
        //文章详情
        viewModel.detailsLiveData.observe(this, new Observer<NewsDetailsBean.DataBean>() {
            @Override
            public void onChanged(NewsDetailsBean.DataBean dataBean) {
                // Runs each time article details arrive after requestArticleInfo.
                floatWindowTitle = dataBean.getTitle();
                String source = "";
                // The spoken text comes from videoDesc if it is present, otherwise from content.
                // If both are empty, a toast is shown and nothing is played.
                if (!TextUtils.isEmpty(dataBean.getVideoDesc())) {
                    source = HtmlUtil.htmlDecode(HtmlUtil.delHTMLTag(dataBean.getVideoDesc()));
                } else {
                    if (!TextUtils.isEmpty(dataBean.getContent())) {
                        source = HtmlUtil.htmlDecode(HtmlUtil.delHTMLTag(dataBean.getContent()));
                    } else {
                        ToastUtils.showShort("暂无内容播报！");
                        return;
                    }
                }
                if (source != null && source.length() > 0) {
                    int textsize = 500;//转语音时文章的最大接收量
                    // Splits the text into 500-character chunks for speech synthesis. For example,
                    // 1,200 characters give (1200+499)/500 = 3 chunks: [0,500), [500,1000) and
                    // [1000,1200). At exactly 1,000 characters the count is 2, so no chunk is
                    // empty.
                    int tSource_count = (source.length() + textsize - 1) / textsize;//获取转语音时执行的最大次数
                    voiceLists = new ArrayList<>();
                    for (int i = 0; i < tSource_count; i++) {
                        // Every chunk except the last takes exactly textsize characters. The last
                        // chunk takes the remainder, which may be shorter.
                        if (i < tSource_count - 1) {
                            voiceLists.add(source.substring(i * textsize, textsize * (i + 1)));
                        } else {
                            voiceLists.add(source.substring(i * textsize));
                        }
                    }
                    // Only the first chunk is requested here. Each later chunk is requested from
                    // the completion callback in playVideo.
                    if (voiceLists.size() > 0) {
                        viewModel.requestVoiceText(voiceLists.get(0));
                        loading.show();
                    } else ToastUtils.showShort("暂无内容播报！");
                }
            }
        });
        //语音合成
        viewModel.voiceComposeLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                // The event reaches the observer registered below, which removes the progress
                // runnable. This stops old polling before playVideo posts it again.
                LiveEventBus.get("handler_video_remove").post("handler_video_remove");
                loading.hide();
                if (voiceLists != null && voiceLists.size() > 0) {
                    // Drops the chunk whose audio has just arrived, leaving the next chunk at the
                    // head.
                    voiceLists.remove(0);
                }
                initFloatWindow(bytes);

            }
        });
        // Removes the pending progress runnable whenever the "handler_video_remove" event is
        // posted.
        LiveEventBus.get("handler_video_remove", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
        });
    }

    private void initFloatWindow(byte[] bytes) {
        // A new window is built only if none exists. Otherwise the existing window is kept and
        // only the new audio is played. The views bound to fields here are updated later by
        // playVideo and the runnable.
        if (FloatWindow.get() == null) {
            View floatView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_radio, null);
            tvTitle = floatView.findViewById(R.id.title);
            totalTime = floatView.findViewById(R.id.total_time);
            playingTime = floatView.findViewById(R.id.playing_time);
            img_stop = floatView.findViewById(R.id.img_stop);
            ImageView imgClose = floatView.findViewById(R.id.img_close);
            tvTitle.setText(floatWindowTitle);
            img_stop.setChecked(true);
            imgClose.setOnClickListener(this);
            img_stop.setOnClickListener(this);
            // The window is built with the application context and desktop display turned on, so
            // it is not tied to this activity's window.
            FloatWindow.with(getActivity().getApplicationContext())
                    .setView(floatView)
                    .setWidth(0, 0.7f)
                    .setX(0, 0f)
                    .setY(1, 0.5f)
                    .setMoveType(1)
                    .setMoveType(3)
                    .setDesktopShow(true)
                    .build();
            FloatWindow.get().show();
        }
        playVideo(bytes);
    }

    /**
     * 请求单个文章详情
     *
     * @param id
     * @param sourceType
     */
    private void requestArticleInfo(String id, String sourceType) {
        // Stops any current audio and removes the float window first, so a new item never plays
        // over an old one.
        destoryVideo();
        // Without overlay permission, the user is sent to the system settings screen and no
        // details are requested. Tapping again after granting starts playback.
        if (!Settings.canDrawOverlays(getActivity())) {
            ToastUtils.showShort("请用户手动授权！");
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName())), OVERLAY_PERMISSION_REQ_CODE);
        } else {
            // Integer.decode parses the decimal string produced by String.valueOf in the click
            // handler.
            viewModel.requestArticleInfo(Integer.decode(id), sourceType);
        }
    }

    /**
     * The audio bytes are written to a temp .mp3 file, which MediaManager then plays through a
     * FileInputStream.
     */
    private void playVideo(byte[] mp3SoundByte) {
        try {
            File tempMp3 = File.createTempFile("yuyin", ".mp3");
            tempMp3.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(tempMp3);
            fos.write(mp3SoundByte);
            fos.close();
            MediaManager.playSound(new FileInputStream(tempMp3), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Deletes the temp file and resets the label. If chunks remain, it requests
                    // the next one. destoryVideo then removes the window, and the next chunk's
                    // audio builds a new one.
                    tempMp3.delete();
                    playingTime.setText("00:00");
                    if (voiceLists != null && voiceLists.size() > 0) {
                        viewModel.requestVoiceText(voiceLists.get(0));
                        loading.show();
                    }
                    destoryVideo();
                }
            }, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Formatting milliseconds as mm:ss in UTC avoids any time-zone offset. For
                    // example, 83,000 ms shows as "01:23". Hours are dropped, so 3,723,000 ms
                    // shows as "02:03".
                    SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String total_time = format.format(mp.getDuration());
                    totalTime.setText(total_time);
                    mp.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Starts the once-a-second progress updates. The handler_video_remove event or
        // destoryVideo cancels them.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                destoryVideo();
                break;
            case R.id.img_stop:
                // Toggles playback and keeps the checkbox in step: a click while playing pauses,
                // and a click otherwise resumes.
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
     * Stops and releases the player, removes the float window if there is one, and cancels
     * progress polling. It is called before a new details request, on the close button and at
     * playback completion.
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

    /**
     * Reposts itself every 1000 ms until it is removed, including while paused. It updates the
     * label only while audio is playing.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            KLog.d("MediaManager.isPlaying:"+MediaManager.isPlaying());
            if (MediaManager.isPlaying()) {
                SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String total_time = format.format(MediaManager.getCurrentPosition());
                playingTime.setText(total_time);
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onDestroy() {
        // Cancels the self-reposting runnable so it stops touching views after the fragment is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_change;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
