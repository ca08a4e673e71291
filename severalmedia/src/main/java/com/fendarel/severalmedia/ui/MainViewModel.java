package com.fendarel.severalmedia.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fendarel.severalmedia.base.BaseViewModel;

/**
 * View model of the screens that load nothing themselves (tab bar, personal centre, settings
 * pages, web page fragment ...). It only carries the shared state LiveData of BaseViewModel.
 */
public class MainViewModel extends BaseViewModel {

    public MainViewModel(@NonNull Application application) {
        super(application);
    }
}
