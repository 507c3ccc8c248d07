/*
 * Gives typed access to the dialog_start_live layout and its two text views, tvTitle and tvStart.
 * Both views arrive as constructor arguments, already looked up by id, and are held in final
 * fields for the binding's life. The static inflate overloads create the view tree from this
 * layout id, while bind wraps a tree that already exists. Overloads without a component take
 * DataBindingUtil's default.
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
 * Binding for the dialog_start_live layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogStartLiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order is tvStart then tvTitle; subclasses must match it, even though the slot numbers
   * used to find the two views run the other way.
   */
  protected DialogStartLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStart, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogStartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_start_live and returns its binding; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogStartLiveBinding>inflateInternal(inflater, R.layout.dialog_start_live, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStartLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStartLiveBinding>inflateInternal(inflater, R.layout.dialog_start_live, null, false, component);
  }

  public static DialogStartLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStartLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_start_live layout tag, otherwise binding fails.
    return (DialogStartLiveBinding)bind(component, view, R.layout.dialog_start_live);
  }
}
