/*
 * Holds six views of the activity_select_sex layout, two radio buttons and four rows, along with a
 * nullable presenter slot and static inflate and bind factories for that layout. The overloads
 * without a component use DataBindingUtil's default component and forward to the ones that take
 * it. Those pass R.layout.activity_select_sex to ViewDataBinding.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.user.SelectSexActivity;

public abstract class ActivitySelectSexBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioBoy;

  @NonNull
  public final RadioButton radioGirl;

  @NonNull
  public final LinearLayout selectBoy;

  @NonNull
  public final LinearLayout selectGirl;

  @NonNull
  public final LinearLayout sexBoy;

  @NonNull
  public final LinearLayout sexGirl;

  /**
   * Written only by the subclass's setPresenter, so getPresenter returns null before that.
   */
  @Bindable
  protected SelectSexActivity.Presenter mPresenter;

  /**
   * Four LinearLayout parameters sit in a row, so argument position alone decides which field
   * holds which row.
   */
  protected ActivitySelectSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioBoy, RadioButton radioGirl, LinearLayout selectBoy, LinearLayout selectGirl,
      LinearLayout sexBoy, LinearLayout sexGirl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioBoy = radioBoy;
    this.radioGirl = radioGirl;
    this.selectBoy = selectBoy;
    this.selectGirl = selectGirl;
    this.sexBoy = sexBoy;
    this.sexGirl = sexGirl;
  }

  public abstract void setPresenter(@Nullable SelectSexActivity.Presenter presenter);

  @Nullable
  public SelectSexActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies layout params and becomes the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivitySelectSexBinding>inflateInternal(inflater, R.layout.activity_select_sex, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach getRoot().
    return ViewDataBinding.<ActivitySelectSexBinding>inflateInternal(inflater, R.layout.activity_select_sex, null, false, component);
  }

  public static ActivitySelectSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectSexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_select_sex.
    return (ActivitySelectSexBinding)bind(component, view, R.layout.activity_select_sex);
  }
}
