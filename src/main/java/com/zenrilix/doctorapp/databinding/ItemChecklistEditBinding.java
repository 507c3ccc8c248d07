/*
 * Holds typed references to the three text views of the item_checklist_edit layout. Static
 * factories either inflate that layout or attach to a view that was already inflated. Every
 * factory ends in a ViewDataBinding helper that is given the layout id, and that helper builds the
 * concrete subclass, which fills these fields through the protected constructor.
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
 * Binding for the item_checklist_edit layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemChecklistEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCheckProName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPrice;

  /**
   * Subclasses pass the views in the order declared here, which need not match the slot order used
   * to find them. _localFieldCount is the number of observed fields, and the implementation in
   * this package passes zero.
   */
  protected ItemChecklistEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCheckProName, TextView tvDelete, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCheckProName = tvCheckProName;
    this.tvDelete = tvDelete;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemChecklistEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChecklistEditBinding>inflateInternal(inflater, R.layout.item_checklist_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChecklistEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and its XML layout attributes are ignored,
    // since no container generates layout parameters for it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChecklistEditBinding>inflateInternal(inflater, R.layout.item_checklist_edit, null, false, component);
  }

  public static ItemChecklistEditBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChecklistEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_checklist_edit layout tag, otherwise binding fails.
    return (ItemChecklistEditBinding)bind(component, view, R.layout.item_checklist_edit);
  }
}
