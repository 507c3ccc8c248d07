/*
 * Exposes the two text views of the item_search_disease layout and the static factories that
 * produce a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_search_disease. Every bind overload ends in the base class bind, for a view tree
 * that is already inflated. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated twins.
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
 * Binding for the item_search_disease layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemSearchDiseaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvText;

  /**
   * Only subclasses call this, handing in the views they found in the inflated tree. The subclass
   * shown passes 0 for _localFieldCount because it observes nothing.
   */
  protected ItemSearchDiseaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInfo, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemSearchDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchDiseaseBinding>inflateInternal(inflater, R.layout.item_search_disease, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemSearchDiseaseBinding>inflateInternal(inflater, R.layout.item_search_disease, null, false, component);
  }

  public static ItemSearchDiseaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchDiseaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_search_disease layout tag, otherwise binding fails.
    return (ItemSearchDiseaseBinding)bind(component, view, R.layout.item_search_disease);
  }
}
