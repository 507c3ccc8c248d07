/*
 * Exposes the eight views of fragment_my_paper, including a SmartRefreshLayout wrapping the
 * rvPropaganda RecyclerView, an llNoData LinearLayout and three TextViews. Static factories
 * inflate the layout or attach to a view already inflated from it, and both routes go through
 * ViewDataBinding keyed by this layout's resource id. The concrete subclass fills the final fields
 * once in its constructor, so every reference stays fixed afterwards.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMyPaperBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPropaganda;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSend;

  /**
   * Parameters arrive in field order, which is not the slot order the subclass uses. For example,
   * clTop comes from slot 1 but llBottom from slot 7.
   */
  protected FragmentMyPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, LinearLayout llBottom, LinearLayout llNoData,
      SmartRefreshLayout refreshLayout, RecyclerView rvPropaganda, TextView tvLook, TextView tvMore,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment happens once, so the public fields can be read on any later access without a
    // null check.
    this.clTop = clTop;
    this.llBottom = llBottom;
    this.llNoData = llNoData;
    this.refreshLayout = refreshLayout;
    this.rvPropaganda = rvPropaganda;
    this.tvLook = tvLook;
    this.tvMore = tvMore;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentMyPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set, and forwards to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view joins root. Otherwise a non-null root only
    // provides layout parameters.
    return ViewDataBinding.<FragmentMyPaperBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_my_paper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with root null and attachToRoot false.
    return ViewDataBinding.<FragmentMyPaperBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_my_paper, null, false, component);
  }

  public static FragmentMyPaperBinding bind(@NonNull View view) {
    // Attaches to an existing view, which must be the root of fragment_my_paper.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast. The layout id picks the
    // binding class.
    return (FragmentMyPaperBinding)bind(component, view, com.zenrilix.doctorapp.R.layout.fragment_my_paper);
  }
}
