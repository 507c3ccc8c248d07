/*
 * Typed access to the activity_checklist layout, whose one exposed view is the
 * FragmentContainerView with id nav_host_fragment. Callers either inflate the layout through one
 * of the inflate overloads or wrap a view tree that already exists with bind. The overloads
 * without a component parameter add DataBindingUtil's default component and pass on to deprecated
 * variants, which call ViewDataBinding with R.layout.activity_checklist.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_checklist layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ActivityChecklistBinding extends ViewDataBinding {
  /**
   * Final, and assigned once from slot 1 of the mapped views, because ActivityChecklistBindingImpl
   * maps R.id.nav_host_fragment to that slot.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  protected ActivityChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each inflate variant ends in ViewDataBinding.inflateInternal with the same layout id, so a
    // change to that call affects every path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChecklistBinding>inflateInternal(inflater, R.layout.activity_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, so the caller must add
    // it to a parent, for example as an activity's content view.
    return ViewDataBinding.<ActivityChecklistBinding>inflateInternal(inflater, R.layout.activity_checklist, null, false, component);
  }

  public static ActivityChecklistBinding bind(@NonNull View view) {
    // Because the default component is used, a view tree from this layout that was inflated by
    // another route can still be wrapped afterwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_checklist layout tag, otherwise binding fails.
    return (ActivityChecklistBinding)bind(component, view, R.layout.activity_checklist);
  }
}
