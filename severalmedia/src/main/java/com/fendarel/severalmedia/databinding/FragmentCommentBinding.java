/*
 * Declares the seven views and the bindable CommentFragment.Presenter of the fragment_comment
 * layout, with static factories that inflate or bind it. The views arrive from the concrete
 * subclass through the constructor and are final, so they stay fixed for the life of the binding.
 * Factory overloads without a component fall back to DataBindingUtil's default component and then
 * call inflateInternal or bind with the layout id. setPresenter is left to the subclass, which
 * decides how a new presenter reaches the click handlers.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentCommentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llTougao;
    @NonNull
    public final com.fendarel.mvvmsmart.widget.MyTextView myDraft;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView personalListRecyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayoutPersonal;
    @NonNull
    public final com.fendarel.mvvmsmart.widget.CustomStateLayout stateLayout;
    @NonNull
    public final com.fendarel.mvvmsmart.widget.MyTextView tougao1;
    @NonNull
    public final com.fendarel.mvvmsmart.widget.MyTextView tougao2;


    /**
     * Holds the target of the click handlers. getPresenter returns it, and it is null until
     * setPresenter is called.
     */
    @Bindable
    protected com.fendarel.severalmedia.ui.user.personal.CommentFragment.Presenter mPresenter;

    /**
     * The argument order is fixed and must match the subclass call, which passes the views by slot
     * index.
     */
    protected FragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llTougao
        , com.fendarel.mvvmsmart.widget.MyTextView myDraft
        , androidx.recyclerview.widget.RecyclerView personalListRecyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayoutPersonal
        , com.fendarel.mvvmsmart.widget.CustomStateLayout stateLayout
        , com.fendarel.mvvmsmart.widget.MyTextView tougao1
        , com.fendarel.mvvmsmart.widget.MyTextView tougao2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTougao = llTougao;
        this.myDraft = myDraft;
        this.personalListRecyclerView = personalListRecyclerView;
        this.refreshLayoutPersonal = refreshLayoutPersonal;
        this.stateLayout = stateLayout;
        this.tougao1 = tougao1;
        this.tougao2 = tougao2;
    }

    public abstract void setPresenter(@Nullable com.fendarel.severalmedia.ui.user.personal.CommentFragment.Presenter Presenter);

    @Nullable
    public com.fendarel.severalmedia.ui.user.personal.CommentFragment.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * The view is added to root only when attachToRoot is true, and root may be null.
     */
    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, com.fendarel.severalmedia.R.layout.fragment_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and no attach, so the caller decides where the returned view goes.
        return androidx.databinding.ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, com.fendarel.severalmedia.R.layout.fragment_comment, null, false, bindingComponent);
    }
    public static FragmentCommentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCommentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast expects the view to come from fragment_comment.
        return (FragmentCommentBinding)bind(bindingComponent, view, com.fendarel.severalmedia.R.layout.fragment_comment);
    }
}
