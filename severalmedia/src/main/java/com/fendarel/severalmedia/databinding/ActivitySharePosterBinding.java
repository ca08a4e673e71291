/*
 * Exposes four views of R.layout.activity_share_poster as final fields for screen code to fill and
 * read directly. The layout declares no variables, so there is no presenter and no setter. All
 * static inflate and bind overloads reach ViewDataBinding with this layout id, and those without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;

/**
 * Binding for R.layout.activity_share_poster: the poster (rlHome, drawn to a bitmap
 * for sharing) with its image, title and QR code.
 */
public abstract class ActivitySharePosterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final MyTextView tvTitle;

  /**
   * The subclass passes slots 2, 4, 1 and 3 of its binding array in this parameter order;
   * _localFieldCount is 0 there.
   */
  protected ActivitySharePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView ivQrCode, RelativeLayout rlHome, MyTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivQrCode = ivQrCode;
    this.rlHome = rlHome;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shares the four-argument path, so the default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout id and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivitySharePosterBinding>inflateInternal(inflater, R.layout.activity_share_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent; the caller attaches the root.
    return ViewDataBinding.<ActivitySharePosterBinding>inflateInternal(inflater, R.layout.activity_share_poster, null, false, component);
  }

  public static ActivitySharePosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharePosterBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by this layout id; the cast assumes the view is that layout's root.
    return (ActivitySharePosterBinding)bind(component, view, R.layout.activity_share_poster);
  }
}
