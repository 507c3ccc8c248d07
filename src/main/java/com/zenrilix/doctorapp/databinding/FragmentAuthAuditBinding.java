/*
 * Declares the typed handle for the auth-audit layout: six public final view references, set once
 * in the protected constructor, plus static factories. The plain inflate and bind overloads look
 * up DataBindingUtil's default component and forward to their deprecated twins. Those pass the
 * fixed fragment_auth_audit resource to the parent's inflateInternal or bind and cast the result
 * to this type.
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

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

public abstract class FragmentAuthAuditBinding extends ViewDataBinding {
  /**
   * Typed only as a plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvCert;

  /**
   * TitleBar here is the class imported from the common UI titlebar package.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardType;

  /**
   * Parameters come in alphabetical order of field name, and a subclass must pass views in that
   * same order; the three TextViews share a type, so a swap would still compile.
   */
  protected FragmentAuthAuditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, RecyclerView rvCert, TitleBar titleBar, TextView tvBankName, TextView tvCardNo,
      TextView tvCardType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.rvCert = rvCert;
    this.titleBar = titleBar;
    this.tvBankName = tvBankName;
    this.tvCardNo = tvCardNo;
    this.tvCardType = tvCardType;
  }

  @NonNull
  public static FragmentAuthAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used as the parent only when attachToRoot is true; otherwise it only shapes the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthAuditBinding>inflateInternal(inflater, R.layout.fragment_auth_audit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is returned unattached and without layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentAuthAuditBinding>inflateInternal(inflater, R.layout.fragment_auth_audit, null, false, component);
  }

  public static FragmentAuthAuditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthAuditBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the parent's result to this type, which holds for the root of a fragment_auth_audit
    // inflation.
    return (FragmentAuthAuditBinding)bind(component, view, R.layout.fragment_auth_audit);
  }
}
