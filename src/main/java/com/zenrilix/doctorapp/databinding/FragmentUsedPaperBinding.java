/*
 * Exposes the eleven id-bearing views of the fragment_used_paper layout as typed final fields and
 * supplies static ways to create that binding. The inflate overloads create the view tree from the
 * layout id, while bind adopts a tree that already exists. Each public overload without a
 * component argument fills in the default binding component and calls its deprecated twin, which
 * is the only overload that talks to the runtime. The runtime picks the concrete subclass, whose
 * constructor assigns the fields once.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_used_paper layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class FragmentUsedPaperBinding extends ViewDataBinding {
  /**
   * Fields run alphabetically by name, and the constructor parameter list mirrors that order.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPropaganda;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  /**
   * The last four parameters (tvEdit, tvMore, tvName, tvSend) are all TextView, so the compiler
   * cannot catch a reordering among them; only the order in the subclass's super call keeps each
   * view on its own field.
   */
  protected FragmentUsedPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView ivFilter, LinearLayout llBottom, LinearLayout llFilter,
      LinearLayout llNoData, SmartRefreshLayout refreshLayout, RecyclerView rvPropaganda,
      TextView tvEdit, TextView tvMore, TextView tvName, TextView tvSend) {
    // Base construction comes first; the concrete subclass passes zero for _localFieldCount
    // because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivFilter = ivFilter;
    this.llBottom = llBottom;
    this.llFilter = llFilter;
    this.llNoData = llNoData;
    this.refreshLayout = refreshLayout;
    this.rvPropaganda = rvPropaganda;
    this.tvEdit = tvEdit;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvSend = tvSend;
  }

  /**
   * Typical entry point when a fragment builds its view: pass the container as root and false for
   * attachToRoot, and let the fragment manager attach it.
   */
  @NonNull
  public static FragmentUsedPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsedPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<FragmentUsedPaperBinding>inflateInternal(inflater, R.layout.fragment_used_paper, root, attachToRoot, component);
  }

  /**
   * Parentless form through the default component; the caller still has to place the returned root
   * view.
   */
  @NonNull
  public static FragmentUsedPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsedPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<FragmentUsedPaperBinding>inflateInternal(inflater, R.layout.fragment_used_paper, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere, through the default component.
   */
  public static FragmentUsedPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the runtime maps this layout id to a FragmentUsedPaperBinding subclass.
   */
  @Deprecated
  public static FragmentUsedPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_used_paper layout tag, otherwise binding fails.
    return (FragmentUsedPaperBinding)bind(component, view, R.layout.fragment_used_paper);
  }
}
