/*
 * Holds the image and three text views of the item_suggest_drug layout, together with the static
 * factories that build the binding. Calls without a component resolve
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads. Those give
 * R.layout.item_suggest_drug either to ViewDataBinding.inflateInternal, which inflates a new tree,
 * or to the base class bind, which wraps a tree the caller already has. The fields are final and
 * set once by the protected constructor.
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
 * Binding for the item_suggest_drug layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemSuggestDrugBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDrug;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugNumber;

  @NonNull
  public final TextView tvUsage;

  /**
   * Order matters because the three TextView parameters share a type: a subclass that swaps
   * tvDrugName and tvDrugNumber compiles, yet leaves each field pointing at the other's view.
   */
  protected ItemSuggestDrugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDrug, TextView tvDrugName, TextView tvDrugNumber, TextView tvUsage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDrug = ivDrug;
    this.tvDrugName = tvDrugName;
    this.tvDrugNumber = tvDrugNumber;
    this.tvUsage = tvUsage;
  }

  @NonNull
  public static ItemSuggestDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestDrugBinding>inflateInternal(inflater, R.layout.item_suggest_drug, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuggestDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root, and the XML layout
    // parameters on it are not applied.
    return ViewDataBinding.<ItemSuggestDrugBinding>inflateInternal(inflater, R.layout.item_suggest_drug, null, false, component);
  }

  public static ItemSuggestDrugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuggestDrugBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_suggest_drug layout tag, otherwise binding fails.
    return (ItemSuggestDrugBinding)bind(component, view, R.layout.item_suggest_drug);
  }
}
