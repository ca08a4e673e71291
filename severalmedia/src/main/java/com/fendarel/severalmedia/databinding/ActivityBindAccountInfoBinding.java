/*
 * Gives typed access to the views of the activity_bind_account_info layout and to one Presenter
 * variable, and provides static factories that inflate that layout or bind a view that was already
 * inflated from it. Each overload without a component passes DataBindingUtil's default component
 * to the overload that takes one. Those overloads give the layout id to ViewDataBinding, which
 * builds the concrete subclass. The subclass passes the found views in through the constructor and
 * implements setPresenter, which stores the value that getPresenter returns.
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
import com.fendarel.severalmedia.ui.user.BindAccountInfoActivity;
import com.fendarel.severalmedia.view.SendValidateButton;

public abstract class ActivityBindAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout inputDialog;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final MyTextView nicknameTx;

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

  @NonNull
  public final SendValidateButton sendButton;

  @NonNull
  public final EditText yzm;

  @NonNull
  public final MyTextView yzmTx;

  /**
   * Stays null until setPresenter is called, so getPresenter can return null and callers must
   * check before use.
   */
  @Bindable
  protected BindAccountInfoActivity.Presenter mPresenter;

  /**
   * The subclass passes the views in this fixed parameter order. Several parameters share a type,
   * such as five EditText and five MyTextView, so a swapped argument still compiles but puts the
   * wrong view in a field.
   */
  protected ActivityBindAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImg, LinearLayout inputDialog, EditText nickname, MyTextView nicknameTx,
      MyTextView passInfo, MyTextView passInfoAgain, EditText password, EditText passwordAgain,
      EditText phoneNumber, MyTextView phoneTx, SendValidateButton sendButton, EditText yzm,
      MyTextView yzmTx) {
    // The base class takes the root and the local field count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.inputDialog = inputDialog;
    this.nickname = nickname;
    this.nicknameTx = nicknameTx;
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
   * The implementation stores the presenter in mPresenter and schedules a rebind, so click
   * handlers reach the new value.
   */
  public abstract void setPresenter(@Nullable BindAccountInfoActivity.Presenter presenter);

  @Nullable
  public BindAccountInfoActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityBindAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityBindAccountInfoBinding>inflateInternal(inflater, R.layout.activity_bind_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAccountInfoBinding>inflateInternal(inflater, R.layout.activity_bind_account_info, null, false, component);
  }

  public static ActivityBindAccountInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_bind_account_info instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAccountInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this layout's
    // type.
    return (ActivityBindAccountInfoBinding)bind(component, view, R.layout.activity_bind_account_info);
  }
}
