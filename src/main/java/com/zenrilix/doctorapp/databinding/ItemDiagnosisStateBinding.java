/*
 * Exposes the two text views of the item_diagnosis_state layout, tvDiagnosis and tvState, and
 * builds bindings by inflating that layout or by wrapping an existing view. Convenience overloads
 * supply DataBindingUtil's default component and forward to the deprecated overloads that take it
 * explicitly. Those pass the layout id to ViewDataBinding so that it can create the concrete
 * subclass.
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
 * Binding for the item_diagnosis_state layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemDiagnosisStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvState;

  /**
   * The subclass casts both views from its mapping array in slot order, 1 then 2, which here
   * matches the parameter order.
   */
  protected ItemDiagnosisStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDiagnosis, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiagnosis = tvDiagnosis;
    this.tvState = tvState;
  }

  @NonNull
  public static ItemDiagnosisStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiagnosisStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiagnosisStateBinding>inflateInternal(inflater, R.layout.item_diagnosis_state, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiagnosisStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiagnosisStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout attributes are ignored, since no container
    // generates layout parameters for it, and the caller must attach the view itself.
    return ViewDataBinding.<ItemDiagnosisStateBinding>inflateInternal(inflater, R.layout.item_diagnosis_state, null, false, component);
  }

  public static ItemDiagnosisStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiagnosisStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_diagnosis_state layout tag, otherwise binding fails.
    return (ItemDiagnosisStateBinding)bind(component, view, R.layout.item_diagnosis_state);
  }
}
