/*
 * Wraps the dialog_commit_durg_tip layout, giving direct access to its tvConfirm and tvContent
 * text views. Static helpers either inflate the layout or bind to a view inflated from it. Each
 * helper forwards R.layout.dialog_commit_durg_tip to ViewDataBinding.
 * DialogCommitDurgTipBindingImpl maps tvConfirm to slot 1 and tvContent to slot 2 and feeds them
 * to the protected constructor.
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
 * Binding for the dialog_commit_durg_tip layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogCommitDurgTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * The fields are final and set only here, so they point at the same views for the binding's
   * whole life.
   */
  protected DialogCommitDurgTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogCommitDurgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommitDurgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it.
    return ViewDataBinding.<DialogCommitDurgTipBinding>inflateInternal(inflater, R.layout.dialog_commit_durg_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommitDurgTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommitDurgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommitDurgTipBinding>inflateInternal(inflater, R.layout.dialog_commit_durg_tip, null, false, component);
  }

  /**
   * Forwards to the deprecated overload with the default component, which may be null.
   */
  public static DialogCommitDurgTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommitDurgTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_commit_durg_tip layout tag, otherwise binding fails.
    return (DialogCommitDurgTipBinding)bind(component, view, R.layout.dialog_commit_durg_tip);
  }
}
