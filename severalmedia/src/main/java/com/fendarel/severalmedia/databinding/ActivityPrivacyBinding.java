/*
 * Exposes the three text views of R.layout.activity_privacy as final fields and holds a
 * PrivacyActivity.Presenter that the concrete subclass sends taps to. The static inflate and bind
 * overloads all reach ViewDataBinding with this layout id; those without a component argument use
 * DataBindingUtil.getDefaultComponent(). The presenter is set through the abstract setPresenter so
 * the subclass can flag itself dirty, while getPresenter only reads the field.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.user.PrivacyActivity;

/**
 * Binding for R.layout.activity_privacy: the page title, the agreement text and the
 * line naming the document the user has read.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView agreementUser;

  @NonNull
  public final MyTextView title;

  @NonNull
  public final MyTextView tvSecretDetail;

  @Bindable
  protected PrivacyActivity.Presenter mPresenter;

  /**
   * The view arguments arrive already cast from the subclass's binding array; _localFieldCount is
   * 0 there because no observable fields are watched.
   */
  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView agreementUser, MyTextView title, MyTextView tvSecretDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementUser = agreementUser;
    this.title = title;
    this.tvSecretDetail = tvSecretDetail;
  }

  /**
   * Abstract so that the concrete binding can set its dirty bit and request a rebind when it
   * stores the value.
   */
  public abstract void setPresenter(@Nullable PrivacyActivity.Presenter presenter);

  @Nullable
  public PrivacyActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root to its own hierarchy.
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  public static ActivityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by this layout id; the cast assumes the view is that layout's root.
    return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}
