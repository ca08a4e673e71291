/*
 * Creates one StateLiveData per view model in the constructor and exposes it through a getter
 * typed as MutableLiveData, next to a per-class TAG.
 */
package com.fendarel.severalmedia.base;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.fendarel.mvvmsmart.base.BaseViewModelMVVM;
import com.fendarel.mvvmsmart.event.StateLiveData;

/**
 * viewModel基类
 */
public class BaseViewModel extends BaseViewModelMVVM {
    public final String TAG = getClass().getSimpleName();

    public StateLiveData<Object> stateLiveData;

    public BaseViewModel(Application application) {
        super(application);
        stateLiveData = new StateLiveData<>();
    }

    /**
     * Returns the same field instance, so everything observing or posting state shares one object.
     */
    public MutableLiveData<Object> getStateLiveData() {
        return stateLiveData;
    }

}
