/*
 * Declares the view fields and the bindable view model for bindings of the
 * fragment_base_pager_temp layout, plus static factories that build one. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call inflateInternal, or bind for an existing view, with the layout
 * id. The concrete subclass supplies the views through the constructor and implements
 * setViewModel.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.fendarel.mvvmsmart.base.BaseViewModelMVVM;

public abstract class FragmentBasePagerTempBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Read back by getViewModel and written by the subclass's setViewModel. It stays null until a
     * view model is set.
     */
    @Bindable
    protected BaseViewModelMVVM mViewModel;

    /**
     * tabs and viewPager are final, so the views passed here stay fixed for the life of the
     * binding.
     */
    protected FragmentBasePagerTempBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabs
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable BaseViewModelMVVM ViewModel);

    @Nullable
    public BaseViewModelMVVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBasePagerTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasePagerTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null, and attachToRoot decides whether the inflated view is added to it.
        return androidx.databinding.ViewDataBinding.<FragmentBasePagerTempBinding>inflateInternal(inflater, com.fendarel.severalmedia.R.layout.fragment_base_pager_temp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBasePagerTempBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasePagerTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the returned view is not attached to anything and the
        // caller places it.
        return androidx.databinding.ViewDataBinding.<FragmentBasePagerTempBinding>inflateInternal(inflater, com.fendarel.severalmedia.R.layout.fragment_base_pager_temp, null, false, bindingComponent);
    }
    public static FragmentBasePagerTempBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBasePagerTempBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast expects the view to come from fragment_base_pager_temp.
        return (FragmentBasePagerTempBinding)bind(bindingComponent, view, com.fendarel.severalmedia.R.layout.fragment_base_pager_temp);
    }
}
