/*
 * Exposes six views of the fragment_realname_auth layout, two ImageViews and four TextViews, as
 * final typed fields so callers reach them without view lookups. The protected constructor
 * receives the views already resolved and assigns each once, in the same order as the fields.
 * Every inflate overload ends in inflateInternal with this layout id, while bind wraps a root that
 * was already inflated from it. The short forms supply DataBindingUtil's default component.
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
 * Binding for the fragment_realname_auth layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class FragmentRealnameAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFaceIDCard;

  @NonNull
  public final ImageView ivGHIDCard;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvUpdateFace;

  @NonNull
  public final TextView tvUpdateGh;

  /**
   * Parameters are positional, so a subclass must pass the views in this order. Four of them share
   * the TextView type, so a swap among them compiles but wires the wrong view to the field.
   */
  protected FragmentRealnameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFaceIDCard, ImageView ivGHIDCard, TextView tvConfirm, TextView tvText1,
      TextView tvUpdateFace, TextView tvUpdateGh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFaceIDCard = ivFaceIDCard;
    this.ivGHIDCard = ivGHIDCard;
    this.tvConfirm = tvConfirm;
    this.tvText1 = tvText1;
    this.tvUpdateFace = tvUpdateFace;
    this.tvUpdateGh = tvUpdateGh;
  }

  @NonNull
  public static FragmentRealnameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealnameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the inflated view, and attachToRoot true also
    // adds the view to it.
    return ViewDataBinding.<FragmentRealnameAuthBinding>inflateInternal(inflater, R.layout.fragment_realname_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealnameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealnameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentRealnameAuthBinding>inflateInternal(inflater, R.layout.fragment_realname_auth, null, false, component);
  }

  public static FragmentRealnameAuthBinding bind(@NonNull View view) {
    // Same as the two-argument form, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRealnameAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_realname_auth layout tag, otherwise binding fails.
    return (FragmentRealnameAuthBinding)bind(component, view, R.layout.fragment_realname_auth);
  }
}
