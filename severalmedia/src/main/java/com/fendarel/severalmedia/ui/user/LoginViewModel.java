/*
 * Sends the login screens' requests through one LoginModel and hands the results to the UI through
 * LiveData. Each public method follows the same chain. It gets an Observable from the model and
 * applies RxUtils.observableToMain() and RxUtils.exceptionTransformer(). doOnSubscribe(this) then
 * passes the Disposable to the ViewModel, which works because doOnSubscribe takes a Consumer of
 * Disposable. Last, an Observer posts loading, then the result or a toast, then idle. All requests
 * share stateLiveData, so if two requests overlap, the first one to finish posts idle while the
 * other is still running.
 */
package com.fendarel.severalmedia.ui.user;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.fendarel.mvvmsmart.http.BaseResponse;
import com.fendarel.mvvmsmart.http.ResponseThrowable;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.RxUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.base.BaseViewModel;
import com.fendarel.severalmedia.bean.LoginBean;
import com.fendarel.severalmedia.bean.SendSmsBean;
import com.fendarel.severalmedia.bean.UserInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * ViewModel behind the login screens: password login, SMS code, code login, WeChat login and
 * WeChat bind. Each request's result goes to its own LiveData, and the loading state goes through
 * stateLiveData.
 */
public class LoginViewModel extends BaseViewModel {
    public int page = 0;
    //登录
    public MutableLiveData<LoginBean> liveData = new MutableLiveData<LoginBean>();
    //个人信息
    public MutableLiveData<UserInfoBean.DataBean> userInfoliveData = new MutableLiveData<UserInfoBean.DataBean>();
    //验证码
    public MutableLiveData<SendSmsBean.DataBean> smsCodeLiveData = new MutableLiveData<SendSmsBean.DataBean>();
    //微信登录
    public MutableLiveData<LoginBean> LoginWXLiveData = new MutableLiveData<LoginBean>();

    /**
     * Created once in the constructor; every request in this class goes through this one model.
     */
    private LoginModel model;

    /**
     * The Application is only passed up to BaseViewModel. This class keeps no reference of its own
     * to it.
     */
    public LoginViewModel(Application application) {
        super(application);
        // The model is assigned before any request method can be called, so none of the methods
        // check it for null.
        model = new LoginModel();
    }

    /**
     * mobileNo and password are passed to the model unchanged. Empty or blank values are not
     * checked here and reach the request as given.
     */
    public void productUserLogin(String mobileNo, String password) {
        // The transformers are applied before doOnSubscribe(this), so the ViewModel receives the
        // Disposable of the fully composed chain. Disposing it therefore cancels the whole
        // request.
        model.login(mobileNo, password)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .subscribe(new Observer<LoginBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Loading is posted as soon as the request subscribes. onError and
                        // onComplete both post idle, so whichever terminal event arrives clears
                        // the loading state.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        KLog.e("进入onNext");
                        // A status of false is not a stream error. The server message is shown as
                        // a toast, liveData is left unchanged, and onComplete still posts idle.
                        if (loginBean.isStatus()) {
                            if (loginBean != null) {
                                // postValue can be called from any thread. If several values are
                                // posted before the main thread runs, only the last one reaches
                                // observers.
                                liveData.postValue(loginBean);
                            } else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                            }
                        } else {
                            // A false status never changes stateLiveData. The screen relies on
                            // onComplete to clear the loading state.
                            ToastUtils.showShort(loginBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a ResponseThrowable's message reaches the user. Any other throwable
                        // is only logged, and the screen just returns to idle.
                        KLog.e("进入onError" + e.getMessage());
                        // In RxJava, onError and onComplete are mutually exclusive, so each
                        // request posts idle exactly once from one of them. Idle is posted before
                        // the type check, so the loading state clears for every throwable.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable) {  //这里可自行处理401的问题
                            // message is the field of ResponseThrowable, read after the cast. The
                            // throwable's getMessage() is used only in the log line above.
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("进入onComplete");
                        // If onNext already posted an error, this idle is posted after it. Because
                        // postValue keeps only the latest pending value, observers may see idle
                        // instead of the error.
                        stateLiveData.postIdle();
                    }

                });
    }

    /**
     * Takes no arguments; which user is fetched is decided inside model.getUserInfo(). The result
     * is unwrapped from BaseResponse before it is posted.
     */
    public void getUserInfo() {
        model.getUserInfo()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .subscribe(new Observer<BaseResponse<UserInfoBean.DataBean>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoBean.DataBean> response) {
                        // Unlike the login methods, the response here is a BaseResponse wrapper.
                        // Status and data are read separately, so getData() is only called after
                        // getStatus() is true.
                        KLog.e("进入onNext");
                        // A status of false shows a fixed long toast and leaves the state
                        // unchanged. On success, null data is treated as an error rather than
                        // being posted.
                        if (response.getStatus()) {  //判断请求成功状态
                            UserInfoBean.DataBean data = response.getData();
                            // Example: status true with data null takes this branch. The state
                            // then becomes error, and userInfoliveData keeps whatever value it
                            // held before.
                            if (data != null) {
                                userInfoliveData.postValue(data);
                            } else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                            }
                        } else {
                            // response.getCode() appears only in this log. The user sees the same
                            // fixed toast whatever the code is.
                            KLog.e("请求失败response.getCode():" + response.getCode());
                            ToastUtils.showLong("提醒开发者: 本次上拉服务器没有数据");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        // This error handling is the same in every method in this class, so a
                        // change to it has to be made in all six places.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable) {  //这里可自行处理401的问题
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
     * The JSON body is passed to the model as given. A successful result goes to
     * smsCodeLiveData.
     */
    public void sendSms(JsonObject json) {
        // The caller builds the whole JSON body, and no field is checked or added here.
        model.sendSms(json)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .subscribe(new Observer<BaseResponse<SendSmsBean.DataBean>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<SendSmsBean.DataBean> response) {
                        KLog.e("进入onNext");
                        // Example: status true with non-null data posts that data to
                        // smsCodeLiveData. Status true with null data posts an error state, and
                        // nothing is posted to smsCodeLiveData.
                        if (response.getStatus()) {  //判断请求成功状态
                            SendSmsBean.DataBean data = response.getData();
                            if (data != null) {
                                // Observers get only the inner DataBean, not the BaseResponse
                                // wrapper, so the status and message are not available to them.
                                smsCodeLiveData.postValue(data);
                            } else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                            }
                        } else {
                            // On failure the server's message is shown instead of the fixed text
                            // used in getUserInfo.
                            ToastUtils.showShort(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        // Idle is posted here as well as in onComplete, because only one of the
                        // two runs for a given request.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable) {  //这里可自行处理401的问题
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
     * A success posts to the same liveData as password login and loginAndBind, so observers cannot
     * tell which login path produced the value.
     */
    public void loginByCode(String id, String code, String deviceId) {
        // id, code and deviceId are passed to the model in that order, unchanged. None of them is
        // checked before the request is made.
        model.loginByCode(id, code, deviceId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .subscribe(new Observer<LoginBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        KLog.e("进入onNext");
                        if (loginBean.isStatus()) {
                            if (loginBean != null) {
                                // Sharing liveData with productUserLogin means an observer
                                // registered for password login also reacts to a code login.
                                liveData.postValue(loginBean);
                            } else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                            }
                        } else {
                            // The failure message comes from the LoginBean itself. A null message
                            // is passed straight to the toast.
                            ToastUtils.showShort(loginBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable) {  //这里可自行处理401的问题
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
     * 微信登录
     *
     * @param code
     */
    public void loginByWX(String code) {
        // The code string is passed through unchanged. The result goes to LoginWXLiveData rather
        // than liveData, which keeps the WeChat flow separate from the phone logins.
        model.loginByWX(code)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .subscribe(new Observer<LoginBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Because this handler only posts, onNext never toasts or changes
                        // stateLiveData. Errors are reported only through onError.
                        KLog.e("进入onNext");
                        // Every WeChat result is posted without checking isStatus, so observers of
                        // LoginWXLiveData must check the status themselves.
                        LoginWXLiveData.postValue(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        // A WeChat request that fails with an exception leaves LoginWXLiveData
                        // unchanged. Observers then see only the state return to idle.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable) {  //这里可自行处理401的问题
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
     * The result goes to liveData, the same as the phone logins, not to LoginWXLiveData.
     */
    public void loginAndBind(String mobileNo, String code, JsonObject body) {
        // The arguments are forwarded as mobileNo, code, body, in that order, to
        // model.loginBindByWX. The body JSON is built by the caller.
        model.loginBindByWX(mobileNo, code, body)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .subscribe(new Observer<LoginBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        KLog.e("进入onNext");
                        // Unlike loginByWX, this handler checks the status. A failed bind only
                        // shows a toast and does not post to liveData.
                        if (loginBean.isStatus()) {
                            if (loginBean != null) {
                                liveData.postValue(loginBean);
                            } else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                            }
                        } else {
                            // The server's message is toasted, and liveData keeps its previous
                            // value, so observers are not notified of a failed bind.
                            ToastUtils.showShort(loginBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable) {  //这里可自行处理401的问题
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("进入onComplete");
                        // This onComplete, like the others, posts idle without checking for an
                        // error already posted in onNext.
                        stateLiveData.postIdle();
                    }

                });
    }
}
