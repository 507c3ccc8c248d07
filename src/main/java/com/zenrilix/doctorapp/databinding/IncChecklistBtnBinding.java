/*
 * Typed binding for the inc_checklist_btn layout that exposes four TextViews found by id. The
 * inflate overloads build the view tree and the binding together through inflateInternal. bind
 * wraps a view already inflated from this layout. The overloads without a component argument fall
 * back to DataBindingUtil's default component, and each field is set once in the constructor.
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
 * Binding for the inc_checklist_btn layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class IncChecklistBtnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Arguments arrive in field-name order, which in IncChecklistBtnBindingImpl matches slots 1 to
   * 4. So tvConfirm takes slot 1, tvIcon slot 2, tvNum slot 3 and tvTotalPrice slot 4.
   */
  protected IncChecklistBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvIcon, TextView tvNum, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvIcon = tvIcon;
    this.tvNum = tvNum;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static IncChecklistBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default component, then shares one inflateInternal call with the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncChecklistBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncChecklistBtnBinding>inflateInternal(inflater, R.layout.inc_checklist_btn, root, attachToRoot, component);
  }

  @NonNull
  public static IncChecklistBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncChecklistBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller receives a detached root and must
    // place it.
    return ViewDataBinding.<IncChecklistBtnBinding>inflateInternal(inflater, R.layout.inc_checklist_btn, null, false, component);
  }

  public static IncChecklistBtnBinding bind(@NonNull View view) {
    // Shortcut that adds the default component; the overload below casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncChecklistBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the inc_checklist_btn layout tag, otherwise binding fails.
    return (IncChecklistBtnBinding)bind(component, view, R.layout.inc_checklist_btn);
  }
}
