/*
 * Gives typed access to the project list RecyclerView and its SmartRefreshLayout in the
 * activity_project_list layout, plus static factories for bindings of that layout. Overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those overloads pass R.layout.activity_project_list to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Both view fields are final and set once
 * by the constructor.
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

import com.fendarel.severalmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityProjectListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView projectListRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The recycler view comes before the refresh layout in the argument list; the subclass casts its
   * slots 2 and 1 into these positions.
   */
  protected ActivityProjectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView projectListRecyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectListRecyclerView = projectListRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * root supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectListBinding>inflateInternal(inflater, R.layout.activity_project_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the delegate passes a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectListBinding>inflateInternal(inflater, R.layout.activity_project_list, null, false, component);
  }

  /**
   * The layout id is passed along, so view is expected to be the root of an inflated
   * activity_project_list layout.
   */
  public static ActivityProjectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProjectListBinding)bind(component, view, R.layout.activity_project_list);
  }
}
