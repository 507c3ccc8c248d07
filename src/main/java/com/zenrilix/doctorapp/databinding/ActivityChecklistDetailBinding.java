/*
 * Holds direct references to the thirteen id-bearing views of the activity_checklist_detail layout
 * and offers static factories that either inflate that layout or attach to a view tree already
 * inflated from it. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated twin, which is the only place that names the layout
 * resource and calls into ViewDataBinding. A concrete subclass such as
 * ActivityChecklistDetailBindingImpl finds the views and passes them to the protected constructor
 * in its parameter order. The fields are final, so the view references are fixed at construction.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_checklist_detail layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ActivityChecklistDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPatientInfoContent;

  @NonNull
  public final LinearLayout llPatientInfoContentNot;

  /**
   * This binding never sets an adapter or layout manager on the RecyclerView, so the owning code
   * must attach them before any rows appear.
   */
  @NonNull
  public final RecyclerView rvChecklist;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDoctorKs;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameNot;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0
   * because this layout observes nothing.
   */
  protected ActivityChecklistDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPatientInfoContent,
      LinearLayout llPatientInfoContentNot, RecyclerView rvChecklist, TitleBar titleBar,
      TextView tvAge, TextView tvDoctorKs, TextView tvDoctorName, TextView tvLook, TextView tvName,
      TextView tvNameNot, TextView tvNo, TextView tvSex, TextView tvTime) {
    // Java requires the super call first; it hands the component and root view to ViewDataBinding
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as passed with no null check, so the @NonNull promise rests on the
    // subclass finding every id in the inflated tree.
    this.clPatientInfoContent = clPatientInfoContent;
    this.llPatientInfoContentNot = llPatientInfoContentNot;
    this.rvChecklist = rvChecklist;
    this.titleBar = titleBar;
    this.tvAge = tvAge;
    this.tvDoctorKs = tvDoctorKs;
    this.tvDoctorName = tvDoctorName;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvNameNot = tvNameNot;
    this.tvNo = tvNo;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
  }

  /**
   * The returned binding's getRoot() is the inflated layout root, attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityChecklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both this overload and the three-argument one end here, so this is the single point where
   * R.layout.activity_checklist_detail is inflated with a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityChecklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ActivityChecklistDetailBinding>inflateInternal(inflater, R.layout.activity_checklist_detail, root, attachToRoot, component);
  }

  /**
   * Forwards to the parentless two-argument overload below.
   */
  @NonNull
  public static ActivityChecklistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChecklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ActivityChecklistDetailBinding>inflateInternal(inflater, R.layout.activity_checklist_detail, null, false, component);
  }

  /**
   * Attaches to a view tree already inflated from this layout instead of inflating a new one; the
   * default component is fetched here.
   */
  public static ActivityChecklistDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when the layout tag on the view resolves to this binding type.
   */
  @Deprecated
  public static ActivityChecklistDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_checklist_detail layout tag, otherwise binding fails.
    return (ActivityChecklistDetailBinding)bind(component, view, R.layout.activity_checklist_detail);
  }
}
