/*
 * Holds typed references to twelve views of the fragment_home_main layout, plus a bindable
 * HomeMainFragment.Presenter that the layout's click handlers call into. inflate builds a new tree
 * and bind attaches to an existing one. Both go through ViewDataBinding with
 * R.layout.fragment_home_main, and the short overloads pass DataBindingUtil's default component.
 * Subclasses implement setPresenter. Clicks that arrive before a presenter is set find it null and
 * do nothing, so callers set it right after inflating.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.tab_bar.fragment.HomeMainFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arImg;

  @NonNull
  public final MyTextView edtSearch;

  @NonNull
  public final RelativeLayout flyCard;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final ImageView ivScanning;

  @NonNull
  public final RelativeLayout linerwar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Marked bindable so changes can be announced through notifyPropertyChanged. The field is
   * protected, so the subclass setter writes it directly.
   */
  @Bindable
  protected HomeMainFragment.Presenter mPresenter;

  /**
   * The view parameters follow the alphabetical order of the field names, and the subclass passes
   * them in the same order. Two arguments of the same type, such as two RelativeLayouts, could be
   * swapped and still compile, but each field would then point at the wrong view.
   */
  protected FragmentHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arImg, MyTextView edtSearch, RelativeLayout flyCard, RelativeLayout header,
      ImageView homeLogo, ImageView ivScanning, RelativeLayout linerwar,
      MagicIndicator magicIndicator, ImageView moreImg, RelativeLayout rlChannel,
      ImageView searchImg, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arImg = arImg;
    this.edtSearch = edtSearch;
    this.flyCard = flyCard;
    this.header = header;
    this.homeLogo = homeLogo;
    this.ivScanning = ivScanning;
    this.linerwar = linerwar;
    this.magicIndicator = magicIndicator;
    this.moreImg = moreImg;
    this.rlChannel = rlChannel;
    this.searchImg = searchImg;
    this.viewpager = viewpager;
  }

  /**
   * Implemented by the concrete binding, which stores the presenter and schedules a rebind.
   */
  public abstract void setPresenter(@Nullable HomeMainFragment.Presenter presenter);

  @Nullable
  public HomeMainFragment.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached (attachToRoot false), and the caller
    // adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, null, false, component);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from R.layout.fragment_home_main, since the
    // result is cast to this type.
    return (FragmentHomeMainBinding)bind(component, view, R.layout.fragment_home_main);
  }
}
