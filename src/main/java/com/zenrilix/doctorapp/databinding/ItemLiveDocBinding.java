/*
 * Gives typed access to the tvOpen view of the item_live_doc layout, either by inflating the
 * layout or by wrapping a view tree that already exists. The overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads pass R.layout.item_live_doc to ViewDataBinding, which builds the concrete
 * binding. That binding maps the tree and fills tvOpen through the protected constructor, so the
 * field is set once and never reassigned.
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
 * Binding for the item_live_doc layout; each view field is non-null because the layout must contain
 * a view with that id.
 */
public abstract class ItemLiveDocBinding extends ViewDataBinding {
  @NonNull
  public final View tvOpen;

  /**
   * Only subclasses call this, after they have mapped the tree. _localFieldCount is the number of
   * observable fields the binding tracks and goes unchanged to ViewDataBinding.
   */
  protected ItemLiveDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static ItemLiveDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_live_doc. If attachToRoot is true the new tree is added to
    // root; otherwise root only supplies layout parameters. It then returns the binding for the
    // new tree.
    return ViewDataBinding.<ItemLiveDocBinding>inflateInternal(inflater, R.layout.item_live_doc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root comes back detached, and
    // LayoutInflater ignores its layout attributes.
    return ViewDataBinding.<ItemLiveDocBinding>inflateInternal(inflater, R.layout.item_live_doc, null, false, component);
  }

  public static ItemLiveDocBinding bind(@NonNull View view) {
    // getDefaultComponent returns null unless the app has set a default component through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveDocBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_live_doc layout tag, otherwise binding fails.
    return (ItemLiveDocBinding)bind(component, view, R.layout.item_live_doc);
  }
}
