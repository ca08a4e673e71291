/*
 * Exposes the web page layout's container as a final field. The binding is made by inflating
 * R.layout.fragment_web_view or by binding a root inflated from it. Every overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the deprecated one with it,
 * which calls the ViewDataBinding helper for that layout id.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

/**
 * Binding for R.layout.fragment_web_view: the container AgentWeb puts its WebView in.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned afterwards.
   */
  @NonNull
  public final LinearLayout linWeb;

  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linWeb = linWeb;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent so that callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached and without
    // parent-derived layout params.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding found for the fragment_web_view layout id. The view should be that
    // layout's root.
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
