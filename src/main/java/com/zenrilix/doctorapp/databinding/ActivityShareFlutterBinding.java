/*
 * Gives typed access to the activity_share_flutter layout, with no view fields beyond the root.
 * The short inflate and bind overloads add DataBindingUtil's default component and delegate to the
 * longer ones. Those pass the layout id to ViewDataBinding to create or attach the concrete
 * binding.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_share_flutter layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ActivityShareFlutterBinding extends ViewDataBinding {
  /**
   * The local field count sizes ViewDataBinding's table of observed fields for this binding.
   */
  protected ActivityShareFlutterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityShareFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareFlutterBinding>inflateInternal(inflater, R.layout.activity_share_flutter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareFlutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater drops the root's XML layout_ attributes, so the container
    // it is later added to decides its size.
    return ViewDataBinding.<ActivityShareFlutterBinding>inflateInternal(inflater, R.layout.activity_share_flutter, null, false, component);
  }

  public static ActivityShareFlutterBinding bind(@NonNull View view) {
    // Use this for a tree already inflated, such as by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareFlutterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_share_flutter layout tag, otherwise binding fails.
    return (ActivityShareFlutterBinding)bind(component, view, R.layout.activity_share_flutter);
  }
}
