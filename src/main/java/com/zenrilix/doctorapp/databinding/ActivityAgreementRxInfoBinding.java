/*
 * Wraps the activity_agreement_rx_info layout so screens reach its twelve named views as final
 * fields instead of looking them up by id. The constructor receives the views from a subclass,
 * which pulls them out of the inflated tree. The static inflate and bind methods are the entry
 * points: the non-deprecated overloads add the default binding component and pass through to the
 * deprecated ones. Those call into ViewDataBinding with this layout's id, which builds the
 * subclass.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_agreement_rx_info layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ActivityAgreementRxInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAgreementName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIndication;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUesAgreementRx;

  /**
   * This pager is the older ViewPager class, while vpImage below is a ViewPager2; their adapter
   * APIs differ, so code that drives both must use the matching adapter type.
   */
  @NonNull
  public final ViewPager vpDrugInfo;

  @NonNull
  public final ViewPager2 vpImage;

  /**
   * The view parameters arrive in the same order as the subclass reads them from its bindings
   * array (slots 1 to 12); adding or reordering a view means changing both lists together.
   */
  protected ActivityAgreementRxInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTitle, TitleBar titleBar, TextView tvAdd,
      TextView tvAgreementName, TextView tvCount, TextView tvIndication, TextView tvMinus,
      TextView tvPage, TextView tvTotalPrice, TextView tvUesAgreementRx, ViewPager vpDrugInfo,
      ViewPager2 vpImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTitle = rvTitle;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvAgreementName = tvAgreementName;
    this.tvCount = tvCount;
    this.tvIndication = tvIndication;
    this.tvMinus = tvMinus;
    this.tvPage = tvPage;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUesAgreementRx = tvUesAgreementRx;
    this.vpDrugInfo = vpDrugInfo;
    this.vpImage = vpImage;
  }

  @NonNull
  public static ActivityAgreementRxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementRxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ActivityAgreementRxInfoBinding>inflateInternal(inflater, R.layout.activity_agreement_rx_info, root, attachToRoot, component);
  }

  /**
   * Same as the overload below with the default component; with no parent, layout_ attributes on
   * the root element are not applied until the caller adds the view to a parent.
   */
  @NonNull
  public static ActivityAgreementRxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementRxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ActivityAgreementRxInfoBinding>inflateInternal(inflater, R.layout.activity_agreement_rx_info, null, false, component);
  }

  /**
   * Used for a view already inflated from this layout, such as an activity's content view; it
   * yields a binding of this type or fails as described below.
   */
  public static ActivityAgreementRxInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreementRxInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_agreement_rx_info layout tag, otherwise binding fails.
    return (ActivityAgreementRxInfoBinding)bind(component, view, R.layout.activity_agreement_rx_info);
  }
}
