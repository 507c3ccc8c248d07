/*
 * Typed access to the 81 views of the activity_doctor_cert layout, each held in a public final
 * field that the protected constructor sets once. The views come from the platform,
 * ConstraintLayout, RecyclerView and the project's common ui package (TitleBar,
 * Rounded20ImageView, Rounded50ImageView). Callers obtain an instance through inflate, or through
 * bind for a tree that is already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that pass
 * R.layout.activity_doctor_cert to ViewDataBinding.
 */
package com.zenrilix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.Rounded20ImageView;
import com.zenrilix.common.ui.Rounded50ImageView;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.user.R;

public abstract class ActivityDoctorCertBinding extends ViewDataBinding {
  /**
   * btNext is typed Button. btNotCert below shares its prefix but is a TextView.
   */
  @NonNull
  public final Button btNext;

  /**
   * Only TextView methods are reachable through this field, whatever its name suggests.
   */
  @NonNull
  public final TextView btNotCert;

  /**
   * Ten ConstraintLayout fields start here, from clCert1 to clPositionalTitles. Four of them
   * (clIdCard, clPhysician, clPhysicianCertificate, clPositionalTitles) share their suffix with a
   * viewLine field further down.
   */
  @NonNull
  public final ConstraintLayout clCert1;

  @NonNull
  public final ConstraintLayout clCert2;

  @NonNull
  public final ConstraintLayout clCert3;

  @NonNull
  public final ConstraintLayout clCertState;

  @NonNull
  public final ConstraintLayout clDoctorInfo;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clIdCard;

  @NonNull
  public final ConstraintLayout clPhysician;

  @NonNull
  public final ConstraintLayout clPhysicianCertificate;

  @NonNull
  public final ConstraintLayout clPositionalTitles;

  /**
   * flHead is a FrameLayout with no Show or Example partner.
   */
  @NonNull
  public final FrameLayout flHead;

  /**
   * flHeadPage, flInfoPage and flRegPage each have a matching ...Show FrameLayout, so the paired
   * names come in threes.
   */
  @NonNull
  public final FrameLayout flHeadPage;

  @NonNull
  public final FrameLayout flHeadPageShow;

  /**
   * Each ID-card side has a FrameLayout and an ...Example FrameLayout; the Back pair comes before
   * the Front pair.
   */
  @NonNull
  public final FrameLayout flIdCardBack;

  @NonNull
  public final FrameLayout flIdCardBackExample;

  @NonNull
  public final FrameLayout flIdCardFront;

  @NonNull
  public final FrameLayout flIdCardFrontExample;

  @NonNull
  public final FrameLayout flInfoPage;

  @NonNull
  public final FrameLayout flInfoPageShow;

  /**
   * The First and Second physician-certificate FrameLayouts each have an ...Example partner,
   * following the same pattern as the ID-card pairs.
   */
  @NonNull
  public final FrameLayout flPhysicianCertificateFirst;

  @NonNull
  public final FrameLayout flPhysicianCertificateFirstExample;

  @NonNull
  public final FrameLayout flPhysicianCertificateSecond;

  @NonNull
  public final FrameLayout flPhysicianCertificateSecondExample;

  @NonNull
  public final FrameLayout flRegPage;

  @NonNull
  public final FrameLayout flRegPageShow;

  /**
   * flTitleProve is the last of 16 FrameLayout fields and has no partner.
   */
  @NonNull
  public final FrameLayout flTitleProve;

  /**
   * ivHead is the only Rounded50ImageView; every other rounded image field is a
   * Rounded20ImageView.
   */
  @NonNull
  public final Rounded50ImageView ivHead;

  /**
   * Eight Rounded20ImageView fields each head a group of plain ImageView siblings named ...Add and
   * ...Delete. IdCardBack, IdCardFront, InfoPage, RegPage and TitleProve have both siblings, and
   * HeadPage has only Add.
   */
  @NonNull
  public final Rounded20ImageView ivHeadPage;

  @NonNull
  public final ImageView ivHeadPageAdd;

  @NonNull
  public final Rounded20ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardBackAdd;

  @NonNull
  public final ImageView ivIdCardBackDelete;

  @NonNull
  public final Rounded20ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivIdCardFrontAdd;

  @NonNull
  public final ImageView ivIdCardFrontDelete;

  @NonNull
  public final Rounded20ImageView ivInfoPage;

  @NonNull
  public final ImageView ivInfoPageAdd;

  @NonNull
  public final ImageView ivInfoPageDelete;

  /**
   * The physician-certificate images, First and Second, have a ...Delete sibling but no ...Add
   * sibling.
   */
  @NonNull
  public final Rounded20ImageView ivPhysicianCertificateFirst;

  @NonNull
  public final ImageView ivPhysicianCertificateFirstDelete;

  @NonNull
  public final Rounded20ImageView ivPhysicianCertificateSecond;

  @NonNull
  public final ImageView ivPhysicianCertificateSecondDelete;

  @NonNull
  public final Rounded20ImageView ivRegPage;

  @NonNull
  public final ImageView ivRegPageAdd;

  @NonNull
  public final ImageView ivRegPageDelete;

  @NonNull
  public final Rounded20ImageView ivTitleProve;

  @NonNull
  public final ImageView ivTitleProveAdd;

  @NonNull
  public final ImageView ivTitleProveDelete;

  /**
   * line1, line2 and lineIdCardTop are typed as plain View, so only View methods apply to them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineIdCardTop;

  /**
   * Six LinearLayout fields run from llBottom to llPhysicianCertificateSecondHint.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCertPage;

  @NonNull
  public final LinearLayout llExtraLicense;

  @NonNull
  public final LinearLayout llExtraTitleProve;

  @NonNull
  public final LinearLayout llMultiSite;

  @NonNull
  public final LinearLayout llPhysicianCertificateSecondHint;

  /**
   * This class sets no adapter or LayoutManager, and a RecyclerView shows no items until both are
   * set.
   */
  @NonNull
  public final RecyclerView rvListPhysician;

  /**
   * title is a TitleBar from com.zenrilix.common.ui.titlebar, not the platform's action bar.
   */
  @NonNull
  public final TitleBar title;

  /**
   * Typed FrameLayout in spite of its tv prefix; casting it to TextView would fail at run time.
   */
  @NonNull
  public final FrameLayout tvAddLicensePage;

  /**
   * The TextView fields run in alphabetical order from here to tvTitlesText. Several come in
   * pairs, such as tvHeadText and tvHeadText2, or tvIdCardBackHint and tvIdCardFrontHint.
   */
  @NonNull
  public final TextView tvCertIllustrate;

  @NonNull
  public final TextView tvCertState;

  @NonNull
  public final TextView tvClickUpdate;

  @NonNull
  public final TextView tvContactAssistant;

  @NonNull
  public final TextView tvHeadClickUpdate;

  @NonNull
  public final TextView tvHeadNotNull;

  @NonNull
  public final TextView tvHeadText;

  @NonNull
  public final TextView tvHeadText2;

  @NonNull
  public final TextView tvIdCardBackHint;

  @NonNull
  public final TextView tvIdCardFrontHint;

  @NonNull
  public final TextView tvNotNull;

  @NonNull
  public final TextView tvPhysicianText;

  @NonNull
  public final TextView tvPhysicianText2;

  @NonNull
  public final TextView tvTitlesText;

  /**
   * viewLine and the four viewLine... fields are plain View. The suffixes of the four match
   * ConstraintLayout fields above, for example viewLineIdCard and clIdCard.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineIdCard;

  @NonNull
  public final View viewLinePhysician;

  @NonNull
  public final View viewLinePhysicianCertificate;

  @NonNull
  public final View viewLinePositionalTitles;

  /**
   * All 81 view parameters follow the alphabetical field order. A subclass must pass them in
   * exactly this sequence: many neighbours share a type (16 FrameLayouts, 10 ConstraintLayouts),
   * so swapping two would still compile but bind the wrong view.
   */
  protected ActivityDoctorCertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNext, TextView btNotCert, ConstraintLayout clCert1, ConstraintLayout clCert2,
      ConstraintLayout clCert3, ConstraintLayout clCertState, ConstraintLayout clDoctorInfo,
      ConstraintLayout clHead, ConstraintLayout clIdCard, ConstraintLayout clPhysician,
      ConstraintLayout clPhysicianCertificate, ConstraintLayout clPositionalTitles,
      FrameLayout flHead, FrameLayout flHeadPage, FrameLayout flHeadPageShow,
      FrameLayout flIdCardBack, FrameLayout flIdCardBackExample, FrameLayout flIdCardFront,
      FrameLayout flIdCardFrontExample, FrameLayout flInfoPage, FrameLayout flInfoPageShow,
      FrameLayout flPhysicianCertificateFirst, FrameLayout flPhysicianCertificateFirstExample,
      FrameLayout flPhysicianCertificateSecond, FrameLayout flPhysicianCertificateSecondExample,
      FrameLayout flRegPage, FrameLayout flRegPageShow, FrameLayout flTitleProve,
      Rounded50ImageView ivHead, Rounded20ImageView ivHeadPage, ImageView ivHeadPageAdd,
      Rounded20ImageView ivIdCardBack, ImageView ivIdCardBackAdd, ImageView ivIdCardBackDelete,
      Rounded20ImageView ivIdCardFront, ImageView ivIdCardFrontAdd, ImageView ivIdCardFrontDelete,
      Rounded20ImageView ivInfoPage, ImageView ivInfoPageAdd, ImageView ivInfoPageDelete,
      Rounded20ImageView ivPhysicianCertificateFirst,
      ImageView ivPhysicianCertificateFirstDelete,
      Rounded20ImageView ivPhysicianCertificateSecond,
      ImageView ivPhysicianCertificateSecondDelete, Rounded20ImageView ivRegPage,
      ImageView ivRegPageAdd, ImageView ivRegPageDelete, Rounded20ImageView ivTitleProve,
      ImageView ivTitleProveAdd, ImageView ivTitleProveDelete, View line1, View line2,
      View lineIdCardTop, LinearLayout llBottom, LinearLayout llCertPage,
      LinearLayout llExtraLicense, LinearLayout llExtraTitleProve, LinearLayout llMultiSite,
      LinearLayout llPhysicianCertificateSecondHint, RecyclerView rvListPhysician,
      TitleBar title, FrameLayout tvAddLicensePage, TextView tvCertIllustrate, TextView tvCertState,
      TextView tvClickUpdate, TextView tvContactAssistant, TextView tvHeadClickUpdate,
      TextView tvHeadNotNull, TextView tvHeadText, TextView tvHeadText2,
      TextView tvIdCardBackHint, TextView tvIdCardFrontHint, TextView tvNotNull,
      TextView tvPhysicianText, TextView tvPhysicianText2, TextView tvTitlesText, View viewLine,
      View viewLineIdCard, View viewLinePhysician, View viewLinePhysicianCertificate,
      View viewLinePositionalTitles) {
    // The superclass must be constructed first; the fields after it are final and assigned exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.btNotCert = btNotCert;
    this.clCert1 = clCert1;
    this.clCert2 = clCert2;
    this.clCert3 = clCert3;
    this.clCertState = clCertState;
    this.clDoctorInfo = clDoctorInfo;
    this.clHead = clHead;
    this.clIdCard = clIdCard;
    this.clPhysician = clPhysician;
    this.clPhysicianCertificate = clPhysicianCertificate;
    this.clPositionalTitles = clPositionalTitles;
    this.flHead = flHead;
    this.flHeadPage = flHeadPage;
    this.flHeadPageShow = flHeadPageShow;
    this.flIdCardBack = flIdCardBack;
    this.flIdCardBackExample = flIdCardBackExample;
    this.flIdCardFront = flIdCardFront;
    this.flIdCardFrontExample = flIdCardFrontExample;
    this.flInfoPage = flInfoPage;
    this.flInfoPageShow = flInfoPageShow;
    this.flPhysicianCertificateFirst = flPhysicianCertificateFirst;
    this.flPhysicianCertificateFirstExample = flPhysicianCertificateFirstExample;
    this.flPhysicianCertificateSecond = flPhysicianCertificateSecond;
    this.flPhysicianCertificateSecondExample = flPhysicianCertificateSecondExample;
    this.flRegPage = flRegPage;
    this.flRegPageShow = flRegPageShow;
    this.flTitleProve = flTitleProve;
    this.ivHead = ivHead;
    this.ivHeadPage = ivHeadPage;
    this.ivHeadPageAdd = ivHeadPageAdd;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardBackAdd = ivIdCardBackAdd;
    this.ivIdCardBackDelete = ivIdCardBackDelete;
    this.ivIdCardFront = ivIdCardFront;
    this.ivIdCardFrontAdd = ivIdCardFrontAdd;
    this.ivIdCardFrontDelete = ivIdCardFrontDelete;
    this.ivInfoPage = ivInfoPage;
    this.ivInfoPageAdd = ivInfoPageAdd;
    this.ivInfoPageDelete = ivInfoPageDelete;
    this.ivPhysicianCertificateFirst = ivPhysicianCertificateFirst;
    this.ivPhysicianCertificateFirstDelete = ivPhysicianCertificateFirstDelete;
    this.ivPhysicianCertificateSecond = ivPhysicianCertificateSecond;
    this.ivPhysicianCertificateSecondDelete = ivPhysicianCertificateSecondDelete;
    this.ivRegPage = ivRegPage;
    this.ivRegPageAdd = ivRegPageAdd;
    this.ivRegPageDelete = ivRegPageDelete;
    this.ivTitleProve = ivTitleProve;
    this.ivTitleProveAdd = ivTitleProveAdd;
    this.ivTitleProveDelete = ivTitleProveDelete;
    this.line1 = line1;
    this.line2 = line2;
    this.lineIdCardTop = lineIdCardTop;
    this.llBottom = llBottom;
    this.llCertPage = llCertPage;
    this.llExtraLicense = llExtraLicense;
    this.llExtraTitleProve = llExtraTitleProve;
    this.llMultiSite = llMultiSite;
    this.llPhysicianCertificateSecondHint = llPhysicianCertificateSecondHint;
    this.rvListPhysician = rvListPhysician;
    this.title = title;
    this.tvAddLicensePage = tvAddLicensePage;
    this.tvCertIllustrate = tvCertIllustrate;
    this.tvCertState = tvCertState;
    this.tvClickUpdate = tvClickUpdate;
    this.tvContactAssistant = tvContactAssistant;
    this.tvHeadClickUpdate = tvHeadClickUpdate;
    this.tvHeadNotNull = tvHeadNotNull;
    this.tvHeadText = tvHeadText;
    this.tvHeadText2 = tvHeadText2;
    this.tvIdCardBackHint = tvIdCardBackHint;
    this.tvIdCardFrontHint = tvIdCardFrontHint;
    this.tvNotNull = tvNotNull;
    this.tvPhysicianText = tvPhysicianText;
    this.tvPhysicianText2 = tvPhysicianText2;
    this.tvTitlesText = tvTitlesText;
    this.viewLine = viewLine;
    this.viewLineIdCard = viewLineIdCard;
    this.viewLinePhysician = viewLinePhysician;
    this.viewLinePhysicianCertificate = viewLinePhysicianCertificate;
    this.viewLinePositionalTitles = viewLinePositionalTitles;
  }

  @NonNull
  public static ActivityDoctorCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_doctor_cert and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityDoctorCertBinding>inflateInternal(inflater, R.layout.activity_doctor_cert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoctorCertBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the forwarded call inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityDoctorCertBinding>inflateInternal(inflater, R.layout.activity_doctor_cert, null, false, component);
  }

  public static ActivityDoctorCertBinding bind(@NonNull View view) {
    // Unlike inflate, this overload carries no @NonNull mark on its return type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoctorCertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an already inflated activity_doctor_cert tree, since the
    // layout id decides which binding is built.
    return (ActivityDoctorCertBinding)bind(component, view, R.layout.activity_doctor_cert);
  }
}
