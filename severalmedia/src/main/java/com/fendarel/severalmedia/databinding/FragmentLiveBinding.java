/*
 * Gives typed access to the ten views of the fragment_live layout: text fields, an image, a
 * rounded image, a banner, a state layout and a RecyclerView. The inflate methods create a new
 * tree from R.layout.fragment_live, and bind attaches to an existing one. The overloads without a
 * component pass DataBindingUtil's default. No variables are declared, so populating these views
 * (banner items, list adapter, texts) is left to the code that holds the binding.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.mvvmsmart.widget.CustomStateLayout;
import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.view.ImageViewRoundOval;
import com.stx.xhb.androidx.XBanner;

public abstract class FragmentLiveBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView dateTx;

  @NonNull
  public final RecyclerView liveRecyclerView;

  @NonNull
  public final MyTextView liveTx;

  @NonNull
  public final ImageViewRoundOval liveingImg;

  @NonNull
  public final MyTextView numberTx;

  @NonNull
  public final CustomStateLayout stateLayout;

  @NonNull
  public final MyTextView titleLive;

  @NonNull
  public final ImageView trailerImg;

  @NonNull
  public final MyTextView typeTx;

  @NonNull
  public final XBanner xBanner;

  /**
   * The view parameters follow the alphabetical order of the field names, and the subclass passes
   * them in that order. Five of them are MyTextView, so swapping two of those would compile but
   * point fields at the wrong views.
   */
  protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView dateTx, RecyclerView liveRecyclerView, MyTextView liveTx,
      ImageViewRoundOval liveingImg, MyTextView numberTx, CustomStateLayout stateLayout,
      MyTextView titleLive, ImageView trailerImg, MyTextView typeTx, XBanner xBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTx = dateTx;
    this.liveRecyclerView = liveRecyclerView;
    this.liveTx = liveTx;
    this.liveingImg = liveingImg;
    this.numberTx = numberTx;
    this.stateLayout = stateLayout;
    this.titleLive = titleLive;
    this.trailerImg = trailerImg;
    this.typeTx = typeTx;
    this.xBanner = xBanner;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached (null parent, attachToRoot false), so the caller adds the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from R.layout.fragment_live, because the result
    // is cast to this type.
    return (FragmentLiveBinding)bind(component, view, R.layout.fragment_live);
  }
}
