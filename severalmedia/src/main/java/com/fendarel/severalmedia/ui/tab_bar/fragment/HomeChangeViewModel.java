package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fendarel.mvvmsmart.http.BaseResponse;
import com.fendarel.mvvmsmart.http.ResponseThrowable;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.RxUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.base.BaseViewModel;
import com.fendarel.severalmedia.bean.BannerBean;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.bean.NewsDetailsBean;
import com.fendarel.severalmedia.bean.SonListBean;
import com.fendarel.severalmedia.bean.SpecialNewListBean;
import com.fendarel.severalmedia.bean.SubscribeTypeListBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * View model of the home feeds (recommended, column, video pages) and of the article screen's
 * "listen" button. Every request goes through HomeChangeModel and posts its answer to the
 * LiveData its screen observes.
 */
public class HomeChangeViewModel extends BaseViewModel {

    /** Page of the article list, from 0. The screens reset and advance it themselves. */
    public int page = 0;
    // 文章列表
    public MutableLiveData<List<HomeChangeBean.DataBean>> liveData = new MutableLiveData<>();
    // banner
    public MutableLiveData<List<BannerBean>> bannerLiveData = new MutableLiveData<>();
    // 订阅分类
    public MutableLiveData<List<SubscribeTypeListBean.DataBean>> subscribeLiveData = new MutableLiveData<>();
    // 专题新闻
    public MutableLiveData<SpecialNewListBean.DataBean> newLiveData = new MutableLiveData<>();
    // 文章详情
    public MutableLiveData<NewsDetailsBean.DataBean> detailsLiveData = new MutableLiveData<>();
    // 语音合成后的音频
    public MutableLiveData<byte[]> voiceComposeLiveData = new MutableLiveData<>();
    // 子栏目
    public MutableLiveData<List<SonListBean.DataBean>> sonLiveData = new MutableLiveData<>();

    private final HomeChangeModel model = new HomeChangeModel();

    public HomeChangeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 文章列表 (article/sourceList). The observers read the list's size, so a success without data
     * posts an empty list; a failed request posts null.
     */
    public void requestArticleSourceList(String isRecommend, int columnId, int page, int pageSize,
                                         int specialId, int subscribeSiteId, String type) {
        request(model.articleSourceList(isRecommend, columnId, page, pageSize, specialId, subscribeSiteId, type),
                new ResponseObserver<List<HomeChangeBean.DataBean>>() {
                    @Override
                    void onData(List<HomeChangeBean.DataBean> data) {
                        liveData.postValue(data != null ? data : new ArrayList<HomeChangeBean.DataBean>());
                    }

                    @Override
                    void onFailed(BaseResponse<List<HomeChangeBean.DataBean>> response) {
                        super.onFailed(response);
                        liveData.postValue(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        liveData.postValue(null);
                    }
                });
    }

    /**
     * Banner booths of a navigation (specialOpen/booth/list). The recommended feed requests its
     * articles once the banner has arrived, so a failed status or an error still posts an empty list.
     */
    public void requestBannerList(int navigationId, String type, int page, int pageSize) {
        request(model.bannerList(navigationId, type, page, pageSize),
                new ResponseObserver<List<BannerBean>>() {
                    @Override
                    void onData(List<BannerBean> data) {
                        bannerLiveData.postValue(data != null ? data : new ArrayList<BannerBean>());
                    }

                    @Override
                    void onFailed(BaseResponse<List<BannerBean>> response) {
                        super.onFailed(response);
                        bannerLiveData.postValue(new ArrayList<BannerBean>());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bannerLiveData.postValue(new ArrayList<BannerBean>());
                    }
                });
    }

    /**
     * 订阅分类 (subscribeOpen/subscribeType/list).
     */
    public void requestSubscribeTypeList(int page) {
        request(model.subscribeTypeList(page),
                new ResponseObserver<List<SubscribeTypeListBean.DataBean>>() {
                    @Override
                    void onData(List<SubscribeTypeListBean.DataBean> data) {
                        subscribeLiveData.postValue(data != null ? data : new ArrayList<SubscribeTypeListBean.DataBean>());
                    }
                });
    }

    /**
     * 专题新闻 (specialOpen/specialNewArticle/list). The observers check the value for null.
     */
    public void specialNewArticleList() {
        request(model.specialNewArticleList(),
                new ResponseObserver<SpecialNewListBean.DataBean>() {
                    @Override
                    void onData(SpecialNewListBean.DataBean data) {
                        newLiveData.postValue(data);
                    }
                });
    }

    /**
     * 文章详情 (article/info), whose text the screens read aloud.
     */
    public void requestArticleInfo(Integer id, String sourceType) {
        request(model.articleInfo(id, sourceType),
                new ResponseObserver<NewsDetailsBean.DataBean>() {
                    @Override
                    void onData(NewsDetailsBean.DataBean data) {
                        if (data != null) {
                            detailsLiveData.postValue(data);
                        } else {
                            KLog.e("数据返回null");
                            stateLiveData.postError();
                            ToastUtils.showShort("暂无内容播报！");
                        }
                    }
                });
    }

    /**
     * 语音合成 (voice/compose): the server answers the audio of the text as a base64 string; its
     * bytes go to voiceComposeLiveData, which the screens play.
     */
    public void requestVoiceText(String text) {
        request(model.voiceCompose(text),
                new ResponseObserver<String>() {
                    @Override
                    void onData(String data) {
                        byte[] audio = decodeAudio(data);
                        if (audio != null && audio.length > 0) {
                            voiceComposeLiveData.postValue(audio);
                        } else {
                            KLog.e("语音数据无法解析");
                            stateLiveData.postError();
                            ToastUtils.showShort("语音合成失败");
                        }
                    }
                });
    }

    /**
     * 子栏目 (channel/columnSonList). The screens build their pages from this list (one page when it
     * is empty), so a failed request also posts an empty list.
     */
    public void channelSonList(int parentId) {
        request(model.channelSonList(parentId),
                new ResponseObserver<List<SonListBean.DataBean>>() {
                    @Override
                    void onData(List<SonListBean.DataBean> data) {
                        sonLiveData.postValue(data != null ? data : new ArrayList<SonListBean.DataBean>());
                    }

                    @Override
                    void onFailed(BaseResponse<List<SonListBean.DataBean>> response) {
                        super.onFailed(response);
                        sonLiveData.postValue(new ArrayList<SonListBean.DataBean>());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sonLiveData.postValue(new ArrayList<SonListBean.DataBean>());
                    }
                });
    }

    /**
     * Base64 (optionally behind a "data:...;base64," prefix) to bytes; null when it is not base64.
     */
    private static byte[] decodeAudio(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        int comma = data.indexOf("base64,");
        String base64 = comma >= 0 ? data.substring(comma + "base64,".length()) : data;
        try {
            return Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private void request(Observable observable, ResponseObserver<?> observer) {
        observable
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(observer);
    }

    /**
     * The handling all requests share: loading while the request runs, idle when it ends, the
     * server's message when its status is false, and the ResponseThrowable's message on errors.
     */
    private abstract class ResponseObserver<T> implements Observer<BaseResponse<T>> {

        abstract void onData(T data);

        void onFailed(BaseResponse<T> response) {
            KLog.e("请求失败response.getCode():" + response.getCode());
            ToastUtils.showShort(TextUtils.isEmpty(response.getMessage()) ? "请求失败" : response.getMessage());
        }

        @Override
        public void onSubscribe(Disposable d) {
            stateLiveData.postLoading();
        }

        @Override
        public void onNext(BaseResponse<T> response) {
            KLog.e("进入onNext");
            if (response.getStatus()) {
                onData(response.getData());
            } else {
                onFailed(response);
            }
        }

        @Override
        public void onError(Throwable e) {
            KLog.e("进入onError" + e.getMessage());
            stateLiveData.postIdle();
            if (e instanceof ResponseThrowable) {
                ToastUtils.showShort(((ResponseThrowable) e).message);
            }
        }

        @Override
        public void onComplete() {
            KLog.e("进入onComplete");
            stateLiveData.postIdle();
        }
    }
}
