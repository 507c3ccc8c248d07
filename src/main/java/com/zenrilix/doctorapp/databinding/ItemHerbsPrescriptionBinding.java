/*
 * Gives typed access to five views of the item_herbs_prescription layout: four text views and one
 * plain View field named viewLine. Overloads without a component add DataBindingUtil's default
 * component and forward to the forms that pass R.layout.item_herbs_prescription to inflateInternal
 * or bind. The class keeps no data; it only carries the view references set in its constructor.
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
 * Binding for the item_herbs_prescription layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ItemHerbsPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeType;

  @NonNull
  public final TextView tvHerbName;

  @NonNull
  public final TextView tvStockMark;

  @NonNull
  public final TextView tvWeight;

  /**
   * Typed as View, not TextView, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the field order; the concrete binding passes slots 1 through 5 in that same
   * order.
   */
  protected ItemHerbsPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeType, TextView tvHerbName, TextView tvStockMark, TextView tvWeight,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeType = tvDeType;
    this.tvHerbName = tvHerbName;
    this.tvStockMark = tvStockMark;
    this.tvWeight = tvWeight;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHerbsPrescriptionBinding>inflateInternal(inflater, R.layout.item_herbs_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root unattached.
    return ViewDataBinding.<ItemHerbsPrescriptionBinding>inflateInternal(inflater, R.layout.item_herbs_prescription, null, false, component);
  }

  public static ItemHerbsPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHerbsPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_herbs_prescription layout tag, otherwise binding fails.
    return (ItemHerbsPrescriptionBinding)bind(component, view, R.layout.item_herbs_prescription);
  }
}
