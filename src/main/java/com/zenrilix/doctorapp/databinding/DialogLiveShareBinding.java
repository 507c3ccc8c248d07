/*
 * Declares the binding type for a layout holding two RecyclerViews and two TextViews, exposed as
 * final fields for callers to wire adapters and clicks. The three-argument and one-argument
 * inflate overloads pick up DataBindingUtil's default component, then defer to the deprecated
 * overloads that take a component explicitly. Those run inflateInternal against the
 * dialog_live_share layout, either under a given parent or detached with no parent. bind wraps an
 * existing view the same way.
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
 * Binding for the dialog_live_share layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogLiveShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final TextView tvAllPatient;

  @NonNull
  public final TextView tvCancel;

  /**
   * Parameters are ordered by field name, not by position in the layout, so the concrete subclass
   * has to reorder its mapped slots to fit this signature.
   */
  protected DialogLiveShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGroup, RecyclerView rvRecent, TextView tvAllPatient, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGroup = rvGroup;
    this.rvRecent = rvRecent;
    this.tvAllPatient = tvAllPatient;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component, leaving parent handling to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the returned tree stays
    // unattached.
    return ViewDataBinding.<DialogLiveShareBinding>inflateInternal(inflater, R.layout.dialog_live_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the root view gets no layout params from a container until the
    // caller adds it somewhere.
    return ViewDataBinding.<DialogLiveShareBinding>inflateInternal(inflater, R.layout.dialog_live_share, null, false, component);
  }

  public static DialogLiveShareBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate paths pick up.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_live_share layout tag, otherwise binding fails.
    return (DialogLiveShareBinding)bind(component, view, R.layout.dialog_live_share);
  }
}
