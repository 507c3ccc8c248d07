/*
 * Gives typed access to four views of the activity_edit_paper_label layout: a text input, a list,
 * a title bar and a text view. Each static inflate overload inflates the layout, and each bind
 * overload wraps a view that was already inflated. All of these paths end in the data binding
 * library, which builds the concrete subclass and passes the looked-up views to the protected
 * constructor. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_edit_paper_label layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ActivityEditPaperLabelBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final RecyclerView rvPaperLabel;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddPaperLabel;

  /**
   * Called from the concrete subclass's constructor with views it has already found in the tree,
   * so the four fields are fixed for the life of the binding.
   */
  protected ActivityEditPaperLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etName, RecyclerView rvPaperLabel, TitleBar titleBar,
      TextView tvAddPaperLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.rvPaperLabel = rvPaperLabel;
    this.titleBar = titleBar;
    this.tvAddPaperLabel = tvAddPaperLabel;
  }

  @NonNull
  public static ActivityEditPaperLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component, which stays null unless one
    // was registered through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPaperLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout params for the new view.
    return ViewDataBinding.<ActivityEditPaperLabelBinding>inflateInternal(inflater, R.layout.activity_edit_paper_label, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPaperLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a window or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPaperLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPaperLabelBinding>inflateInternal(inflater, R.layout.activity_edit_paper_label, null, false, component);
  }

  public static ActivityEditPaperLabelBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated activity_edit_paper_label tree, for
    // example one from setContentView, not a child inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPaperLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_edit_paper_label layout tag, otherwise binding fails.
    return (ActivityEditPaperLabelBinding)bind(component, view, R.layout.activity_edit_paper_label);
  }
}
