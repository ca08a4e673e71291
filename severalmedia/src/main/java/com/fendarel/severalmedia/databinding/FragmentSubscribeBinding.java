/*
 * Holds the one RecyclerView of the subscribe layout and builds the binding by inflating that
 * layout or by wrapping a root view already inflated from it. Every inflate and bind overload ends
 * in a ViewDataBinding helper keyed by R.layout.fragment_subscribe. FragmentSubscribeBindingImpl
 * supplies the view for the field.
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

/**
 * Binding for R.layout.fragment_subscribe: the horizontal list of subscription
 * sources.
 */
public abstract class FragmentSubscribeBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so callers can keep the reference for
   * as long as the binding lives.
   */
  @NonNull
  public final RecyclerView homeSubscribeRecyclerView;

  protected FragmentSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeSubscribeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeSubscribeRecyclerView = homeSubscribeRecyclerView;
  }

  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, so callers never need one of their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscribeBinding>inflateInternal(inflater, R.layout.fragment_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and without
    // parent-derived layout params, so the caller must add it to a view tree itself.
    return ViewDataBinding.<FragmentSubscribeBinding>inflateInternal(inflater, R.layout.fragment_subscribe, null, false, component);
  }

  public static FragmentSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_subscribe layout; the cast narrows the base
    // binding returned for that layout id to this type.
    return (FragmentSubscribeBinding)bind(component, view, R.layout.fragment_subscribe);
  }
}
