/*
 * Holds typed references to the views of the activity_search layout and a nullable presenter slot,
 * and offers static factories that inflate or bind that layout. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and forward to the overloads
 * that take one. Those overloads hand R.layout.activity_search to ViewDataBinding. Since this type
 * is abstract, every instance they return is a subclass that implements setPresenter. The
 * constructor only stores the views it is given; wiring clicks to the presenter is left to that
 * subclass.
 */
package com.fendarel.severalmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.mvvmsmart.widget.CustomStateLayout;
import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.search.SearchActivity;
import com.fendarel.severalmedia.view.flowLayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView btnSearch;

  @NonNull
  public final RelativeLayout customTitle;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TagFlowLayout historyRecyclerView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final MyTextView hotMore;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final LinearLayout linerwar;

  @NonNull
  public final View paddingView;

  @NonNull
  public final MyTextView projectMore;

  @NonNull
  public final RecyclerView projectRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRd;

  @NonNull
  public final RecyclerView searchListview;

  @NonNull
  public final CustomStateLayout stateLayout;

  @NonNull
  public final View view;

  @NonNull
  public final View views;

  @NonNull
  public final View vvLine;

  @Bindable
  protected SearchActivity.SearchPresenter mPresenter;

  /**
   * Assigns each view to its field strictly by parameter position. Several parameters share a
   * type: four RecyclerViews, three MyTextViews and four plain Views. Swapping two of them at a
   * call site would still compile but point fields at the wrong widgets.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView btnSearch, RelativeLayout customTitle, EditText edtSearch,
      TagFlowLayout historyRecyclerView, RecyclerView homeRecyclerView, MyTextView hotMore,
      RecyclerView hotRecyclerView, ImageView leftBtn, LinearLayout linerwar, View paddingView,
      MyTextView projectMore, RecyclerView projectRecyclerView, SmartRefreshLayout refreshLayout,
      RelativeLayout rlRd, RecyclerView searchListview, CustomStateLayout stateLayout, View view,
      View views, View vvLine) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its per-field
    // observer storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.customTitle = customTitle;
    this.edtSearch = edtSearch;
    this.historyRecyclerView = historyRecyclerView;
    this.homeRecyclerView = homeRecyclerView;
    this.hotMore = hotMore;
    this.hotRecyclerView = hotRecyclerView;
    this.leftBtn = leftBtn;
    this.linerwar = linerwar;
    this.paddingView = paddingView;
    this.projectMore = projectMore;
    this.projectRecyclerView = projectRecyclerView;
    this.refreshLayout = refreshLayout;
    this.rlRd = rlRd;
    this.searchListview = searchListview;
    this.stateLayout = stateLayout;
    this.view = view;
    this.views = views;
    this.vvLine = vvLine;
  }

  /**
   * The subclass stores the presenter, marks its flags dirty and schedules a rebind.
   */
  public abstract void setPresenter(@Nullable SearchActivity.SearchPresenter presenter);

  @Nullable
  public SearchActivity.SearchPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout params for the inflated root view and becomes
    // its parent only when attachToRoot is true. With a null root, nothing is attached.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // hierarchy or set it as content.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_search layout, the layout id
    // passed along here.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
