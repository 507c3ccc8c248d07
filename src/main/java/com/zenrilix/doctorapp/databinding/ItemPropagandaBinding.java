/*
 * Gives typed access to the fifteen views of the item_propaganda layout: three ConstraintLayouts,
 * a LinearLayout, two ImageViews, eight TextViews and one plain View. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_propaganda, using DataBindingUtil.getDefaultComponent() when no component is
 * given. The concrete object is the subclass registered for the layout, such as
 * ItemPropagandaBindingImpl, which sets each final field once from the mapped view slots.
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

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_propaganda layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemPropagandaBinding extends ViewDataBinding {
  /**
   * The three ConstraintLayout fields are separate views, each found by its own id.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Declared as plain View, so any view class carrying the id item fits.
   */
  @NonNull
  public final View item;

  @NonNull
  public final ImageView ivIsTop;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvAppreciate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvOK;

  /**
   * tvRead and tvRead1 are two distinct views with separate ids; setting one does not change the
   * other.
   */
  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvRead1;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes fifteen views in alphabetical order of their ids. The eight trailing TextViews share one
   * type, so passing two of them in swapped order compiles but binds the wrong view.
   */
  protected ItemPropagandaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clContent, ConstraintLayout clInfo, View item,
      ImageView ivIsTop, ImageView ivType, LinearLayout llSelect, TextView tvAppreciate,
      TextView tvContent, TextView tvLike, TextView tvOK, TextView tvRead, TextView tvRead1,
      TextView tvSelectNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clInfo = clInfo;
    this.item = item;
    this.ivIsTop = ivIsTop;
    this.ivType = ivType;
    this.llSelect = llSelect;
    this.tvAppreciate = tvAppreciate;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvOK = tvOK;
    this.tvRead = tvRead;
    this.tvRead1 = tvRead1;
    this.tvSelectNum = tvSelectNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates with the default component; root is only used as a parent when attachToRoot is true.
   */
  @NonNull
  public static ItemPropagandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPropagandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ItemPropagandaBinding>inflateInternal(inflater, R.layout.item_propaganda, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout size attributes are not applied as
   * layout params.
   */
  @NonNull
  public static ItemPropagandaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPropagandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ItemPropagandaBinding>inflateInternal(inflater, R.layout.item_propaganda, null, false, component);
  }

  /**
   * Wraps an already inflated view through the default component.
   */
  public static ItemPropagandaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPropagandaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_propaganda layout tag, otherwise binding fails.
    return (ItemPropagandaBinding)bind(component, view, R.layout.item_propaganda);
  }
}
