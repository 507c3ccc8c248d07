/*
 * Gives typed access to the dialog_herbs_over_n layout: a close icon and three text views, one of
 * them tvCommit. The inflate factories either attach the new view to a parent or leave it
 * detached, and bind wraps a view that already exists. Each public overload without a component
 * argument goes through DataBindingUtil's default component, and the deprecated overload does the
 * inflation or binding.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_herbs_over_n layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogHerbsOverNBinding extends ViewDataBinding {
  /**
   * Taken from the view that the subclass mapped to slot 1.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAdjustment;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass passes its casted slot views in this parameter order; swapping two TextView
   * arguments would still compile but would bind the wrong views.
   */
  protected DialogHerbsOverNBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvAdjustment, TextView tvCommit, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAdjustment = tvAdjustment;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogHerbsOverNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHerbsOverNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog_herbs_over_n resource; with attachToRoot false, root only provides
    // layout parameters.
    return ViewDataBinding.<DialogHerbsOverNBinding>inflateInternal(inflater, R.layout.dialog_herbs_over_n, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHerbsOverNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHerbsOverNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as root and false for attach, so the view comes back detached.
    return ViewDataBinding.<DialogHerbsOverNBinding>inflateInternal(inflater, R.layout.dialog_herbs_over_n, null, false, component);
  }

  public static DialogHerbsOverNBinding bind(@NonNull View view) {
    // Builds a binding around a view that was inflated from dialog_herbs_over_n.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHerbsOverNBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_herbs_over_n layout tag, otherwise binding fails.
    return (DialogHerbsOverNBinding)bind(component, view, R.layout.dialog_herbs_over_n);
  }
}
