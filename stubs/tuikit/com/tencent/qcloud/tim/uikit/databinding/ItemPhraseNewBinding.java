/*
 * Holds four views of the item_phrase_new layout (an ImageView, a LinearLayout and two TextViews)
 * and inflates or binds that layout; overloads without a component pass DataBindingUtil's default
 * component on to inflateInternal or bind.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binding for the item_phrase_new layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemPhraseNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llPhraseImages;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvPhrase;

  protected ItemPhraseNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, LinearLayout llPhraseImages, TextView tvImageCount, TextView tvPhrase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.llPhraseImages = llPhraseImages;
    this.tvImageCount = tvImageCount;
    this.tvPhrase = tvPhrase;
  }

  @NonNull
  public static ItemPhraseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhraseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhraseNewBinding>inflateInternal(inflater, R.layout.item_phrase_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhraseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhraseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPhraseNewBinding>inflateInternal(inflater, R.layout.item_phrase_new, null, false, component);
  }

  public static ItemPhraseNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhraseNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_phrase_new layout tag, otherwise binding fails.
    return (ItemPhraseNewBinding)bind(component, view, R.layout.item_phrase_new);
  }
}
