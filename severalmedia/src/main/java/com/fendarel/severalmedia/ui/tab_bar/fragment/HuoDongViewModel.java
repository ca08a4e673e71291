/*
 * Loads the HuoDong tab list through HuoDongModel and publishes it to huoDongTabList, reporting
 * progress through the stateLiveData it inherits. huoDongTab applies RxUtils transformers that
 * deliver results on the main thread and map exceptions. The observer then posts a loading state
 * on subscribe, the list or an error state on each response, and an idle state on completion or
 * failure.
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
import com.fendarel.severalmedia.bean.ChannelBean;
import com.fendarel.severalmedia.bean.ChannelNavigationBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HuoDongViewModel extends BaseViewModel{

    public HuoDongViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<ChannelBean.DataBean>> liveData = new MutableLiveData<>();
    private HuoDongModel model = new HuoDongModel();

    /**
     * Receives the tab channels; observers get a value only when a response has a successful
     * status and non-null data.
     */
    public MutableLiveData<List<ChannelNavigationBean.DataBean>> huoDongTabList = new MutableLiveData<>();

    /**
     * Each call starts a new request; doOnSubscribe(this) hands the subscription to the base view
     * model.
     */
    public void huoDongTab() {
        model.huoDongTab()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<ChannelNavigationBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is posted as soon as the subscription starts, before any
                        // response arrives.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ChannelNavigationBean.DataBean>> baseResponse) {
                        //通过控制台打印,搜索LiveData:匹配到这句，说明事件被观察者接收到了,继续看下面的代码
                        KLog.e("进入onNext");
                        // A false status only logs the code and shows a long toast; no list or
                        // error state is posted, and onComplete later sets idle.
                        if (baseResponse.getStatus()) {
                            List<ChannelNavigationBean.DataBean> receiverList = baseResponse.getData();

                            // An empty but non-null list is still posted, so observers must handle
                            // size zero.
                            if (receiverList != null) {//会触发UI改变，但数据为空时，不触发
                                huoDongTabList.postValue(receiverList);//发送消息，刷新UI
                            } else {
                                KLog.e("数据返回null");
                                // Null data with a successful status is reported as an error state
                                // rather than as an empty list.
                                stateLiveData.postError();
                            }

                        } else {
                            KLog.e("请求失败response.getCode():" + baseResponse.getCode());
                            // 数据请求错误统一提示
                            ToastUtils.showLong("提醒开发者: 本次上拉服务器没有数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        // A failure returns the state to idle; the toast appears only for
                        // ResponseThrowable, using its message.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable) {
                            // 数据请求错误统一提示
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("进入onComplete");
                        // A normal completion also returns the state to idle, after the value or
                        // error state from onNext.
                        stateLiveData.postIdle();
                    }
                });
    }
}
