/*
 * Exposes the two views of R.layout.activity_splash that code needs, a CountDownView and an
 * XBanner, plus a bindable presenter slot. Callers obtain an instance through one of the static
 * inflate or bind methods, and each of these ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_splash. The concrete subclass supplies the view references and implements
 * setPresenter.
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

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.splash.SplashActivity;
import com.fendarel.severalmedia.view.CountDownView;
import com.stx.xhb.androidx.XBanner;

/**
 * Binding for R.layout.activity_splash: the boot-page banner and the skip countdown.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final CountDownView countDown;

  @NonNull
  public final XBanner splashBanner;

  /**
   * Written only through setPresenter in the subclass, which also marks it dirty and notifies
   * listeners. It is read back by getPresenter and, at tap time, by the count-down click callback.
   */
  @Bindable
  protected SplashActivity.Presenter mPresenter;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownView countDown, XBanner splashBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.splashBanner = splashBanner;
  }

  /**
   * Abstract so the implementing class can mark the presenter dirty and request a rebind as well
   * as store it.
   */
  public abstract void setPresenter(@Nullable SplashActivity.Presenter presenter);

  @Nullable
  public SplashActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so any component set globally applies to this
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container layout params are applied and the root is not attached.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-typed result. The view must be the root of an inflated
    // activity_splash tree.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
