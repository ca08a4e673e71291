/*
 * Exposes three text views of R.layout.activity_setting as final fields and holds the
 * SettingActivity.SettingPresenter that the concrete subclass calls from its click handlers. All
 * static inflate and bind overloads reach ViewDataBinding with this layout id, filling a missing
 * component from DataBindingUtil.getDefaultComponent(). The presenter is set through the abstract
 * setPresenter so the subclass can mark itself dirty; getPresenter just returns the stored value.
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

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.user.SettingActivity;

/**
 * Binding for R.layout.activity_setting: the settings rows, the cache size, the version
 * label and the account-cancel entry.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Besides being exposed, this view is the click target that leads to the presenter's
   * cannelAccount().
   */
  @NonNull
  public final MyTextView cannelAccount;

  @NonNull
  public final MyTextView cleanCache;

  @NonNull
  public final MyTextView versionSetting;

  @Bindable
  protected SettingActivity.SettingPresenter mPresenter;

  /**
   * The subclass passes these views from binding slots 8, 9 and 10, in that order.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView cannelAccount, MyTextView cleanCache, MyTextView versionSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cannelAccount = cannelAccount;
    this.cleanCache = cleanCache;
    this.versionSetting = versionSetting;
  }

  public abstract void setPresenter(@Nullable SettingActivity.SettingPresenter presenter);

  @Nullable
  public SettingActivity.SettingPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller attaches the root.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id; the cast assumes the view is that layout's root.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
