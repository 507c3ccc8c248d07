/*
 * Gives typed access to the three views of the item_diseases layout: a check box, a plain View
 * with id item, and a name text view. Callers get an instance from inflate, which creates a new
 * view tree from R.layout.item_diseases, or from bind, which wraps a tree already inflated from
 * that layout. The short overloads forward to the longer ones with DataBindingUtil's default
 * component. The fields are final and are set once by the constructor from views the subclass has
 * already found.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_diseases layout; each view field is non-null because the layout must contain
 * a view with that id.
 */
public abstract class ItemDiseasesBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbType;

  /**
   * This field is typed only as View, so callers need a cast to reach anything beyond View's own
   * methods.
   */
  @NonNull
  public final View item;

  @NonNull
  public final TextView tvName;

  protected ItemDiseasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbType, View item, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbType = cbType;
    this.item = item;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDiseasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiseasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiseasesBinding>inflateInternal(inflater, R.layout.item_diseases, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiseasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiseasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and
    // carries no parent layout params until the caller adds it somewhere.
    return ViewDataBinding.<ItemDiseasesBinding>inflateInternal(inflater, R.layout.item_diseases, null, false, component);
  }

  public static ItemDiseasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiseasesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_diseases layout tag, otherwise binding fails.
    return (ItemDiseasesBinding)bind(component, view, R.layout.item_diseases);
  }
}
