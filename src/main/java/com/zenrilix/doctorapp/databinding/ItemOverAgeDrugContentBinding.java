/*
 * Typed binding for the item_over_age_drug_content layout that exposes a plain View named line and
 * the tvContent TextView. Every factory resolves to ViewDataBinding, which inflates or wraps the
 * view tree and returns this type. The overloads without a component supply DataBindingUtil's
 * default component.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_over_age_drug_content layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ItemOverAgeDrugContentBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContent;

  /**
   * The Impl passes slot 1 as line and slot 2 as tvContent, with 0 observed fields.
   */
  protected ItemOverAgeDrugContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemOverAgeDrugContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot takes effect only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverAgeDrugContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOverAgeDrugContentBinding>inflateInternal(inflater, R.layout.item_over_age_drug_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOverAgeDrugContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverAgeDrugContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached view that has no parent-derived layout parameters.
    return ViewDataBinding.<ItemOverAgeDrugContentBinding>inflateInternal(inflater, R.layout.item_over_age_drug_content, null, false, component);
  }

  public static ItemOverAgeDrugContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded unchanged to the base bind.
   */
  @Deprecated
  public static ItemOverAgeDrugContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_over_age_drug_content layout tag, otherwise binding fails.
    return (ItemOverAgeDrugContentBinding)bind(component, view, R.layout.item_over_age_drug_content);
  }
}
