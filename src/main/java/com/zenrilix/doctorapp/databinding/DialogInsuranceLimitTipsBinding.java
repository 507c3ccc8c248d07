/*
 * Gives typed access to the close image and three text views of the insurance limit tips dialog,
 * with static factories to inflate that layout or bind a root already inflated from it. Every
 * factory funnels into the data binding library, which instantiates the generated subclass and
 * passes the found views to the protected constructor. The component-free overloads supply the
 * default component.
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
 * Binding for the dialog_insurance_limit_tips layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class DialogInsuranceLimitTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvToContactPatient;

  /**
   * Three of the four parameters are TextViews, so a change in argument order would compile and
   * swap fields; the generated subclass fixes that order.
   */
  protected DialogInsuranceLimitTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvCancel, TextView tvContent,
      TextView tvToContactPatient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvToContactPatient = tvToContactPatient;
  }

  @NonNull
  public static DialogInsuranceLimitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false keeps it detached, with a non-null
    // root still supplying layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInsuranceLimitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInsuranceLimitTipsBinding>inflateInternal(inflater, R.layout.dialog_insurance_limit_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInsuranceLimitTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInsuranceLimitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the view goes,
    // such as a dialog's content view.
    return ViewDataBinding.<DialogInsuranceLimitTipsBinding>inflateInternal(inflater, R.layout.dialog_insurance_limit_tips, null, false, component);
  }

  public static DialogInsuranceLimitTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInsuranceLimitTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_insurance_limit_tips layout tag, otherwise binding fails.
    return (DialogInsuranceLimitTipsBinding)bind(component, view, R.layout.dialog_insurance_limit_tips);
  }
}
