/*
 * Declares the public view fields of the draft screen and the static ways to get its binding:
 * inflate builds a new view tree, and bind wraps one that already exists. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * one. Those end in ViewDataBinding.inflateInternal or bind with the same layout id, so that id
 * appears in three places and must stay the same in each.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.mvvmsmart.widget.CustomStateLayout;
import com.fendarel.severalmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_my_draft: the draft-topic list inside its refresh and
 * state layouts, under the shared title bar.
 */
public abstract class ActivityMyDraftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView personalListRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayoutPersonal;

  @NonNull
  public final CustomStateLayout stateLayout;

  /**
   * ActivityMyDraftBindingImpl calls this with views taken from its mapped array. Because the
   * fields are final, they keep those views for the binding's life.
   */
  protected ActivityMyDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView personalListRecyclerView, SmartRefreshLayout refreshLayoutPersonal,
      CustomStateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalListRecyclerView = personalListRecyclerView;
    this.refreshLayoutPersonal = refreshLayoutPersonal;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static ActivityMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDraftBinding>inflateInternal(inflater, R.layout.activity_my_draft, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is attached to nothing and the caller must
    // place it, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDraftBinding>inflateInternal(inflater, R.layout.activity_my_draft, null, false, component);
  }

  /**
   * view should be the root inflated from R.layout.activity_my_draft; nothing is inflated here.
   */
  public static ActivityMyDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDraftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyDraftBinding)bind(component, view, R.layout.activity_my_draft);
  }
}
