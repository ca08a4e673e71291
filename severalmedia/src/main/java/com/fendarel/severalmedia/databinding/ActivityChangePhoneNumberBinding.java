/*
 * Exposes the six views of activity_change_phone_number as public final fields and provides static
 * inflate and bind factories for that layout. It declares no binding variables, so its only state
 * is the view references, set once in the constructor. Overloads without a component pass
 * DataBindingUtil's default component on to the variant that calls inflateInternal or the base
 * bind with the layout id.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.view.SendValidateButton;

public abstract class ActivityChangePhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView changeMobile;

  @NonNull
  public final EditText code;

  @NonNull
  public final MyTextView forgetCodeTx;

  @NonNull
  public final SendValidateButton forgetSendButton;

  @NonNull
  public final MyTextView forgetUsername;

  @NonNull
  public final EditText mobile;

  /**
   * The subclass passes the views in this order. code and mobile are both EditText and three
   * parameters are MyTextView, so a swapped argument compiles but fills the wrong field.
   */
  protected ActivityChangePhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyTextView changeMobile, EditText code, MyTextView forgetCodeTx,
      SendValidateButton forgetSendButton, MyTextView forgetUsername, EditText mobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeMobile = changeMobile;
    this.code = code;
    this.forgetCodeTx = forgetCodeTx;
    this.forgetSendButton = forgetSendButton;
    this.forgetUsername = forgetUsername;
    this.mobile = mobile;
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityChangePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_change_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is neither parented nor attached, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityChangePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_change_phone_number, null, false, component);
  }

  public static ActivityChangePhoneNumberBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding returned by the base class to this layout's type.
    return (ActivityChangePhoneNumberBinding)bind(component, view, R.layout.activity_change_phone_number);
  }
}
