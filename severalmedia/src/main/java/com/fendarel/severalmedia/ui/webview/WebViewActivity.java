/*
 * Hosts an in-app web page picked from the launching intent's extras, and can read an article
 * aloud in a floating player window. initData maps the type extra to a page under Const.WEB_LINK
 * and calls initWebView, which builds the AgentWeb instance; its chrome client sends web file
 * pickers to an EasyPhotos album, and its settings route downloads through DownloadImpl. The
 * speaker icon leads to requestArticleInfo. The view model's article details are stripped of tags,
 * cut into 500-character chunks held in voiceLists, and sent one chunk at a time for speech
 * synthesis. The returned bytes are played by initFloatWindow and playVideo, and each completion
 * requests the next chunk. A one-second runnable on handler updates the elapsed time, and
 * mAgentWeb must be built in initData before the lifecycle and key methods use it.
 */
package com.fendarel.severalmedia.ui.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.NewsDetailsBean;
import com.fendarel.severalmedia.databinding.ActivityWebViewBinding;
import com.fendarel.severalmedia.ui.tab_bar.fragment.AndroidInterface;
import com.fendarel.severalmedia.ui.tab_bar.fragment.HomeChangeViewModel;
import com.fendarel.severalmedia.utils.Const;
import com.fendarel.severalmedia.utils.GlideEngine;
import com.fendarel.severalmedia.utils.HtmlUtil;
import com.fendarel.severalmedia.utils.MediaManager;
import com.fendarel.severalmedia.utils.SoftKeyboardFixerForFullscreen;
import com.fendarel.severalmedia.view.RxDialogShapeLoading;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yhao.floatwindow.FloatWindow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, HomeChangeViewModel> implements UMShareListener, View.OnClickListener {


    /**
     * Filled from intent extras in initData; id is later parsed with Integer.decode for the
     * article request, and for the "link" type title holds the URL to load.
     */
    private String type, id, title;
    AgentWeb mAgentWeb;
    private String url;
    /**
     * Request code for the overlay-permission settings screen opened by requestArticleInfo and
     * matched in onActivityResult.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;
    private TextView tvTitle;
    private TextView totalTime;
    private TextView playingTime;
    private CheckBox img_stop;
    /**
     * Text chunks still waiting to be spoken; the head entry is removed when its synthesized audio
     * arrives, so get(0) is always the next chunk to request.
     */
    private ArrayList<String> voiceLists;
    private int currentVideoPosition = 0;
    /**
     * Created during field initialization, so it posts to the looper of the thread that builds the
     * activity; it drives the elapsed-time runnable.
     */
    private Handler handler = new Handler();
    /**
     * Set from the article title when details arrive, and shown in the floating player.
     */
    private String floatWindowTitle;
    private RxDialogShapeLoading loading;
    /**
     * Font scale stored in preferences times 100, used as the WebView text zoom percent; a stored
     * 1.2f becomes 120, and the default 0f gives 0.
     */
    private int aFloat;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Static reference to the most recently initialized instance, assigned in initData.
     */
    public static Activity mActivity;

    @Override
    public void initData() {
        super.initData();
        mActivity = this;
        setStateBar();
        loading = new RxDialogShapeLoading(this);
        loading.setLoadingText("语音加载中，请稍后...");
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        // The cast truncates, so a stored 1.155f becomes 115.
        aFloat = (int) (SPUtils.getInstance().getFloat(Const.CHANGE_FONT_SIZE, 0f) * 100);
        if (getIntent() != null) {
            // Each value uses its primary extra and falls back to an alternate key when that one
            // is empty, so callers using either naming scheme reach the same fields.
            type = TextUtils.isEmpty(getIntent().getStringExtra("type")) ? getIntent().getStringExtra("infoType") : getIntent().getStringExtra("type");
            title = TextUtils.isEmpty(getIntent().getStringExtra("name")) ? getIntent().getStringExtra("title") : getIntent().getStringExtra("name");
            id = TextUtils.isEmpty(getIntent().getStringExtra("id")) ? getIntent().getStringExtra("infoKey") : getIntent().getStringExtra("id");
            url = TextUtils.isEmpty(getIntent().getStringExtra("url")) ? getIntent().getStringExtra("link") : getIntent().getStringExtra("url");
        }
        KLog.e("id是----" + id);
        KLog.e("type----" + type);
        KLog.e("name----" + title);
        // The chain picks the page URL and which header, detail bar and padding views are visible;
        // every branch calls initWebView exactly once.
        if (type.equals("scanQRCode")) {
            binding.linDetails.setVisibility(View.GONE);
            initWebView(url);
        } else if (type.equals("activity")) {
            binding.linDetails.setVisibility(View.GONE);
            initWebView(Const.WEB_LINK + "activity-detail?id=" + id);
        } else if (type.equals("draft")) {
            binding.linDetails.setVisibility(View.GONE);
            initWebView(Const.WEB_LINK + "contribution-detail?id=" + id);
        } else if (type.equals("previewDraft")) {
            binding.linDetails.setVisibility(View.GONE);
            initWebView(Const.WEB_LINK + "previewSubmission?id=" + id);
        } else if (type.equals("works")) {//作品投票列表里面的链接
            binding.linDetails.setVisibility(View.GONE);
            initWebView(Const.WEB_LINK + "works?worksId=" + id + "&type=1");
        } else if (type.equals("works-detail")) {//作品列表里面的链接
            initWebView(Const.WEB_LINK + "works-detail?worksId=" + id);
        } else if (type.equals("vote")) {//参与投票
            binding.linDetails.setVisibility(View.GONE);
            initWebView(Const.WEB_LINK + "participatevoting?id=" + id);
        } else if (type.equals("subscribe")) {
            binding.linDetails.setVisibility(View.VISIBLE);
            initWebView(Const.WEB_LINK + "subscribe-list/details?id=" + id + "&type=subscribe");
        } else if (type.equals("more")) {
            binding.linDetails.setVisibility(View.VISIBLE);
            initWebView(Const.WEB_LINK + "subscribe-list/list");
        } else if (type.equals("link")) {
            binding.detailsHeader.setVisibility(View.VISIBLE);
            binding.linDetails.setVisibility(View.GONE);
            binding.paddingView.setVisibility(View.GONE);
            initTitleBar("", 0, null);
            binding.linDetails.setVisibility(View.GONE);
            initWebView(title);
        } else if (type.equals("live")) {
            binding.linDetails.setVisibility(View.GONE);
            initWebView(Const.WEB_LINK + "live-detail?id=" + id);
        } else if (type.equals("project") || type.equals("special")) {
            binding.linDetails.setVisibility(View.GONE);
            initTitleBar("详情", 0, null);
            initWebView(Const.WEB_LINK + "special-list?id=" + id);
        } else if (type.equals("flyingCard")) {
            binding.detailsHeader.setVisibility(View.GONE);
            binding.linDetails.setVisibility(View.GONE);
            binding.paddingView.setVisibility(View.VISIBLE);
            binding.linDetails.setVisibility(View.GONE);
            initWebView(Const.WEB_LINK + "flying-card");
        } else {
            // Subscription articles pass id with sourceType=subscribe, while every other type goes
            // to article-detail with articleId and its own type as sourceType; both install the
            // speaker icon.
            if (type.equals("subscribe_mine")) {
                if (type.equals("atlas")) {
                    binding.linDetails.setVisibility(View.GONE);
                    binding.paddingView.setVisibility(View.VISIBLE);
                    binding.detailsHeader.setVisibility(View.GONE);
                } else {
                    binding.detailsHeader.setVisibility(View.VISIBLE);
                    binding.linDetails.setVisibility(View.GONE);
                    binding.paddingView.setVisibility(View.GONE);
                }
                initTitleBar("", 0, null);
                // The second call installs the audio icon whose click starts the read-aloud flow
                // through requestArticleInfo.
                initTitleBar("", R.mipmap.audio_player_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestArticleInfo();
                    }
                });
                initWebView(Const.WEB_LINK + "article-detail?id=" + id + "&sourceType=subscribe");
            } else {
                if (type.equals("atlas")) {
                    binding.linDetails.setVisibility(View.GONE);
                    binding.paddingView.setVisibility(View.VISIBLE);
                    binding.detailsHeader.setVisibility(View.GONE);
                } else {
                    binding.detailsHeader.setVisibility(View.VISIBLE);
                    binding.linDetails.setVisibility(View.GONE);
                    binding.paddingView.setVisibility(View.GONE);
                }
                initTitleBar("", 0, null);
                initTitleBar("", R.mipmap.audio_player_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestArticleInfo();
                    }
                });
                initWebView(Const.WEB_LINK + "article-detail?articleId=" + id + "&sourceType=" + type);
            }
        }
        // Navigates back through web history first and closes the screen only when there is no
        // history left, matching the back-key handling in onKeyDown.
        binding.finishPageImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mAgentWeb.back()) {
                    finish();
                }
            }
        });
        binding.titleDetails.setText(title);
    }


    /**
     * Builds the AgentWeb view inside binding.linWeb, filling it in both directions, and loads
     * url; the chrome client only stores the upload callback and opens the album, and
     * onActivityResult later answers it.
     */
    private void initWebView(String url) {
        KLog.d("webView link:" + url);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.linWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(getSettings())
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                        // Stored so onActivityResult can deliver the picked files; returning true
                        // tells the WebView the app will invoke this callback itself.
                        mUploadCallbackAboveL = filePathCallback;
                        WebViewActivity.this.take();
                        return true;
                    }

                    // These openFileChooser methods are not overrides; they cover older WebView
                    // versions that call these signatures instead of onShowFileChooser, and they
                    // use the single-URI callback field.
                    public void openFileChooser(ValueCallback<Uri> valueCallback) {
                        mUploadMessage = valueCallback;
                        WebViewActivity.this.take();
                    }

                    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                        mUploadMessage = valueCallback;
                        WebViewActivity.this.take();
                    }

                    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                        mUploadMessage = valueCallback;
                        WebViewActivity.this.take();
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        // Exposes AndroidInterface to page scripts under the name router_android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("router_android", new AndroidInterface(mAgentWeb, this));
        // Zoom never drops below the default: aFloat 120 gives 120%, while 80 or 0 gives 100%.
        mAgentWeb.getAgentWebSettings().getWebSettings().setTextZoom(aFloat > 100 ? aFloat : 100);
    }

    /**
     * Upload callbacks handed over by the WebView; each is set to null after it receives a value,
     * so a later chooser starts fresh.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * File URIs built from the picked photos, also used as the fallback result in
     * onActivityResultAboveL.
     */
    private Uri[] imageUri = {};
    private static final int REQUEST_IMAGE_CODE = 1001;

    /**
     * Allows up to 9 items when the multi-file callback is pending and 1 otherwise, includes
     * videos, and returns under REQUEST_IMAGE_CODE.
     */
    private void take() {
        EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                .setCount(mUploadCallbackAboveL != null ? 9 : 1)
                .setVideo(true)
                .start(REQUEST_IMAGE_CODE);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Turns article details into speakable text chunks and requests audio for the first one
        // only; later chunks are requested from the playback completion listener.
        viewModel.detailsLiveData.observe(this, new Observer<NewsDetailsBean.DataBean>() {
            @Override
            public void onChanged(NewsDetailsBean.DataBean dataBean) {
                floatWindowTitle = dataBean.getTitle();
                String realHtml = "";
                // A non-empty video description takes precedence over the article body.
                if (!TextUtils.isEmpty(dataBean.getVideoDesc())) {//判断是否是视频
                    realHtml = dataBean.getVideoDesc();
                    realHtml = HtmlUtil.htmlDecode(HtmlUtil.delHTMLTag(realHtml));
                } else {
                    if (TextUtils.isEmpty(dataBean.getContent())) {
                        ToastUtils.showShort("暂无内容播报！");
                        return;
                    }
                    realHtml = dataBean.getContent();
                    realHtml = HtmlUtil.htmlDecode(HtmlUtil.delHTMLTag(realHtml));
                }
                // Tag stripping and decoding can leave nothing, so the result is checked again.
                if (realHtml == null || realHtml.length() <= 0) {
                    ToastUtils.showShort("暂无内容播报！");
                    return;
                }
                int maxLength = 500;
                int strSize = realHtml.length();
                // Ceiling division: 1201 characters gives (1201 + 499) / 500 = 3 chunks, covering
                // 0-500, 500-1000 and 1000-1201.
                int pageSize = (strSize + maxLength - 1) / maxLength;
                voiceLists = new ArrayList<>();
                for (int i = 0; i < pageSize; i++) {
                    // Every chunk but the last is exactly maxLength long; the last takes whatever
                    // remains.
                    if (i < pageSize - 1) {
                        voiceLists.add(realHtml.substring(i * maxLength, (i + 1) * maxLength));
                    } else {
                        voiceLists.add(realHtml.substring(i * maxLength));
                    }
                }
                if (voiceLists.size() > 0) {
                    viewModel.requestVoiceText(voiceLists.get(0));
                    loading.show();
                }
            }
        });
        // Each synthesized clip hides the loader, posts handler_video_remove so the running timer
        // is cancelled by the observer below, drops the chunk just spoken, and plays the audio.
        viewModel.voiceComposeLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                loading.hide();
                LiveEventBus.get("handler_video_remove").post("handler_video_remove");
                if (voiceLists != null && voiceLists.size() > 0) {
                    voiceLists.remove(0);
                }
                initFloatWindow(bytes);
            }
        });
        // Any post on "page" reloads the current page, including the "finish" value that onDestroy
        // posts.
        LiveEventBus.get("page", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mAgentWeb.getUrlLoader().reload();
            }
        });

        // Cancels the elapsed-time runnable; posted before each new clip so timers don't stack up.
        LiveEventBus.get("handler_video_remove", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
        });
    }


    /**
     * Settings that keep the bound AgentWeb so setDownloader can reach its permission interceptor;
     * downloads use a DownloadImpl request instead of the default one.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                return super.setDownloader(webView,
                        new DefaultDownloadImpl(WebViewActivity.this, webView, mAgentWeb.getPermissionInterceptor()) {
                            @Override
                            protected ResourceRequest createResourceRequest(String url) {

                                // The download shows progress early, displays the indicator, opens
                                // the file ignoring MD5, retries up to 5 times and allows a block
                                // time of 100000 ms.
                                ResourceRequest resourceRequest = DownloadImpl.getInstance(WebViewActivity.this)
                                        .url(url)
                                        .quickProgress()
                                        .addHeader("", "")
                                        .setEnableIndicator(true)
                                        .autoOpenIgnoreMD5()
                                        .setRetry(5)
                                        .setBlockMaxTime(100000L);
                                return resourceRequest;
                            }

                            @Override
                            protected void taskEnqueue(ResourceRequest resourceRequest) {
                                // The adapter's overrides only delegate to the base
                                // implementation.
                                resourceRequest.enqueue(new DownloadListenerAdapter() {
                                    @Override
                                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                                    }

                                    @Override
                                    @DownloadingListener.MainThread
                                    public void onProgress(String url, long downloaded, long length, long usedTime) {
                                        super.onProgress(url, downloaded, length, usedTime);
                                    }

                                    @Override
                                    public boolean onResult(Throwable throwable, Uri path, String url, Extra
                                            extra) {
                                        return super.onResult(throwable, path, url, extra);
                                    }
                                });

                            }
                        });
            }
        };
    }


    @Override
    public void onResume() {
        // Resumes the web view's timers and rendering along with the activity.
        mAgentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();

    }


    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it steps back through web history, and the activity
        // finishes only when none remains.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mAgentWeb.back()) {
                finish();
            }
            return true;
        }
        // Other keys are handed to AgentWeb to process.
        return mAgentWeb.handleKeyEvent(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Stops the timer, tears down the web view, then notifies "page" observers.
        handler.removeCallbacks(runnable);
        mAgentWeb.getWebLifeCycle().onDestroy();
        LiveEventBus.get("page").post("finish");
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so share callbacks reach this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Returning from the overlay settings screen: if permission is now granted, the article
        // request deferred by requestArticleInfo is made here.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (!Settings.canDrawOverlays(this)) {
                ToastUtils.showShort("Permission Denieddd by user.Please Check it in Settings！");
            } else {
                viewModel.requestArticleInfo(Integer.decode(id), type);
            }
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CODE) {
                if (null != data) {
                    // EasyPhotos returns the chosen items under this key; their paths become the
                    // upload URIs.
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (mUploadMessage == null && mUploadCallbackAboveL == null)
                        return;
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    if (mUploadCallbackAboveL != null) {
                        if (resultPhotos != null && resultPhotos.size() > 0) {
                            imageUri = new Uri[resultPhotos.size()];
                            for (int i = 0; i < resultPhotos.size(); i++) {
                                Log.e("AAA", "videolujin=" + resultPhotos.get(i).path);
                                Log.e("AAA", "videoFile=" + new File(resultPhotos.get(i).path).length());
                                long videoSize = new File(resultPhotos.get(i).path).length();
                                String videoUrl = resultPhotos.get(i).path;
                                // The limit is 210 MiB, 220,200,960 bytes; a larger file cancels
                                // the whole selection by answering with null, and the toast says
                                // image or video based on the last three characters of the path.
                                if (videoSize > 210 * 1024 * 1024) {
                                    mUploadCallbackAboveL.onReceiveValue(null);
                                    mUploadCallbackAboveL = null;
                                    if (videoUrl.substring(videoUrl.length() - 3).equals("jpg") || videoUrl.substring(videoUrl.length() - 3).equals("png")) {
                                        ToastUtils.showShort("图片不能超过210M");
                                    } else {
                                        ToastUtils.showShort("视频不能超过210M");
                                    }
                                    // Leaving the loop with the callback already cleared makes
                                    // onActivityResultAboveL return at once.
                                    break;
                                } else {
                                    imageUri[i] = Uri.fromFile(new File(resultPhotos.get(i).path));
                                }
                            }
                        }
                        // Delivers the URIs gathered above, or the intent's own data, to the
                        // multi-file callback.
                        onActivityResultAboveL(requestCode, resultCode, data);
                    } else if (mUploadMessage != null) {
                        // The single-file callback receives the first picked item's file URI in
                        // both branches.
                        Uri result1 = null;
                        if (result != null) {
                            String videoUrl = resultPhotos.get(0).path;
                            result1 = Uri.fromFile(new File(videoUrl));
                            mUploadMessage.onReceiveValue(result1);
                        } else {
                            result1 = Uri.fromFile(new File(resultPhotos.get(0).path));
                            mUploadMessage.onReceiveValue(result1);
                        }
                        mUploadMessage = null;
                    }
                }
            }
        } else {
            // Any result other than OK answers a pending callback with null and clears it, so the
            // page's chooser finishes and can be opened again.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;

            }

            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }

        }
    }

    /**
     * Builds the final URI array: a non-null data string wins over clip data, and when neither
     * gives a result the URIs from imageUri are sent.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_IMAGE_CODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                results = imageUri;
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string replaces any clip-data URIs gathered just above.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Both branches deliver once and clear the callback, so it is never answered twice.
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            results = imageUri;
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * Share callbacks from UMShareAPI; start is ignored and the other outcomes each show a short
     * toast.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.showShort("分享取消了");
    }

    /**
     * Builds the floating player only when none exists, so later chunks reuse the current window;
     * it is built again after destoryVideo has destroyed it.
     */
    private void initFloatWindow(byte[] bytes) {
        if (FloatWindow.get() == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popwindow_radio, null);
            tvTitle = (TextView) view.findViewById(R.id.title);
            totalTime = (TextView) view.findViewById(R.id.total_time);
            playingTime = (TextView) view.findViewById(R.id.playing_time);
            img_stop = view.findViewById(R.id.img_stop);
            ImageView img_close = view.findViewById(R.id.img_close);
            tvTitle.setText(floatWindowTitle);
            // Checked means playing; onClick flips it together with pause and resume.
            img_stop.setChecked(true);
            img_close.setOnClickListener(this);
            img_stop.setOnClickListener(this);
            // Built on the application context and allowed to show on the desktop, so the player
            // can stay visible outside this screen.
            FloatWindow.with(getApplicationContext())
                    .setView(view)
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
     * Stops any current playback first; without overlay permission it opens the system settings
     * screen, and onActivityResult makes the request once permission is granted.
     */
    private void requestArticleInfo() {
        destoryVideo();
        if (!Settings.canDrawOverlays(this)) {
            ToastUtils.showShort("请用户手动授权！");
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
        } else {
            // Integer.decode accepts decimal, hex with 0x or #, and octal with a leading 0, so a
            // non-numeric id throws NumberFormatException.
            viewModel.requestArticleInfo(Integer.decode(id), type);
        }
    }

    /**
     * Writes the audio bytes to a temp .mp3, opens a stream on it, then deletes the file; the open
     * stream can still read the data after deletion.
     */
    private void playVideo(byte[] bits) {
        try {
            File mp3 = File.createTempFile("yuyin", ".mp3");
            mp3.deleteOnExit();
            FileInputStream fis;
            try {
                FileOutputStream fos = new FileOutputStream(mp3);
                try {
                    fos.write(bits);
                } finally {
                    fos.close();
                }
                fis = new FileInputStream(mp3);
            } finally {
                mp3.delete();
            }
            // MediaManager plays from the stream; the prepared listener starts playback and the
            // completion listener moves on to the next chunk.
            MediaManager.playSound(fis, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Resets the clock, requests the next chunk if any remain, then tears down the
                    // player; the next clip's arrival rebuilds the window in initFloatWindow.
                    playingTime.setText("00:00");

                    if (voiceLists != null && voiceLists.size() > 0) {
                        viewModel.requestVoiceText(voiceLists.get(0));
                        loading.show();
                    }

                    destoryVideo();
                }
            }, new MediaPlayer.OnPreparedListener() {
                // 底部栏时间 END 赋值
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    int duration = mediaPlayer.getDuration();
                    // Milliseconds to mm:ss: 125000 gives 125000 / 60000 = 2 and 125000 / 1000 %
                    // 60 = 5, so "02:05"; minutes are not capped at 59.
                    String hms = String.format(Locale.US, "%02d:%02d", duration / 60000, duration / 1000 % 60);
                    totalTime.setText("" + hms);
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Starts the once-per-second clock for each clip, even when writing the file failed.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onClick(View v) {
        // Clicks from the floating player: the stop box toggles pause and resume, and the close
        // icon ends playback and removes the window.
        switch (v.getId()) {
            case R.id.img_stop:
                if (MediaManager.isPlaying()) {
                    img_stop.setChecked(false);
                    MediaManager.pause();
                } else {
                    img_stop.setChecked(true);
                    MediaManager.resume();
                }
                break;
            case R.id.img_close://关闭随便听
                destoryVideo();
                break;
        }
    }

    /**
     * Stops and releases the player, hides and destroys the floating window, and cancels the
     * clock; it runs safely when nothing is playing because each step is guarded or goes straight
     * to MediaManager.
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
     * Reschedules itself every second until removeCallbacks cancels it; the label changes only
     * while MediaManager reports playback, so pausing freezes the shown time.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (MediaManager.isPlaying()) {
                int position = MediaManager.getCurrentPosition();
                String hms = String.format(Locale.US, "%02d:%02d", position / 60000, position / 1000 % 60);
                playingTime.setText(hms);
            }
            handler.postDelayed(this, 1000);
        }
    };
}
