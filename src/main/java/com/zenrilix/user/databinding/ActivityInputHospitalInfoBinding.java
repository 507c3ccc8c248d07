/*
 * Declares typed view references for the hospital info input layout, plus the static entry points
 * that inflate or attach a binding. The references include two EditText fields, two LinesEditView
 * inputs, three rounded image views and a completion button. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal and every bind overload to ViewDataBinding.bind, all with
 * R.layout.activity_input_hospital_info. The concrete subclass the library builds passes each view
 * to the protected constructor.
 */
package com.zenrilix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.ui.LinesEditView;
import com.zenrilix.common.ui.Rounded20ImageView;
import com.zenrilix.common.ui.Rounded50ImageView;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.user.R;

/**
 * Abstract, so its fields are set only through the protected constructor by a concrete subclass.
 */
public abstract class ActivityInputHospitalInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btComplete;

  @NonNull
  public final ConstraintLayout clFee;

  /**
   * Typed as LinearLayout, unlike clFee and clHosName, which are ConstraintLayout.
   */
  @NonNull
  public final LinearLayout clHead;

  @NonNull
  public final ConstraintLayout clHosName;

  @NonNull
  public final EditText etFee;

  @NonNull
  public final EditText etHosName;

  /**
   * A Rounded50ImageView, while ivUpload and ivVideo use Rounded20ImageView. Each declared class
   * must match the view in the layout, or the subclass cast fails.
   */
  @NonNull
  public final Rounded50ImageView ivHead;

  @NonNull
  public final Rounded20ImageView ivUpload;

  @NonNull
  public final Rounded20ImageView ivVideo;

  @NonNull
  public final LinesEditView leIntroduce;

  @NonNull
  public final LinesEditView leWelcome;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHeadText1;

  @NonNull
  public final TextView tvHosName;

  @NonNull
  public final TextView tvHosNameLength;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  /**
   * Assigns each view to its final field. The parameter order fixes the order in which a subclass
   * must pass its cast views, and _localFieldCount is forwarded to the base class.
   */
  protected ActivityInputHospitalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btComplete, ConstraintLayout clFee, LinearLayout clHead,
      ConstraintLayout clHosName, EditText etFee, EditText etHosName, Rounded50ImageView ivHead,
      Rounded20ImageView ivUpload, Rounded20ImageView ivVideo, LinesEditView leIntroduce,
      LinesEditView leWelcome, TitleBar titleBar, TextView tvHeadText1, TextView tvHosName,
      TextView tvHosNameLength, TextView tvShow, TextView tvText2, TextView tvText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btComplete = btComplete;
    this.clFee = clFee;
    this.clHead = clHead;
    this.clHosName = clHosName;
    this.etFee = etFee;
    this.etHosName = etHosName;
    this.ivHead = ivHead;
    this.ivUpload = ivUpload;
    this.ivVideo = ivVideo;
    this.leIntroduce = leIntroduce;
    this.leWelcome = leWelcome;
    this.titleBar = titleBar;
    this.tvHeadText1 = tvHeadText1;
    this.tvHosName = tvHosName;
    this.tvHosNameLength = tvHosNameLength;
    this.tvShow = tvShow;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ActivityInputHospitalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The fixed layout id makes inflateInternal return the binding class registered for
   * activity_input_hospital_info.
   */
  @NonNull
  @Deprecated
  public static ActivityInputHospitalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInputHospitalInfoBinding>inflateInternal(inflater, R.layout.activity_input_hospital_info, root, attachToRoot, component);
  }

  /**
   * Parent is null and attachToRoot is false, so the new root is left unattached.
   */
  @NonNull
  public static ActivityInputHospitalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputHospitalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInputHospitalInfoBinding>inflateInternal(inflater, R.layout.activity_input_hospital_info, null, false, component);
  }

  /**
   * Attaches to an already inflated root of this layout, using the default component.
   */
  public static ActivityInputHospitalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the base bind result cast to this type, using the same fixed layout id.
   */
  @Deprecated
  public static ActivityInputHospitalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInputHospitalInfoBinding)bind(component, view, R.layout.activity_input_hospital_info);
  }
}
