/*
 * Gives typed access to the single image view of the item_agreement_rx_main_img layout and creates
 * the binding by inflating the layout or by binding to a view already inflated from it. Overloads
 * without a component fetch DataBindingUtil's default component and forward to their deprecated
 * versions, which hand the layout id to ViewDataBinding. The constructor only stores the view;
 * ItemAgreementRxMainImgBindingImpl finds it by id and passes it in.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_agreement_rx_main_img layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ItemAgreementRxMainImgBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the subclass's bindings array; the root LinearLayout in slot 0 is kept
   * separately.
   */
  @NonNull
  public final ImageView ivMainImg;

  /**
   * _localFieldCount is the number of observable fields tracked; the subclass passes 0.
   */
  protected ItemAgreementRxMainImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMainImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainImg = ivMainImg;
  }

  @NonNull
  public static ItemAgreementRxMainImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgreementRxMainImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgreementRxMainImgBinding>inflateInternal(inflater, R.layout.item_agreement_rx_main_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgreementRxMainImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgreementRxMainImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout_ attributes of the layout's root element are dropped and
    // the view stays unattached.
    return ViewDataBinding.<ItemAgreementRxMainImgBinding>inflateInternal(inflater, R.layout.item_agreement_rx_main_img, null, false, component);
  }

  public static ItemAgreementRxMainImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgreementRxMainImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_agreement_rx_main_img layout tag, otherwise binding fails.
    return (ItemAgreementRxMainImgBinding)bind(component, view, R.layout.item_agreement_rx_main_img);
  }
}
