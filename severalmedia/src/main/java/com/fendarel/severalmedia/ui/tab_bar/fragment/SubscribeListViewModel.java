/*
 * Runs the three subscription requests for SubscribeFragment and hands the results back through
 * LiveData. Each request is switched to the main thread, passed through the exception transformer
 * and given this view model as its doOnSubscribe consumer. Each one also drives stateLiveData:
 * loading on subscribe, idle on completion or error, error on a false status. Successful list
 * answers go to subscribeListLiveData, and successful subscribe and unsubscribe answers go to
 * liveData and deleteLiveData, which the fragment watches in order to reload the list.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.fendarel.mvvmsmart.http.BaseResponse;
import com.fendarel.mvvmsmart.http.ResponseThrowable;
import com.fendarel.mvvmsmart.utils.RxUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.base.BaseViewModel;
import com.fendarel.severalmedia.bean.GeneralBean;
import com.fendarel.severalmedia.bean.SubscribeListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SubscribeListViewModel extends BaseViewModel {

    public int page = 0;
    /**
     * Holds the last successful list; postValue lets it be set from any thread.
     */
    public MutableLiveData<List<SubscribeListBean.DataBean>> subscribeListLiveData = new MutableLiveData<>();
    /**
     * Last successful subscribe answer; it is posted only when its status is true.
     */
    public MutableLiveData<GeneralBean> liveData = new MutableLiveData<>();
    /**
     * Last successful unsubscribe answer; it is posted only when its status is true.
     */
    public MutableLiveData<GeneralBean> deleteLiveData = new MutableLiveData<>();

    private SubscribeListModel subscribeListModel;

    public SubscribeListViewModel(Application application) {
        super(application);
        subscribeListModel = new SubscribeListModel();
    }

    /**
     * 关注列表
     */
    public void requestSubscribeList(Integer position, Integer id, Integer page, Integer userId) {
        // The model call is cold, so this subscribe is what actually sends the request.
        subscribeListModel.subscribeList(position, id, page, userId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(SubscribeListViewModel.this)
                .subscribe(new Observer<BaseResponse<List<SubscribeListBean.DataBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<SubscribeListBean.DataBean>> response) {
                        // A false status posts error and leaves subscribeListLiveData unchanged,
                        // so the fragment keeps its old rows.
                        if (response.getStatus()) {
                            List<SubscribeListBean.DataBean> s = response.getData();
                            subscribeListLiveData.postValue(s);
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error resets the state to idle rather than error; only a
                        // ResponseThrowable shows its message as a toast, and other failures show
                        // nothing.
                        stateLiveData.postIdle();
                        // 非200 放回的异常
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, so idle is posted after a successful answer and also
                        // after a false-status answer.
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 关注
     */
    public void createSubscribeUserAccess(JsonObject jsonObject) {
        // Same pipeline as the list request, with GeneralBean as the answer type.
        subscribeListModel.createSubscribeUserAccess(jsonObject)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(SubscribeListViewModel.this)
                .subscribe(new Observer<GeneralBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(GeneralBean general) {
                        // Only a true status reaches liveData and so triggers the fragment's
                        // reload; a false status posts error and shows a fixed toast.
                        if (general.isStatus()) {
                            liveData.postValue(general);
                        } else {
                            stateLiveData.postError();
                            ToastUtils.showShort("手机号或邮箱已被占用");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stateLiveData.postIdle();
                        // 非200 放回的异常
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 取消，关注
     */
    public void deleteSubscribeUserAccess(Integer subscribeId, Integer userId) {
        // Same pipeline as the subscribe request, but success is posted to deleteLiveData.
        subscribeListModel.deleteSubscribeUserAccess(subscribeId,userId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(SubscribeListViewModel.this)
                .subscribe(new Observer<GeneralBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(GeneralBean general) {
                        if (general.isStatus()) {
                            deleteLiveData.postValue(general);
                        } else {
                            stateLiveData.postError();
                            ToastUtils.showShort("手机号或邮箱已被占用");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stateLiveData.postIdle();
                        // 非200 放回的异常
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

}
