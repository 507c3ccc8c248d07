/*
 * Exposes the single text view of the item_checklist_text layout and provides static factories
 * that inflate that layout or bind an existing view. The inflate overloads without a component
 * forward to those that take one, filling in the app-wide default. All of them reach
 * ViewDataBinding with the layout id so that the concrete subclass is built.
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
 * Binding for the item_checklist_text layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemChecklistTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * Only subclasses construct this; they pass the view found under the tvText id, since this class
   * does no lookup of its own.
   */
  protected ItemChecklistTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemChecklistTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root, and the
    // returned binding still wraps the layout's own root.
    return ViewDataBinding.<ItemChecklistTextBinding>inflateInternal(inflater, R.layout.item_checklist_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChecklistTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the new root unattached, so the caller must
    // add it to a container.
    return ViewDataBinding.<ItemChecklistTextBinding>inflateInternal(inflater, R.layout.item_checklist_text, null, false, component);
  }

  public static ItemChecklistTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChecklistTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_checklist_text layout tag, otherwise binding fails.
    return (ItemChecklistTextBinding)bind(component, view, R.layout.item_checklist_text);
  }
}
