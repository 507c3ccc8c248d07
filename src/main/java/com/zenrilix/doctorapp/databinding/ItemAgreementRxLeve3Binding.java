/*
 * Gives typed access to the four views of the item_agreement_rx_leve3 layout, one of them a nested
 * RecyclerView, and builds the binding by inflating the layout or by binding to a view already
 * inflated from it. Factories without a component fetch DataBindingUtil's default component and
 * forward to their deprecated overloads, which hand the layout id to ViewDataBinding. The
 * constructor only stores the views; ItemAgreementRxLeve3BindingImpl finds them by id and passes
 * them in.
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

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_agreement_rx_leve3 layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ItemAgreementRxLeve3Binding extends ViewDataBinding {
  /**
   * Nothing in this binding sets the adapter or layout manager of this list; it only exposes the
   * view.
   */
  @NonNull
  public final RecyclerView rvLeve4Data;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments arrive in slot order 1 to 4 from ItemAgreementRxLeve3BindingImpl, which passes 0 for
   * _localFieldCount because no observable fields are tracked.
   */
  protected ItemAgreementRxLeve3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLeve4Data, TextView tvCount, TextView tvDisease, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLeve4Data = rvLeve4Data;
    this.tvCount = tvCount;
    this.tvDisease = tvDisease;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAgreementRxLeve3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgreementRxLeve3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgreementRxLeve3Binding>inflateInternal(inflater, R.layout.item_agreement_rx_leve3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgreementRxLeve3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgreementRxLeve3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout_ attributes of the layout's root element are dropped and
    // the view stays unattached.
    return ViewDataBinding.<ItemAgreementRxLeve3Binding>inflateInternal(inflater, R.layout.item_agreement_rx_leve3, null, false, component);
  }

  public static ItemAgreementRxLeve3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgreementRxLeve3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_agreement_rx_leve3 layout tag, otherwise binding fails.
    return (ItemAgreementRxLeve3Binding)bind(component, view, R.layout.item_agreement_rx_leve3);
  }
}
