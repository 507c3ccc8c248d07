/*
 * Holds typed handles to the views of the fragment_agreement_rx_drug_info layout: one
 * Rounded10ImageView and thirty-four text views. It also offers static ways to get them, by
 * inflating the layout or by binding a view already inflated from it. Thirty of the text views
 * form fifteen pairs, a name and the same name with a Content suffix, and four stand alone. The
 * protected constructor takes all thirty-five views in alphabetical field order and stores each in
 * a public final field. Inflate and bind go through ViewDataBinding with this layout id and,
 * unless a component is given, DataBindingUtil.getDefaultComponent().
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
import com.zenrilix.doctorapp.util.Rounded10ImageView;

public abstract class FragmentAgreementRxDrugInfoBinding extends ViewDataBinding {
  /**
   * The only handle that is not a TextView; its type is the project's Rounded10ImageView, not a
   * platform image view.
   */
  @NonNull
  public final Rounded10ImageView ivDrugImg;

  /**
   * This view and tvBlfyContent are separate views, as is each later name and Content pair, so
   * each view's text must be set on its own.
   */
  @NonNull
  public final TextView tvBlfy;

  @NonNull
  public final TextView tvBlfyContent;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvBzContent;

  @NonNull
  public final TextView tvCc;

  @NonNull
  public final TextView tvCcContent;

  /**
   * One of four text views with no Content partner, along with tvLookDetail, tvName and tvSpec.
   */
  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDrugCf;

  @NonNull
  public final TextView tvDrugCfContent;

  @NonNull
  public final TextView tvDrugCommonName;

  @NonNull
  public final TextView tvDrugCommonNameContent;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugNameContent;

  @NonNull
  public final TextView tvDrugXz;

  @NonNull
  public final TextView tvDrugXzContent;

  @NonNull
  public final TextView tvGuige;

  @NonNull
  public final TextView tvGuigeContent;

  @NonNull
  public final TextView tvJJ;

  @NonNull
  public final TextView tvJJContent;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPzwh;

  @NonNull
  public final TextView tvPzwhContent;

  @NonNull
  public final TextView tvScqy;

  @NonNull
  public final TextView tvScqyContent;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSyz;

  @NonNull
  public final TextView tvSyzContent;

  @NonNull
  public final TextView tvYfyl;

  @NonNull
  public final TextView tvYfylContent;

  @NonNull
  public final TextView tvYxq;

  @NonNull
  public final TextView tvYxqContent;

  @NonNull
  public final TextView tvZysx;

  @NonNull
  public final TextView tvZysxContent;

  /**
   * Parameters follow alphabetical field order. Swapping two TextView arguments still compiles but
   * stores each view under the other's name, so any change to the view list must keep this order
   * in step with the subclass.
   */
  protected FragmentAgreementRxDrugInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Rounded10ImageView ivDrugImg, TextView tvBlfy, TextView tvBlfyContent,
      TextView tvBz, TextView tvBzContent, TextView tvCc, TextView tvCcContent, TextView tvCompany,
      TextView tvDrugCf, TextView tvDrugCfContent, TextView tvDrugCommonName,
      TextView tvDrugCommonNameContent, TextView tvDrugName, TextView tvDrugNameContent,
      TextView tvDrugXz, TextView tvDrugXzContent, TextView tvGuige, TextView tvGuigeContent,
      TextView tvJJ, TextView tvJJContent, TextView tvLookDetail, TextView tvName, TextView tvPzwh,
      TextView tvPzwhContent, TextView tvScqy, TextView tvScqyContent, TextView tvSpec,
      TextView tvSyz, TextView tvSyzContent, TextView tvYfyl, TextView tvYfylContent, TextView tvYxq,
      TextView tvYxqContent, TextView tvZysx, TextView tvZysxContent) {
    // The parent receives the component, root and local field count before any handle is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDrugImg = ivDrugImg;
    this.tvBlfy = tvBlfy;
    this.tvBlfyContent = tvBlfyContent;
    this.tvBz = tvBz;
    this.tvBzContent = tvBzContent;
    this.tvCc = tvCc;
    this.tvCcContent = tvCcContent;
    this.tvCompany = tvCompany;
    this.tvDrugCf = tvDrugCf;
    this.tvDrugCfContent = tvDrugCfContent;
    this.tvDrugCommonName = tvDrugCommonName;
    this.tvDrugCommonNameContent = tvDrugCommonNameContent;
    this.tvDrugName = tvDrugName;
    this.tvDrugNameContent = tvDrugNameContent;
    this.tvDrugXz = tvDrugXz;
    this.tvDrugXzContent = tvDrugXzContent;
    this.tvGuige = tvGuige;
    this.tvGuigeContent = tvGuigeContent;
    this.tvJJ = tvJJ;
    this.tvJJContent = tvJJContent;
    this.tvLookDetail = tvLookDetail;
    this.tvName = tvName;
    this.tvPzwh = tvPzwh;
    this.tvPzwhContent = tvPzwhContent;
    this.tvScqy = tvScqy;
    this.tvScqyContent = tvScqyContent;
    this.tvSpec = tvSpec;
    this.tvSyz = tvSyz;
    this.tvSyzContent = tvSyzContent;
    this.tvYfyl = tvYfyl;
    this.tvYfylContent = tvYfylContent;
    this.tvYxq = tvYxq;
    this.tvYxqContent = tvYxqContent;
    this.tvZysx = tvZysx;
    this.tvZysxContent = tvZysxContent;
  }

  /**
   * The root is added to parent only when attachToParent is true; otherwise parent only supplies
   * layout params.
   */
  @NonNull
  public static FragmentAgreementRxDrugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component straight to inflateInternal with this layout id; the result is
   * already typed, so no cast is needed.
   */
  @Deprecated
  @NonNull
  public static FragmentAgreementRxDrugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgreementRxDrugInfoBinding>inflateInternal(inflater, R.layout.fragment_agreement_rx_drug_info, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentAgreementRxDrugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument inflate, but with a caller-chosen component in place of the default.
   */
  @Deprecated
  @NonNull
  public static FragmentAgreementRxDrugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAgreementRxDrugInfoBinding>inflateInternal(inflater, R.layout.fragment_agreement_rx_drug_info, null, false, component);
  }

  /**
   * The view must come from fragment_agreement_rx_drug_info, because that layout id is what the
   * parent's bind is given.
   */
  public static FragmentAgreementRxDrugInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding built for this layout id with the caller's component to this type.
   */
  @Deprecated
  public static FragmentAgreementRxDrugInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAgreementRxDrugInfoBinding)bind(component, view, R.layout.fragment_agreement_rx_drug_info);
  }
}
