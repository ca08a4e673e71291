/*
 * Loads the topics list one page at a time through RetrofitClient and posts each page to liveData,
 * while stateLiveData is loading during the request and idle after it. A success posts the list,
 * or an empty list; a failed status or an error posts null. Observers therefore see null as a
 * failure, which is distinct from an empty page.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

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
import com.fendarel.severalmedia.bean.ProjectBean;
import com.fendarel.severalmedia.data.source.http.service.DemoApiService;
import com.fendarel.severalmedia.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * View model of the topics (专题) list.
 */
public class ProjectViewModel extends BaseViewModel {

    /** Page of the list, from 0. ProjectFragment resets and advances it. */
    public int page = 0;
    // 专题列表
    public MutableLiveData<List<ProjectBean.DataBean>> liveData = new MutableLiveData<>();

    public ProjectViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 专题列表 (specialOpen/special/list). The fragment reads the list's size, so a success without
     * data posts an empty list.
     */
    public void requestProject(String isRecommend, int page, int pageSize) {
        // A new DemoApiService is created on each call. The result moves to the main thread,
        // exceptions are mapped by exceptionTransformer, and doOnSubscribe(this) passes the
        // subscription's Disposable to the view model, which serves as the Consumer.
        RetrofitClient.getInstance()
                .create(DemoApiService.class)
                .getProjectList(isRecommend, page, pageSize)
                .compose(RxUtils.<BaseResponse<List<ProjectBean.DataBean>>>observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<ProjectBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs when the request is subscribed, before any answer arrives.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ProjectBean.DataBean>> response) {
                        KLog.e("进入onNext");
                        // The HTTP call succeeded but the server's status says whether the body is
                        // usable.
                        if (response.getStatus()) {
                            List<ProjectBean.DataBean> list = response.getData();
                            liveData.postValue(list != null ? list : new ArrayList<ProjectBean.DataBean>());
                        } else {
                            KLog.e("请求失败response.getCode():" + response.getCode());
                            ToastUtils.showShort(TextUtils.isEmpty(response.getMessage()) ? "请求失败" : response.getMessage());
                            // Null rather than empty, so the fragment can tell a failed page from
                            // the end of the list.
                            liveData.postValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        // An error ends the stream without onComplete, so the loading state has to
                        // be cleared here as well.
                        stateLiveData.postIdle();
                        liveData.postValue(null);
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("进入onComplete");
                        // Reached only after a normal answer, whatever its status was.
                        stateLiveData.postIdle();
                    }
                });
    }
}
