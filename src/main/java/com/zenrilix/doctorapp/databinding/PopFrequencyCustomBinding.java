/*
 * Exposes the ten views of the pop_frequency_custom layout as final, typed fields: a checkbox, two
 * text inputs, five image views, a spinner and a confirm text view. Static inflate overloads
 * create the view tree and the binding together. Static bind overloads attach a binding to a view
 * tree already inflated from this layout. The overloads without a component supply the default
 * binding component and forward to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. The fields only hold references: nothing here reads or writes the inputs, sets
 * the spinner's items or adds listeners, so the code using the binding does all of that.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the pop_frequency_custom layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class PopFrequencyCustomBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSetUsed;

  /**
   * The binding never reads this field's text; any parsing and range checks fall to the caller.
   */
  @NonNull
  public final EditText etConsumptionNumber;

  @NonNull
  public final EditText etNumNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConsumptionAdd;

  @NonNull
  public final ImageView ivConsumptionReduce;

  @NonNull
  public final ImageView ivNumAdd;

  @NonNull
  public final ImageView ivNumReduce;

  /**
   * No adapter is set here; the user of the binding must supply one before the spinner shows
   * items.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The constructor matches views by parameter position, and the subclass passes its casts in this
   * same order. Adding, removing or reordering a parameter must be mirrored there, or views end up
   * in the wrong fields.
   */
  protected PopFrequencyCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSetUsed, EditText etConsumptionNumber, EditText etNumNumber, ImageView ivBack,
      ImageView ivConsumptionAdd, ImageView ivConsumptionReduce, ImageView ivNumAdd,
      ImageView ivNumReduce, Spinner spinner, TextView tvConfirm) {
    // The parent keeps the root and the component; the field count is 0 for the shown subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSetUsed = cbSetUsed;
    this.etConsumptionNumber = etConsumptionNumber;
    this.etNumNumber = etNumNumber;
    this.ivBack = ivBack;
    this.ivConsumptionAdd = ivConsumptionAdd;
    this.ivConsumptionReduce = ivConsumptionReduce;
    this.ivNumAdd = ivNumAdd;
    this.ivNumReduce = ivNumReduce;
    this.spinner = spinner;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PopFrequencyCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopFrequencyCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<PopFrequencyCustomBinding>inflateInternal(inflater, R.layout.pop_frequency_custom, root, attachToRoot, component);
  }

  /**
   * Has the same effect as inflate(inflater, null, false) with the default component, so the root
   * view is returned unattached.
   */
  @NonNull
  public static PopFrequencyCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopFrequencyCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<PopFrequencyCustomBinding>inflateInternal(inflater, R.layout.pop_frequency_custom, null, false, component);
  }

  /**
   * Binds an existing view rather than inflating a new one, using the default binding component.
   */
  public static PopFrequencyCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopFrequencyCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the pop_frequency_custom layout tag, otherwise binding fails.
    return (PopFrequencyCustomBinding)bind(component, view, R.layout.pop_frequency_custom);
  }
}
