/*
 * Sends draft requests through DraftModel and turns their results into LiveData values for the
 * draft screens: a page of drafts, one draft's detail, a submitted edit and an uploaded image.
 * Each request runs the same chain: the model call, RxUtils.observableToMain and
 * RxUtils.exceptionTransformer, then doOnSubscribe(this), and finally an inline Observer. Only the
 * list request posts null on failure. The other three post nothing to their own LiveData on
 * failure and only change stateLiveData. The public page field is shared state: DraftListActivity
 * writes it before each list request and reads it again when the list arrives.
 */
package com.fendarel.severalmedia.ui.user.draft;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.fendarel.mvvmsmart.http.BaseResponse;
import com.fendarel.mvvmsmart.http.ResponseThrowable;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.RxUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.base.BaseViewModel;
import com.fendarel.severalmedia.bean.DraftDetailBean;
import com.fendarel.severalmedia.bean.UploadImageResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 草稿箱 ViewModel
 */
public class DraftViewModel extends BaseViewModel {

    /**
     * Calls drafts endpoints and reports through LiveData. Every request posts loading on
     * subscribe, error when the status is false, and idle on error or completion.
     */
    private DraftModel model;
    /**
     * The page the screen last asked for, counted from 0. DraftListActivity sets it before each
     * request.
     */
    public int page = 0;

    /**
     * Holds the latest page of drafts, or null when the request failed. Both a false status and
     * onError post null, so the list screen can step the page back.
     */
    public MutableLiveData<List<DraftDetailBean>> draftLiveData = new MutableLiveData<>();

    /**
     * Set only on a true status. After a failure its last value stays, so observers get no new
     * value.
     */
    public MutableLiveData<DraftDetailBean> draftDetailLiveData = new MutableLiveData<>();

    /**
     * Only ever posted true. Failures show up only on stateLiveData and in the toast.
     */
    public MutableLiveData<Boolean> updateDetailLiveData = new MutableLiveData<>();

    /**
     * Holds the server's result for the last image uploaded with a true status.
     */
    public MutableLiveData<UploadImageResult> uploadImageLiveData = new MutableLiveData<>();

    public DraftViewModel(Application application) {
        super(application);
        // One model instance serves all four requests for the life of this view model.
        model = new DraftModel();
    }


    /**
     * 草稿箱数据集合
     */
    public void getDraftLists(Integer page, Integer pageSize) {
        // The subscription is passed to this view model through doOnSubscribe, which receives the
        // Disposable.
        model.getDraftLists(page,pageSize).compose(RxUtils.observableToMain())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(new Observer<BaseResponse<List<DraftDetailBean>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The Disposable given here is not kept. Loading is posted before any response
                    // arrives.
                    stateLiveData.postLoading();
                }

                @Override
                public void onNext(BaseResponse<List<DraftDetailBean>> bpmRuntimeMsgListBaseResponse) {
                    KLog.e("进入onNext");
                    // If the status is true but the data is null, null is still posted, and the
                    // list screen handles it like a failure.
                    if (bpmRuntimeMsgListBaseResponse.getStatus()) {
                        List<DraftDetailBean> data = bpmRuntimeMsgListBaseResponse.getData();
                        // postValue can be called from any thread. If two posts land before
                        // dispatch, observers get only the later list.
                        draftLiveData.postValue(data);
                    } else {
                        stateLiveData.postError();
                        // null tells the screen that the request failed.
                        draftLiveData.postValue(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    KLog.e("进入onError" + e.getMessage());
                    // A thrown error sets the state to idle rather than error, but the screen
                    // still receives null. That null ends its refresh or load-more spinner.
                    stateLiveData.postIdle();
                    draftLiveData.postValue(null);
                    // Only a ResponseThrowable shows a toast.
                    if (e instanceof ResponseThrowable) {
                        ToastUtils.showShort(((ResponseThrowable) e).message);
                    }
                }

                @Override
                public void onComplete() {
                    KLog.e("进入onComplete");
                    // For a stream that completes after one response, this idle post comes after
                    // any error posted in onNext. If both posts land before dispatch, observers
                    // see only idle.
                    stateLiveData.postIdle();
                }
            });
    }

    /**
     * 草稿详情数据
     */
    public void getDraftDetails(String releaseId) {
        model.getDraftDetail(releaseId).compose(RxUtils.observableToMain())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(new Observer<BaseResponse<DraftDetailBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    stateLiveData.postLoading();
                }

                @Override
                public void onNext(BaseResponse<DraftDetailBean> bpmRuntimeMsgListBaseResponse) {
                    KLog.e("进入onNext");
                    if (bpmRuntimeMsgListBaseResponse.getStatus()) {
                        // The detail is posted as received. A null data field reaches observers as
                        // null.
                        draftDetailLiveData.postValue(bpmRuntimeMsgListBaseResponse.getData());
                    } else {
                        // No value goes to draftDetailLiveData here, so a screen waiting for the
                        // detail gets only the error state.
                        stateLiveData.postError();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    KLog.e("进入onError" + e.getMessage());
                    // draftDetailLiveData is left unchanged on a thrown error, as it is on a false
                    // status.
                    stateLiveData.postIdle();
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

    /**
     * 草稿箱 修改草稿详情 提交
     */
    public void updateDraftDetail(JsonObject parame) {
        // Success is reported as true on updateDetailLiveData. A false status leaves that LiveData
        // untouched.
        model.updateDraftDetail(parame).compose(RxUtils.observableToMain())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(new Observer<BaseResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    stateLiveData.postLoading();
                }

                @Override
                public void onNext(BaseResponse bpmRuntimeMsgListBaseResponse) {
                    KLog.e("进入onNext");
                    if (bpmRuntimeMsgListBaseResponse.getStatus()) {
                        // The response body is not read. Only the status decides success.
                        updateDetailLiveData.postValue(true);
                    } else {
                        stateLiveData.postError();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    KLog.e("进入onError" + e.getMessage());
                    stateLiveData.postIdle();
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

    /**
     * 上传图片
     */
    public void uploadImage(String filePath) {
        // The file is not checked here. A missing or unreadable file shows up only when OkHttp
        // writes the body, and then reaches onError.
        File imgFile = new File(filePath);
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), imgFile);
        // The multipart field is named "file", and the file name is the last part of the path.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", imgFile.getName(), fileRequestBody);

        // Like the other requests, the upload is registered with this view model through
        // doOnSubscribe.
        model.uploadFile(file)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<UploadImageResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<UploadImageResult> bpmRuntimeMsgListBaseResponse) {
                        KLog.e("进入onNext");
                        if (bpmRuntimeMsgListBaseResponse.getStatus()) {
                            // Only the data field of the response is passed on, not the whole
                            // response.
                            uploadImageLiveData.postValue(bpmRuntimeMsgListBaseResponse.getData());

                        } else {
                            // On a false status, uploadImageLiveData keeps any earlier result, so
                            // an observer must not take its value as this upload's result.
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("进入onError" + e.getMessage());
                        // As in the other requests, a failed upload posts no value to its
                        // LiveData. Only the state and an optional toast report it.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("进入onComplete");
                        // Posted after a false status too, so the error state from onNext is
                        // followed by idle here.
                        stateLiveData.postIdle();

                    }
                });
    }

}
