/*
 * Gives typed access to the dialog_input_content layout: a LinesEditView plus cancel and confirm
 * TextViews. A caller either inflates the layout with one of four inflate overloads or wraps an
 * existing root with bind. The overloads that omit a component forward with DataBindingUtil's
 * default one, and all routes end in the base class with the same layout id. The three view fields
 * are assigned once in the constructor and never change afterwards.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;
import com.zenrilix.common.ui.LinesEditView;

/**
 * Binding for the dialog_input_content layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogInputContentBinding extends ViewDataBinding {
  @NonNull
  public final LinesEditView lineEditView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The subclass passes views in the order lineEditView, tvCancel, tvConfirm. Swapping the two
   * TextViews here would still compile and would mix up the cancel and confirm views.
   */
  protected DialogInputContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinesEditView lineEditView, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineEditView = lineEditView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputContentBinding>inflateInternal(inflater, R.layout.dialog_input_content, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, since the parent is null and attachToRoot is false; the caller
    // decides where the view goes.
    return ViewDataBinding.<DialogInputContentBinding>inflateInternal(inflater, R.layout.dialog_input_content, null, false, component);
  }

  public static DialogInputContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_input_content layout tag, otherwise binding fails.
    return (DialogInputContentBinding)bind(component, view, R.layout.dialog_input_content);
  }
}
