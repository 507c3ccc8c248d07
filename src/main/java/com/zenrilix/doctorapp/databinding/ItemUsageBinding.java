/*
 * Declares the views of the item_usage layout, namely an image, a LinearLayout named ll and two
 * text views, along with the static factories that build the binding. The inflate overloads create
 * a new tree through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one;
 * both use R.layout.item_usage. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_usage layout; each view field is non-null because the layout must contain a
 * view with that id.
 */
public abstract class ItemUsageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * This parameter order follows the fields, not the slot numbers the subclass uses, so the
   * subclass must reorder its slots to match.
   */
  protected ItemUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, LinearLayout ll, TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ll = ll;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUsageBinding>inflateInternal(inflater, R.layout.item_usage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUsageBinding>inflateInternal(inflater, R.layout.item_usage, null, false, component);
  }

  public static ItemUsageBinding bind(@NonNull View view) {
    // Wraps an existing tree rather than inflating one; view must be its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_usage layout tag, otherwise binding fails.
    return (ItemUsageBinding)bind(component, view, R.layout.item_usage);
  }
}
