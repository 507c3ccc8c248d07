/*
 * Maps this module's data-binding layouts to their generated binding classes. A static
 * SparseIntArray turns each R.layout id into a local constant from 1 to 50. getDataBinder switches
 * on that constant, checks the root view's tag against the expected "layout/<name>_0" string and
 * builds the matching *BindingImpl. getLayoutId goes the other way, from a tag string to an
 * R.layout id, through a HashMap in a nested holder class, while convertBrIdToString knows only id
 * 0. The tables are filled in static initialisers and never written again, so adding a layout
 * means updating the constant, the SparseIntArray put, the switch case and the tag map together.
 */
package com.zenrilix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.databinding.ActivityBaseBindingImpl;
import com.zenrilix.common.databinding.ActivityCloseLiveDetailsBindingImpl;
import com.zenrilix.common.databinding.ActivityPermissionDescriptionBindingImpl;
import com.zenrilix.common.databinding.ActivitySpanBindingImpl;
import com.zenrilix.common.databinding.ConfirmBtnPopBindingImpl;
import com.zenrilix.common.databinding.DialogAgeListBindingImpl;
import com.zenrilix.common.databinding.DialogBankSelectBindingImpl;
import com.zenrilix.common.databinding.DialogBasicBindingImpl;
import com.zenrilix.common.databinding.DialogBasicDeleteBindingImpl;
import com.zenrilix.common.databinding.DialogCancelLivePreTipBindingImpl;
import com.zenrilix.common.databinding.DialogCertifiedSucTipBindingImpl;
import com.zenrilix.common.databinding.DialogChronicAddBindingImpl;
import com.zenrilix.common.databinding.DialogCitySelectBindingImpl;
import com.zenrilix.common.databinding.DialogCloseLiveTipBindingImpl;
import com.zenrilix.common.databinding.DialogCommitReviewBindingImpl;
import com.zenrilix.common.databinding.DialogCommonBottomTipBindingImpl;
import com.zenrilix.common.databinding.DialogDepartmentUpdateTipBindingImpl;
import com.zenrilix.common.databinding.DialogFaceAuthenticationTipOneBindingImpl;
import com.zenrilix.common.databinding.DialogFaceAuthenticationTipTwoBindingImpl;
import com.zenrilix.common.databinding.DialogFloatTipBindingImpl;
import com.zenrilix.common.databinding.DialogGoCertBindingImpl;
import com.zenrilix.common.databinding.DialogInputContentBindingImpl;
import com.zenrilix.common.databinding.DialogInputHospitalBindingImpl;
import com.zenrilix.common.databinding.DialogLoadingBindingImpl;
import com.zenrilix.common.databinding.DialogNoBtnTipBindingImpl;
import com.zenrilix.common.databinding.DialogNotifyBindingImpl;
import com.zenrilix.common.databinding.DialogPatientListBindingImpl;
import com.zenrilix.common.databinding.DialogPermissionDescriptionBindingImpl;
import com.zenrilix.common.databinding.DialogSaveDataBindingImpl;
import com.zenrilix.common.databinding.DialogSaveImgBindingImpl;
import com.zenrilix.common.databinding.DialogSaveTipBindingImpl;
import com.zenrilix.common.databinding.DialogSelectAgeBindingImpl;
import com.zenrilix.common.databinding.DialogSettingServiceTimeBindingImpl;
import com.zenrilix.common.databinding.DialogUploadIdcardTipBindingImpl;
import com.zenrilix.common.databinding.IncludeBottomStatsBindingImpl;
import com.zenrilix.common.databinding.IncludeHerbsCommonDoseBindingImpl;
import com.zenrilix.common.databinding.IncludeHerbsMultipleUpdateBindingImpl;
import com.zenrilix.common.databinding.ItemBasicBindingImpl;
import com.zenrilix.common.databinding.ItemCommonDoseTextBindingImpl;
import com.zenrilix.common.databinding.ItemLeftTextBindingImpl;
import com.zenrilix.common.databinding.ItemLeftTextMaxlines2BindingImpl;
import com.zenrilix.common.databinding.ItemPaperLabelBindingImpl;
import com.zenrilix.common.databinding.ItemSearchRecordBindingImpl;
import com.zenrilix.common.databinding.ItemTextBindingImpl;
import com.zenrilix.common.databinding.PopAgreementrxLeve1BindingImpl;
import com.zenrilix.common.databinding.PopBasicListTextBindingImpl;
import com.zenrilix.common.databinding.PopPreTipBindingImpl;
import com.zenrilix.common.databinding.PopPropagandaFlBindingImpl;
import com.zenrilix.common.databinding.PopShowStatisticsBindingImpl;
import com.zenrilix.common.databinding.TextListPopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless mapper: every field is a static table, so all instances answer identically. Each
 * lookup either returns a new binding, returns null for a layout this module does not own, or
 * throws when a known layout's root view has a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 on purpose: SparseIntArray.get returns 0 for an absent key, so
   * 0 must stay free to mean "not one of ours" in getDataBinder. The values only need to be
   * distinct and positive; their order carries no meaning.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYCLOSELIVEDETAILS = 2;

  private static final int LAYOUT_ACTIVITYPERMISSIONDESCRIPTION = 3;

  private static final int LAYOUT_ACTIVITYSPAN = 4;

  private static final int LAYOUT_CONFIRMBTNPOP = 5;

  private static final int LAYOUT_DIALOGAGELIST = 6;

  private static final int LAYOUT_DIALOGBANKSELECT = 7;

  private static final int LAYOUT_DIALOGBASIC = 8;

  private static final int LAYOUT_DIALOGBASICDELETE = 9;

  private static final int LAYOUT_DIALOGCANCELLIVEPRETIP = 10;

  private static final int LAYOUT_DIALOGCERTIFIEDSUCTIP = 11;

  private static final int LAYOUT_DIALOGCHRONICADD = 12;

  private static final int LAYOUT_DIALOGCITYSELECT = 13;

  private static final int LAYOUT_DIALOGCLOSELIVETIP = 14;

  private static final int LAYOUT_DIALOGCOMMITREVIEW = 15;

  private static final int LAYOUT_DIALOGCOMMONBOTTOMTIP = 16;

  private static final int LAYOUT_DIALOGDEPARTMENTUPDATETIP = 17;

  private static final int LAYOUT_DIALOGFACEAUTHENTICATIONTIPONE = 18;

  private static final int LAYOUT_DIALOGFACEAUTHENTICATIONTIPTWO = 19;

  private static final int LAYOUT_DIALOGFLOATTIP = 20;

  private static final int LAYOUT_DIALOGGOCERT = 21;

  private static final int LAYOUT_DIALOGINPUTCONTENT = 22;

  private static final int LAYOUT_DIALOGINPUTHOSPITAL = 23;

  private static final int LAYOUT_DIALOGLOADING = 24;

  private static final int LAYOUT_DIALOGNOBTNTIP = 25;

  private static final int LAYOUT_DIALOGNOTIFY = 26;

  private static final int LAYOUT_DIALOGPATIENTLIST = 27;

  private static final int LAYOUT_DIALOGPERMISSIONDESCRIPTION = 28;

  private static final int LAYOUT_DIALOGSAVEDATA = 29;

  private static final int LAYOUT_DIALOGSAVEIMG = 30;

  private static final int LAYOUT_DIALOGSAVETIP = 31;

  private static final int LAYOUT_DIALOGSETTINGSERVICETIME = 32;

  private static final int LAYOUT_DIALOGUPLOADIDCARDTIP = 33;

  private static final int LAYOUT_INCLUDEBOTTOMSTATS = 34;

  private static final int LAYOUT_INCLUDEHERBSCOMMONDOSE = 35;

  private static final int LAYOUT_INCLUDEHERBSMULTIPLEUPDATE = 36;

  private static final int LAYOUT_ITEMBASIC = 37;

  private static final int LAYOUT_ITEMCOMMONDOSETEXT = 38;

  private static final int LAYOUT_ITEMLEFTTEXT = 39;

  private static final int LAYOUT_ITEMLEFTTEXTMAXLINES2 = 40;

  private static final int LAYOUT_ITEMPAPERLABEL = 41;

  private static final int LAYOUT_ITEMSEARCHRECORD = 42;

  private static final int LAYOUT_ITEMTEXT = 43;

  private static final int LAYOUT_POPAGREEMENTRXLEVE1 = 44;

  private static final int LAYOUT_POPBASICLISTTEXT = 45;

  private static final int LAYOUT_POPPRETIP = 46;

  private static final int LAYOUT_POPPROPAGANDAFL = 47;

  private static final int LAYOUT_POPSHOWSTATISTICS = 48;

  private static final int LAYOUT_TEXTLISTPOP = 49;

  /**
   * Declared last with value 50, although its name would sort between the save-tip and
   * service-time constants. The switch and both tables match by value, not by position, so this
   * placement is harmless. A new layout needs the next unused positive value, here 51.
   */
  private static final int LAYOUT_DIALOGSELECTAGE = 50;

  /**
   * Keyed by R.layout id with the local constant as value. The capacity of 50 equals the number of
   * puts below. The table exists because switch labels must be compile-time constants, so
   * getDataBinder switches on these local ints rather than on R.layout values directly.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each put links one R.layout id to its local constant. The keys are distinct resource ids, so
    // no entry overwrites another, and the order of puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_live_details, LAYOUT_ACTIVITYCLOSELIVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_description, LAYOUT_ACTIVITYPERMISSIONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_span, LAYOUT_ACTIVITYSPAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_btn_pop, LAYOUT_CONFIRMBTNPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_age_list, LAYOUT_DIALOGAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bank_select, LAYOUT_DIALOGBANKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basic, LAYOUT_DIALOGBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basic_delete, LAYOUT_DIALOGBASICDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_live_pre_tip, LAYOUT_DIALOGCANCELLIVEPRETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_certified_suc_tip, LAYOUT_DIALOGCERTIFIEDSUCTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chronic_add, LAYOUT_DIALOGCHRONICADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_city_select, LAYOUT_DIALOGCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_live_tip, LAYOUT_DIALOGCLOSELIVETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_commit_review, LAYOUT_DIALOGCOMMITREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_bottom_tip, LAYOUT_DIALOGCOMMONBOTTOMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_department_update_tip, LAYOUT_DIALOGDEPARTMENTUPDATETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_face_authentication_tip_one, LAYOUT_DIALOGFACEAUTHENTICATIONTIPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_face_authentication_tip_two, LAYOUT_DIALOGFACEAUTHENTICATIONTIPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_float_tip, LAYOUT_DIALOGFLOATTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_go_cert, LAYOUT_DIALOGGOCERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_content, LAYOUT_DIALOGINPUTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_hospital, LAYOUT_DIALOGINPUTHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_btn_tip, LAYOUT_DIALOGNOBTNTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify, LAYOUT_DIALOGNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_patient_list, LAYOUT_DIALOGPATIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_description, LAYOUT_DIALOGPERMISSIONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_data, LAYOUT_DIALOGSAVEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_img, LAYOUT_DIALOGSAVEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_tip, LAYOUT_DIALOGSAVETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_service_time, LAYOUT_DIALOGSETTINGSERVICETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_idcard_tip, LAYOUT_DIALOGUPLOADIDCARDTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_bottom_stats, LAYOUT_INCLUDEBOTTOMSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_herbs_common_dose, LAYOUT_INCLUDEHERBSCOMMONDOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_herbs_multiple_update, LAYOUT_INCLUDEHERBSMULTIPLEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basic, LAYOUT_ITEMBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_dose_text, LAYOUT_ITEMCOMMONDOSETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_left_text, LAYOUT_ITEMLEFTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_left_text_maxlines2, LAYOUT_ITEMLEFTTEXTMAXLINES2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paper_label, LAYOUT_ITEMPAPERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_record, LAYOUT_ITEMSEARCHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_agreementrx_leve1, LAYOUT_POPAGREEMENTRXLEVE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_basic_list_text, LAYOUT_POPBASICLISTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_pre_tip, LAYOUT_POPPRETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_propaganda_fl, LAYOUT_POPPROPAGANDAFL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_show_statistics, LAYOUT_POPSHOWSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_list_pop, LAYOUT_TEXTLISTPOP);
    // Last of the 50 entries. Each local constant declared above appears exactly once as a value
    // in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_age, LAYOUT_DIALOGSELECTAGE);
  }

  /**
   * Single-root lookup. It translates layoutId to a local constant, reads the root view's tag and
   * constructs the binding for that layout. For example, passing R.layout.item_text with a root
   * tagged "layout/item_text_0" gives 43, the LAYOUT_ITEMTEXT case, and returns a new
   * ItemTextBindingImpl(component, view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id missing from the table this yields 0, SparseIntArray's default, never a stale or
    // negative value, because every stored value lies between 1 and 50.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts owned by this module pass this test. Any other id, such as a layout from a
    // dependency module, skips the whole block and reaches the null return at the end, which tells
    // the caller this mapper has no binding for it.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so an untagged view from
      // another module's layout gives null instead of an exception.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its expected string, so
      // this fails at once instead of building a binding on the wrong view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 50 has a case, and each case either returns or throws. Control
      // therefore never leaves this switch normally for a value that passed the check above.
      switch(localizedLayoutId) {
        // Every case follows the same pattern. The expected tag literal is the receiver of equals,
        // so a tag that is not a String, or a string for another layout, simply fails to match
        // without a cast or NullPointerException.
        case  LAYOUT_ACTIVITYBASE: {
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from a different layout, for
          // example one tagged "layout/item_text_0" passed with R.layout.activity_base, shows
          // which layout the view came from.
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOSELIVEDETAILS: {
          if ("layout/activity_close_live_details_0".equals(tag)) {
            return new ActivityCloseLiveDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_close_live_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONDESCRIPTION: {
          if ("layout/activity_permission_description_0".equals(tag)) {
            return new ActivityPermissionDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPAN: {
          if ("layout/activity_span_0".equals(tag)) {
            return new ActivitySpanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_span is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMBTNPOP: {
          if ("layout/confirm_btn_pop_0".equals(tag)) {
            return new ConfirmBtnPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_btn_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGELIST: {
          if ("layout/dialog_age_list_0".equals(tag)) {
            return new DialogAgeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_age_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBANKSELECT: {
          if ("layout/dialog_bank_select_0".equals(tag)) {
            return new DialogBankSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bank_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASIC: {
          if ("layout/dialog_basic_0".equals(tag)) {
            return new DialogBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASICDELETE: {
          if ("layout/dialog_basic_delete_0".equals(tag)) {
            return new DialogBasicDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_basic_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELLIVEPRETIP: {
          if ("layout/dialog_cancel_live_pre_tip_0".equals(tag)) {
            return new DialogCancelLivePreTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_live_pre_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCERTIFIEDSUCTIP: {
          if ("layout/dialog_certified_suc_tip_0".equals(tag)) {
            return new DialogCertifiedSucTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_certified_suc_tip is invalid. Received: " + tag);
        }
        // Each case constructs a fresh binding object per call; nothing is cached or reused
        // between calls for the same view.
        case  LAYOUT_DIALOGCHRONICADD: {
          if ("layout/dialog_chronic_add_0".equals(tag)) {
            return new DialogChronicAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chronic_add is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCITYSELECT: {
          if ("layout/dialog_city_select_0".equals(tag)) {
            return new DialogCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOSELIVETIP: {
          if ("layout/dialog_close_live_tip_0".equals(tag)) {
            return new DialogCloseLiveTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_close_live_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMITREVIEW: {
          if ("layout/dialog_commit_review_0".equals(tag)) {
            return new DialogCommitReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_commit_review is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONBOTTOMTIP: {
          if ("layout/dialog_common_bottom_tip_0".equals(tag)) {
            return new DialogCommonBottomTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_bottom_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEPARTMENTUPDATETIP: {
          if ("layout/dialog_department_update_tip_0".equals(tag)) {
            return new DialogDepartmentUpdateTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_department_update_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFACEAUTHENTICATIONTIPONE: {
          if ("layout/dialog_face_authentication_tip_one_0".equals(tag)) {
            return new DialogFaceAuthenticationTipOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_face_authentication_tip_one is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFACEAUTHENTICATIONTIPTWO: {
          if ("layout/dialog_face_authentication_tip_two_0".equals(tag)) {
            return new DialogFaceAuthenticationTipTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_face_authentication_tip_two is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFLOATTIP: {
          if ("layout/dialog_float_tip_0".equals(tag)) {
            return new DialogFloatTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_float_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOCERT: {
          if ("layout/dialog_go_cert_0".equals(tag)) {
            return new DialogGoCertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_go_cert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTCONTENT: {
          if ("layout/dialog_input_content_0".equals(tag)) {
            return new DialogInputContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTHOSPITAL: {
          if ("layout/dialog_input_hospital_0".equals(tag)) {
            return new DialogInputHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOBTNTIP: {
          if ("layout/dialog_no_btn_tip_0".equals(tag)) {
            return new DialogNoBtnTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_btn_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFY: {
          if ("layout/dialog_notify_0".equals(tag)) {
            return new DialogNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notify is invalid. Received: " + tag);
        }
        // Case 27: only the exact string "layout/dialog_patient_list_0" is accepted; a tag with
        // another numeric suffix is rejected by the throw below.
        case  LAYOUT_DIALOGPATIENTLIST: {
          if ("layout/dialog_patient_list_0".equals(tag)) {
            return new DialogPatientListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_patient_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONDESCRIPTION: {
          if ("layout/dialog_permission_description_0".equals(tag)) {
            return new DialogPermissionDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEDATA: {
          if ("layout/dialog_save_data_0".equals(tag)) {
            return new DialogSaveDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_data is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEIMG: {
          if ("layout/dialog_save_img_0".equals(tag)) {
            return new DialogSaveImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_img is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVETIP: {
          if ("layout/dialog_save_tip_0".equals(tag)) {
            return new DialogSaveTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTINGSERVICETIME: {
          if ("layout/dialog_setting_service_time_0".equals(tag)) {
            return new DialogSettingServiceTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setting_service_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADIDCARDTIP: {
          if ("layout/dialog_upload_idcard_tip_0".equals(tag)) {
            return new DialogUploadIdcardTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_idcard_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBOTTOMSTATS: {
          if ("layout/include_bottom_stats_0".equals(tag)) {
            return new IncludeBottomStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bottom_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHERBSCOMMONDOSE: {
          if ("layout/include_herbs_common_dose_0".equals(tag)) {
            return new IncludeHerbsCommonDoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_herbs_common_dose is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHERBSMULTIPLEUPDATE: {
          if ("layout/include_herbs_multiple_update_0".equals(tag)) {
            return new IncludeHerbsMultipleUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_herbs_multiple_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBASIC: {
          if ("layout/item_basic_0".equals(tag)) {
            return new ItemBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONDOSETEXT: {
          if ("layout/item_common_dose_text_0".equals(tag)) {
            return new ItemCommonDoseTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_dose_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEFTTEXT: {
          if ("layout/item_left_text_0".equals(tag)) {
            return new ItemLeftTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_left_text is invalid. Received: " + tag);
        }
        // The maxlines2 layout has its own constant and tag and is not matched by the
        // item_left_text case above; the two strings differ, so neither case accepts the other's
        // view.
        case  LAYOUT_ITEMLEFTTEXTMAXLINES2: {
          if ("layout/item_left_text_maxlines2_0".equals(tag)) {
            return new ItemLeftTextMaxlines2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_left_text_maxlines2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAPERLABEL: {
          if ("layout/item_paper_label_0".equals(tag)) {
            return new ItemPaperLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paper_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRECORD: {
          if ("layout/item_search_record_0".equals(tag)) {
            return new ItemSearchRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_POPAGREEMENTRXLEVE1: {
          if ("layout/pop_agreementrx_leve1_0".equals(tag)) {
            return new PopAgreementrxLeve1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_agreementrx_leve1 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPBASICLISTTEXT: {
          if ("layout/pop_basic_list_text_0".equals(tag)) {
            return new PopBasicListTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_basic_list_text is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPRETIP: {
          if ("layout/pop_pre_tip_0".equals(tag)) {
            return new PopPreTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_pre_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPROPAGANDAFL: {
          if ("layout/pop_propaganda_fl_0".equals(tag)) {
            return new PopPropagandaFlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_propaganda_fl is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSHOWSTATISTICS: {
          if ("layout/pop_show_statistics_0".equals(tag)) {
            return new PopShowStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_show_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTLISTPOP: {
          if ("layout/text_list_pop_0".equals(tag)) {
            return new TextListPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_list_pop is invalid. Received: " + tag);
        }
        // The final case handles value 50. A new constant added above also needs a case here,
        // otherwise its value would pass the lookup, match no case and fall through to the null
        // return.
        case  LAYOUT_DIALOGSELECTAGE: {
          if ("layout/dialog_select_age_0".equals(tag)) {
            return new DialogSelectAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_age is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when layoutId is not in
    // INTERNAL_LAYOUT_ID_LOOKUP, because every non-zero value returns or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant. It guards against empty input and checks the first view's tag for known
   * layouts, but no path here constructs a binding: it returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning before any indexing keeps views[0] from being read on a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: 0 for a layout this module does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether or not the layout was recognised.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to an R.layout id, using the same strings that
   * getDataBinder compares against. An unrecognised or null tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the table is touched, the same result an unknown tag would give.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's static initialiser, so the 50-entry map
    // is built only if this method is called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps auto-unboxing of a missing key from throwing NullPointerException. For
    // example, "layout/item_text_0" returns R.layout.item_text, while "layout/unknown_0" returns
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id to its name through InnerBrLookup. Only id 0 is present,
   * giving "_all"; SparseArray.get returns null for any other id, and that null is passed straight
   * back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to be consulted alongside this one. Each call builds a new list
   * holding new instances, so callers may keep or change the result without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper is added first, then the mapper from the com.chad.library
    // package; the list keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. It has a single entry because no variable
   * names besides "_all" are registered here.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is tied to "_all"; this is the only value convertBrIdToString can return besides
      // null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout table. It is initialised lazily on the first getLayoutId
   * call. It holds 50 entries, one per layout constant above.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings; values are R.layout ids that can be fed back into
     * getDataBinder via INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each key matches, character for character, the literal the corresponding switch case
      // compares against. Changing a string in only one place would make getLayoutId and
      // getDataBinder disagree for that layout.
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_close_live_details_0", R.layout.activity_close_live_details);
      sKeys.put("layout/activity_permission_description_0", R.layout.activity_permission_description);
      sKeys.put("layout/activity_span_0", R.layout.activity_span);
      sKeys.put("layout/confirm_btn_pop_0", R.layout.confirm_btn_pop);
      sKeys.put("layout/dialog_age_list_0", R.layout.dialog_age_list);
      sKeys.put("layout/dialog_bank_select_0", R.layout.dialog_bank_select);
      sKeys.put("layout/dialog_basic_0", R.layout.dialog_basic);
      sKeys.put("layout/dialog_basic_delete_0", R.layout.dialog_basic_delete);
      sKeys.put("layout/dialog_cancel_live_pre_tip_0", R.layout.dialog_cancel_live_pre_tip);
      sKeys.put("layout/dialog_certified_suc_tip_0", R.layout.dialog_certified_suc_tip);
      sKeys.put("layout/dialog_chronic_add_0", R.layout.dialog_chronic_add);
      sKeys.put("layout/dialog_city_select_0", R.layout.dialog_city_select);
      sKeys.put("layout/dialog_close_live_tip_0", R.layout.dialog_close_live_tip);
      sKeys.put("layout/dialog_commit_review_0", R.layout.dialog_commit_review);
      sKeys.put("layout/dialog_common_bottom_tip_0", R.layout.dialog_common_bottom_tip);
      sKeys.put("layout/dialog_department_update_tip_0", R.layout.dialog_department_update_tip);
      sKeys.put("layout/dialog_face_authentication_tip_one_0", R.layout.dialog_face_authentication_tip_one);
      sKeys.put("layout/dialog_face_authentication_tip_two_0", R.layout.dialog_face_authentication_tip_two);
      sKeys.put("layout/dialog_float_tip_0", R.layout.dialog_float_tip);
      sKeys.put("layout/dialog_go_cert_0", R.layout.dialog_go_cert);
      sKeys.put("layout/dialog_input_content_0", R.layout.dialog_input_content);
      sKeys.put("layout/dialog_input_hospital_0", R.layout.dialog_input_hospital);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_no_btn_tip_0", R.layout.dialog_no_btn_tip);
      sKeys.put("layout/dialog_notify_0", R.layout.dialog_notify);
      sKeys.put("layout/dialog_patient_list_0", R.layout.dialog_patient_list);
      sKeys.put("layout/dialog_permission_description_0", R.layout.dialog_permission_description);
      sKeys.put("layout/dialog_save_data_0", R.layout.dialog_save_data);
      sKeys.put("layout/dialog_save_img_0", R.layout.dialog_save_img);
      sKeys.put("layout/dialog_save_tip_0", R.layout.dialog_save_tip);
      sKeys.put("layout/dialog_setting_service_time_0", R.layout.dialog_setting_service_time);
      sKeys.put("layout/dialog_upload_idcard_tip_0", R.layout.dialog_upload_idcard_tip);
      sKeys.put("layout/include_bottom_stats_0", R.layout.include_bottom_stats);
      sKeys.put("layout/include_herbs_common_dose_0", R.layout.include_herbs_common_dose);
      sKeys.put("layout/include_herbs_multiple_update_0", R.layout.include_herbs_multiple_update);
      sKeys.put("layout/item_basic_0", R.layout.item_basic);
      sKeys.put("layout/item_common_dose_text_0", R.layout.item_common_dose_text);
      sKeys.put("layout/item_left_text_0", R.layout.item_left_text);
      sKeys.put("layout/item_left_text_maxlines2_0", R.layout.item_left_text_maxlines2);
      sKeys.put("layout/item_paper_label_0", R.layout.item_paper_label);
      sKeys.put("layout/item_search_record_0", R.layout.item_search_record);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/pop_agreementrx_leve1_0", R.layout.pop_agreementrx_leve1);
      sKeys.put("layout/pop_basic_list_text_0", R.layout.pop_basic_list_text);
      sKeys.put("layout/pop_pre_tip_0", R.layout.pop_pre_tip);
      sKeys.put("layout/pop_propaganda_fl_0", R.layout.pop_propaganda_fl);
      sKeys.put("layout/pop_show_statistics_0", R.layout.pop_show_statistics);
      sKeys.put("layout/text_list_pop_0", R.layout.text_list_pop);
      // Last of the 50 entries, mirroring the last put in INTERNAL_LAYOUT_ID_LOOKUP.
      // "layout/dialog_select_age_0" gives R.layout.dialog_select_age, which that table maps to
      // 50.
      sKeys.put("layout/dialog_select_age_0", R.layout.dialog_select_age);
    }
  }
}
