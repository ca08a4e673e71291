/*
 * Adds nothing to BaseViewModel; it only supplies the ViewModel type that ScanActivity's base
 * class takes.
 */
package com.fendarel.severalmedia.ui.scan;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fendarel.severalmedia.base.BaseViewModel;

public class ScanViewModel extends BaseViewModel {

    public ScanViewModel(@NonNull Application application) {
        super(application);
    }
}
