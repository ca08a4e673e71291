/*
 * Holds typed references to six views of R.layout.activity_web_view, so screen code can reach them
 * without findViewById. The static inflate and bind methods all resolve to
 * ViewDataBinding.inflateInternal or bind with that layout, and the non-deprecated ones fill in
 * DataBindingUtil's default component. The concrete subclass passes the views it finds to the
 * protected constructor. No bindable variables are declared, so the binding carries view
 * references only.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;

/**
 * Binding for R.layout.activity_web_view: the status-bar spacer, the article header
 * holding the shared title bar, the detail bar with its back button and title, and
 * the container AgentWeb puts its WebView in.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailsHeader;

  @NonNull
  public final ImageView finishPageImg;

  @NonNull
  public final LinearLayout linDetails;

  @NonNull
  public final LinearLayout linWeb;

  @NonNull
  public final View paddingView;

  @NonNull
  public final MyTextView titleDetails;

  /**
   * Parameters arrive in the same order as the field declarations. The subclass passes its slots
   * in exactly this order.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailsHeader, ImageView finishPageImg, LinearLayout linDetails,
      LinearLayout linWeb, View paddingView, MyTextView titleDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsHeader = detailsHeader;
    this.finishPageImg = finishPageImg;
    this.linDetails = linDetails;
    this.linWeb = linWeb;
    this.paddingView = paddingView;
    this.titleDetails = titleDetails;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated tree
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_web_view tree. The cast narrows the
    // base-typed result.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
