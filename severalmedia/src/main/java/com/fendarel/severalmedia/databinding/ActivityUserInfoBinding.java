/*
 * Binds the activity_user_info layout, exposing its labels, values, divider views, avatar image
 * and phone row, plus a bindable UserInfoActivity.Presenter. The static inflate and bind overloads
 * supply DataBindingUtil's default component when none is given. They then defer to
 * ViewDataBinding with R.layout.activity_user_info fixed. A subclass looks up the twelve views,
 * passes them to the protected constructor and implements setPresenter.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.user.UserInfoActivity;
import com.fendarel.severalmedia.view.CircleImageView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  /**
   * Circular image view from the app's own view package.
   */
  @NonNull
  public final CircleImageView ivNick;

  @NonNull
  public final MyTextView labelNickname;

  @NonNull
  public final MyTextView labelPhone;

  @NonNull
  public final MyTextView labelSex;

  /**
   * Typed as plain View, like lineNickname and lineSex, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View lineNick;

  @NonNull
  public final View lineNickname;

  @NonNull
  public final View lineSex;

  @NonNull
  public final MyTextView nickname;

  /**
   * A separate MyTextView from nickname; each is its own view in the layout.
   */
  @NonNull
  public final MyTextView nickname1;

  @NonNull
  public final MyTextView phone;

  /**
   * The phone row container, the only RelativeLayout exposed here.
   */
  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final MyTextView sex;

  /**
   * Backing field for the bindable presenter; getPresenter returns it.
   */
  @Bindable
  protected UserInfoActivity.Presenter mPresenter;

  /**
   * Views arrive in alphabetical order of field name, so a subclass must pass them in exactly this
   * sequence or fields receive the wrong views.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivNick, MyTextView labelNickname, MyTextView labelPhone,
      MyTextView labelSex, View lineNick, View lineNickname, View lineSex, MyTextView nickname,
      MyTextView nickname1, MyTextView phone, RelativeLayout rlPhone, MyTextView sex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNick = ivNick;
    this.labelNickname = labelNickname;
    this.labelPhone = labelPhone;
    this.labelSex = labelSex;
    this.lineNick = lineNick;
    this.lineNickname = lineNickname;
    this.lineSex = lineSex;
    this.nickname = nickname;
    this.nickname1 = nickname1;
    this.phone = phone;
    this.rlPhone = rlPhone;
    this.sex = sex;
  }

  /**
   * The subclass decides whether storing a presenter schedules a rebind.
   */
  public abstract void setPresenter(@Nullable UserInfoActivity.Presenter presenter);

  @Nullable
  public UserInfoActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Fills in the default component and delegates to the four-argument variant.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns the binding the library builds for its root.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns the root unattached.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_user_info.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
