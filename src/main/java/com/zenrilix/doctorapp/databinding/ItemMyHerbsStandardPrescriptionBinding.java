/*
 * Exposes the views of the item_my_herbs_standard_prescription layout, a CheckBox and five
 * TextViews, as public final fields, and provides inflate and bind factories. Overloads without a
 * component forward to the deprecated versions with DataBindingUtil.getDefaultComponent(), and
 * those pass this layout's id to ViewDataBinding. The check state of cbSelect lives only in the
 * view itself, because this class stores no selection flag of its own.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_my_herbs_standard_prescription layout; each view field is non-null because
 * the layout must contain a view with that id.
 */
public abstract class ItemMyHerbsStandardPrescriptionBinding extends ViewDataBinding {
  /**
   * The one field that is not a TextView; its first place in the constructor matches slot 1 in the
   * Impl.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDialectical;

  @NonNull
  public final TextView tvDosageType;

  @NonNull
  public final TextView tvHerbs;

  @NonNull
  public final TextView tvPrescriptionName;

  /**
   * Views arrive as cbSelect and then the five TextViews; because those five share a type, callers
   * must keep the order of the Impl's slots 2 to 6.
   */
  protected ItemMyHerbsStandardPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelect, TextView tvDiagnosis, TextView tvDialectical,
      TextView tvDosageType, TextView tvHerbs, TextView tvPrescriptionName) {
    // _localFieldCount sets how many observable fields the base class tracks; the Impl gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDialectical = tvDialectical;
    this.tvDosageType = tvDosageType;
    this.tvHerbs = tvHerbs;
    this.tvPrescriptionName = tvPrescriptionName;
  }

  @NonNull
  public static ItemMyHerbsStandardPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyHerbsStandardPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ItemMyHerbsStandardPrescriptionBinding>inflateInternal(inflater, R.layout.item_my_herbs_standard_prescription, root, attachToRoot, component);
  }

  /**
   * Uses the two-argument overload below, which passes a null parent and attachToRoot false.
   */
  @NonNull
  public static ItemMyHerbsStandardPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyHerbsStandardPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ItemMyHerbsStandardPrescriptionBinding>inflateInternal(inflater, R.layout.item_my_herbs_standard_prescription, null, false, component);
  }

  public static ItemMyHerbsStandardPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyHerbsStandardPrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the item_my_herbs_standard_prescription layout tag, otherwise binding fails.
    return (ItemMyHerbsStandardPrescriptionBinding)bind(component, view, R.layout.item_my_herbs_standard_prescription);
  }
}
