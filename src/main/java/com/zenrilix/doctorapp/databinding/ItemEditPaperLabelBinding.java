/*
 * Binds the item_edit_paper_label layout, whose single tracked view is an EditText, to one typed
 * final field. Instances come from inflate, which creates the tree from
 * R.layout.item_edit_paper_label, or from bind, which wraps a tree already inflated from it. Each
 * overload without a component argument forwards DataBindingUtil's default component. The
 * constructor receives the view already found by the subclass and just stores it.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_edit_paper_label layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemEditPaperLabelBinding extends ViewDataBinding {
  /**
   * The binding pushes none of the text typed here anywhere, so callers read it from this EditText
   * directly.
   */
  @NonNull
  public final EditText etName;

  protected ItemEditPaperLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
  }

  @NonNull
  public static ItemEditPaperLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditPaperLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditPaperLabelBinding>inflateInternal(inflater, R.layout.item_edit_paper_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditPaperLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditPaperLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root stays detached until the caller adds it to a
    // container.
    return ViewDataBinding.<ItemEditPaperLabelBinding>inflateInternal(inflater, R.layout.item_edit_paper_label, null, false, component);
  }

  public static ItemEditPaperLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditPaperLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_edit_paper_label layout tag, otherwise binding fails.
    return (ItemEditPaperLabelBinding)bind(component, view, R.layout.item_edit_paper_label);
  }
}
