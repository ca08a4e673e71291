/*
 * Declares the typed view handles and the presenter variable for the activity_draft_publish
 * layout, together with the static entry points that create a binding for it. Every inflate
 * overload ends in inflateInternal with R.layout.activity_draft_publish. Both bind overloads cast
 * what ViewDataBinding.bind returns for the same layout id. The concrete subclass fills the final
 * fields through the protected constructor and implements setPresenter.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.user.draft.DraftPublishActivity;

public abstract class ActivityDraftPublishBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReport;

  @NonNull
  public final ImageView ivAddIcon;

  /**
   * Read by getPresenter, and read again by the subclass at each click. The subclass writes it in
   * setPresenter, so it stays null until that call.
   */
  @Bindable
  protected DraftPublishActivity.Presenter mPresenter;

  protected ActivityDraftPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etReport, ImageView ivAddIcon) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.etReport = etReport;
    this.ivAddIcon = ivAddIcon;
  }

  public abstract void setPresenter(@Nullable DraftPublishActivity.Presenter presenter);

  @Nullable
  public DraftPublishActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityDraftPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. When attachToRoot is false, root only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDraftPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDraftPublishBinding>inflateInternal(inflater, R.layout.activity_draft_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDraftPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDraftPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ActivityDraftPublishBinding>inflateInternal(inflater, R.layout.activity_draft_publish, null, false, component);
  }

  public static ActivityDraftPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDraftPublishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDraftPublishBinding)bind(component, view, R.layout.activity_draft_publish);
  }
}
