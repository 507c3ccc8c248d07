/*
 * Gives typed access to the ImageView and three TextViews of the dialog_send_ncard layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_send_ncard, and
 * every bind overload ends in the base class bind with that same id. The shorter forms fill in
 * DataBindingUtil's default component. The constructor only stores the views it is given; finding
 * them in the tree is left to the subclass that calls it.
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
 * Binding for the dialog_send_ncard layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogSendNcardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSend;

  protected DialogSendNcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, TextView tvClose, TextView tvContent, TextView tvSend) {
    // The base class is told how many observable fields to track; the subclass in this package
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvSend = tvSend;
  }

  @NonNull
  public static DialogSendNcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendNcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSendNcardBinding>inflateInternal(inflater, R.layout.dialog_send_ncard, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSendNcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendNcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned tree is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<DialogSendNcardBinding>inflateInternal(inflater, R.layout.dialog_send_ncard, null, false, component);
  }

  public static DialogSendNcardBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an inflated dialog_send_ncard tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSendNcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_send_ncard layout tag, otherwise binding fails.
    return (DialogSendNcardBinding)bind(component, view, R.layout.dialog_send_ncard);
  }
}
