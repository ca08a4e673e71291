/*
 * Defines the binding contract for the activity_forget_password layout. It holds typed final
 * handles for its EditTexts, MyTextViews, a LinearLayout, a close ImageView and a
 * SendValidateButton, plus a ForgetPasswordActivity.Presenter variable. The static inflate
 * overloads reach inflateInternal, and the bind overloads reach ViewDataBinding.bind, with
 * R.layout.activity_forget_password. The concrete subclass supplies the views through the
 * protected constructor and implements setPresenter to store the presenter and request a rebind.
 * getPresenter returns whatever was stored last, or null before any call.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fendarel.severalmedia.ui.user.ForgetPasswordActivity;
import com.fendarel.severalmedia.view.SendValidateButton;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout inputDialog;

  @NonNull
  public final MyTextView passInfo;

  @NonNull
  public final MyTextView passInfoAgain;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordAgain;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final MyTextView phoneTx;

  /**
   * The subclass attaches a click listener to it that routes to the presenter's sendSms.
   */
  @NonNull
  public final SendValidateButton sendButton;

  @NonNull
  public final EditText yzm;

  @NonNull
  public final MyTextView yzmTx;

  @Bindable
  protected ForgetPasswordActivity.Presenter mPresenter;

  /**
   * Views arrive in the alphabetical order of the field names; the subclass casts each from its
   * own slot.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImg, LinearLayout inputDialog, MyTextView passInfo,
      MyTextView passInfoAgain, EditText password, EditText passwordAgain, EditText phoneNumber,
      MyTextView phoneTx, SendValidateButton sendButton, EditText yzm, MyTextView yzmTx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.inputDialog = inputDialog;
    this.passInfo = passInfo;
    this.passInfoAgain = passInfoAgain;
    this.password = password;
    this.passwordAgain = passwordAgain;
    this.phoneNumber = phoneNumber;
    this.phoneTx = phoneTx;
    this.sendButton = sendButton;
    this.yzm = yzm;
    this.yzmTx = yzmTx;
  }

  /**
   * Implementations must store the value in mPresenter, because getPresenter and the click
   * handling both read that field.
   */
  public abstract void setPresenter(@Nullable ForgetPasswordActivity.Presenter presenter);

  @Nullable
  public ForgetPasswordActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so all inflation paths
    // meet in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the layout is inflated detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
