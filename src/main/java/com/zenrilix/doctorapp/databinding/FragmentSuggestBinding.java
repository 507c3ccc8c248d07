/*
 * Typed binding for the fragment_suggest layout that gives direct access to a FrameLayout
 * container and a RecyclerView. Views are resolved once, when the binding is created. Creation
 * goes either through inflateInternal, which inflates the layout, or through bind on a view
 * already inflated from this layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_suggest layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class FragmentSuggestBinding extends ViewDataBinding {
  /**
   * Final reference to the container view found when the binding was created; rebinding never
   * replaces it.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * Like flContent, this is assigned once in the constructor and never swapped.
   */
  @NonNull
  public final RecyclerView rcViewSuggest;

  /**
   * Parameters follow field-name order, not slot order. FragmentSuggestBindingImpl passes slot 2
   * as flContent and slot 1 as rcViewSuggest, so each cast view must go to the matching parameter.
   */
  protected FragmentSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, RecyclerView rcViewSuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.rcViewSuggest = rcViewSuggest;
  }

  @NonNull
  public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSuggestBinding>inflateInternal(inflater, R.layout.fragment_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root of the returned binding stays detached until the
    // caller adds it.
    return ViewDataBinding.<FragmentSuggestBinding>inflateInternal(inflater, R.layout.fragment_suggest, null, false, component);
  }

  public static FragmentSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_suggest layout tag, otherwise binding fails.
    return (FragmentSuggestBinding)bind(component, view, R.layout.fragment_suggest);
  }
}
