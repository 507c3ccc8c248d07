/*
 * Gives typed access to two views of the item_check_type layout, a plain View and a TextView.
 * inflate builds and binds the tree from the layout resource in one call, and bind wraps an
 * already inflated tree. The runtime returns the concrete subclass, which fills the two final
 * fields through the protected constructor.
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
 * Binding for the item_check_type layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemCheckTypeBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCheckType;

  /**
   * The subclass passes slot 1 as line and slot 2 as tvCheckType, so the parameter order must
   * match those slots.
   */
  protected ItemCheckTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView tvCheckType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvCheckType = tvCheckType;
  }

  /**
   * When attachToRoot is true the tree is added to root; a non-null root also turns the top view's
   * layout_ attributes into params.
   */
  @NonNull
  public static ItemCheckTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckTypeBinding>inflateInternal(inflater, R.layout.item_check_type, root, attachToRoot, component);
  }

  /**
   * Without a parent, those top-level layout_ attributes are not applied.
   */
  @NonNull
  public static ItemCheckTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCheckTypeBinding>inflateInternal(inflater, R.layout.item_check_type, null, false, component);
  }

  public static ItemCheckTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_check_type layout tag, otherwise binding fails.
    return (ItemCheckTypeBinding)bind(component, view, R.layout.item_check_type);
  }
}
