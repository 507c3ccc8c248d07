/*
 * Exposes the three ConstraintLayout containers and four text views of the live issuance dialog as
 * typed final fields, with static factories that inflate that layout or bind to a root already
 * inflated from it. All paths go through the data binding library, which creates the generated
 * subclass and passes each found view to the protected constructor. Overloads lacking a component
 * argument hand on the default component.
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
 * Binding for the dialog_issuance_live layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogIssuanceLiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAnchor;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvIssuance;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Seven views arrive in field order from the subclass; because four share TextView and three
   * share ConstraintLayout, a reordered argument would compile yet bind the wrong view.
   */
  protected DialogIssuanceLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAnchor, ConstraintLayout clTime, ConstraintLayout clTitle,
      TextView tvAnchor, TextView tvIssuance, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAnchor = clAnchor;
    this.clTime = clTime;
    this.clTitle = clTitle;
    this.tvAnchor = tvAnchor;
    this.tvIssuance = tvIssuance;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogIssuanceLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout joins root; with false it stays detached, and a non-null
    // root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIssuanceLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves this layout's resource id; the library then picks the concrete binding class
    // registered for it.
    return ViewDataBinding.<DialogIssuanceLiveBinding>inflateInternal(inflater, R.layout.dialog_issuance_live, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIssuanceLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIssuanceLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIssuanceLiveBinding>inflateInternal(inflater, R.layout.dialog_issuance_live, null, false, component);
  }

  public static DialogIssuanceLiveBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIssuanceLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_issuance_live layout tag, otherwise binding fails.
    return (DialogIssuanceLiveBinding)bind(component, view, R.layout.dialog_issuance_live);
  }
}
