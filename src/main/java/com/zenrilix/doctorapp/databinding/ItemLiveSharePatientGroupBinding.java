/*
 * Typed binding for the item_live_share_patient_group layout that exposes its group-name TextView.
 * Each inflate and bind factory ends in ViewDataBinding, which inflates or wraps the view and
 * returns the concrete subclass. The overloads without a component fill in DataBindingUtil's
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
 * Binding for the item_live_share_patient_group layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class ItemLiveSharePatientGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGroupName;

  /**
   * Subclasses pass in the TextView they located. The Impl passes bindings[1] and a local field
   * count of 0, since the layout observes no fields.
   */
  protected ItemLiveSharePatientGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGroupName = tvGroupName;
  }

  @NonNull
  public static ItemLiveSharePatientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout parameters for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveSharePatientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveSharePatientGroupBinding>inflateInternal(inflater, R.layout.item_live_share_patient_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveSharePatientGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveSharePatientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no container-derived layout parameters and stays
    // unattached until the caller adds it.
    return ViewDataBinding.<ItemLiveSharePatientGroupBinding>inflateInternal(inflater, R.layout.item_live_share_patient_group, null, false, component);
  }

  public static ItemLiveSharePatientGroupBinding bind(@NonNull View view) {
    // Delegates with the default component. The cast in the overload below relies on that layout
    // id resolving to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveSharePatientGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the item_live_share_patient_group layout tag, otherwise binding fails.
    return (ItemLiveSharePatientGroupBinding)bind(component, view, R.layout.item_live_share_patient_group);
  }
}
