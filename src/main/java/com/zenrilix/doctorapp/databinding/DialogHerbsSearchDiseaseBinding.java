/*
 * Gives typed access to the dialog_herbs_search_disease layout: a search EditText, a close icon, a
 * SmartRefreshLayout wrapping a disease RecyclerView, and a title TextView. The static inflate
 * factories create the view, attached to a parent or detached, and bind wraps a view that already
 * exists. The component-free overloads supply DataBindingUtil's default component and forward to
 * the deprecated overloads, which call ViewDataBinding to build the binding.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_herbs_search_disease layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class DialogHerbsSearchDiseaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  /**
   * Third-party SmartRefreshLayout; it holds the refresh and load-more behaviour around the list.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * List for disease results; it needs an adapter from the caller before rows appear.
   */
  @NonNull
  public final RecyclerView rvDisease;

  /**
   * Title text view; its text is set by callers, since the binding writes nothing into it.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes its five cast slot views in this exact order.
   */
  protected DialogHerbsSearchDiseaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivClose, SmartRefreshLayout refreshLayout,
      RecyclerView rvDisease, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.refreshLayout = refreshLayout;
    this.rvDisease = rvDisease;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHerbsSearchDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHerbsSearchDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_herbs_search_disease; when attachToRoot is false, root only provides layout
    // parameters.
    return ViewDataBinding.<DialogHerbsSearchDiseaseBinding>inflateInternal(inflater, R.layout.dialog_herbs_search_disease, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHerbsSearchDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHerbsSearchDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a view with no parent.
    return ViewDataBinding.<DialogHerbsSearchDiseaseBinding>inflateInternal(inflater, R.layout.dialog_herbs_search_disease, null, false, component);
  }

  public static DialogHerbsSearchDiseaseBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHerbsSearchDiseaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_herbs_search_disease layout tag, otherwise binding fails.
    return (DialogHerbsSearchDiseaseBinding)bind(component, view, R.layout.dialog_herbs_search_disease);
  }
}
