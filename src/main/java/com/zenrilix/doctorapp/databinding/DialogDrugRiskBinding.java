/*
 * Gives typed access to the drug-risk dialog layout. Static inflate and bind factories build an
 * instance through ViewDataBinding, and the concrete subclass passes in the close icon and two
 * text views, which are kept in final fields. Overloads without a component argument pass
 * DataBindingUtil's default component. The deprecated overloads take the component explicitly and
 * do the actual work.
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

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_drug_risk layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogDrugRiskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAdjustment;

  @NonNull
  public final TextView tvContent;

  /**
   * Receives views already found in the layout. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected DialogDrugRiskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvAdjustment, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAdjustment = tvAdjustment;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogDrugRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDrugRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog_drug_risk resource and builds the matching binding; the result type
    // comes from the generic argument.
    return ViewDataBinding.<DialogDrugRiskBinding>inflateInternal(inflater, R.layout.dialog_drug_risk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDrugRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDrugRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<DialogDrugRiskBinding>inflateInternal(inflater, R.layout.dialog_drug_risk, null, false, component);
  }

  public static DialogDrugRiskBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDrugRiskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_drug_risk layout tag, otherwise binding fails.
    return (DialogDrugRiskBinding)bind(component, view, R.layout.dialog_drug_risk);
  }
}
