/*
 * Typed holder for the include_herbs_common_dose layout, whose only named view is the RecyclerView
 * rvCommonDose. The inflate overloads forward to ViewDataBinding.inflateInternal with the layout
 * id, adding the default component when none is given. The bind overloads wrap a view that has
 * already been inflated. The rvCommonDose field only holds the view; setting an adapter and layout
 * manager is up to the caller.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.R;

/**
 * Binding for the include_herbs_common_dose layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class IncludeHerbsCommonDoseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCommonDose;

  /**
   * Takes the RecyclerView that the subclass has already located and stores it in a final field
   * once ViewDataBinding has been set up.
   */
  protected IncludeHerbsCommonDoseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCommonDose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCommonDose = rvCommonDose;
  }

  @NonNull
  public static IncludeHerbsCommonDoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root supplies only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHerbsCommonDoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeHerbsCommonDoseBinding>inflateInternal(inflater, R.layout.include_herbs_common_dose, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHerbsCommonDoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHerbsCommonDoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<IncludeHerbsCommonDoseBinding>inflateInternal(inflater, R.layout.include_herbs_common_dose, null, false, component);
  }

  public static IncludeHerbsCommonDoseBinding bind(@NonNull View view) {
    // Uses the default component, so the result is the same as calling the two-argument overload
    // with DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHerbsCommonDoseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the include_herbs_common_dose layout tag, otherwise binding fails.
    return (IncludeHerbsCommonDoseBinding)bind(component, view, R.layout.include_herbs_common_dose);
  }
}
