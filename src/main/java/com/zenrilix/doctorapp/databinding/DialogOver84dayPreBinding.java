/*
 * Exposes the close image, the rvDrugs list and the tvAdjustment text view of the
 * dialog_over_84day_pre layout. Static factories inflate that layout or wrap an existing view of
 * it. The non-deprecated overloads add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. Those reach ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_over_84day_pre. The constructor simply stores the three views supplied by the
 * subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

public abstract class DialogOver84dayPreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDrugs;

  @NonNull
  public final TextView tvAdjustment;

  /**
   * Keeps the views found by the concrete subclass. Unlike dialog_over_84day, there is no tvCommit
   * here.
   */
  protected DialogOver84dayPreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvDrugs, TextView tvAdjustment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvDrugs = rvDrugs;
    this.tvAdjustment = tvAdjustment;
  }

  /**
   * root supplies layout parameters, and the views join it only when attachToRoot is true.
   */
  @NonNull
  public static DialogOver84dayPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOver84dayPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOver84dayPreBinding>inflateInternal(inflater, R.layout.dialog_over_84day_pre, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is not in any hierarchy
   * yet.
   */
  @NonNull
  public static DialogOver84dayPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOver84dayPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOver84dayPreBinding>inflateInternal(inflater, R.layout.dialog_over_84day_pre, null, false, component);
  }

  public static DialogOver84dayPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with an explicit component; the cast assumes the view was inflated from
   * dialog_over_84day_pre.
   */
  @Deprecated
  public static DialogOver84dayPreBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOver84dayPreBinding)bind(component, view, R.layout.dialog_over_84day_pre);
  }
}
