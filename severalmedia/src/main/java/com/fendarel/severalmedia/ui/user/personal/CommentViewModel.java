/*
 * Each public method builds a call on a new UserRetrofitClient service and passes it to request(),
 * which moves the answer to the main thread, maps exceptions and subscribes a RequestObserver.
 * Each observer's onNext runs checkStatus before posting anything. A failed status posts nothing
 * to the LiveData, sets the error state and shows the server's message. RequestObserver then
 * remembers the failure, so its onComplete does not replace that error state with idle. Totals for
 * the two draft lists are stored in fields before the list is posted.
 */
package com.fendarel.severalmedia.ui.user.personal;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fendarel.mvvmsmart.http.BaseResponse;
import com.fendarel.mvvmsmart.http.ResponseThrowable;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.RxUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.base.BaseViewModel;
import com.fendarel.severalmedia.bean.ActivityBean;
import com.fendarel.severalmedia.bean.CommentBean;
import com.fendarel.severalmedia.bean.DraftDetailBean;
import com.fendarel.severalmedia.bean.GeneralBean;
import com.fendarel.severalmedia.bean.MineSubscribeBean;
import com.fendarel.severalmedia.bean.TouGaoBean;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.UserRetrofitClient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * View model of the personal centre tabs (CommentFragment): comments, collection, activities,
 * submissions and subscriptions. All are the logged-in user's lists (_product_/...), so they go
 * through UserRetrofitClient, which sends the stored token. Every list observer reads the list's
 * size, so a success without data posts an empty list.
 */
public class CommentViewModel extends BaseViewModel {

    /** Page of the shown list, from 0. CommentFragment resets and advances it. */
    public int page = 0;
    /** Number of the user's submissions (我的投稿), from the last answer. */
    public int touGaoNum = 0;
    /** Number of the user's activity submissions (活动投稿), from the last answer. */
    public int huoDongTouGaoNum = 0;

    // 评论 / 收藏
    public MutableLiveData<List<CommentBean.DataBean>> liveData = new MutableLiveData<>();
    // 我的活动
    public MutableLiveData<List<ActivityBean.DataBean>> activityLiveData = new MutableLiveData<>();
    // 我的订阅
    public MutableLiveData<List<MineSubscribeBean.DataBean>> subscribeLiveData = new MutableLiveData<>();
    // 我的投稿
    public MutableLiveData<List<DraftDetailBean>> draftLiveData = new MutableLiveData<>();
    // 活动投稿
    public MutableLiveData<List<DraftDetailBean>> draftLiveHuoDongData = new MutableLiveData<>();
    // 取消订阅
    public MutableLiveData<GeneralBean> deleteLiveData = new MutableLiveData<>();

    public CommentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A new service per call, built on the client that sends the stored token.
     */
    private static DemoApiService api() {
        return UserRetrofitClient.getInstance().create(DemoApiService.class);
    }

    /**
     * 评论 / 收藏 (_product_/userBehavior/list): actionType is "comment" or "collection".
     */
    public void personal(String actionType, int page, int pageSize, String sourceType, int status, Integer userId) {
        // If the status fails, liveData keeps its previous value and only the error state changes.
        request(api().getUserBehaviorList(actionType, page, pageSize, sourceType, status, userId),
                new RequestObserver<BaseResponse<List<CommentBean.DataBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<CommentBean.DataBean>> response) {
                        if (checkStatus(response.getStatus(), response.getMessage())) {
                            liveData.postValue(orEmpty(response.getData()));
                        }
                    }
                });
    }

    /**
     * 我的活动 (_product_/activity/mylist).
     */
    public void myActivityList(int page, int pageSize) {
        request(api().getMyActivityList(page, pageSize),
                new RequestObserver<BaseResponse<List<ActivityBean.DataBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ActivityBean.DataBean>> response) {
                        if (checkStatus(response.getStatus(), response.getMessage())) {
                            activityLiveData.postValue(orEmpty(response.getData()));
                        }
                    }
                });
    }

    /**
     * 我的投稿 (_product_/submission/submissionArticleList); its total becomes touGaoNum.
     */
    public void getMyDraftLists(int page, int pageSize) {
        request(api().getMyDraftLists(page, pageSize),
                new RequestObserver<TouGaoBean>() {
                    @Override
                    public void onNext(TouGaoBean bean) {
                        if (checkStatus(bean.isStatus(), bean.getMessage())) {
                            // Set before postValue, because the posted list is delivered later; an
                            // observer that reads touGaoNum then sees the total that came with the
                            // list.
                            touGaoNum = bean.getTotal();
                            draftLiveData.postValue(orEmpty(bean.getData()));
                        }
                    }
                });
    }

    /**
     * 活动投稿 (_product_/activity/manuscript/myList); its total becomes huoDongTouGaoNum.
     */
    public void getMyDraftHuoDongLists(int page, int pageSize) {
        request(api().getMyDraftHuoDongLists(page, pageSize),
                new RequestObserver<TouGaoBean>() {
                    @Override
                    public void onNext(TouGaoBean bean) {
                        if (checkStatus(bean.isStatus(), bean.getMessage())) {
                            // Same order as for touGaoNum: the total is stored first, then the
                            // list is posted.
                            huoDongTouGaoNum = bean.getTotal();
                            draftLiveHuoDongData.postValue(orEmpty(bean.getData()));
                        }
                    }
                });
    }

    /**
     * 我的订阅 (_product_/subscribeUserAccess/list).
     */
    public void mySubscribeList(int page, int pageSize) {
        request(api().getSubscribeUserAccess(page, pageSize),
                new RequestObserver<BaseResponse<List<MineSubscribeBean.DataBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<MineSubscribeBean.DataBean>> response) {
                        if (checkStatus(response.getStatus(), response.getMessage())) {
                            subscribeLiveData.postValue(orEmpty(response.getData()));
                        }
                    }
                });
    }

    /**
     * 取消订阅 (_product_/subscribeUserAccess/deleteSubscribeUserAccess). deleteLiveData gets the
     * answer only when the server accepted it.
     */
    public void deleteSubscribeUserAccess(int subscribeId, Integer userId) {
        request(api().deleteSubscribeUserAccess(subscribeId, userId),
                new RequestObserver<GeneralBean>() {
                    @Override
                    public void onNext(GeneralBean bean) {
                        if (checkStatus(bean.isStatus(), bean.getMessage())) {
                            // The whole GeneralBean is posted, so the observer gets the server's
                            // message as well as the fact that the request succeeded.
                            deleteLiveData.postValue(bean);
                        }
                    }
                });
    }

    /**
     * Keeps observers that read size() from receiving null: a null list of data becomes a new
     * empty ArrayList.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : new ArrayList<T>();
    }

    /**
     * True for a successful answer; otherwise shows the server's message.
     */
    private boolean checkStatus(boolean status, String message) {
        // All onNext paths pass through here, so this is the single log line for arrival.
        KLog.e("进入onNext");
        if (!status) {
            KLog.e("请求失败:" + message);
            // The error state is what RequestObserver's onComplete leaves in place when failed is
            // true.
            stateLiveData.postError();
            ToastUtils.showShort(TextUtils.isEmpty(message) ? "请求失败" : message);
        }
        return status;
    }

    /**
     * Shared pipeline: main thread, exception mapping, then the Disposable goes to the view model
     * through doOnSubscribe(this).
     */
    @SuppressWarnings("unchecked")
    private <T> void request(Observable<T> observable, RequestObserver<T> observer) {
        observable
                .compose(RxUtils.<T>observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(observer);
    }

    /**
     * Loading while a request runs, idle when it ends unless the answer had a failed status, and
     * the ResponseThrowable's message on errors.
     */
    private abstract class RequestObserver<T> implements Observer<T> {

        /**
         * One observer object exists per request, so this flag only reflects that request's
         * answer.
         */
        private boolean failed;

        boolean checkStatus(boolean status, String message) {
            // Recorded before the check so that onComplete, which runs after onNext, knows whether
            // to keep the error state.
            failed = !status;
            return CommentViewModel.this.checkStatus(status, message);
        }

        @Override
        public void onSubscribe(Disposable d) {
            stateLiveData.postLoading();
        }

        @Override
        public void onError(Throwable e) {
            KLog.e("进入onError" + e.getMessage());
            // An error skips onComplete, so idle must be posted here even though failed is never
            // checked.
            stateLiveData.postIdle();
            if (e instanceof ResponseThrowable) {
                ToastUtils.showShort(((ResponseThrowable) e).message);
            }
        }

        @Override
        public void onComplete() {
            KLog.e("进入onComplete");
            // Example: with status false, onNext posts error and sets failed to true, so
            // onComplete leaves the error state; with status true, it posts idle.
            if (!failed) {
                stateLiveData.postIdle();
            }
        }
    }
}
