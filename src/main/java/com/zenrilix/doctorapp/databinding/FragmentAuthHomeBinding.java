/*
 * Declares the typed handle for the authentication home layout, exposing its identified views as
 * public final fields that the protected constructor assigns once. The fields cover two text
 * inputs, a button, image views for cards and flow steps, linear and frame containers for each
 * step, two RecyclerViews, a NestedScrollView, a TitleBar and many TextViews. Static inflate
 * overloads create the view tree from fragment_auth_home, and bind overloads attach to an existing
 * view. The plain overloads pull in DataBindingUtil's default component and defer to the
 * deprecated ones, which pass the fixed layout resource to the parent class.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.Rounded10ImageView;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

public abstract class FragmentAuthHomeBinding extends ViewDataBinding {
  /**
   * Like every field here, this is final and set only in the constructor, so a holder of the
   * binding can cache these references for the binding's lifetime.
   */
  @NonNull
  public final Button btReCert;

  @NonNull
  public final EditText etInputBankAddress;

  @NonNull
  public final EditText etInputNum;

  /**
   * Rounded10ImageView in this file is the class imported from the common UI package, as named by
   * that import.
   */
  @NonNull
  public final Rounded10ImageView ivFaceIDCard;

  /**
   * The four flow images are separate fields, not an array, so code that updates them has to
   * address each one by name.
   */
  @NonNull
  public final ImageView ivFlow1;

  @NonNull
  public final ImageView ivFlow2;

  @NonNull
  public final ImageView ivFlow3;

  @NonNull
  public final ImageView ivFlow4;

  @NonNull
  public final Rounded10ImageView ivGHIDCard;

  @NonNull
  public final Rounded10ImageView ivShowGhCard;

  @NonNull
  public final Rounded10ImageView ivShowIdCard;

  @NonNull
  public final LinearLayout llBindBankCard;

  @NonNull
  public final LinearLayout llBindBankFinish;

  @NonNull
  public final LinearLayout llCertState;

  @NonNull
  public final LinearLayout llFaceAuth;

  @NonNull
  public final LinearLayout llFaceAuthFinish;

  @NonNull
  public final LinearLayout llFlowChart;

  @NonNull
  public final LinearLayout llIDCardFinish;

  @NonNull
  public final LinearLayout llSelectBank;

  /**
   * Despite the ll prefix, this field and llUploadGCard are FrameLayout, not LinearLayout; a cast
   * to LinearLayout would fail at run time.
   */
  @NonNull
  public final FrameLayout llUploadFaceCard;

  @NonNull
  public final FrameLayout llUploadGCard;

  @NonNull
  public final LinearLayout llUploadIDCard;

  @NonNull
  public final LinearLayout llUploadZY;

  @NonNull
  public final LinearLayout llZYFinish;

  @NonNull
  public final NestedScrollView ndScrollView;

  /**
   * This class sets neither an adapter nor a layout manager on rvCertList or rvUploadZy; whoever
   * holds the binding must supply both.
   */
  @NonNull
  public final RecyclerView rvCertList;

  @NonNull
  public final RecyclerView rvUploadZy;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The TextViews carry no bound text: with no variables in this class, anything they show comes
   * from the layout or from code that holds the binding.
   */
  @NonNull
  public final TextView tvBankConfirm;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankTips;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCertState;

  @NonNull
  public final TextView tvCertStateTips;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReCert2;

  @NonNull
  public final TextView tvSelectBankName;

  @NonNull
  public final TextView tvStartFace;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvUpdateFace;

  @NonNull
  public final TextView tvUpdateGh;

  @NonNull
  public final TextView tvUploadXing;

  @NonNull
  public final TextView tvZYConfirm;

  @NonNull
  public final TextView tvZYFinish;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Parameters run in alphabetical order of field name, and each argument lands in the field of
   * the same name. A subclass must pass views in exactly this order; many neighbouring parameters
   * share a type, so a swap would compile without error.
   */
  protected FragmentAuthHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btReCert, EditText etInputBankAddress, EditText etInputNum,
      Rounded10ImageView ivFaceIDCard, ImageView ivFlow1, ImageView ivFlow2, ImageView ivFlow3,
      ImageView ivFlow4, Rounded10ImageView ivGHIDCard, Rounded10ImageView ivShowGhCard,
      Rounded10ImageView ivShowIdCard, LinearLayout llBindBankCard, LinearLayout llBindBankFinish,
      LinearLayout llCertState, LinearLayout llFaceAuth, LinearLayout llFaceAuthFinish,
      LinearLayout llFlowChart, LinearLayout llIDCardFinish, LinearLayout llSelectBank,
      FrameLayout llUploadFaceCard, FrameLayout llUploadGCard, LinearLayout llUploadIDCard,
      LinearLayout llUploadZY, LinearLayout llZYFinish, NestedScrollView ndScrollView,
      RecyclerView rvCertList, RecyclerView rvUploadZy, TitleBar titleBar, TextView tvBankConfirm,
      TextView tvBankName, TextView tvBankTips, TextView tvCardNo, TextView tvCardType,
      TextView tvCertState, TextView tvCertStateTips, TextView tvConfirm, TextView tvReCert2,
      TextView tvSelectBankName, TextView tvStartFace, TextView tvText1, TextView tvUpdateFace,
      TextView tvUpdateGh, TextView tvUploadXing, TextView tvZYConfirm, TextView tvZYFinish,
      View view1) {
    // _localFieldCount goes straight to the parent, which uses it to size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btReCert = btReCert;
    this.etInputBankAddress = etInputBankAddress;
    this.etInputNum = etInputNum;
    this.ivFaceIDCard = ivFaceIDCard;
    this.ivFlow1 = ivFlow1;
    this.ivFlow2 = ivFlow2;
    this.ivFlow3 = ivFlow3;
    this.ivFlow4 = ivFlow4;
    this.ivGHIDCard = ivGHIDCard;
    this.ivShowGhCard = ivShowGhCard;
    this.ivShowIdCard = ivShowIdCard;
    this.llBindBankCard = llBindBankCard;
    this.llBindBankFinish = llBindBankFinish;
    this.llCertState = llCertState;
    this.llFaceAuth = llFaceAuth;
    this.llFaceAuthFinish = llFaceAuthFinish;
    this.llFlowChart = llFlowChart;
    this.llIDCardFinish = llIDCardFinish;
    this.llSelectBank = llSelectBank;
    this.llUploadFaceCard = llUploadFaceCard;
    this.llUploadGCard = llUploadGCard;
    this.llUploadIDCard = llUploadIDCard;
    this.llUploadZY = llUploadZY;
    this.llZYFinish = llZYFinish;
    this.ndScrollView = ndScrollView;
    this.rvCertList = rvCertList;
    this.rvUploadZy = rvUploadZy;
    this.titleBar = titleBar;
    this.tvBankConfirm = tvBankConfirm;
    this.tvBankName = tvBankName;
    this.tvBankTips = tvBankTips;
    this.tvCardNo = tvCardNo;
    this.tvCardType = tvCardType;
    this.tvCertState = tvCertState;
    this.tvCertStateTips = tvCertStateTips;
    this.tvConfirm = tvConfirm;
    this.tvReCert2 = tvReCert2;
    this.tvSelectBankName = tvSelectBankName;
    this.tvStartFace = tvStartFace;
    this.tvText1 = tvText1;
    this.tvUpdateFace = tvUpdateFace;
    this.tvUpdateGh = tvUpdateGh;
    this.tvUploadXing = tvUploadXing;
    this.tvZYConfirm = tvZYConfirm;
    this.tvZYFinish = tvZYFinish;
    this.view1 = view1;
  }

  @NonNull
  public static FragmentAuthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; if root is null, no layout
    // parameters come from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_auth_home is fixed here, so this factory always inflates that layout,
    // whatever component is passed.
    return ViewDataBinding.<FragmentAuthHomeBinding>inflateInternal(inflater, R.layout.fragment_auth_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthHomeBinding>inflateInternal(inflater, R.layout.fragment_auth_home, null, false, component);
  }

  public static FragmentAuthHomeBinding bind(@NonNull View view) {
    // Fetches the default component, then defers to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a fragment_auth_home inflation.
    return (FragmentAuthHomeBinding)bind(component, view, R.layout.fragment_auth_home);
  }
}
