/*
 * Gives typed access to the single FrameLayout of the fragment_project_home layout. An instance
 * comes either from an inflate overload, which inflates the layout first, or from bind on a view
 * already inflated. The data binding library creates it and hands the frame to the constructor.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

/**
 * Binding for R.layout.fragment_project_home: the container the topic list goes in.
 */
public abstract class FragmentProjectHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flProject;

  /**
   * Keeps the frame in a final field set once. _localFieldCount goes to the library unchanged.
   */
  protected FragmentProjectHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flProject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flProject = flProject;
  }

  /**
   * Uses the default component. attachToRoot chooses between adding the root to root and only
   * taking layout params from it.
   */
  @NonNull
  public static FragmentProjectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProjectHomeBinding>inflateInternal(inflater, R.layout.fragment_project_home, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the root is neither attached nor sized by a container's layout
   * params.
   */
  @NonNull
  public static FragmentProjectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProjectHomeBinding>inflateInternal(inflater, R.layout.fragment_project_home, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast expects the library's binding for
   * fragment_project_home.
   */
  public static FragmentProjectHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProjectHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProjectHomeBinding)bind(component, view, R.layout.fragment_project_home);
  }
}
