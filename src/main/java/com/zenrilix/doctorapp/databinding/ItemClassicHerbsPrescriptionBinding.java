/*
 * Gives typed access to the check box and the text view of the item_classic_herbs_prescription
 * layout. A binding is made either by inflating that layout or by wrapping a view inflated
 * earlier. Every inflate overload passes the layout id to ViewDataBinding.inflateInternal, and
 * both bind overloads end in the base bind call with the same id. The concrete subclass then
 * creates the instance and fills the two fields through the protected constructor.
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
 * Binding for the item_classic_herbs_prescription layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class ItemClassicHerbsPrescriptionBinding extends ViewDataBinding {
  /**
   * This binding never reads or sets the checked state, because the subclass's executeBindings
   * writes nothing; the code that owns the row must manage it.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvHerbs;

  /**
   * The subclass passes a local field count of zero, which means no observable values are watched
   * for this layout.
   */
  protected ItemClassicHerbsPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelect, TextView tvHerbs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.tvHerbs = tvHerbs;
  }

  @NonNull
  public static ItemClassicHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassicHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassicHerbsPrescriptionBinding>inflateInternal(inflater, R.layout.item_classic_herbs_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassicHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassicHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClassicHerbsPrescriptionBinding>inflateInternal(inflater, R.layout.item_classic_herbs_prescription, null, false, component);
  }

  public static ItemClassicHerbsPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassicHerbsPrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the item_classic_herbs_prescription layout tag, otherwise binding fails.
    return (ItemClassicHerbsPrescriptionBinding)bind(component, view, R.layout.item_classic_herbs_prescription);
  }
}
