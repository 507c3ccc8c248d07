/*
 * Declares typed references to the 22 views of the fragment_create_live layout: five
 * ConstraintLayouts, four plain Views, a NestedScrollView and twelve TextViews. It offers inflate
 * and bind factories that hand that layout resource to ViewDataBinding helpers. The component-less
 * overloads fetch DataBindingUtil's default component and then call the overloads that take one.
 * The constructor copies each positional view argument into the matching final field.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreateLiveBinding extends ViewDataBinding {
  /**
   * Each ConstraintLayout field is set once in the constructor and is not reassigned afterwards.
   */
  @NonNull
  public final ConstraintLayout clAnchor;

  @NonNull
  public final ConstraintLayout clCourseware;

  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * The concrete binding fills ndScrollView from slot 0, the root slot, so this field refers to
   * the layout's root view.
   */
  @NonNull
  public final NestedScrollView ndScrollView;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvCourseware;

  @NonNull
  public final TextView tvCoursewareName;

  @NonNull
  public final TextView tvCoursewareUpload;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvCoverName;

  @NonNull
  public final TextView tvCoverUpload;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAnchor;

  @NonNull
  public final TextView tvTitleName;

  /**
   * All 22 view parameters are positional. With twelve TextViews in a row, a caller passing two of
   * them in the wrong order compiles cleanly but binds the wrong views to those fields.
   */
  protected FragmentCreateLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAnchor, ConstraintLayout clCourseware, ConstraintLayout clCover,
      ConstraintLayout clTime, ConstraintLayout clTitle, View line, View line1, View line3,
      View line4, NestedScrollView ndScrollView, TextView tvAnchor, TextView tvCourseware,
      TextView tvCoursewareName, TextView tvCoursewareUpload, TextView tvCover,
      TextView tvCoverName, TextView tvCoverUpload, TextView tvTime, TextView tvTimeName,
      TextView tvTitle, TextView tvTitleAnchor, TextView tvTitleName) {
    // Superclass setup runs first, as Java requires, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAnchor = clAnchor;
    this.clCourseware = clCourseware;
    this.clCover = clCover;
    this.clTime = clTime;
    this.clTitle = clTitle;
    this.line = line;
    this.line1 = line1;
    this.line3 = line3;
    this.line4 = line4;
    this.ndScrollView = ndScrollView;
    this.tvAnchor = tvAnchor;
    this.tvCourseware = tvCourseware;
    this.tvCoursewareName = tvCoursewareName;
    this.tvCoursewareUpload = tvCoursewareUpload;
    this.tvCover = tvCover;
    this.tvCoverName = tvCoverName;
    this.tvCoverUpload = tvCoverUpload;
    this.tvTime = tvTime;
    this.tvTimeName = tvTimeName;
    this.tvTitle = tvTitle;
    this.tvTitleAnchor = tvTitleAnchor;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  public static FragmentCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the fragment_create_live resource, root and attachToRoot through unchanged. When
    // attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentCreateLiveBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_create_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned hierarchy detached, so the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentCreateLiveBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_create_live, null, false, component);
  }

  @NonNull
  public static FragmentCreateLiveBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentCreateLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_create_live hierarchy. The cast assumes the runtime
    // maps that layout id to this binding type.
    return (FragmentCreateLiveBinding)bind(component, view, com.zenrilix.doctorapp.R.layout.fragment_create_live);
  }
}
