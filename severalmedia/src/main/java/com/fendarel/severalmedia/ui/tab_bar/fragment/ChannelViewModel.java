/*
 * Loads the channel list and the channel navigation and publishes each through its own LiveData,
 * while stateLiveData carries loading, idle or error for the screen. Both requests use the same
 * chain: observe on the main thread, map errors through RxUtils, give the subscription to the view
 * model itself, then drive the state from the observer. The order is onSubscribe posting loading,
 * onNext publishing data or an error, and onComplete or onError posting idle last.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.fendarel.mvvmsmart.http.BaseResponse;
import com.fendarel.mvvmsmart.http.ResponseThrowable;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.RxUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.base.BaseViewModel;
import com.fendarel.severalmedia.bean.ChannelBean;
import com.fendarel.severalmedia.bean.ChannelNavigationBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChannelViewModel extends BaseViewModel {

    /**
     * Gets channel items only when the list is non-empty, so an empty result keeps the previous
     * value.
     */
    public MutableLiveData<List<ChannelBean.DataBean>> liveData = new MutableLiveData<>();
    private ChannelModel model = new ChannelModel();
    /**
     * Gets the navigation list whenever the server sends one, empty lists included.
     */
    public MutableLiveData<List<ChannelNavigationBean.DataBean>> channelLiveData = new MutableLiveData<>();

    public ChannelViewModel(Application application) {
        super(application);
    }


    public void requestChannel(int type) {
        model.channelList(type)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(ChannelViewModel.this)
                .subscribe(new Observer<BaseResponse<List<ChannelBean.DataBean>>>() {
                    // Set when a successful status came with null data, so onComplete leaves the
                    // error state in place instead of posting idle over it.
                    private boolean failed;

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ChannelBean.DataBean>> response) {
                        KLog.e("进入onNext");
                        if (response.getStatus()) {
                            List<ChannelBean.DataBean> students = response.getData();
                            if (null != students) {
                                // With data [] the list is only logged: nothing is posted, failed
                                // stays false, and onComplete still posts idle.
                                if (students.size()>0){
                                    liveData.postValue(students);
                                }else {
                                    KLog.e("请求到数据students.size" + students.size());
                                }
                            } else {
                                KLog.e("数据返回null");
                                failed = true;
                                stateLiveData.postError();
                            }
                        } else {
                            KLog.e("请求失败response.getCode():" + response.getCode());
                            // A false status shows a toast saying the server had no data for this
                            // pull-up and leaves the state alone until onComplete posts idle.
                            ToastUtils.showLong("提醒开发者: 本次上拉服务器没有数据");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        // Errors set the state to idle, not error; only a ResponseThrowable shows
                        // its message, others are only logged.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("进入onComplete");
                        if (!failed) stateLiveData.postIdle();
                    }
                });

    }

    /**
     * Same state handling as requestChannel, with the list going to channelLiveData.
     */
    public void channelNavigation() {
        model.channelNavigation()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(ChannelViewModel.this)
                .subscribe(new Observer<BaseResponse<List<ChannelNavigationBean.DataBean>>>() {
                    private boolean failed;

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ChannelNavigationBean.DataBean>> response) {
                        KLog.e("进入onNext");
                        if (response.getStatus()) {
                            List<ChannelNavigationBean.DataBean> list = response.getData();
                            // Unlike requestChannel, an empty list is posted here too, so
                            // observers receive [].
                            if (null != list) {
                                channelLiveData.postValue(list);
                            } else {
                                KLog.e("数据返回null");
                                failed = true;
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
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("进入onComplete");
                        if (!failed) stateLiveData.postIdle();
                    }
                });
    }

}
