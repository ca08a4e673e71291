/*
 * Exposes twelve views of R.layout.fragment_activity_and_vote as public final fields and declares
 * no bindable variables. Callers obtain it through the static inflate or bind methods, which all
 * reach ViewDataBinding.inflateInternal or bind with that layout. The non-deprecated methods fill
 * in DataBindingUtil's default component. The concrete subclass looks up the views and passes them
 * to the protected constructor in the same order the fields are declared.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_activity_and_vote: the activity and vote headers
 * (background, titles, detail row), the indicator and the pager.
 */
public abstract class FragmentActivityAndVoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgHuodong;

  @NonNull
  public final ImageView bgToupiao;

  @NonNull
  public final LinearLayout llHuodong;

  @NonNull
  public final LinearLayout llToupiao;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlHuodong;

  @NonNull
  public final RelativeLayout rlToupiao;

  @NonNull
  public final MyTextView tvHuodong1;

  @NonNull
  public final MyTextView tvHuodong2;

  @NonNull
  public final MyTextView tvToupiao1;

  @NonNull
  public final MyTextView tvToupiao2;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Four MyTextView parameters sit side by side, as do pairs of ImageView, LinearLayout and
   * RelativeLayout. A swap would still compile but bind the wrong views, so the order here and in
   * the subclass must stay in step.
   */
  protected FragmentActivityAndVoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgHuodong, ImageView bgToupiao, LinearLayout llHuodong,
      LinearLayout llToupiao, MagicIndicator magicIndicator, RelativeLayout rlHuodong,
      RelativeLayout rlToupiao, MyTextView tvHuodong1, MyTextView tvHuodong2, MyTextView tvToupiao1,
      MyTextView tvToupiao2, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgHuodong = bgHuodong;
    this.bgToupiao = bgToupiao;
    this.llHuodong = llHuodong;
    this.llToupiao = llToupiao;
    this.magicIndicator = magicIndicator;
    this.rlHuodong = rlHuodong;
    this.rlToupiao = rlToupiao;
    this.tvHuodong1 = tvHuodong1;
    this.tvHuodong2 = tvHuodong2;
    this.tvToupiao1 = tvToupiao1;
    this.tvToupiao2 = tvToupiao2;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentActivityAndVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root supplies layout parameters and, when
    // attachToRoot is true, also receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityAndVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityAndVoteBinding>inflateInternal(inflater, R.layout.fragment_activity_and_vote, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityAndVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityAndVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentActivityAndVoteBinding>inflateInternal(inflater, R.layout.fragment_activity_and_vote, null, false, component);
  }

  public static FragmentActivityAndVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityAndVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_activity_and_vote tree. The result is cast
    // down from ViewDataBinding.
    return (FragmentActivityAndVoteBinding)bind(component, view, R.layout.fragment_activity_and_vote);
  }
}
