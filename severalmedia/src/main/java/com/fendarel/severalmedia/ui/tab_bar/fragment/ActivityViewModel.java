/*
 * Runs the paged activity-list and vote-list requests and reports the results through LiveData.
 * Both methods use the same chain: the Observable from ActivityModel is moved to the main thread
 * and its errors are mapped. The observer then turns each response into either a posted list or a
 * null. stateLiveData is set to loading on subscribe and back to idle on completion or error.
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
import com.fendarel.severalmedia.bean.ActivityListBean;
import com.fendarel.severalmedia.bean.VoteListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ActivityViewModel extends BaseViewModel {

    /**
     * Current page number, changed by ActivityFragment's listeners before each request and read by
     * its observer. 0 means the next reply replaces the list.
     */
    public int page = 0;
    /**
     * The non-null data lists of successful responses are emitted here, and null when a request
     * fails, so the screen can end its refresh or load-more.
     */
    public MutableLiveData<List<ActivityListBean.DataBean>> liveData = new MutableLiveData<>();
    /**
     * Receives vote lists under the same rule as liveData: the list on success, null otherwise.
     */
    public MutableLiveData<List<VoteListBean>> voteListliveData = new MutableLiveData<>();
    private ActivityModel model = new ActivityModel();

    public ActivityViewModel(Application application) {
        super(application);
    }
    public void requestActivityList(String isRecommend,String typeId,Integer start,Integer limit) {
        // doOnSubscribe(this) passes the Disposable to this view model, which acts as the Consumer
        // here.
        model.activityList(isRecommend,typeId,start,limit)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<ActivityListBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    // Each response takes one of three paths. Status true with data posts the
                    // list. Status true with null data posts an error state and null. Status false
                    // logs the code, shows a toast and posts null. Each path posts one value to
                    // liveData.
                    @Override
                    public void onNext(BaseResponse<List<ActivityListBean.DataBean>> response) {
                        KLog.e("进入onNext");
                        //刷新列表
                        if(response.getStatus())
                        {

                            List<ActivityListBean.DataBean> data = response.getData();
                            if (data != null)
                            {
                                // An empty list is still posted, and the fragment treats it as no
                                // rows or the end of paging.
                                liveData.postValue(data);
                            }else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                                // A null here makes the fragment step its page back and stop both
                                // refresh indicators.
                                liveData.postValue(null);
                            }
                        }else {
                            KLog.e("请求失败"+"response.getCode():"+response.getCode());
                            ToastUtils.showLong("提醒开发者: "+"本次上拉服务器没有数据");
                            liveData.postValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError"+e.getMessage());
                        // On a transport or parse failure the state returns to idle and liveData
                        // gets null. Only a ResponseThrowable shows its message.
                        stateLiveData.postIdle();
                        liveData.postValue(null);
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("进入onComplete");
                        // Completion arrives after onNext, so the loading state ends once the
                        // reply has been handled.
                        stateLiveData.postIdle();
                    }
                });
    }

    public void getVoteList(Integer start,Integer limit) {
        // Same chain and three-way handling as requestActivityList, but the result goes to
        // voteListliveData. start and limit are passed through unchanged.
        model.getVoteList(start,limit)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<VoteListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<VoteListBean>> response) {
                        KLog.e("进入onNext");
                        //刷新列表
                        if(response.getStatus())
                        {

                            List<VoteListBean> data = response.getData();
                            if (data != null)
                            {
                                voteListliveData.postValue(data);
                            }else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                                voteListliveData.postValue(null);
                            }
                        }else {
                            KLog.e("请求失败"+"response.getCode():"+response.getCode());
                            ToastUtils.showLong("提醒开发者: "+"本次上拉服务器没有数据");
                            voteListliveData.postValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError"+e.getMessage());
                        // As in requestActivityList, an error resets the state to idle and posts
                        // null, and only a ResponseThrowable shows its message.
                        stateLiveData.postIdle();
                        voteListliveData.postValue(null);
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

}
