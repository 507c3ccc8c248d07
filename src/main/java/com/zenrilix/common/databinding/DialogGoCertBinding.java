/*
 * Gives typed access to the dialog_go_cert layout through two view fields, a Button and an
 * ImageView, filled in once at construction. Four inflate overloads create the views from the
 * fixed layout id, and two bind overloads attach to a view that already exists. In both groups the
 * short form only adds DataBindingUtil's default component and forwards. Instances come from the
 * base class's inflateInternal and bind, which pick the concrete subclass, so callers never use
 * the protected constructor.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the dialog_go_cert layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogGoCertBinding extends ViewDataBinding {
  @NonNull
  public final Button btGoCert;

  @NonNull
  public final ImageView ivClose;

  /**
   * Views arrive already cast by the subclass, in the order btGoCert then ivClose. They are stored
   * as final, so they stay fixed for the binding's lifetime.
   */
  protected DialogGoCertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btGoCert, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGoCert = btGoCert;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogGoCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoCertBinding>inflateInternal(inflater, R.layout.dialog_go_cert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGoCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGoCertBinding>inflateInternal(inflater, R.layout.dialog_go_cert, null, false, component);
  }

  public static DialogGoCertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoCertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_go_cert layout tag, otherwise binding fails.
    return (DialogGoCertBinding)bind(component, view, R.layout.dialog_go_cert);
  }
}
