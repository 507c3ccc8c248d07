/*
 * Exposes the SlidingTabLayout, ViewPager and tvIssuance text view of the dialog_create_live
 * layout. The binding is obtained either by inflating the layout or by wrapping a view inflated
 * from it. Every overload forwards R.layout.dialog_create_live to ViewDataBinding.
 * DialogCreateLiveBindingImpl maps the views by id and passes them to the protected constructor in
 * field order, which differs from its slot order.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_create_live layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogCreateLiveBinding extends ViewDataBinding {
  /**
   * The class comes from the com.flyco.tablayout library, so the layout must declare that type for
   * the cast in the Impl to succeed.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvIssuance;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow field order (tabs, text, pager), not the order in which the Impl assigns
   * slots.
   */
  protected DialogCreateLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, TextView tvIssuance, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tvIssuance = tvIssuance;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_create_live through DataBindingUtil and returns the binding
    // created for it.
    return ViewDataBinding.<DialogCreateLiveBinding>inflateInternal(inflater, R.layout.dialog_create_live, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCreateLiveBinding>inflateInternal(inflater, R.layout.dialog_create_live, null, false, component);
  }

  /**
   * Wraps a view inflated from dialog_create_live, passing the default component, which may be
   * null.
   */
  public static DialogCreateLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_create_live layout tag, otherwise binding fails.
    return (DialogCreateLiveBinding)bind(component, view, R.layout.dialog_create_live);
  }
}
