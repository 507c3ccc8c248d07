/*
 * Inflates the item_practice_cert layout, or attaches to a view that already holds it, and exposes
 * its two ImageViews as typed fields. The three- and one-argument inflate calls add
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with this layout id. Both bind overloads funnel into the base
 * bind lookup. A concrete subclass locates the views and passes them to the protected constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_practice_cert layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemPracticeCertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPracticeCert;

  /**
   * Argument order is ivDelete then ivPracticeCert; ItemPracticeCertBindingImpl passes slots 1 and
   * 2 in that order, so a swap would put each image in the other's field.
   */
  protected ItemPracticeCertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivPracticeCert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivPracticeCert = ivPracticeCert;
  }

  @NonNull
  public static ItemPracticeCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPracticeCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lends layout params without adding the view.
    return ViewDataBinding.<ItemPracticeCertBinding>inflateInternal(inflater, R.layout.item_practice_cert, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPracticeCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPracticeCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached.
    return ViewDataBinding.<ItemPracticeCertBinding>inflateInternal(inflater, R.layout.item_practice_cert, null, false, component);
  }

  public static ItemPracticeCertBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPracticeCertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_practice_cert layout tag, otherwise binding fails.
    return (ItemPracticeCertBinding)bind(component, view, R.layout.item_practice_cert);
  }
}
