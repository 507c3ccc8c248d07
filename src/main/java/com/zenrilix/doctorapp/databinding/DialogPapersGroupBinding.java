/*
 * Declares the binding type for the dialog_papers_group layout, exposing an ImageView and a
 * RecyclerView as final fields for callers to set listeners and adapters. Inflate overloads
 * without a component argument fetch DataBindingUtil's default component. They pass it on to the
 * deprecated overloads, which run inflateInternal with the layout id. bind wraps an already
 * inflated view, and a subclass passes the found views through the protected constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_papers_group layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogPapersGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvPapersGroup;

  /**
   * The two views are assigned by position, so a subclass must pass the ImageView first and the
   * RecyclerView second.
   */
  protected DialogPapersGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvPapersGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvPapersGroup = rvPapersGroup;
  }

  @NonNull
  public static DialogPapersGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, leaving attachment rules to the next overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPapersGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_papers_group and returns it typed as this binding; attachToRoot decides
    // whether root becomes the parent.
    return ViewDataBinding.<DialogPapersGroupBinding>inflateInternal(inflater, R.layout.dialog_papers_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPapersGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPapersGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root gets no layout params from a container
    // until the caller adds it.
    return ViewDataBinding.<DialogPapersGroupBinding>inflateInternal(inflater, R.layout.dialog_papers_group, null, false, component);
  }

  public static DialogPapersGroupBinding bind(@NonNull View view) {
    // Adds the default component so that bind and inflate resolve components the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPapersGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_papers_group layout tag, otherwise binding fails.
    return (DialogPapersGroupBinding)bind(component, view, R.layout.dialog_papers_group);
  }
}
