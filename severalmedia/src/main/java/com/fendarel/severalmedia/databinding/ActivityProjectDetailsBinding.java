/*
 * Gives typed access to three views of the activity_project_details layout (the introduction text,
 * the project image and the project list RecyclerView) and offers static ways to obtain a binding
 * for that layout. The inflate overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * hand R.layout.activity_project_details to ViewDataBinding.inflateInternal, and bind follows the
 * same route through ViewDataBinding.bind. The view fields are final and filled only by the
 * constructor, so a subclass must pass every view when it builds the binding.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.view.ImageViewRoundOval;

public abstract class ActivityProjectDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView introduction;

  @NonNull
  public final ImageViewRoundOval projectImg;

  @NonNull
  public final RecyclerView projectListRecyclerView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding watches; the
   * concrete subclass passes 0 here.
   */
  protected ActivityProjectDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView introduction, ImageViewRoundOval projectImg, RecyclerView projectListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introduction = introduction;
    this.projectImg = projectImg;
    this.projectListRecyclerView = projectListRecyclerView;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, also becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static ActivityProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectDetailsBinding>inflateInternal(inflater, R.layout.activity_project_details, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the delegate passes a null root and attachToRoot false, so the view gets no
   * parent layout parameters.
   */
  @NonNull
  public static ActivityProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectDetailsBinding>inflateInternal(inflater, R.layout.activity_project_details, null, false, component);
  }

  /**
   * The layout id is passed along with the view, so view is expected to be the root of an inflated
   * activity_project_details layout.
   */
  public static ActivityProjectDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProjectDetailsBinding)bind(component, view, R.layout.activity_project_details);
  }
}
