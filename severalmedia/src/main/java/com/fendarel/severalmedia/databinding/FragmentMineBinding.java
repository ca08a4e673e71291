/*
 * Exposes nineteen views of the fragment_mine layout as typed final fields, along with a bindable
 * MineFragment.Presenter. inflate creates a new tree from R.layout.fragment_mine and bind attaches
 * to an existing one. The overloads without a component pass DataBindingUtil's default.
 * setPresenter is abstract, so the concrete binding decides how a presenter change reaches the
 * views. getPresenter only reads back the stored field.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attentionImg;

  @NonNull
  public final RelativeLayout attentionRl;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDraft;

  @NonNull
  public final ImageView ivExitLogin;

  @NonNull
  public final ImageView ivIntegral;

  @NonNull
  public final ImageView ivIntegralNum;

  @NonNull
  public final ImageView ivSubscribe;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout messageRl;

  @NonNull
  public final MyTextView messageTxt;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlExitLogin;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final MyTextView tvIntegralNum;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final RelativeLayout userInfo;

  /**
   * Typed as a plain TextView, unlike the MyTextView fields messageTxt and tvIntegralNum.
   */
  @NonNull
  public final TextView userName;

  /**
   * Marked bindable so changes can be announced through notifyPropertyChanged. The field is
   * protected, so the subclass setter can assign it directly.
   */
  @Bindable
  protected MineFragment.Presenter mPresenter;

  /**
   * The nineteen view parameters follow the alphabetical order of the field names. A subclass must
   * pass them in exactly that order; many share a type (ten ImageViews, five RelativeLayouts), so
   * a swap would compile and silently point fields at the wrong views.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView attentionImg, RelativeLayout attentionRl, ImageView ivCollect, ImageView ivComment,
      ImageView ivDraft, ImageView ivExitLogin, ImageView ivIntegral, ImageView ivIntegralNum,
      ImageView ivSubscribe, LinearLayout llLogin, RelativeLayout messageRl,
      MyTextView messageTxt, RelativeLayout rlComment, RelativeLayout rlExitLogin,
      ImageView settingImg, MyTextView tvIntegralNum, ImageView userImg, RelativeLayout userInfo,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionImg = attentionImg;
    this.attentionRl = attentionRl;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivDraft = ivDraft;
    this.ivExitLogin = ivExitLogin;
    this.ivIntegral = ivIntegral;
    this.ivIntegralNum = ivIntegralNum;
    this.ivSubscribe = ivSubscribe;
    this.llLogin = llLogin;
    this.messageRl = messageRl;
    this.messageTxt = messageTxt;
    this.rlComment = rlComment;
    this.rlExitLogin = rlExitLogin;
    this.settingImg = settingImg;
    this.tvIntegralNum = tvIntegralNum;
    this.userImg = userImg;
    this.userInfo = userInfo;
    this.userName = userName;
  }

  /**
   * Abstract, so each concrete binding stores the presenter and decides what to rebind when it
   * changes.
   */
  public abstract void setPresenter(@Nullable MineFragment.Presenter presenter);

  @Nullable
  public MineFragment.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (null parent, attachToRoot false), so the caller adds the returned root
    // view itself.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from R.layout.fragment_mine, because the result
    // is cast to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
