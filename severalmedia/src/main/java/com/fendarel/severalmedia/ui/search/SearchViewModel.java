/*
 * Fetches one page of search results through SearchModel and publishes it in liveData, where null
 * means the request failed or returned no list. SearchActivity reads and changes the page field
 * directly. requestSearchList takes the page as an argument and never changes the field.
 * stateLiveData is set to loading on subscribe and to idle on error or completion.
 */
package com.fendarel.severalmedia.ui.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fendarel.mvvmsmart.http.BaseResponse;
import com.fendarel.mvvmsmart.http.ResponseThrowable;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.RxUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.base.BaseViewModel;
import com.fendarel.severalmedia.bean.SearchBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchViewModel extends BaseViewModel {
    public int page = 0;
    /**
     * Values arrive through postValue, so delivery happens on the main thread, and two posts made
     * before one is delivered leave the observer with only the later value.
     */
    public MutableLiveData<List<SearchBean.DataBean>> liveData = new MutableLiveData<>();
    private SearchModel model = new SearchModel();
    public SearchViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * The page parameter shadows the field; only the argument goes to the request, and the caller
     * keeps the field up to date.
     */
    public void requestSearchList(String key,Integer page,Integer limit){
        model.searchList(key,page,limit)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<SearchBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<SearchBean.DataBean>> searchBeanBaseResponse) {
                        KLog.e("进入onNext");
                        // Only a successful status with a non-null list is published as data; a
                        // null list also sets the error state, and every other outcome posts null
                        // so the activity rolls its page back.
                        if (searchBeanBaseResponse.getStatus()){
                            List<SearchBean.DataBean> dataBeans = searchBeanBaseResponse.getData();
                            if (dataBeans != null){
                                liveData.postValue(dataBeans);
                            }else {
                                KLog.e("数据返回null");
                                stateLiveData.postError();
                                liveData.postValue(null);
                            }
                        }else {
                            // null tells the activity's observer that the request failed.
                            KLog.e("请求失败response.getCode():" + searchBeanBaseResponse.getCode());
                            ToastUtils.showLong("提醒开发者: 本次上拉服务器没有数据");
                            liveData.postValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        stateLiveData.postIdle();
                        liveData.postValue(null);
                        // Only ResponseThrowable errors carry a message for the toast; other
                        // errors are just logged.
                        if (e instanceof ResponseThrowable) {
                            com.fendarel.mvvmsmart.utils.ToastUtils.showShort(((ResponseThrowable) e).message);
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
