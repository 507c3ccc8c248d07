/*
 * Gives typed access to seven views of the item_check_pro layout: a ConstraintLayout, two
 * ImageViews, one plain View and three TextViews. inflate builds and binds the tree from the
 * layout resource in one call, and bind wraps a tree inflated elsewhere. Both yield the concrete
 * subclass, which passes the views found by id into the protected constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_check_pro layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemCheckProBinding extends ViewDataBinding {
  /**
   * This is a nested ConstraintLayout, not the binding's root; getRoot() returns the LinearLayout
   * at the top of the layout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCheckProName;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPrice;

  /**
   * Argument order must match the subclass's slot numbers 1 to 7: it passes bindings[2] second, so
   * that view becomes ivIcon.
   */
  protected ItemCheckProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivIcon, ImageView ivSelect, View line,
      TextView tvCheckProName, TextView tvIndex, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.line = line;
    this.tvCheckProName = tvCheckProName;
    this.tvIndex = tvIndex;
    this.tvPrice = tvPrice;
  }

  /**
   * When attachToRoot is true the tree joins root; a non-null root also supplies layout params for
   * the top view.
   */
  @NonNull
  public static ItemCheckProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckProBinding>inflateInternal(inflater, R.layout.item_check_pro, root, attachToRoot, component);
  }

  /**
   * Without a parent, the top view gets no params from its layout_ attributes until it is added to
   * one.
   */
  @NonNull
  public static ItemCheckProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCheckProBinding>inflateInternal(inflater, R.layout.item_check_pro, null, false, component);
  }

  public static ItemCheckProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckProBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_check_pro layout tag, otherwise binding fails.
    return (ItemCheckProBinding)bind(component, view, R.layout.item_check_pro);
  }
}
