/*
 * Binds the activity_update_information layout, exposing its rlSecurity row and a bindable
 * UpdateInformationActivity.Presenter. The static inflate and bind overloads add DataBindingUtil's
 * default component where none is given. They then defer to ViewDataBinding with
 * R.layout.activity_update_information. A subclass finds rlSecurity, stores the presenter through
 * setPresenter and routes clicks to it.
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

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.user.UpdateInformationActivity;

public abstract class ActivityUpdateInformationBinding extends ViewDataBinding {
  /**
   * The one view exposed publicly; ActivityUpdateInformationBindingImpl attaches the changeMobile
   * click handler to it.
   */
  @NonNull
  public final RelativeLayout rlSecurity;

  /**
   * Backing field for the bindable presenter; subclass click handlers read it at click time.
   */
  @Bindable
  protected UpdateInformationActivity.Presenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ActivityUpdateInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlSecurity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSecurity = rlSecurity;
  }

  /**
   * In ActivityUpdateInformationBindingImpl this marks the presenter bit dirty and requests a
   * rebind.
   */
  public abstract void setPresenter(@Nullable UpdateInformationActivity.Presenter presenter);

  @Nullable
  public UpdateInformationActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Fills in the default component and delegates.
   */
  @NonNull
  public static ActivityUpdateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns the binding the library builds for it.
    return ViewDataBinding.<ActivityUpdateInformationBinding>inflateInternal(inflater, R.layout.activity_update_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns an unattached root.
    return ViewDataBinding.<ActivityUpdateInformationBinding>inflateInternal(inflater, R.layout.activity_update_information, null, false, component);
  }

  public static ActivityUpdateInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityUpdateInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of activity_update_information.
    return (ActivityUpdateInformationBinding)bind(component, view, R.layout.activity_update_information);
  }
}
