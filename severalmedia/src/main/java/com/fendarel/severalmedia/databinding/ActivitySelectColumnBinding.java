/*
 * Exposes the six id-bearing views of the activity_select_column layout as final fields, plus a
 * nullable presenter slot, and offers static inflate and bind factories for that layout. Calls
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads forward R.layout.activity_select_column to ViewDataBinding. Because the class is
 * abstract, every returned instance is a subclass supplying setPresenter.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.home.SelectColumnActivity;
import com.fendarel.severalmedia.view.BaseGridView;

public abstract class ActivitySelectColumnBinding extends ViewDataBinding {
  @NonNull
  public final BaseGridView columnEditGridGv;

  @NonNull
  public final BaseGridView columnEditGvGvcolumn;

  @NonNull
  public final RelativeLayout homeCenterHead;

  @NonNull
  public final View paddingView;

  @NonNull
  public final RecyclerView recyclerViewSelect;

  @NonNull
  public final MyTextView txtEdit;

  /**
   * Written only by the subclass's setPresenter, so getPresenter returns null until then.
   */
  @Bindable
  protected SelectColumnActivity.Presenter mPresenter;

  /**
   * Two parameters share the BaseGridView type. Swapping columnEditGridGv and columnEditGvGvcolumn
   * at a call site would compile but bind the wrong grids.
   */
  protected ActivitySelectColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseGridView columnEditGridGv, BaseGridView columnEditGvGvcolumn,
      RelativeLayout homeCenterHead, View paddingView, RecyclerView recyclerViewSelect,
      MyTextView txtEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnEditGridGv = columnEditGridGv;
    this.columnEditGvGvcolumn = columnEditGvGvcolumn;
    this.homeCenterHead = homeCenterHead;
    this.paddingView = paddingView;
    this.recyclerViewSelect = recyclerViewSelect;
    this.txtEdit = txtEdit;
  }

  public abstract void setPresenter(@Nullable SelectColumnActivity.Presenter presenter);

  @Nullable
  public SelectColumnActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySelectColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params for the inflated root and becomes its parent only
    // if attachToRoot is true.
    return ViewDataBinding.<ActivitySelectColumnBinding>inflateInternal(inflater, R.layout.activity_select_column, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller must place getRoot() itself.
    return ViewDataBinding.<ActivitySelectColumnBinding>inflateInternal(inflater, R.layout.activity_select_column, null, false, component);
  }

  public static ActivitySelectColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that is the root of activity_select_column.
    return (ActivitySelectColumnBinding)bind(component, view, R.layout.activity_select_column);
  }
}
