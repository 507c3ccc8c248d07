/*
 * Gives typed access to three views of the layout_message_5004 layout: a Rounded28ImageView and
 * two text views. Callers inflate the layout or bind an existing view. Overloads without a
 * component add DataBindingUtil's default component and forward to deprecated overloads that pass
 * the layout id to ViewDataBinding. A subclass fills the fields once through the protected
 * constructor.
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

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.util.Rounded28ImageView;

/**
 * Binding for the layout_message_5004 layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class LayoutMessage5004Binding extends ViewDataBinding {
  /**
   * The view with id iv_head must be a Rounded28ImageView, since the implementation casts it to
   * that type.
   */
  @NonNull
  public final Rounded28ImageView ivHead;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  /**
   * title and tvContent are both TextView, so swapping them at a call site compiles but binds the
   * wrong views.
   */
  protected LayoutMessage5004Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Rounded28ImageView ivHead, TextView title, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.title = title;
    this.tvContent = tvContent;
  }

  @NonNull
  public static LayoutMessage5004Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessage5004Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the result is not added to
    // it.
    return ViewDataBinding.<LayoutMessage5004Binding>inflateInternal(inflater, R.layout.layout_message_5004, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessage5004Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessage5004Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the returned view is detached.
    return ViewDataBinding.<LayoutMessage5004Binding>inflateInternal(inflater, R.layout.layout_message_5004, null, false, component);
  }

  public static LayoutMessage5004Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMessage5004Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the layout_message_5004 layout tag, otherwise binding fails.
    return (LayoutMessage5004Binding)bind(component, view, R.layout.layout_message_5004);
  }
}
