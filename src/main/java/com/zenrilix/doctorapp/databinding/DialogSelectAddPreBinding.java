/*
 * Exposes the type radio group and the cancel text view of the dialog_select_add_pre layout as
 * typed, final fields. The inflate overloads create a new view tree from that layout, and bind
 * wraps a view already inflated from it. Each overload without a component argument forwards
 * DataBindingUtil's default component to a deprecated overload, which does the work through
 * ViewDataBinding.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_select_add_pre layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogSelectAddPreBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvCancel;

  /**
   * Called only from a subclass, which must pass the views in this parameter order: radio group
   * first, then the cancel text.
   */
  protected DialogSelectAddPreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rgType, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgType = rgType;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogSelectAddPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectAddPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root. When
    // root is null, the layout is inflated detached.
    return ViewDataBinding.<DialogSelectAddPreBinding>inflateInternal(inflater, R.layout.dialog_select_add_pre, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectAddPreBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach it before it can be shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectAddPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectAddPreBinding>inflateInternal(inflater, R.layout.dialog_select_add_pre, null, false, component);
  }

  public static DialogSelectAddPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAddPreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_select_add_pre layout tag, otherwise binding fails.
    return (DialogSelectAddPreBinding)bind(component, view, R.layout.dialog_select_add_pre);
  }
}
