/*
 * Exposes two TextViews of the fragment_realname_auth_suc layout, tvIdCardNo and tvName, as final
 * typed fields so callers can set their text without view lookups. The protected constructor
 * receives both views already resolved and assigns each once. The inflate overloads end in
 * inflateInternal with this layout id, and the bind overloads wrap a root already inflated from
 * it. The short forms fill in DataBindingUtil's default component.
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
 * Binding for the fragment_realname_auth_suc layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class FragmentRealnameAuthSucBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIdCardNo;

  @NonNull
  public final TextView tvName;

  /**
   * Both views share the TextView type, so swapping the two arguments compiles but puts each view
   * in the other's field.
   */
  protected FragmentRealnameAuthSucBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvIdCardNo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIdCardNo = tvIdCardNo;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentRealnameAuthSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealnameAuthSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the inflated view, and attachToRoot true also
    // adds the view to it.
    return ViewDataBinding.<FragmentRealnameAuthSucBinding>inflateInternal(inflater, R.layout.fragment_realname_auth_suc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealnameAuthSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealnameAuthSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentRealnameAuthSucBinding>inflateInternal(inflater, R.layout.fragment_realname_auth_suc, null, false, component);
  }

  public static FragmentRealnameAuthSucBinding bind(@NonNull View view) {
    // Same as the two-argument form, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRealnameAuthSucBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the fragment_realname_auth_suc layout tag, otherwise binding fails.
    return (FragmentRealnameAuthSucBinding)bind(component, view, R.layout.fragment_realname_auth_suc);
  }
}
