/*
 * Gives typed access to the video home layout's indicator, title and pager. The binding is made by
 * inflating R.layout.fragment_video_home or by wrapping a root inflated from it. The inflate and
 * bind overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), which in turn call ViewDataBinding helpers keyed by that
 * layout id.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_video_home: the title shown until the sub-columns
 * arrive, the indicator and the pager.
 */
public abstract class FragmentVideoHomeBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MyTextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters come in name order (indicator, title, pager). This differs from the slot order
   * FragmentVideoHomeBindingImpl maps them in.
   */
  protected FragmentVideoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, MyTextView tvTitle, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Given a parent, the root receives layout params from it. With attachToRoot false, the caller
    // still has to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoHomeBinding>inflateInternal(inflater, R.layout.fragment_video_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved, and the caller attaches the
    // returned view itself.
    return ViewDataBinding.<FragmentVideoHomeBinding>inflateInternal(inflater, R.layout.fragment_video_home, null, false, component);
  }

  public static FragmentVideoHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding found for the fragment_video_home layout id. The view should be
    // that layout's root.
    return (FragmentVideoHomeBinding)bind(component, view, R.layout.fragment_video_home);
  }
}
