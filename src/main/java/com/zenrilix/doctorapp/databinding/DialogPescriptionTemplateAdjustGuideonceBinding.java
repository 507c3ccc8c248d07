/*
 * Exposes the ImageView and LinearLayout of the dialog_pescription_template_adjust_guideonce
 * layout as public final fields, with static inflate and bind factories. Each overload without a
 * component forwards DataBindingUtil's default component to its deprecated twin, which passes the
 * layout id to inflateInternal or bind. Construction happens in the concrete subclass the runtime
 * picks for this layout, which hands both views to the protected constructor in parameter order.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_pescription_template_adjust_guideonce layout; each view field is non-null
 * because the layout must contain a view with that id.
 */
public abstract class DialogPescriptionTemplateAdjustGuideonceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeadingLine;

  @NonNull
  public final LinearLayout llPaperTip;

  /**
   * The views are stored exactly as passed; because ImageView and LinearLayout are distinct types,
   * passing them in the wrong order fails at compile time rather than mixing up the fields.
   */
  protected DialogPescriptionTemplateAdjustGuideonceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLeadingLine, LinearLayout llPaperTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeadingLine = ivLeadingLine;
    this.llPaperTip = llPaperTip;
  }

  /**
   * root supplies the layout params for the inflated root; with attachToRoot true the tree is also
   * added to root.
   */
  @NonNull
  public static DialogPescriptionTemplateAdjustGuideonceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPescriptionTemplateAdjustGuideonceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPescriptionTemplateAdjustGuideonceBinding>inflateInternal(inflater, R.layout.dialog_pescription_template_adjust_guideonce, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPescriptionTemplateAdjustGuideonceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPescriptionTemplateAdjustGuideonceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPescriptionTemplateAdjustGuideonceBinding>inflateInternal(inflater, R.layout.dialog_pescription_template_adjust_guideonce, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static DialogPescriptionTemplateAdjustGuideonceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPescriptionTemplateAdjustGuideonceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_pescription_template_adjust_guideonce layout tag, otherwise binding fails.
    return (DialogPescriptionTemplateAdjustGuideonceBinding)bind(component, view, R.layout.dialog_pescription_template_adjust_guideonce);
  }
}
