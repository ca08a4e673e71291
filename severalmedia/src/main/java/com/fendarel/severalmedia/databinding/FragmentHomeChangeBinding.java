/*
 * Gives typed access to the refresh layout, the state layout and the list of the
 * fragment_home_change layout, with no bindable variables. A caller gets an instance either by
 * inflating the layout through an inflate overload or by calling bind on a view inflated earlier.
 * In both cases the data binding library builds the binding and hands the three views to the
 * constructor.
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
 * Binding for R.layout.fragment_home_change: the article list inside its refresh and
 * state layouts.
 */
public abstract class FragmentHomeChangeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomStateLayout stateLayout;

  /**
   * Keeps the three views in final fields set exactly once. _localFieldCount tells the library how
   * many observable fields to track.
   */
  protected FragmentHomeChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeRecyclerView, SmartRefreshLayout refreshLayout,
      CustomStateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRecyclerView = homeRecyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  /**
   * Falls back to the default binding component. attachToRoot decides whether the new root is
   * added to root or only takes its layout params.
   */
  @NonNull
  public static FragmentHomeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeChangeBinding>inflateInternal(inflater, R.layout.fragment_home_change, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated root is neither attached nor given layout
   * params from a container.
   */
  @NonNull
  public static FragmentHomeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeChangeBinding>inflateInternal(inflater, R.layout.fragment_home_change, null, false, component);
  }

  /**
   * Wraps an existing view with the default component. The cast expects the binding the library
   * returns for fragment_home_change.
   */
  public static FragmentHomeChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeChangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeChangeBinding)bind(component, view, R.layout.fragment_home_change);
  }
}
