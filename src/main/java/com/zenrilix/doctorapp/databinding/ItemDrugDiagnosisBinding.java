/*
 * Wraps the item_drug_diagnosis layout, which holds a RecyclerView and a name text view, behind
 * two typed final fields. The static inflate overloads create the tree from
 * R.layout.item_drug_diagnosis. The bind overloads adopt a tree that was already inflated from
 * that layout. Each short overload supplies DataBindingUtil's default component and defers to the
 * longer one. The protected constructor receives views that are already located and only assigns
 * them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_drug_diagnosis layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemDrugDiagnosisBinding extends ViewDataBinding {
  /**
   * Nothing in this binding sets an adapter or a layout manager, so the caller must attach both
   * before the list can show any rows.
   */
  @NonNull
  public final RecyclerView rvDiagnosis;

  @NonNull
  public final TextView tvName;

  protected ItemDrugDiagnosisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDiagnosis, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDiagnosis = rvDiagnosis;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDrugDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrugDiagnosisBinding>inflateInternal(inflater, R.layout.item_drug_diagnosis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrugDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller gets an unattached root and must
    // add it to a container itself.
    return ViewDataBinding.<ItemDrugDiagnosisBinding>inflateInternal(inflater, R.layout.item_drug_diagnosis, null, false, component);
  }

  public static ItemDrugDiagnosisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrugDiagnosisBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_drug_diagnosis layout tag, otherwise binding fails.
    return (ItemDrugDiagnosisBinding)bind(component, view, R.layout.item_drug_diagnosis);
  }
}
