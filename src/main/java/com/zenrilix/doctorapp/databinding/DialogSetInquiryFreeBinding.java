/*
 * Gives typed access to the dialog_set_inquiry_free layout's ivClose ImageView and its tvContent
 * and tvSubmit TextViews. Each inflate overload leads to ViewDataBinding.inflateInternal with
 * R.layout.dialog_set_inquiry_free. Each bind overload leads to the base class bind with that id,
 * and the forms lacking a component take DataBindingUtil's default. The constructor records the
 * views it is given and nothing more; finding them is up to the subclass that calls it.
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
 * Binding for the dialog_set_inquiry_free layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogSetInquiryFreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  protected DialogSetInquiryFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvContent, TextView tvSubmit) {
    // Forwards the count of observable fields to track; the subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogSetInquiryFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetInquiryFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_set_inquiry_free and returns its binding, passing the component through.
    return ViewDataBinding.<DialogSetInquiryFreeBinding>inflateInternal(inflater, R.layout.dialog_set_inquiry_free, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetInquiryFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetInquiryFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached tree without parent layout parameters.
    return ViewDataBinding.<DialogSetInquiryFreeBinding>inflateInternal(inflater, R.layout.dialog_set_inquiry_free, null, false, component);
  }

  public static DialogSetInquiryFreeBinding bind(@NonNull View view) {
    // Requires the root view of an inflated dialog_set_inquiry_free tree; the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetInquiryFreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_set_inquiry_free layout tag, otherwise binding fails.
    return (DialogSetInquiryFreeBinding)bind(component, view, R.layout.dialog_set_inquiry_free);
  }
}
