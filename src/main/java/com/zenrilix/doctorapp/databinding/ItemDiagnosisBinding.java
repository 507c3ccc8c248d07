/*
 * Holds the delete image, the inner linear layout and the text view of the item_diagnosis layout.
 * Static factories inflate that layout or bind a view already inflated from it, differing only in
 * whether a parent and a component are given. All of them hand the layout id to ViewDataBinding,
 * and the concrete subclass then sets the three fields through the protected constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_diagnosis layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemDiagnosisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  /**
   * This is an inner container found by its id, distinct from the binding's root, which is another
   * LinearLayout that the subclass keeps privately.
   */
  @NonNull
  public final LinearLayout llMainDiagnosis;

  @NonNull
  public final TextView tvText;

  /**
   * Parameters come in the order ivDelete, llMainDiagnosis, tvText, while the slot numbers run the
   * other way, so the subclass reverses the mapped views to fit.
   */
  protected ItemDiagnosisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, LinearLayout llMainDiagnosis, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.llMainDiagnosis = llMainDiagnosis;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiagnosisBinding>inflateInternal(inflater, R.layout.item_diagnosis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiagnosisBinding>inflateInternal(inflater, R.layout.item_diagnosis, null, false, component);
  }

  public static ItemDiagnosisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiagnosisBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_diagnosis layout tag, otherwise binding fails.
    return (ItemDiagnosisBinding)bind(component, view, R.layout.item_diagnosis);
  }
}
