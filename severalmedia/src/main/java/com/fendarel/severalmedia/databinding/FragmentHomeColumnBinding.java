/*
 * Exposes the two views of the fragment_home_column layout, a MagicIndicator and a ViewPager, as
 * typed final fields, so calling code never looks them up by id. The static inflate methods build
 * a new view tree from that layout, and bind attaches to a tree that already exists. The overloads
 * without a component argument pass DataBindingUtil's default binding component. The layout
 * declares no variables, so this binding only carries view references.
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

import com.fendarel.severalmedia.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeColumnBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Subclasses find both views in the inflated tree and pass them here; _localFieldCount is the
   * number of observable fields the binding watches.
   */
  protected FragmentHomeColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentHomeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeColumnBinding>inflateInternal(inflater, R.layout.fragment_home_column, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached and the caller adds the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeColumnBinding>inflateInternal(inflater, R.layout.fragment_home_column, null, false, component);
  }

  @NonNull
  public static FragmentHomeColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a tree inflated from R.layout.fragment_home_column, since
    // the result is cast to this type.
    return (FragmentHomeColumnBinding)bind(component, view, R.layout.fragment_home_column);
  }
}
