/*
 * Gives typed access to the single text view of the item_herbs_dosage layout. The four inflate
 * overloads and two bind overloads pair up. Each form without a component adds DataBindingUtil's
 * default component and forwards to the form that calls ViewDataBinding's inflateInternal or bind
 * with R.layout.item_herbs_dosage.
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
 * Binding for the item_herbs_dosage layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemHerbsDosageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTypeName;

  /**
   * Stores the view the concrete binding found by id; the field is final, so it names the same
   * view for the binding's lifetime.
   */
  protected ItemHerbsDosageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ItemHerbsDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHerbsDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHerbsDosageBinding>inflateInternal(inflater, R.layout.item_herbs_dosage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHerbsDosageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHerbsDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root is returned unattached.
    return ViewDataBinding.<ItemHerbsDosageBinding>inflateInternal(inflater, R.layout.item_herbs_dosage, null, false, component);
  }

  public static ItemHerbsDosageBinding bind(@NonNull View view) {
    // Binding an existing view ties this object to views already in the hierarchy instead of
    // inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHerbsDosageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_herbs_dosage layout tag, otherwise binding fails.
    return (ItemHerbsDosageBinding)bind(component, view, R.layout.item_herbs_dosage);
  }
}
