/*
 * Exposes the views of the fragment_checklist_first layout as typed public fields and supplies
 * static factories that either inflate that layout or attach to a hierarchy already inflated from
 * it. Every factory ends in a ViewDataBinding helper that is passed this same layout resource. The
 * data binding runtime then builds the binding object, and the constructor receives the located
 * views in the order its parameters list them. Overloads without a component argument fill in
 * DataBindingUtil's default component and then delegate to the overload that takes one.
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

import com.zenrilix.common.ui.titlebar.TitleBar;

public abstract class FragmentChecklistFirstBinding extends ViewDataBinding {
  /**
   * Fields are final and set only by the constructor, so one binding keeps pointing at the views
   * of the single hierarchy it was created for.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPatientInfo;

  @NonNull
  public final LinearLayout llPatientInfoContent;

  @NonNull
  public final LinearLayout llPatientInfoContentNot;

  @NonNull
  public final RecyclerView rvEditChecklist;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddCheckList;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameNot;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSwitchPatient;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Views after _localFieldCount are positional and are copied into the fields in the same order.
   * Seven of them are TextViews and four are LinearLayouts, so a caller that swaps two arguments
   * of the same type still compiles but wires views to the wrong fields.
   */
  protected FragmentChecklistFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, LinearLayout llBottom, LinearLayout llPatientInfo,
      LinearLayout llPatientInfoContent, LinearLayout llPatientInfoContentNot,
      RecyclerView rvEditChecklist, TitleBar titleBar, TextView tvAddCheckList, TextView tvAge,
      TextView tvName, TextView tvNameNot, TextView tvSend, TextView tvSex,
      TextView tvSwitchPatient, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.llBottom = llBottom;
    this.llPatientInfo = llPatientInfo;
    this.llPatientInfoContent = llPatientInfoContent;
    this.llPatientInfoContentNot = llPatientInfoContentNot;
    this.rvEditChecklist = rvEditChecklist;
    this.titleBar = titleBar;
    this.tvAddCheckList = tvAddCheckList;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvNameNot = tvNameNot;
    this.tvSend = tvSend;
    this.tvSex = tvSex;
    this.tvSwitchPatient = tvSwitchPatient;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static FragmentChecklistFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form: supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentChecklistFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root's layout params. When attachToRoot is true, the new hierarchy is also
    // added to root, as with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentChecklistFirstBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_checklist_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChecklistFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it goes through the overload below, so the result is not attached to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentChecklistFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container itself.
    return ViewDataBinding.<FragmentChecklistFirstBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_checklist_first, null, false, component);
  }

  @NonNull
  public static FragmentChecklistFirstBinding bind(@NonNull View view) {
    // The view should be the root of a hierarchy inflated from fragment_checklist_first, because
    // lookup is keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentChecklistFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning a binding of this class for the
    // fragment_checklist_first layout id.
    return (FragmentChecklistFirstBinding)bind(component, view, com.zenrilix.doctorapp.R.layout.fragment_checklist_first);
  }
}
