/*
 * Gives typed, final access to three views of the activity_search_basic layout: a FrameLayout, an
 * EditText and a TextView. The short inflate and bind overloads add DataBindingUtil's default
 * component and delegate. The longer ones hand the layout id to ViewDataBinding, which either
 * inflates a new tree or wraps an existing one.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_search_basic layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ActivitySearchBasicBinding extends ViewDataBinding {
  /**
   * A FrameLayout holder that this binding never fills; anything shown in it is added by the
   * caller.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvCancel;

  /**
   * The parameter order here, with contentFrame first, differs from the slot order the concrete
   * binding uses, so that binding passes its arguments by position, not by slot.
   */
  protected ActivitySearchBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, EditText etSearch, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.etSearch = etSearch;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ActivitySearchBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding ViewDataBinding creates and returns.
    return ViewDataBinding.<ActivitySearchBasicBinding>inflateInternal(inflater, R.layout.activity_search_basic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBasicBinding>inflateInternal(inflater, R.layout.activity_search_basic, null, false, component);
  }

  public static ActivitySearchBasicBinding bind(@NonNull View view) {
    // Wraps an already inflated tree, for example one from setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_search_basic layout tag, otherwise binding fails.
    return (ActivitySearchBasicBinding)bind(component, view, R.layout.activity_search_basic);
  }
}
