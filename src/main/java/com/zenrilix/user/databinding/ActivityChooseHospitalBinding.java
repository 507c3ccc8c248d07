/*
 * Typed access to the views of the activity_choose_hospital layout: each public final field holds
 * one view, set once by the protected constructor after a subclass has walked the inflated tree.
 * The static inflate and bind overloads are the entry points. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated longer ones, which give
 * R.layout.activity_choose_hospital to ViewDataBinding, so every path resolves to the same layout
 * resource.
 */
package com.zenrilix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.user.R;

public abstract class ActivityChooseHospitalBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llHospitalName;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSearch;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ActivityChooseHospitalBindingImpl passes 0 because it observes none.
   */
  protected ActivityChooseHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivLeft, LinearLayout llClear, LinearLayout llHospitalName,
      LinearLayout llSearch, RecyclerView rvList, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivLeft = ivLeft;
    this.llClear = llClear;
    this.llHospitalName = llHospitalName;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityChooseHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object created for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivityChooseHospitalBinding>inflateInternal(inflater, R.layout.activity_choose_hospital, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityChooseHospitalBinding>inflateInternal(inflater, R.layout.activity_choose_hospital, null, false, component);
  }

  public static ActivityChooseHospitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseHospitalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an already inflated activity_choose_hospital tree,
    // since this layout id is what selects the binding class to build.
    return (ActivityChooseHospitalBinding)bind(component, view, R.layout.activity_choose_hospital);
  }
}
