/*
 * Gives typed access to the nine views of activity_change_pwd and to one ChangePwdActivity
 * Presenter variable, and provides static factories that inflate the layout or bind an existing
 * view from it. Overloads without a component pass DataBindingUtil's default component to the
 * overload that takes one. Those overloads hand the layout id to ViewDataBinding. The concrete
 * subclass passes the views in through the constructor and implements setPresenter, which writes
 * the field read by getPresenter.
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

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.user.ChangePwdActivity;
import com.fendarel.severalmedia.view.SendValidateButton;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView newPass;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final MyTextView passInfo;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final MyTextView phoneTx;

  @NonNull
  public final SendValidateButton sendButton;

  @NonNull
  public final EditText yzm;

  @NonNull
  public final MyTextView yzmTx;

  /**
   * Null until setPresenter is called, so getPresenter may return null.
   */
  @Bindable
  protected ChangePwdActivity.Presenter mPresenter;

  /**
   * The subclass passes the views in this exact order. Four parameters are EditText and four are
   * MyTextView, so a swapped argument compiles but assigns the wrong view.
   */
  protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView newPass, EditText newPassword, MyTextView passInfo, EditText password,
      EditText phoneNumber, MyTextView phoneTx, SendValidateButton sendButton, EditText yzm,
      MyTextView yzmTx) {
    // The base class must receive the root and field count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.newPass = newPass;
    this.newPassword = newPassword;
    this.passInfo = passInfo;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.phoneTx = phoneTx;
    this.sendButton = sendButton;
    this.yzm = yzm;
    this.yzmTx = yzmTx;
  }

  /**
   * The implementation stores the presenter and requests a rebind. Click handlers read the stored
   * value when a click happens.
   */
  public abstract void setPresenter(@Nullable ChangePwdActivity.Presenter presenter);

  @Nullable
  public ChangePwdActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, null, false, component);
  }

  public static ActivityChangePwdBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_change_pwd instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the cast narrows it to this layout's type.
    return (ActivityChangePwdBinding)bind(component, view, R.layout.activity_change_pwd);
  }
}
