/*
 * Loads a list of live entries through LiveModel and delivers it to one of two LiveData holders:
 * requestLiveList fills liveData and requestBannerList fills BannerLiveData. Both methods make the
 * same model.liveList call with the same arguments. Each request runs through the same Rx chain
 * and reports progress through the shared stateLiveData from BaseViewModel, posting loading on
 * subscribe and idle on completion or error. Because both requests drive one state holder, two
 * requests in flight at once share one indicator, and whichever finishes first posts idle while
 * the other may still be running.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fendarel.mvvmsmart.http.BaseResponse;
import com.fendarel.mvvmsmart.http.ResponseThrowable;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.RxUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.base.BaseViewModel;
import com.fendarel.severalmedia.bean.LiveBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Neither list holder is cleared between requests; a new result replaces the previous list as a
 * whole rather than being appended to it.
 */
public class LiveViewModel extends BaseViewModel {

    public int page = 0;
    // 直播列表
    public MutableLiveData<List<LiveBean.DataBean>> liveData = new MutableLiveData<>();
    // Banner 直播列表
    public MutableLiveData<List<LiveBean.DataBean>> BannerLiveData = new MutableLiveData<>();

    private LiveModel model = new LiveModel();

    public LiveViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Posts the server's list to liveData only when the response status is true and its data is
     * non-null. A null list posts an error state instead. A false status only logs the code and
     * shows a long developer-facing toast, leaving liveData unchanged.
     */
    public void requestLiveList(Integer productId, Integer channelCodeId) {
        model.liveList(productId,channelCodeId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<LiveBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<LiveBean.DataBean>> response) {
                        KLog.e("进入onNext");
                        if (response.getStatus()) {
                            List<LiveBean.DataBean> dataBean = response.getData();
                            if (dataBean != null) {
                                liveData.postValue(dataBean);
                            } else {
                                KLog.e("数据返回null");
                                // onComplete still runs after this and posts idle, so an observer
                                // of stateLiveData may see the error state replaced by idle.
                                stateLiveData.postError();
                            }
                        } else {
                            KLog.e("请求失败response.getCode():" + response.getCode());
                            ToastUtils.showLong("提醒开发者: 本次上拉服务器没有数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        stateLiveData.postIdle();
                        // Only a ResponseThrowable carries a message shown to the user; other
                        // errors are logged and end silently.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort( ((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("进入onComplete");
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Same flow as requestLiveList except that a successful result goes to BannerLiveData, so the
     * banner and the main list can be filled by separate calls with their own productId and
     * channelCodeId.
     */
    public void requestBannerList(Integer productId, Integer channelCodeId) {
        model.liveList(productId,channelCodeId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<LiveBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<LiveBean.DataBean>> response) {
                        KLog.e("进入onNext");
                        if (response.getStatus()) {
                            List<LiveBean.DataBean> dataBean = response.getData();
                            if (dataBean != null) {
                                BannerLiveData.postValue(dataBean);
                            } else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                            }
                        } else {
                            KLog.e("请求失败response.getCode():" + response.getCode());
                            ToastUtils.showLong("提醒开发者: 本次上拉服务器没有数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort( ((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("进入onComplete");
                        stateLiveData.postIdle();
                    }
                });
    }

}
