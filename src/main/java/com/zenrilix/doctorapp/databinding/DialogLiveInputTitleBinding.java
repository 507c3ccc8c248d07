/*
 * Holds typed references to the title entry field and three text views of the live title input
 * dialog, with static factories that inflate that layout or bind an already inflated root. Each
 * factory passes through the data binding library, which builds the generated subclass and fills
 * the protected constructor with the found views. The component-free overloads use the default
 * component.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_live_input_title layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogLiveInputTitleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The generated subclass supplies the views in field order; the three TextView parameters would
   * compile in any order, so that order is the only guard.
   */
  protected DialogLiveInputTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTitle, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogLiveInputTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false leaves it detached, while a non-null root
    // still sets its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveInputTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveInputTitleBinding>inflateInternal(inflater, R.layout.dialog_live_input_title, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveInputTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveInputTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the returned root itself.
    return ViewDataBinding.<DialogLiveInputTitleBinding>inflateInternal(inflater, R.layout.dialog_live_input_title, null, false, component);
  }

  public static DialogLiveInputTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the library creates the binding class registered for this layout id.
   */
  @Deprecated
  public static DialogLiveInputTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_live_input_title layout tag, otherwise binding fails.
    return (DialogLiveInputTitleBinding)bind(component, view, R.layout.dialog_live_input_title);
  }
}
