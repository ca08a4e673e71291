/*
 * Runs the user account requests for several screens and reports the results through LiveData.
 * Each public method subscribes to a RegisteredModel call through the same chain: move to the main
 * thread, map errors through RxUtils.exceptionTransformer, and register with the ViewModel. It
 * then marks stateLiveData loading on subscribe and idle on completion or error. Successful bodies
 * go to one of three LiveData fields, and failures surface as toasts. Registration and password
 * reset share liveData, and both update calls share mobileLiveData, so an observer of either field
 * cannot tell which request produced a value.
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
import com.fendarel.severalmedia.bean.GeneralBean;
import com.fendarel.severalmedia.bean.SendSmsBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RegisteredViewModel extends BaseViewModel {
    public int page = 0;
    /**
     * Set only from sendSms, and only with a non-null data body from a response whose status is
     * true.
     */
    public MutableLiveData<SendSmsBean.DataBean> smsCodeLiveData = new MutableLiveData<>();
    /**
     * Receives the successful results of both userRegister and forgetPassword.
     */
    public MutableLiveData<GeneralBean> liveData = new MutableLiveData<>();
    /**
     * Receives any non-null result of updateProductUserMobile and updateProductUser, with no
     * status check.
     */
    public MutableLiveData<GeneralBean> mobileLiveData = new MutableLiveData<>();

    private RegisteredModel model;
    public RegisteredViewModel(Application application) {
        super(application);
        // One model instance serves all five requests made by this ViewModel.
        this.model = new RegisteredModel();
    }

    public void sendSms(JsonObject jsonObject) {
        // doOnSubscribe takes a Consumer of Disposable, so passing this hands each subscription to
        // the ViewModel itself. The two transformers are applied before that, in the order
        // written.
        model.sendSms(jsonObject).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<SendSmsBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is posted as soon as the subscription starts; onComplete or
                        // onError later returns the state to idle.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<SendSmsBean.DataBean> listBaseResponse) {
                        KLog.e("进入onNext");

                        // A false status shows the server's message and does not touch the state;
                        // onComplete then sets it idle.
                        if (listBaseResponse.getStatus()) {
                            SendSmsBean.DataBean smsData = listBaseResponse.getData();
                            if (smsData != null) {
                                smsCodeLiveData.postValue(smsData);
                            } else {
                                KLog.e("数据返回null");
                                // A successful status without data is treated as an error state,
                                // and nothing reaches smsCodeLiveData.
                                stateLiveData.postError();
                            }
                        }
                        else {
                            ToastUtils.showShort(listBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        // Idle is posted for every error, but only a ResponseThrowable produces a
                        // toast; any other exception is only logged.
                        stateLiveData.postIdle();

                        if (e instanceof ResponseThrowable) { //自己封装的异常处理类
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

    public void userRegister(String authKey, String authValue, JsonObject jsonObject) {
        // RegisteredActivity supplies the SMS key as authKey and the typed code as authValue here.
        model.userRegister(authKey, authValue,jsonObject).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<GeneralBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(GeneralBean listBaseResponse) {
                        KLog.e("进入onNext");

                        // A false status is reported with a fixed message saying the phone or
                        // email is already in use, rather than the server's message, and liveData
                        // is left unchanged.
                        if (listBaseResponse.isStatus()) {

                            if (listBaseResponse != null) {
                                // Posting here is what makes RegisteredActivity show its success
                                // toast and finish.
                                liveData.postValue(listBaseResponse);
                            } else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();

                            }
                        }
                        else {
                            ToastUtils.showShort("手机号或邮箱已被占用");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        stateLiveData.postIdle();

                        if (e instanceof ResponseThrowable) { //自己封装的异常处理类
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

    public void forgetPassword(String authKey, String authValue, JsonObject jsonObject) {
        // Follows the same flow as userRegister, including posting to the shared liveData, except
        // that a false status shows the server's own message.
        model.forgetPassword(authKey, authValue,jsonObject).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<GeneralBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(GeneralBean listBaseResponse) {
                        KLog.e("进入onNext");

                        if (listBaseResponse.isStatus()) {

                            if (listBaseResponse != null) {
                                liveData.postValue(listBaseResponse);
                            } else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();

                            }
                        }
                        else {
                            ToastUtils.showShort(listBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        stateLiveData.postIdle();

                        if (e instanceof ResponseThrowable) { //自己封装的异常处理类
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
     * Unlike the register and reset calls, the body's status is not examined here. Any non-null
     * GeneralBean is posted to mobileLiveData, leaving the decision about success to the observer.
     */
    public void updateProductUserMobile(String authKey, String authValue, JsonObject jsonObject) {
        model.updateProductUserMobile(authKey, authValue,jsonObject).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<GeneralBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(GeneralBean listBaseResponse) {
                        KLog.e("进入onNext");

                        if (listBaseResponse != null) {
                            mobileLiveData.postValue(listBaseResponse);
                        } else {
                            KLog.e("数据返回null");
                            // Only a null body marks the state as an error; a body reporting
                            // failure still counts as a normal result.
                            stateLiveData.postError();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        stateLiveData.postIdle();

                        if (e instanceof ResponseThrowable) { //自己封装的异常处理类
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
     * Handled exactly like updateProductUserMobile, differing only in the model call it subscribes
     * to.
     */
    public void updateProductUser(String authKey, String authValue, JsonObject jsonObject) {
        model.updateProductUser(authKey, authValue,jsonObject).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<GeneralBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(GeneralBean listBaseResponse) {
                        KLog.e("进入onNext");

                        if (listBaseResponse != null) {
                            mobileLiveData.postValue(listBaseResponse);
                        } else {
                            KLog.e("数据返回null");
                            stateLiveData.postError();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        // As in the other requests, the state is reset to idle first, and only a
                        // ResponseThrowable carries a message shown to the user.
                        stateLiveData.postIdle();

                        if (e instanceof ResponseThrowable) { //自己封装的异常处理类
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
}
