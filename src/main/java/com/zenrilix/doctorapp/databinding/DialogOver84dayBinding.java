/*
 * Exposes the close image, the rvDrugs recycler view and two text views of the dialog_over_84day
 * layout. Static factories either inflate that layout or bind an existing view of it. The
 * overloads that use the default component delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_over_84day. The constructor only
 * stores the views the subclass passes in.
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

public abstract class DialogOver84dayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * The binding code here attaches no adapter to this list; the code that uses the binding has to
   * supply one.
   */
  @NonNull
  public final RecyclerView rvDrugs;

  @NonNull
  public final TextView tvAdjustment;

  @NonNull
  public final TextView tvCommit;

  protected DialogOver84dayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvDrugs, TextView tvAdjustment, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvDrugs = rvDrugs;
    this.tvAdjustment = tvAdjustment;
    this.tvCommit = tvCommit;
  }

  /**
   * Use this when a parent is available. Its layout parameters are applied, and the views are
   * added to it only if attachToRoot is true.
   */
  @NonNull
  public static DialogOver84dayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOver84dayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOver84dayBinding>inflateInternal(inflater, R.layout.dialog_over_84day, root, attachToRoot, component);
  }

  /**
   * Inflates detached: there is no parent and nothing is attached.
   */
  @NonNull
  public static DialogOver84dayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOver84dayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOver84dayBinding>inflateInternal(inflater, R.layout.dialog_over_84day, null, false, component);
  }

  /**
   * Attaches to a view that already holds the dialog_over_84day tree instead of inflating.
   */
  public static DialogOver84dayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOver84dayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOver84dayBinding)bind(component, view, R.layout.dialog_over_84day);
  }
}
