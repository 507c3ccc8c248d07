/*
 * Gives typed access to six views of the activity_live_main layout: a bottom LinearLayout, a
 * SlidingTabLayout, a title bar, two text views and a ViewPager. The inflate overloads create the
 * layout, and the bind overloads wrap a tree that was already inflated. Both go through the data
 * binding library, which builds the concrete subclass and passes the six views to the protected
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_live_main layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ActivityLiveMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  /**
   * Tab strip from the flyco tablayout library; it is typically paired with the ViewPager vp,
   * though nothing in this class links the two.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPrepareLive;

  @NonNull
  public final TextView tvStartLive;

  @NonNull
  public final ViewPager vp;

  /**
   * The view parameters follow the field order, so the subclass must pass them in this order or
   * the fields receive the wrong views, or the cast fails.
   */
  protected ActivityLiveMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, SlidingTabLayout tabLayout, TitleBar titleBar, TextView tvPrepareLive,
      TextView tvStartLive, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvPrepareLive = tvPrepareLive;
    this.tvStartLive = tvStartLive;
    this.vp = vp;
  }

  @NonNull
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityLiveMainBinding>inflateInternal(inflater, R.layout.activity_live_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveMainBinding>inflateInternal(inflater, R.layout.activity_live_main, null, false, component);
  }

  public static ActivityLiveMainBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_live_main tree, not one of its children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_live_main layout tag, otherwise binding fails.
    return (ActivityLiveMainBinding)bind(component, view, R.layout.activity_live_main);
  }
}
