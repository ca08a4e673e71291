/*
 * Gives typed ways to create or attach the binding for R.layout.activity_pnumber_login. Every
 * inflate and bind overload passes this layout id to ViewDataBinding, so callers only choose the
 * inflater, the parent and the attach flag. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). Dirty tracking and rebinding are handled by the concrete
 * subclass and the androidx base class.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;

/**
 * Binding for R.layout.activity_pnumber_login. The screen reads no views.
 */
public abstract class ActivityPnumberLoginBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to the base class; the concrete subclass passes 0 because this
   * layout watches no observable fields.
   */
  protected ActivityPnumberLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPnumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so both share one path into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPnumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPnumberLoginBinding>inflateInternal(inflater, R.layout.activity_pnumber_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPnumberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPnumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityPnumberLoginBinding>inflateInternal(inflater, R.layout.activity_pnumber_login, null, false, component);
  }

  public static ActivityPnumberLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPnumberLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id; the cast assumes the view is the root of that
    // layout.
    return (ActivityPnumberLoginBinding)bind(component, view, R.layout.activity_pnumber_login);
  }
}
