/*
 * Gives typed access to the views of the fragment_activity layout and keeps its two bindable
 * values, the list adapter and the layout manager. An instance comes from an inflate overload,
 * which inflates the layout, or from bind on a view that is already inflated. Both paths go
 * through the data binding library, which finds the list, refresh and state views and passes them
 * to the constructor. The adapter and layout manager are read back through getAdapter and
 * getLayoutManager.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.mvvmsmart.widget.CustomStateLayout;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.ActivityListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_activity: the list inside its refresh and state
 * layouts. The list's adapter and layout manager are bound variables.
 */
public abstract class FragmentActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomStateLayout stateLayout;

  @Bindable
  protected ActivityListAdapter mAdapter;

  @Bindable
  protected LinearLayoutManager mLayoutManager;

  /**
   * Stores each view once in a final field, so a binding always refers to the views it was built
   * with. _localFieldCount goes to the library as the number of observable fields this binding
   * watches.
   */
  protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeRecyclerView, SmartRefreshLayout refreshLayout,
      CustomStateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRecyclerView = homeRecyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  /**
   * Abstract here. getAdapter only reads mAdapter, so it returns null until something assigns that
   * field.
   */
  public abstract void setAdapter(@Nullable ActivityListAdapter adapter);

  @Nullable
  public ActivityListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Abstract, like setAdapter. getLayoutManager returns mLayoutManager as it stands, which is null
   * before it is assigned.
   */
  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  /**
   * Uses the default component from DataBindingUtil, so any binding adapters registered there
   * apply. With attachToRoot true the inflated root is added to root. With false, root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_activity. The cast assumes the library
   * returns a binding of this type for that layout id.
   */
  public static FragmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActivityBinding)bind(component, view, R.layout.fragment_activity);
  }
}
