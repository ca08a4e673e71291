/*
 * Runs the Mine screen's four server requests (user info, profile update, account deletion and
 * version check) and hands each result to its own LiveData for the views to observe. Every request
 * follows one pattern: the MineModel observable passes through RxUtils' main-thread and exception
 * transformers, stateLiveData goes to loading on subscribe and back to idle on completion or
 * error, and a ResponseThrowable's message is shown as a toast. Only a response with a true status
 * posts to its result LiveData, so observers receive no value for a failed call.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.fendarel.mvvmsmart.http.BaseResponse;
import com.fendarel.mvvmsmart.http.ResponseThrowable;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.RxUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.base.BaseViewModel;
import com.fendarel.severalmedia.bean.GeneralBean;
import com.fendarel.severalmedia.bean.UserInfoBean;
import com.fendarel.severalmedia.bean.VersionDetailBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MineViewModel extends BaseViewModel {

    /**
     * MineFragment observes this and copies the name, mobile and id into SPUtils whenever it
     * changes.
     */
    public MutableLiveData<UserInfoBean.DataBean> liveData = new MutableLiveData<>();
    public MutableLiveData<GeneralBean> userLiveData = new MutableLiveData<>();
    /**
     * Only ever posted true; a failed deletion shows the server's message instead of posting
     * false.
     */
    public MutableLiveData<Boolean> userLogOffLiveData = new MutableLiveData<>();
    public MutableLiveData<VersionDetailBean> channelVersionLiveData = new MutableLiveData<>();
    private MineModel model = new MineModel();

    public MineViewModel(@NonNull Application application) {
        super(application);

    }


    public void getUserInfo() {
        model.getUserInfo()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<UserInfoBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoBean.DataBean> response) {
                        // A false status shows a developer-facing toast and posts nothing, so
                        // stateLiveData stays loading until onComplete posts idle.
                        if (response.getStatus()) {
                            UserInfoBean.DataBean dataBean = response.getData();
                            if (dataBean != null){
                                liveData.postValue(dataBean);
                            }else {
                                KLog.e("数据返回null");
                                // onComplete follows and posts idle, so the error state may be
                                // overwritten by idle before an observer sees it.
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

    /**
     * The reply is read as a bare GeneralBean rather than a BaseResponse wrapper. Its status flag
     * decides between posting it to userLiveData and a toast saying the phone number or email is
     * already taken.
     */
    public void updateProductUser(JsonObject user) {
        model.updateProductUser(user)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<GeneralBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(GeneralBean bean) {
                        KLog.e("进入onNext");
                        if (bean.isStatus()) {
                            if (bean != null){
                                userLiveData.postValue(bean);
                            }else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                            }
                        } else {
                            ToastUtils.showShort("手机号或邮箱已被占用");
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
    // 账号注销
    public void userLogOff() {
        model.userLogOff()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        KLog.e("进入onNext");
                        // On success only the flag is posted and stateLiveData stays loading until
                        // onComplete. The failure branch posts idle at once and shows the server's
                        // message.
                        if (response.getStatus()) {
                            userLogOffLiveData.postValue(true);

                        } else {
                            stateLiveData.postIdle();
                            ToastUtils.showShort(response.getMessage());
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

    // 检测新版本
    public void getChannelVersion() {
        model.getChannelVersion()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<VersionDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<VersionDetailBean> response) {
                        KLog.e("进入onNext");
                        if (response.getStatus()) {
                            // getData() is posted without a null check, so an observer of
                            // channelVersionLiveData must accept null even when the status is
                            // true.
                            channelVersionLiveData.postValue(response.getData());
                        } else {
                            // After a false status, stateLiveData returns to idle only through
                            // onComplete.
                            ToastUtils.showShort(response.getMessage());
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
