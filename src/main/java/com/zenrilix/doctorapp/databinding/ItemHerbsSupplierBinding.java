/*
 * Holds typed references to the seven id-carrying views of the item_herbs_supplier layout, and
 * offers static entry points that either inflate that layout or attach to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with the fixed layout
 * resource, and both bind overloads end in ViewDataBinding.bind. The data binding library creates
 * the concrete subclass, which hands the located views to the protected constructor. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so a default registered
 * app-wide applies to them too.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_herbs_supplier layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemHerbsSupplierBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  /**
   * Called only from a subclass after it has located the views; the argument order here fixes
   * which view lands in which field, so it must match the order of the casts in the subclass.
   */
  protected ItemHerbsSupplierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, LinearLayout llRoot, TextView tvPrice, TextView tvSupplierName,
      TextView tvText1, TextView tvText2, TextView tvText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.llRoot = llRoot;
    this.tvPrice = tvPrice;
    this.tvSupplierName = tvSupplierName;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  /**
   * Uses the app-wide default component, which is null unless one was registered through
   * DataBindingUtil.
   */
  @NonNull
  public static ItemHerbsSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHerbsSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHerbsSupplierBinding>inflateInternal(inflater, R.layout.item_herbs_supplier, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes of the root element
   * and the caller must supply layout params when adding the view.
   */
  @NonNull
  public static ItemHerbsSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHerbsSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHerbsSupplierBinding>inflateInternal(inflater, R.layout.item_herbs_supplier, null, false, component);
  }

  public static ItemHerbsSupplierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHerbsSupplierBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_herbs_supplier layout tag, otherwise binding fails.
    return (ItemHerbsSupplierBinding)bind(component, view, R.layout.item_herbs_supplier);
  }
}
