/*
 * Declares the views and two bindable variables of the fragment_form_temp layout, a FormViewModel
 * and a FormFragment.Presenter, with static factories that inflate or bind it. The button, the
 * switch and the title arrive from the concrete subclass through the constructor. title is itself
 * a LayoutToolbarBinding for a nested layout. Overloads without a component pass DataBindingUtil's
 * default component to inflateInternal or bind with the layout id, and both setters are left to
 * the subclass.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.fendarel.severalmedia.ui.form.FormFragment;
import com.fendarel.severalmedia.ui.form.FormViewModel;

public abstract class FragmentFormTempBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCmt;
    @NonNull
    public final android.widget.Switch switchId;
    /**
     * This is a binding rather than a view, so the toolbar's own views are reached through title.
     */
    @NonNull
    public final LayoutToolbarBinding title;

    /**
     * Both bindable fields start null and are read back by the getters. The subclass setters write
     * them.
     */
    @Bindable
    protected FormViewModel mViewModel;
    @Bindable
    protected FormFragment.Presenter mPresenter;

    /**
     * The argument order must match the subclass call.
     */
    protected FragmentFormTempBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCmt
        , android.widget.Switch switchId
        , LayoutToolbarBinding title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCmt = btnCmt;
        this.switchId = switchId;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable FormViewModel ViewModel);

    @Nullable
    public FormViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPresenter(@Nullable FormFragment.Presenter Presenter);

    @Nullable
    public FormFragment.Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentFormTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFormTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null, and attachToRoot decides whether the new view is added to it.
        return androidx.databinding.ViewDataBinding.<FragmentFormTempBinding>inflateInternal(inflater, com.fendarel.severalmedia.R.layout.fragment_form_temp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFormTempBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFormTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and no attach, so the caller places the returned view.
        return androidx.databinding.ViewDataBinding.<FragmentFormTempBinding>inflateInternal(inflater, com.fendarel.severalmedia.R.layout.fragment_form_temp, null, false, bindingComponent);
    }
    public static FragmentFormTempBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFormTempBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast expects the view to come from fragment_form_temp.
        return (FragmentFormTempBinding)bind(bindingComponent, view, com.fendarel.severalmedia.R.layout.fragment_form_temp);
    }
}
