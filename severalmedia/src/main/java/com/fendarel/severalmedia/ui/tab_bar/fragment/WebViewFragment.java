/*
 * Shows a web page inside this fragment through AgentWeb, placed in binding.linWeb. getInstance
 * stores the link in the arguments; initData reads it back, loads the page and exposes a
 * JavaScript object named router_android. The pause, resume and destroy-view callbacks pass on to
 * AgentWeb's web lifecycle. Downloads started by the page go through custom settings that build
 * each request with a notification progress indicator, 5 retries and a blocking time limit.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.databinding.FragmentWebViewBinding;
import com.fendarel.severalmedia.ui.MainViewModel;

/**
 * 详情
 */
public class WebViewFragment extends BaseFragment<FragmentWebViewBinding, MainViewModel> {
    private String link;
    /**
     * Null until initWebView runs, and set back to null in onDestroyView; the lifecycle overrides
     * check for null before using it.
     */
    private AgentWeb mAgentWeb;

    public static WebViewFragment getInstance(String link) {
        WebViewFragment sf = new WebViewFragment();
        // The link is kept both in the field and in the arguments. A fragment that the system
        // recreates gets its arguments back but not its fields, and initData reads the arguments.
        sf.link = link;
        Bundle args = new Bundle();
        args.putString("link", link);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void initData() {
        super.initData();
        // When arguments are present their link replaces the field; otherwise the field set by
        // getInstance is used.
        if (getArguments() != null) {
            link = getArguments().getString("link");
        }
        initWebView(link);
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            // The reference is cleared after destroying, so later onPause or onResume calls skip
            // the destroyed instance.
            mAgentWeb.getWebLifeCycle().onDestroy();
            mAgentWeb = null;
        }
        super.onDestroyView();
    }

    private void initWebView(String url) {
        // The order of the chain matters: parent container and layout, default progress bar,
        // custom settings, then create, ready, and go(url), which starts loading.
        mAgentWeb = AgentWeb.with(getActivity())//传入Activity
                .setAgentWebParent(binding.linWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 。
                .useDefaultIndicator()//使用默认进度条
                .setAgentWebWebSettings(getSettings())//设置 AgentWebSettings。
                .createAgentWeb()
                .ready()
                .go(url);
        // Page scripts reach this object under the name router_android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("router_android", new AndroidInterface(mAgentWeb, getActivity()));//设置JsInterface
    }

    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            // This shadows the fragment's mAgentWeb. bindAgentWebSupport fills it with the
            // AgentWeb that uses these settings, and setDownloader reads its permission
            // interceptor, so binding must happen before that call.
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }
            /**
             * download 下载
             * @param webView
             * @param downloadListener
             * @return WebListenerManager
             */
            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                // The incoming downloadListener is not passed on; a DefaultDownloadImpl built on
                // this activity, the WebView and the AgentWeb permission interceptor takes its
                // place.
                return super.setDownloader(webView,
                        new DefaultDownloadImpl(getActivity(), webView, mAgentWeb.getPermissionInterceptor()) {
                            @Override
                            protected ResourceRequest createResourceRequest(String url) {
                                // Builds a separate request for each download URL. The block time
                                // passed is 100 * 1000, that is 100000.
                                return DownloadImpl.getInstance(getActivity())
                                        .url(url)
                                        .quickProgress()// 开启快速进度条模式
                                        .addHeader("", "")// 追加请求头部参数
                                        .setEnableIndicator(true)// 开启显示 Notification 下载进度指示器
                                        .autoOpenIgnoreMD5()// 自动打开，忽略MD5
                                        .setRetry(5)// 设置重试次数
                                        .setBlockMaxTime(100 * 1000);// 设置最大堵塞时间

                            }

                            @Override
                            protected void taskEnqueue(ResourceRequest resourceRequest) {
                                ResourceRequest request = resourceRequest;
                                // Each override here only calls super, so start, progress and
                                // result handling stay as the adapter defines them.
                                request.enqueue(new DownloadListenerAdapter() {

                                    @Override
                                    public void onStart(String url, String userAgent,
                                                        String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                                    }

                                    @Override
                                    @DownloadingListener.MainThread
                                    public void onProgress(String url, long loaded, final long length, long speed) {
                                        super.onProgress(url, loaded, length, speed);
                                    }

                                    @Override
                                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                                        // The result from super is returned unchanged.
                                        return super.onResult(throwable, path, url, extra);
                                    }
                                });
                            }
                        });
            }
        };


    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_web_view;
    }

    @Override
    public int initVariableId() {
        // Returns 0 where the other fragments return BR.viewModel.
        return 0;
    }

}
