/*
 * Runs the three requests of the project details screen and publishes their results through
 * LiveData for the activity. Each request follows the same pattern: the model's Observable passes
 * through RxUtils.observableToMain and exceptionTransformer, is handed to this view model through
 * doOnSubscribe, and reports loading, error and idle states through stateLiveData, while
 * successful data goes to its own LiveData field. The activity chains them: the details lead to a
 * channel request, and each channel leads to one article request whose result carries the
 * channel's row.
 */
package com.fendarel.severalmedia.ui.project;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.fendarel.mvvmsmart.http.BaseResponse;
import com.fendarel.mvvmsmart.http.ResponseThrowable;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.RxUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.base.BaseViewModel;
import com.fendarel.severalmedia.bean.ChannelBean;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.bean.ProjectDetailsBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 *  专题详情
 *
 */
public class ProjectDetailsViewModel extends BaseViewModel {
    /**
     * Project details; posted only when the response status is true and its data is not null.
     */
    public MutableLiveData<ProjectDetailsBean.DataBean> liveData = new MutableLiveData<>();
    /**
     * A channel's articles, with the channel's row (its index in the channel list).
     */
    public MutableLiveData<Pair<Integer, List<HomeChangeBean.DataBean>>> projectLiveData = new MutableLiveData<>();
    /**
     * Channels of the project; posted only for a non-empty list, so an empty answer leaves the
     * activity's list as it was.
     */
    public MutableLiveData<List<ChannelBean.DataBean>> channelLiveData = new MutableLiveData<>();
    private ProjectDetailsModel model;
    public ProjectDetailsViewModel(Application application) {
        super(application);
        model =new ProjectDetailsModel();
    }

    /**
     * Requests one project's details; a false status only logs the code and shows a toast, and
     * changes no state itself.
     */
    public void requestProjectDetails(int id) {
         model.getProjectDetails(id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<ProjectDetailsBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ProjectDetailsBean.DataBean> response) {
                        KLog.e("进入onNext");
                        if (response.getStatus()) {
                            ProjectDetailsBean.DataBean dataBeans = response.getData();
                            if (dataBeans != null) {
                                liveData.postValue(dataBeans);
                            } else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                            }
                        }else {
                            KLog.e("请求失败response.getCode():" + response.getCode());
                            ToastUtils.showLong("提醒开发者: 本次上拉服务器没有数据");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        // Any failure ends the loading state; only a ResponseThrowable gets its
                        // message shown, other errors are only logged.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable){
                            ToastUtils.showShort(((ResponseThrowable)e).message);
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
     * row is not sent to the server: it only travels with the result so the activity can put the
     * list in the matching row; with channels A and B, B's articles arrive as (1, list).
     */
    public void requestArticleSourceList(int row,
                                              String sourceType,
                                              Integer channelId,
                                              Integer pageIndex,
                                              Integer pageSize,
                                              Integer sortType,
                                              Integer filterType,
                                              String keyword
                                              ) {
        model.articleSourceList(sourceType, channelId, pageIndex, pageSize, sortType, filterType, keyword)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<HomeChangeBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Posts loading once per subscription, so with several channels the state
                        // is set to loading once for each of them.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<HomeChangeBean.DataBean>> response) {
                        KLog.e("进入onNext");
                        if (response.getStatus()) {
                            List<HomeChangeBean.DataBean> dataBeans = response.getData();
                            if (dataBeans != null) {
                                // setValue, unlike the postValue used elsewhere, delivers each
                                // pair at once; postValue keeps only the latest pending value, so
                                // results for several rows arriving close together could be merged
                                // and all but the last row lost. setValue must run on the main
                                // thread.
                                projectLiveData.setValue(new Pair<>(row, dataBeans));
                            } else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                            }
                        }else {
                            KLog.e("请求失败response.getCode():" + response.getCode());
                            // A false status changes no state and emits nothing, so nothing is
                            // delivered for that row.
                            ToastUtils.showLong("提醒开发者: 本次上拉服务器没有数据");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable){
                            ToastUtils.showShort(((ResponseThrowable)e).message);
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
     * Requests the channels of a project; a null list gives the error state, an empty one only a
     * toast, and neither reaches channelLiveData.
     */
    public void requestChannel(int id) {
        model.channelList(id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<ChannelBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ChannelBean.DataBean>> response) {
                        KLog.e("进入onNext");
                        if (response.getStatus()) {
                            List<ChannelBean.DataBean> students = response.getData();
                            if (students != null) {
                                // An empty list is treated as no more data rather than as an
                                // error.
                                if (students.size() > 0) {
                                    channelLiveData.postValue(students);
                                } else {
                                    ToastUtils.showShort("没有更多数据了");
                                    KLog.e("请求到数据students.size" + students.size());
                                }
                            } else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                            }
                        }else {
                            KLog.e("请求失败response.getCode():" + response.getCode());
                            ToastUtils.showLong("提醒开发者: 本次上拉服务器没有数据");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable){
                            ToastUtils.showShort(((ResponseThrowable)e).message);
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
