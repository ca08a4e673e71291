/*
 * Holds the nickname EditText and the presenter for R.layout.activity_nick_name, with the same
 * inflate and bind entry points as the other bindings. setPresenter is abstract: the concrete
 * binding stores the presenter in mPresenter and marks a rebind, and getPresenter reads that field
 * back. The component-free overloads fill in DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones, which name the layout id.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.user.NickNameActivity;

/**
 * Binding for R.layout.activity_nick_name: the nickname input and its save button.
 */
public abstract class ActivityNickNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText nicknameEd;

  @Bindable
  protected NickNameActivity.Presenter mPresenter;

  protected ActivityNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nicknameEd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nicknameEd = nicknameEd;
  }

  /**
   * The concrete version both stores the value and calls notifyPropertyChanged(3). Set the
   * presenter here rather than through the field, or no change is reported.
   */
  public abstract void setPresenter(@Nullable NickNameActivity.Presenter presenter);

  @Nullable
  public NickNameActivity.Presenter getPresenter() {
    // Null until setPresenter runs, and null again after it is given null.
    return mPresenter;
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNickNameBinding>inflateInternal(inflater, R.layout.activity_nick_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNickNameBinding>inflateInternal(inflater, R.layout.activity_nick_name, null, false, component);
  }

  public static ActivityNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNickNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNickNameBinding)bind(component, view, R.layout.activity_nick_name);
  }
}
