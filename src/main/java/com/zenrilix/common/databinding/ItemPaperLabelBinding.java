/*
 * Gives a typed handle to the item_paper_label layout and exposes its one text view as tvContent.
 * Callers either inflate the layout through the inflate overloads or wrap an already inflated view
 * through bind. The overloads without a component argument read
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
 * ItemPaperLabelBindingImpl is the concrete subclass: it maps the view with id tv_content into
 * binding slot 1 and passes it to the constructor here.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the item_paper_label layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemPaperLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * The subclass calls this with 0 local fields, so no observable value is ever watched for
   * changes.
   */
  protected ItemPaperLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemPaperLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaperLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaperLabelBinding>inflateInternal(inflater, R.layout.item_paper_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaperLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the returned root view stands alone and the
   * caller must add it to a container.
   */
  @NonNull
  @Deprecated
  public static ItemPaperLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaperLabelBinding>inflateInternal(inflater, R.layout.item_paper_label, null, false, component);
  }

  public static ItemPaperLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaperLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_paper_label layout tag, otherwise binding fails.
    return (ItemPaperLabelBinding)bind(component, view, R.layout.item_paper_label);
  }
}
