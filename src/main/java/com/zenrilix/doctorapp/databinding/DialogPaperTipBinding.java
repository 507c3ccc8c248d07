/*
 * Declares the binding type for the dialog_paper_tip layout, exposing one LinearLayout as a final
 * field. Factories that lack a component argument fetch DataBindingUtil's default component. They
 * forward to deprecated overloads that call inflateInternal with the layout id, or bind for an
 * existing view. The concrete subclass passes the found LinearLayout into the protected
 * constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_paper_tip layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogPaperTipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPaperTip;

  /**
   * The single view parameter is stored as-is, so the subclass must pass the view found for
   * llPaperTip.
   */
  protected DialogPaperTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPaperTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPaperTip = llPaperTip;
  }

  @NonNull
  public static DialogPaperTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaperTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added under root; with false root only provides layout
    // params.
    return ViewDataBinding.<DialogPaperTipBinding>inflateInternal(inflater, R.layout.dialog_paper_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaperTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, which inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaperTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return a detached tree with no container layout params.
    return ViewDataBinding.<DialogPaperTipBinding>inflateInternal(inflater, R.layout.dialog_paper_tip, null, false, component);
  }

  public static DialogPaperTipBinding bind(@NonNull View view) {
    // Same default component that the inflate overloads supply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaperTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_paper_tip layout tag, otherwise binding fails.
    return (DialogPaperTipBinding)bind(component, view, R.layout.dialog_paper_tip);
  }
}
