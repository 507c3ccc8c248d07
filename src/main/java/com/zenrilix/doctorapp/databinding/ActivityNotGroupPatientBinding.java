/*
 * Gives typed, final access to the five views with ids in the activity_not_group_patient layout,
 * including a RecyclerView and two TextViews. The inflate overloads build a fresh view tree from
 * the layout id, while bind wraps a tree already inflated. In both cases the short overloads
 * supply DataBindingUtil's default component and delegate to the longer ones, which call into
 * ViewDataBinding.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_not_group_patient layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ActivityNotGroupPatientBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers must cast it before using any narrower type.
   */
  @NonNull
  public final View included;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * Nothing in this binding sets an adapter or layout manager on the list; the caller must supply
   * both.
   */
  @NonNull
  public final RecyclerView rvPatient;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  protected ActivityNotGroupPatientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View included, LinearLayout llLeft, RecyclerView rvPatient,
      TextView tvNumber, TextView tvTitle) {
    // Each field is assigned exactly once here, so the view references stay fixed for the
    // binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.llLeft = llLeft;
    this.rvPatient = rvPatient;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityNotGroupPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotGroupPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated, and ViewDataBinding returns the binding class
    // tied to that id.
    return ViewDataBinding.<ActivityNotGroupPatientBinding>inflateInternal(inflater, R.layout.activity_not_group_patient, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotGroupPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotGroupPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotGroupPatientBinding>inflateInternal(inflater, R.layout.activity_not_group_patient, null, false, component);
  }

  public static ActivityNotGroupPatientBinding bind(@NonNull View view) {
    // Binds an already inflated tree, for example one from setContentView, to its view fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotGroupPatientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_not_group_patient layout tag, otherwise binding fails.
    return (ActivityNotGroupPatientBinding)bind(component, view, R.layout.activity_not_group_patient);
  }
}
