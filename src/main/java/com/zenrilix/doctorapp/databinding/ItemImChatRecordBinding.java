/*
 * Exposes the five id-carrying views of the item_im_chat_record layout, two ImageViews and three
 * TextViews. Static factories return a binding either by inflating the layout or by wrapping a
 * view already inflated from it. Inflation goes through ViewDataBinding.inflateInternal and
 * wrapping through ViewDataBinding.bind, each with the fixed layout resource, and the generated
 * subclass hands the located views to the protected constructor. Factory overloads without a
 * component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_im_chat_record layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemImChatRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only a subclass calls this; the parameter order must match the order in which the subclass
   * casts its binding slots.
   */
  protected ItemImChatRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContent, ImageView ivHead, TextView tvContent, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemImChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImChatRecordBinding>inflateInternal(inflater, R.layout.item_im_chat_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImChatRecordBinding>inflateInternal(inflater, R.layout.item_im_chat_record, null, false, component);
  }

  /**
   * Wraps a view inflated outside these factories with the default component, so the existing view
   * tree is walked rather than a new one inflated.
   */
  public static ItemImChatRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImChatRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_im_chat_record layout tag, otherwise binding fails.
    return (ItemImChatRecordBinding)bind(component, view, R.layout.item_im_chat_record);
  }
}
