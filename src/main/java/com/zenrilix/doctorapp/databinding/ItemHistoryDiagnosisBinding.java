/*
 * Gives typed access to the two id-carrying views of the item_history_diagnosis layout, a
 * ConstraintLayout and a TextView, plus static factories that inflate the layout or bind an
 * existing view. The inflate overloads funnel into ViewDataBinding.inflateInternal and the bind
 * overloads into ViewDataBinding.bind, both with the fixed layout resource. The generated subclass
 * supplies the located views to the protected constructor. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_history_diagnosis layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ItemHistoryDiagnosisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvText;

  /**
   * Invoked by the generated subclass; clRoot comes before tvText here even though the subclass
   * maps tvText to the lower slot, so the subclass passes slot 2 first.
   */
  protected ItemHistoryDiagnosisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemHistoryDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryDiagnosisBinding>inflateInternal(inflater, R.layout.item_history_diagnosis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned view is unattached and
    // the layout_ attributes of its root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryDiagnosisBinding>inflateInternal(inflater, R.layout.item_history_diagnosis, null, false, component);
  }

  public static ItemHistoryDiagnosisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryDiagnosisBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_history_diagnosis layout tag, otherwise binding fails.
    return (ItemHistoryDiagnosisBinding)bind(component, view, R.layout.item_history_diagnosis);
  }
}
