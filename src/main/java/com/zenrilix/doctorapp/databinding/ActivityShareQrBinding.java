/*
 * Declares the binding type for the activity_share_qr layout: sixteen final view references plus
 * static factories that inflate the layout or bind a view already inflated from it. The
 * constructor only stores the views it is given. ActivityShareQrBindingImpl takes them from the
 * array filled by mapBindings and passes them in this constructor's parameter order, which is
 * alphabetical by field and not by slot number. Each inflate or bind overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil's default component.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_share_qr layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ActivityShareQrBinding extends ViewDataBinding {
  /**
   * Comes from slot 15 of the Impl's bindings array.
   */
  @NonNull
  public final ImageView ivBrandTag;

  /**
   * Comes from slot 9.
   */
  @NonNull
  public final ImageView ivHead;

  /**
   * Comes from slot 10.
   */
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout ll;

  /**
   * Comes from slot 16, the highest slot in the table.
   */
  @NonNull
  public final LinearLayout llInfo;

  /**
   * Comes from slot 2.
   */
  @NonNull
  public final LinearLayout llLeft;

  /**
   * Typed as a FrameLayout and taken from slot 1; the cast in the Impl must keep that type.
   */
  @NonNull
  public final FrameLayout llView;

  /**
   * Comes from slot 8.
   */
  @NonNull
  public final TextView tvHosptial;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelFh;

  @NonNull
  public final TextView tvLevelKs;

  /**
   * Comes from slot 4.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Comes from slot 13.
   */
  @NonNull
  public final TextView tvQrCodeTime;

  @NonNull
  public final TextView tvSaveImg;

  /**
   * Comes from slot 14.
   */
  @NonNull
  public final TextView tvSwicth;

  /**
   * Comes from slot 11.
   */
  @NonNull
  public final TextView tvWxShare;

  /**
   * The Impl passes 0 for _localFieldCount because it observes no fields. Each view argument is
   * stored in the field of the same position, so callers must keep this exact order; two swapped
   * TextViews would still compile and then point at the wrong views.
   */
  protected ActivityShareQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBrandTag, ImageView ivHead, ImageView ivQrCode, LinearLayout ll,
      LinearLayout llInfo, LinearLayout llLeft, FrameLayout llView, TextView tvHosptial,
      TextView tvLevel, TextView tvLevelFh, TextView tvLevelKs, TextView tvName,
      TextView tvQrCodeTime, TextView tvSaveImg, TextView tvSwicth, TextView tvWxShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrandTag = ivBrandTag;
    this.ivHead = ivHead;
    this.ivQrCode = ivQrCode;
    this.ll = ll;
    this.llInfo = llInfo;
    this.llLeft = llLeft;
    this.llView = llView;
    this.tvHosptial = tvHosptial;
    this.tvLevel = tvLevel;
    this.tvLevelFh = tvLevelFh;
    this.tvLevelKs = tvLevelKs;
    this.tvName = tvName;
    this.tvQrCodeTime = tvQrCodeTime;
    this.tvSaveImg = tvSaveImg;
    this.tvSwicth = tvSwicth;
    this.tvWxShare = tvWxShare;
  }

  @NonNull
  public static ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ActivityShareQrBinding>inflateInternal(inflater, R.layout.activity_share_qr, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload, which passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ActivityShareQrBinding>inflateInternal(inflater, R.layout.activity_share_qr, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_share_qr, using the default component.
   */
  public static ActivityShareQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_share_qr layout tag, otherwise binding fails.
    return (ActivityShareQrBinding)bind(component, view, R.layout.activity_share_qr);
  }
}
