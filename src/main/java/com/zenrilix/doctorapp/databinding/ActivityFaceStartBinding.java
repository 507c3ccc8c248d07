/*
 * Declares the typed binding for layout activity_face_start. It exposes a button, a top
 * LinearLayout, a TitleBar and three TextViews as final fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overload ends in
 * ViewDataBinding.bind. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass must pass the six views to the protected
 * constructor in the order of its parameters.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

public abstract class ActivityFaceStartBinding extends ViewDataBinding {
  @NonNull
  public final Button btNext;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Assigns each view exactly as received. A caller that swaps two same-typed arguments, such as
   * the three TextViews, gets mismatched fields without any error.
   */
  protected ActivityFaceStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNext, LinearLayout llTop, TitleBar title, TextView tvName, TextView tvSubTip,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.llTop = llTop;
    this.title = title;
    this.tvName = tvName;
    this.tvSubTip = tvSubTip;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityFaceStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, keeping the caller's parent
    // and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root.
    return ViewDataBinding.<ActivityFaceStartBinding>inflateInternal(inflater, R.layout.activity_face_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityFaceStartBinding>inflateInternal(inflater, R.layout.activity_face_start, null, false, component);
  }

  public static ActivityFaceStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_face_start layout.
    return (ActivityFaceStartBinding)bind(component, view, R.layout.activity_face_start);
  }
}
