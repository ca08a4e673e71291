/*
 * Gives typed access to the views of the activity_registered layout (a checkbox, a close image,
 * input fields, text labels and a SendValidateButton) and holds the bindable presenter that the
 * subclass's click handlers call. The presenter lives in mPresenter, which getPresenter reads; its
 * setter is left to the subclass so that setting it can also mark the binding dirty. Overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which pass R.layout.activity_registered to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Every view field is final and filled once in the constructor.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.user.RegisteredActivity;
import com.fendarel.severalmedia.view.SendValidateButton;

public abstract class ActivityRegisteredBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRegisterAgree;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout inputDialog;

  @NonNull
  public final LinearLayout llGologin;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final MyTextView nicknameTx;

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
  public final MyTextView tvRegisterAgree;

  @NonNull
  public final EditText yzm;

  @NonNull
  public final MyTextView yzmTx;

  @Bindable
  protected RegisteredActivity.Presenter mPresenter;

  /**
   * Fourteen views are passed in the same order the fields are declared; the subclass supplies
   * each one by casting a slot of its bindings array.
   */
  protected ActivityRegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbRegisterAgree, ImageView closeImg, LinearLayout inputDialog,
      LinearLayout llGologin, EditText nickname, MyTextView nicknameTx, MyTextView passInfo,
      EditText password, EditText phoneNumber, MyTextView phoneTx, SendValidateButton sendButton,
      MyTextView tvRegisterAgree, EditText yzm, MyTextView yzmTx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRegisterAgree = cbRegisterAgree;
    this.closeImg = closeImg;
    this.inputDialog = inputDialog;
    this.llGologin = llGologin;
    this.nickname = nickname;
    this.nicknameTx = nicknameTx;
    this.passInfo = passInfo;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.phoneTx = phoneTx;
    this.sendButton = sendButton;
    this.tvRegisterAgree = tvRegisterAgree;
    this.yzm = yzm;
    this.yzmTx = yzmTx;
  }

  /**
   * Implementations must store the presenter in mPresenter, since getPresenter and the click
   * handling both read that field.
   */
  public abstract void setPresenter(@Nullable RegisteredActivity.Presenter presenter);

  @Nullable
  public RegisteredActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * root supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisteredBinding>inflateInternal(inflater, R.layout.activity_registered, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisteredBinding>inflateInternal(inflater, R.layout.activity_registered, null, false, component);
  }

  /**
   * The layout id is passed along, so view is expected to be the root of an inflated
   * activity_registered layout.
   */
  public static ActivityRegisteredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisteredBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisteredBinding)bind(component, view, R.layout.activity_registered);
  }
}
