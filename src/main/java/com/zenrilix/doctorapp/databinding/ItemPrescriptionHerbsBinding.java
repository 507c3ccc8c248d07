/*
 * Gives typed access to the seven views of the item_prescription_herbs layout: an EditText, an
 * ImageView, four TextViews and one plain View. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_prescription_herbs.
 * Those without a component pass DataBindingUtil.getDefaultComponent(). The returned object is the
 * subclass registered for that layout, whose constructor sets the final fields once.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_prescription_herbs layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ItemPrescriptionHerbsBinding extends ViewDataBinding {
  /**
   * Nothing in this binding parses or checks the text typed here; callers read it raw.
   */
  @NonNull
  public final EditText etHerbsWeight;

  /**
   * Declared only as View, so the layout may use any view class for this id without a cast
   * failing.
   */
  @NonNull
  public final View ivHerbsDelete;

  @NonNull
  public final ImageView ivReTip;

  @NonNull
  public final TextView tvHerbDeType;

  @NonNull
  public final TextView tvHerbName;

  @NonNull
  public final TextView tvReimbursement;

  @NonNull
  public final TextView tvStockMark;

  /**
   * Parameters follow alphabetical order of the ids. The four TextViews are adjacent, so a
   * subclass that passes them in the wrong order compiles and runs but shows text in the wrong
   * views.
   */
  protected ItemPrescriptionHerbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etHerbsWeight, View ivHerbsDelete, ImageView ivReTip, TextView tvHerbDeType,
      TextView tvHerbName, TextView tvReimbursement, TextView tvStockMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHerbsWeight = etHerbsWeight;
    this.ivHerbsDelete = ivHerbsDelete;
    this.ivReTip = ivReTip;
    this.tvHerbDeType = tvHerbDeType;
    this.tvHerbName = tvHerbName;
    this.tvReimbursement = tvReimbursement;
    this.tvStockMark = tvStockMark;
  }

  /**
   * Uses the default component; pass the future parent with attachToRoot false to keep the root's
   * layout attributes.
   */
  @NonNull
  public static ItemPrescriptionHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrescriptionHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ItemPrescriptionHerbsBinding>inflateInternal(inflater, R.layout.item_prescription_herbs, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout size attributes are not applied as
   * layout params.
   */
  @NonNull
  public static ItemPrescriptionHerbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrescriptionHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ItemPrescriptionHerbsBinding>inflateInternal(inflater, R.layout.item_prescription_herbs, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static ItemPrescriptionHerbsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrescriptionHerbsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_prescription_herbs layout tag, otherwise binding fails.
    return (ItemPrescriptionHerbsBinding)bind(component, view, R.layout.item_prescription_herbs);
  }
}
