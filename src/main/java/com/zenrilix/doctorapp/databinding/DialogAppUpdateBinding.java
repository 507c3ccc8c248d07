/*
 * Declares the typed handle for the app-update dialog: four text views exposed as public final
 * fields, each set once by the constructor. Callers get an instance either by inflating
 * R.layout.dialog_app_update or by binding a view that is already inflated. Each short overload
 * fills in DataBindingUtil's default component and forwards to the deprecated overload that takes
 * an explicit component. DialogAppUpdateBindingImpl supplies the views and the local field count
 * through the protected constructor.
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

/**
 * Binding for the dialog_app_update layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Protected so only a subclass can build it; the subclass finds and casts the four views before
   * passing them in.
   */
  protected DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvInstall, TextView tvLater, TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvInstall = tvInstall;
    this.tvLater = tvLater;
    this.tvVersionCode = tvVersionCode;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns the
    // binding the runtime creates for that layout id.
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attaches nothing, so the caller must add the returned binding's root
    // view to a container itself.
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, null, false, component);
  }

  public static DialogAppUpdateBinding bind(@NonNull View view) {
    // Shorthand for the component-taking overload, with the default component supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_app_update layout tag, otherwise binding fails.
    return (DialogAppUpdateBinding)bind(component, view, R.layout.dialog_app_update);
  }
}
