/*
 * View model for the poster screen. It holds a page counter that starts at 0 and a LiveData for a
 * list of search result items.
 */
package com.fendarel.severalmedia.ui.share;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.fendarel.severalmedia.base.BaseViewModel;
import com.fendarel.severalmedia.bean.SearchBean;

import java.util.List;

public class SharePosterViewModel extends BaseViewModel {

    public int page = 0;

    public MutableLiveData<List<SearchBean.DataBean>> liveData = new MutableLiveData<>();

    public SharePosterViewModel(Application application) {
        super(application);
    }
}
