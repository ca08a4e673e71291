/*
 * Gives typed access to the refresh layout, the state layout and the list of the fragment_project
 * layout, with no bindable variables. A binding is created by inflating the layout through one of
 * the inflate overloads, or by calling bind on a view that was inflated before. Either way the
 * data binding library builds it and passes the three views to the constructor.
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
 * Binding for R.layout.fragment_project: the topic list inside its refresh and state
 * layouts.
 */
public abstract class FragmentProjectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView projectListRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomStateLayout stateLayout;

  /**
   * Assigns each final view field once. _localFieldCount is the number of observable fields the
   * library should track for this binding.
   */
  protected FragmentProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView projectListRecyclerView, SmartRefreshLayout refreshLayout,
      CustomStateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectListRecyclerView = projectListRecyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only provides layout params
   * for the inflated root.
   */
  @NonNull
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProjectBinding>inflateInternal(inflater, R.layout.fragment_project, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProjectBinding>inflateInternal(inflater, R.layout.fragment_project, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_project. The cast relies on the library returning
   * this binding type for that layout id.
   */
  public static FragmentProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProjectBinding)bind(component, view, R.layout.fragment_project);
  }
}
