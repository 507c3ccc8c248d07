/*
 * Holds typed references to the views of the dialog_checklist layout and offers static ways to
 * either inflate that layout or wrap a view already inflated from it. Every overload ends in a
 * ViewDataBinding helper keyed by R.layout.dialog_checklist. The object returned is a subclass
 * that fills these fields through the protected constructor.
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

/**
 * Binding for the dialog_checklist layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogChecklistBinding extends ViewDataBinding {
  /**
   * Typed as another binding class rather than a view, so the included views are reached through
   * this object.
   */
  @NonNull
  public final IncChecklistBtnBinding incChecklist;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCheckPro;

  @NonNull
  public final TextView tvClear;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views passed in
   * are ones the subclass has already found in the tree.
   */
  protected DialogChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncChecklistBtnBinding incChecklist, ImageView ivClose, RecyclerView rvCheckPro,
      TextView tvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incChecklist = incChecklist;
    this.ivClose = ivClose;
    this.rvCheckPro = rvCheckPro;
    this.tvClear = tvClear;
  }

  /**
   * The default component is null unless one was registered; attachToRoot true adds the layout to
   * root, false uses root only for layout parameters.
   */
  @NonNull
  public static DialogChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChecklistBinding>inflateInternal(inflater, R.layout.dialog_checklist, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach getRoot() itself, for example as a dialog's
   * content.
   */
  @NonNull
  public static DialogChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChecklistBinding>inflateInternal(inflater, R.layout.dialog_checklist, null, false, component);
  }

  public static DialogChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_checklist layout tag, otherwise binding fails.
    return (DialogChecklistBinding)bind(component, view, R.layout.dialog_checklist);
  }
}
