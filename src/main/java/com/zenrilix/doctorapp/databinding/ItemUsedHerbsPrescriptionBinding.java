/*
 * Holds typed references to the eight views of the item_used_herbs_prescription layout, and offers
 * static factories that inflate that layout or attach to a view already inflated from it. Each
 * inflate and bind overload that takes no component passes the default binding component to its
 * deprecated twin. The deprecated inflate overloads hand the layout id to
 * ViewDataBinding.inflateInternal, and the deprecated bind overload hands it to
 * ViewDataBinding.bind. The concrete subclass passes the views in this constructor's parameter
 * order, so the two lists must stay aligned.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_used_herbs_prescription layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class ItemUsedHerbsPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDialectical;

  @NonNull
  public final TextView tvDosageType;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHerbs;

  @NonNull
  public final TextView tvPrescriptionName;

  /**
   * Declared as a plain View rather than a TextView, so the layout may put any view type under
   * this id; code that needs text must cast it itself.
   */
  @NonNull
  public final View tvRemove;

  /**
   * Only subclasses call this. Parameters are matched by position, so reordering them without
   * changing the subclass call would hand views to the wrong fields, either silently or with a
   * cast failure.
   */
  protected ItemUsedHerbsPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEditIcon, TextView tvDiagnosis, TextView tvDialectical,
      TextView tvDosageType, TextView tvEdit, TextView tvHerbs, TextView tvPrescriptionName,
      View tvRemove) {
    // _localFieldCount is how many observable fields the binding tracks; the shown subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditIcon = ivEditIcon;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDialectical = tvDialectical;
    this.tvDosageType = tvDosageType;
    this.tvEdit = tvEdit;
    this.tvHerbs = tvHerbs;
    this.tvPrescriptionName = tvPrescriptionName;
    this.tvRemove = tvRemove;
  }

  @NonNull
  public static ItemUsedHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsedHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ItemUsedHerbsPrescriptionBinding>inflateInternal(inflater, R.layout.item_used_herbs_prescription, root, attachToRoot, component);
  }

  /**
   * Has the same effect as inflate(inflater, null, false): no parent, not attached, and the
   * default component.
   */
  @NonNull
  public static ItemUsedHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsedHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ItemUsedHerbsPrescriptionBinding>inflateInternal(inflater, R.layout.item_used_herbs_prescription, null, false, component);
  }

  /**
   * Binds an existing view rather than inflating a new one, again with the default binding
   * component.
   */
  public static ItemUsedHerbsPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsedHerbsPrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the item_used_herbs_prescription layout tag, otherwise binding fails.
    return (ItemUsedHerbsPrescriptionBinding)bind(component, view, R.layout.item_used_herbs_prescription);
  }
}
