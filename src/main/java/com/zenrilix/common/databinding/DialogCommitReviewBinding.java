/*
 * Gives typed access to the ok and close text views of the commit-review dialog layout, and
 * supplies the inflate and bind entry points for R.layout.dialog_commit_review. Each public
 * overload narrows to one of two ViewDataBinding helpers: inflateInternal for new trees and bind
 * for existing ones. Both construct the generated subclass. When no component is passed,
 * DataBindingUtil.getDefaultComponent() is used instead.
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

/**
 * Binding for the dialog_commit_review layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogCommitReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvClose;

  /**
   * Receives views the subclass has already located. ok is taken from slot 2 and tvClose from slot
   * 1, so the subclass must map slots to this parameter order, not to slot order.
   */
  protected DialogCommitReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ok, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ok = ok;
    this.tvClose = tvClose;
  }

  @NonNull
  public static DialogCommitReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommitReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommitReviewBinding>inflateInternal(inflater, R.layout.dialog_commit_review, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommitReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommitReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes have nothing to resolve against
    // until the caller adds the view to a container.
    return ViewDataBinding.<DialogCommitReviewBinding>inflateInternal(inflater, R.layout.dialog_commit_review, null, false, component);
  }

  public static DialogCommitReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommitReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_commit_review layout tag, otherwise binding fails.
    return (DialogCommitReviewBinding)bind(component, view, R.layout.dialog_commit_review);
  }
}
