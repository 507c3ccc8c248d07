/*
 * Abstract binding type for the fragment_herbs_detals layout, exposing a RecyclerView, a TitleBar
 * from the common UI module and a TextView as public final fields set by a concrete subclass. The
 * inflate overloads produce the view tree from the fixed layout resource through inflateInternal,
 * with or without a parent. The bind overloads wrap a tree that already exists. Every overload
 * missing a component argument passes DataBindingUtil's default component.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_herbs_detals layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class FragmentHerbsDetalsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHerbsDetail;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvDetail;

  /**
   * Parameters follow field order: rvHerbsDetail, title, tvDetail. The subclass passes them from
   * its mapped slots 1 to 3.
   */
  protected FragmentHerbsDetalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHerbsDetail, TitleBar title, TextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHerbsDetail = rvHerbsDetail;
    this.title = title;
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static FragmentHerbsDetalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHerbsDetalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the result is already a child of root.
    return ViewDataBinding.<FragmentHerbsDetalsBinding>inflateInternal(inflater, R.layout.fragment_herbs_detals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHerbsDetalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHerbsDetalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: no parent and no attachment.
    return ViewDataBinding.<FragmentHerbsDetalsBinding>inflateInternal(inflater, R.layout.fragment_herbs_detals, null, false, component);
  }

  public static FragmentHerbsDetalsBinding bind(@NonNull View view) {
    // Shorthand that uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHerbsDetalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_herbs_detals layout tag, otherwise binding fails.
    return (FragmentHerbsDetalsBinding)bind(component, view, R.layout.fragment_herbs_detals);
  }
}
