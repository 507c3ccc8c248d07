/*
 * Gives typed access to the item_herbs_diagnosis layout: a ConstraintLayout, an ImageView and a
 * text view. Every inflate overload without a component adds DataBindingUtil's default component
 * and reaches inflateInternal with R.layout.item_herbs_diagnosis. The bind pair attaches to a view
 * already inflated from that layout. No data variables are held, only the view references.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_herbs_diagnosis layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemHerbsDiagnosisBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout found by id; the root view returned by getRoot is a separate LinearLayout
   * in the concrete binding.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvText;

  /**
   * Parameter order is clRoot, ivDelete, tvText, which differs from the slot numbers the concrete
   * binding assigns, so callers must match arguments by type and name.
   */
  protected ItemHerbsDiagnosisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivDelete, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivDelete = ivDelete;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemHerbsDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHerbsDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHerbsDiagnosisBinding>inflateInternal(inflater, R.layout.item_herbs_diagnosis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHerbsDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHerbsDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to place.
    return ViewDataBinding.<ItemHerbsDiagnosisBinding>inflateInternal(inflater, R.layout.item_herbs_diagnosis, null, false, component);
  }

  public static ItemHerbsDiagnosisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHerbsDiagnosisBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_herbs_diagnosis layout tag, otherwise binding fails.
    return (ItemHerbsDiagnosisBinding)bind(component, view, R.layout.item_herbs_diagnosis);
  }
}
