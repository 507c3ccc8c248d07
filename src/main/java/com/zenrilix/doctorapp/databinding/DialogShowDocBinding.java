/*
 * Gives typed access to the dialog_show_doc layout, whose only named view is a RecyclerView.
 * Callers get an instance through the static inflate or bind overloads, which all reach
 * ViewDataBinding with this layout id. The overloads that take no component use DataBindingUtil's
 * default component. The list view is assigned once in the constructor and never replaced.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_show_doc layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogShowDocBinding extends ViewDataBinding {
  /**
   * Found by the R.id.rvDoc id when the layout is bound; final, so it stays the same view for the
   * binding's life.
   */
  @NonNull
  public final RecyclerView rvDoc;

  protected DialogShowDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDoc = rvDoc;
  }

  @NonNull
  public static DialogShowDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShowDocBinding>inflateInternal(inflater, R.layout.dialog_show_doc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShowDocBinding>inflateInternal(inflater, R.layout.dialog_show_doc, null, false, component);
  }

  public static DialogShowDocBinding bind(@NonNull View view) {
    // Returns the binding for an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowDocBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_show_doc layout tag, otherwise binding fails.
    return (DialogShowDocBinding)bind(component, view, R.layout.dialog_show_doc);
  }
}
