/*
 * Typed access to the ten views of the activity_cj_image layout, including an appcompat Toolbar
 * and a LikeQQCropView from com.github.cropbitmap, each held in a public final field. The
 * protected constructor stores the views a subclass has mapped out of the inflated tree, in the
 * order of its parameters. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those hand
 * R.layout.activity_cj_image to ViewDataBinding, so every path builds from the same layout.
 */
package com.zenrilix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.cropbitmap.LikeQQCropView;
import com.zenrilix.user.R;

public abstract class ActivityCjImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final LikeQQCropView likeView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCancle;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView navLeftText;

  @NonNull
  public final TextView navRightTextEdit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSave;

  /**
   * The ten view parameters follow field order, not layout order. A subclass must pass them in
   * this sequence, because several share a type, and swapping two TextViews would still compile
   * but bind the wrong view.
   */
  protected ActivityCjImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerTitle, LikeQQCropView likeView, LinearLayout ll, LinearLayout llCancle,
      LinearLayout llSave, TextView navLeftText, TextView navRightTextEdit, Toolbar toolbar,
      TextView tvCancle, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTitle = centerTitle;
    this.likeView = likeView;
    this.ll = ll;
    this.llCancle = llCancle;
    this.llSave = llSave;
    this.navLeftText = navLeftText;
    this.navRightTextEdit = navRightTextEdit;
    this.toolbar = toolbar;
    this.tvCancle = tvCancle;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityCjImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCjImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityCjImageBinding>inflateInternal(inflater, R.layout.activity_cj_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCjImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCjImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityCjImageBinding>inflateInternal(inflater, R.layout.activity_cj_image, null, false, component);
  }

  public static ActivityCjImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCjImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an already inflated activity_cj_image tree, since the layout
    // id selects which binding is built.
    return (ActivityCjImageBinding)bind(component, view, R.layout.activity_cj_image);
  }
}
