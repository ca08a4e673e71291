/*
 * Exposes the views of the activity_font_size layout as typed final fields, along with static
 * inflate and bind entry points. The fields cover image views, relative layouts, text views, a
 * FontSizeView and a plain View. No variable is declared, so callers drive the screen through
 * these fields. Every inflate overload ends in inflateInternal and every bind overload in
 * ViewDataBinding.bind with R.layout.activity_font_size. The subclass fills the fields once
 * through the protected constructor.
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
import com.fendarel.severalmedia.view.FontSizeView;

public abstract class ActivityFontSizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioPlayerImg;

  @NonNull
  public final RelativeLayout customTitle;

  @NonNull
  public final ImageView finishPage;

  @NonNull
  public final FontSizeView fsvFontSize;

  @NonNull
  public final RelativeLayout llFontSize1;

  /**
   * Typed as plain View, so the element behind it can be any view class without breaking the cast
   * in the subclass.
   */
  @NonNull
  public final View paddingView;

  @NonNull
  public final MyTextView titleCommon;

  @NonNull
  public final MyTextView tvFontSize1;

  @NonNull
  public final MyTextView tvFontSize2;

  @NonNull
  public final MyTextView tvFontSize3;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order; the
   * subclass pairs each one with its slot index.
   */
  protected ActivityFontSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioPlayerImg, RelativeLayout customTitle, ImageView finishPage,
      FontSizeView fsvFontSize, RelativeLayout llFontSize1, View paddingView,
      MyTextView titleCommon, MyTextView tvFontSize1, MyTextView tvFontSize2,
      MyTextView tvFontSize3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayerImg = audioPlayerImg;
    this.customTitle = customTitle;
    this.finishPage = finishPage;
    this.fsvFontSize = fsvFontSize;
    this.llFontSize1 = llFontSize1;
    this.paddingView = paddingView;
    this.titleCommon = titleCommon;
    this.tvFontSize1 = tvFontSize1;
    this.tvFontSize2 = tvFontSize2;
    this.tvFontSize3 = tvFontSize3;
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both overloads meet
    // in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFontSizeBinding>inflateInternal(inflater, R.layout.activity_font_size, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFontSizeBinding>inflateInternal(inflater, R.layout.activity_font_size, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityFontSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFontSizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFontSizeBinding)bind(component, view, R.layout.activity_font_size);
  }
}
