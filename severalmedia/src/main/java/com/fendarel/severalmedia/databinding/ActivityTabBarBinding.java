/*
 * Holds direct references to the views of the activity_tab_bar layout and a bindable
 * BaseViewModelMVVM, and offers static factories that inflate or bind that layout. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to their deprecated
 * counterparts. Those counterparts hand the fixed layout id to ViewDataBinding, so every path ends
 * in one of two library calls. The protected constructor receives each view already looked up by a
 * subclass, and setViewModel is left abstract so that subclass decides whether storing a view
 * model schedules a rebind.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.mvvmsmart.base.BaseViewModelMVVM;
import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;

import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

/**
 * The instance that inflate or bind returns is the concrete subclass the data binding library
 * pairs with R.layout.activity_tab_bar, so this type never appears on its own.
 */
public abstract class ActivityTabBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activity;

  @NonNull
  public final LinearLayout activityClick;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final LinearLayout homeClick;

  @NonNull
  public final ImageView ivTabFive;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout mine;

  @NonNull
  public final LinearLayout mineClick;

  @NonNull
  public final PageBottomTabLayout pagerBottomTab;

  @NonNull
  public final LinearLayout project;

  @NonNull
  public final LinearLayout projectClick;

  @NonNull
  public final MyTextView tvTabFive;

  @NonNull
  public final LinearLayout video;

  @NonNull
  public final LinearLayout videoClick;

  /**
   * Backing field for the bindable viewModel variable; getViewModel reads it and subclass
   * implementations of setViewModel write it.
   */
  @Bindable
  protected BaseViewModelMVVM mViewModel;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * them in exactly this sequence or the wrong view lands in each field. _localFieldCount tells
   * the base how many observable fields the subclass watches.
   */
  protected ActivityTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activity, LinearLayout activityClick, FrameLayout frameLayout,
      LinearLayout home, LinearLayout homeClick, ImageView ivTabFive, LinearLayout lin,
      LinearLayout mine, LinearLayout mineClick, PageBottomTabLayout pagerBottomTab,
      LinearLayout project, LinearLayout projectClick, MyTextView tvTabFive, LinearLayout video,
      LinearLayout videoClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activity = activity;
    this.activityClick = activityClick;
    this.frameLayout = frameLayout;
    this.home = home;
    this.homeClick = homeClick;
    this.ivTabFive = ivTabFive;
    this.lin = lin;
    this.mine = mine;
    this.mineClick = mineClick;
    this.pagerBottomTab = pagerBottomTab;
    this.project = project;
    this.projectClick = projectClick;
    this.tvTabFive = tvTabFive;
    this.video = video;
    this.videoClick = videoClick;
  }

  /**
   * In ActivityTabBarBindingImpl this only stores the value and schedules no rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModelMVVM viewModel);

  @Nullable
  public BaseViewModelMVVM getViewModel() {
    return mViewModel;
  }

  /**
   * A null root with attachToRoot false gives a detached hierarchy; the default component is
   * filled in here so callers need not supply one.
   */
  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding the library builds for its
    // root.
    return ViewDataBinding.<ActivityTabBarBinding>inflateInternal(inflater, R.layout.activity_tab_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the root is returned unattached and any layout
    // params it declares are not applied by a parent.
    return ViewDataBinding.<ActivityTabBarBinding>inflateInternal(inflater, R.layout.activity_tab_bar, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityTabBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityTabBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_tab_bar, because the layout id passed
    // alongside it decides which binding class is built.
    return (ActivityTabBarBinding)bind(component, view, R.layout.activity_tab_bar);
  }
}
