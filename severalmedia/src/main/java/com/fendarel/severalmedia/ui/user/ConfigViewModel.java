/*
 * Runs two network calls for the launch flow and exposes their results as LiveData. Each public
 * method subscribes to a ConfigModel Observable. The shared stateLiveData is set to loading on
 * subscribe and back to idle on completion or error. Data is posted only when the response status
 * is true; a false status shows the server message as a toast instead. On error, a
 * ResponseThrowable's message is toasted, and other errors are only logged.
 */
package com.fendarel.severalmedia.ui.user;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.fendarel.mvvmsmart.http.BaseResponse;
import com.fendarel.mvvmsmart.http.ResponseThrowable;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.RxUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.base.BaseViewModel;
import com.fendarel.severalmedia.bean.ChannelConfigBean;
import com.fendarel.severalmedia.bean.PolymerizeBean;
import com.fendarel.severalmedia.utils.Const;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ConfigViewModel extends BaseViewModel {

    public int page = 0;

    /**
     * Receives the whole ChannelConfigBean from ChannelConfig, while polymerizeData receives only
     * the data part of the getStartData response.
     */
    public MutableLiveData<ChannelConfigBean> liveData = new MutableLiveData<>();
    public MutableLiveData<PolymerizeBean> polymerizeData = new MutableLiveData<>();


    /**
     * One model per view model; each of its calls creates a fresh service from RetrofitClient.
     */
    private ConfigModel model = new ConfigModel();

    public ConfigViewModel(Application application) {
        super(application);
    }

    /**
     * 获取渠道配置信息
     */
    public void ChannelConfig(String channelId) {
        // doOnSubscribe hands the Disposable to this view model, which BaseViewModel accepts as a
        // consumer.
        model.channelConfig(channelId).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<ChannelConfigBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(ChannelConfigBean bean) {
                           KLog.e("进入onNext");
                        // The status decides the branch: true posts the bean, and false toasts its
                        // message and leaves the loading state in place until onComplete.
                        if (bean.isStatus()) {
                            if (bean != null) {
                                liveData.postValue(bean);
                            } else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                            }
                        } else {
                            ToastUtils.showShort(bean.getMessage());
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
                });

    }


    /**
     * 获取开屏的启动页面
     */
    public void getStartData(String version, String channel_id) {
        // The source is fixed to Android and the auth value comes from Const.AUTHORIZATION; only
        // the version and channel id vary per call.
        model.getStartData("Android", version,Const.AUTHORIZATION,channel_id).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<PolymerizeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<PolymerizeBean> bean) {
                        KLog.e("进入onNext");
                        // For example, status true with data posts the data to polymerizeData,
                        // status true with null data posts the error state, and status false shows
                        // the message.
                        if (bean.getStatus()) {
                            if (bean.getData() != null) {
                                polymerizeData.postValue(bean.getData());
                            } else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                            }
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        // On failure idle is posted, not error; here the error state comes only
                        // from a true status with null data.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("进入onComplete");
                        // Runs after onNext on a normal finish, so an error state set in the
                        // null-data branch is followed by an idle post.
                        stateLiveData.postIdle();
                    }
                });

    }
}
