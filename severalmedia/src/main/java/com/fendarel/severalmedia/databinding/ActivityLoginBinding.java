/*
 * Typed view binding for the login layout: the constructor stores one final reference per view,
 * the inflate overloads create the layout together with its binding, and bind attaches to an
 * already inflated root. The presenter lives in mPresenter, which stays null until the concrete
 * subclass's setPresenter stores it, so getPresenter returns null before that. Callers inflate or
 * bind first and then call setPresenter.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.user.LoginActivity;
import com.fendarel.severalmedia.view.SendValidateButton;

/**
 * Binding for R.layout.activity_login: account, password and SMS-code inputs, the
 * SMS row with its send button, and the login-type labels. Clicks go to
 * LoginActivity.Presenter.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it always points at the view
   * from the inflated layout.
   */
  @NonNull
  public final LinearLayout llShowSms;

  @NonNull
  public final EditText loginAccount;

  @NonNull
  public final MyTextView loginCode;

  @NonNull
  public final EditText loginPsd;

  @NonNull
  public final EditText loginYzm;

  @NonNull
  public final SendValidateButton sendButton;

  @NonNull
  public final MyTextView tvLoginType;

  @Bindable
  protected LoginActivity.Presenter mPresenter;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llShowSms, EditText loginAccount, MyTextView loginCode, EditText loginPsd,
      EditText loginYzm, SendValidateButton sendButton, MyTextView tvLoginType) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llShowSms = llShowSms;
    this.loginAccount = loginAccount;
    this.loginCode = loginCode;
    this.loginPsd = loginPsd;
    this.loginYzm = loginYzm;
    this.sendButton = sendButton;
    this.tvLoginType = tvLoginType;
  }

  public abstract void setPresenter(@Nullable LoginActivity.Presenter presenter);

  @Nullable
  public LoginActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy, for example through setContentView.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
