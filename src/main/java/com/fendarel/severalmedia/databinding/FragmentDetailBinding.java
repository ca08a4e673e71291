/*
 * Declares the bindable DetailViewModel of the fragment_detail layout and static factories that
 * inflate or bind it, and exposes no view fields. The factory overloads without a component pass
 * DataBindingUtil's default component on to inflateInternal or bind with the layout id. The
 * concrete subclass implements setViewModel.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.fendarel.severalmedia.ui.recycler_single_network.detail.DetailViewModel;

public abstract class FragmentDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Returned by getViewModel. It is null until the subclass's setViewModel stores a value.
     */
    @Bindable
    protected DetailViewModel mViewModel;

    /**
     * Takes no views, because this class declares no view fields.
     */
    protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable DetailViewModel ViewModel);

    @Nullable
    public DetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root may be null, and with attachToRoot false the view is returned unattached.
     */
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, com.fendarel.severalmedia.R.layout.fragment_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so nothing is attached and the caller places the view.
        return androidx.databinding.ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, com.fendarel.severalmedia.R.layout.fragment_detail, null, false, bindingComponent);
    }
    public static FragmentDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast expects the view to come from fragment_detail.
        return (FragmentDetailBinding)bind(bindingComponent, view, com.fendarel.severalmedia.R.layout.fragment_detail);
    }
}
