/*
 * Holds typed references to the recycler list, the cancel text and the input content text of the
 * dialog_select_decoction_method layout. A new instance comes either from inflate, which builds
 * the view tree from that layout, or from bind, which wraps a view already inflated from it. Both
 * routes finish in ViewDataBinding, which returns a concrete binding whose views are handed to the
 * protected constructor.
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
 * Binding for the dialog_select_decoction_method layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class DialogSelectDecoctionMethodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDeMethod;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInputContent;

  /**
   * The three views arrive in a fixed order (list, cancel, input content) and are kept as final
   * fields. A subclass that swapped the two TextView arguments would still compile but would put
   * the wrong view in each field.
   */
  protected DialogSelectDecoctionMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvDeMethod, TextView tvCancel, TextView tvInputContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDeMethod = rvDeMethod;
    this.tvCancel = tvCancel;
    this.tvInputContent = tvInputContent;
  }

  @NonNull
  public static DialogSelectDecoctionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the deprecated four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectDecoctionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectDecoctionMethodBinding>inflateInternal(inflater, R.layout.dialog_select_decoction_method, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectDecoctionMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectDecoctionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller is responsible for placing
    // the root view.
    return ViewDataBinding.<DialogSelectDecoctionMethodBinding>inflateInternal(inflater, R.layout.dialog_select_decoction_method, null, false, component);
  }

  public static DialogSelectDecoctionMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectDecoctionMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_select_decoction_method layout tag, otherwise binding fails.
    return (DialogSelectDecoctionMethodBinding)bind(component, view, R.layout.dialog_select_decoction_method);
  }
}
