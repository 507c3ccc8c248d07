/*
 * Gives typed access to the four id-carrying views of the item_inquiry_patient layout, an
 * ImageView and three TextViews, along with static factories that inflate that layout or wrap a
 * view already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and each bind overload in ViewDataBinding.bind, both with the fixed layout resource. The
 * generated subclass finds the views and passes them to the protected constructor. Factories
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Binding for the item_inquiry_patient layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemInquiryPatientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvTag;

  /**
   * Only the generated subclass calls this; it must pass the views in this parameter order, which
   * matches the slot order 1 to 4 it assigns.
   */
  protected ItemInquiryPatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTick, TextView tvNo, TextView tvPatientInfo, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTick = ivTick;
    this.tvNo = tvNo;
    this.tvPatientInfo = tvPatientInfo;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemInquiryPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInquiryPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInquiryPatientBinding>inflateInternal(inflater, R.layout.item_inquiry_patient, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInquiryPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInquiryPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInquiryPatientBinding>inflateInternal(inflater, R.layout.item_inquiry_patient, null, false, component);
  }

  /**
   * Uses the default component, which is null unless one has been registered through
   * DataBindingUtil.
   */
  public static ItemInquiryPatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInquiryPatientBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_inquiry_patient layout tag, otherwise binding fails.
    return (ItemInquiryPatientBinding)bind(component, view, R.layout.item_inquiry_patient);
  }
}
