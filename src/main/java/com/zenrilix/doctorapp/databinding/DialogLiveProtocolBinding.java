/*
 * Declares the binding type for a layout with a WebView and a TextView, giving callers those two
 * views as final fields. Every inflate overload that lacks a component argument fetches
 * DataBindingUtil's default component. It then delegates to the deprecated overload that accepts
 * one, which calls inflateInternal with the dialog_live_protocol layout id. bind follows the same
 * two-step path for a view that is already inflated, and a subclass supplies the found views
 * through the protected constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_live_protocol layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogLiveProtocolBinding extends ViewDataBinding {
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Views are stored exactly as passed, so a subclass must supply them in this parameter order;
   * _localFieldCount is how many observable slots the subclass tracks.
   */
  protected DialogLiveProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView mWebView, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mWebView = mWebView;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogLiveProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers never need to hold one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogLiveProtocolBinding>inflateInternal(inflater, R.layout.dialog_live_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached tree whose root has no
    // parent layout params.
    return ViewDataBinding.<DialogLiveProtocolBinding>inflateInternal(inflater, R.layout.dialog_live_protocol, null, false, component);
  }

  public static DialogLiveProtocolBinding bind(@NonNull View view) {
    // Uses the default component, matching how the inflate overloads behave.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_live_protocol layout tag, otherwise binding fails.
    return (DialogLiveProtocolBinding)bind(component, view, R.layout.dialog_live_protocol);
  }
}
