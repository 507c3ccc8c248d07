/*
 * Resolves layout ids and inflated root views to binding objects for this app's layouts, and
 * answers the reverse tag-to-layout and id-to-name queries that DataBinderMapper declares.
 * getDataBinder first turns a layout id into a dense internal id from 1 to 266 through
 * INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It then picks one of six
 * internalGetViewDataBinding methods by (id - 1) / 50, and that method checks the tag against the
 * one string its case accepts, then constructs the binding or throws. getLayoutId and
 * convertBrIdToString read the two nested static tables, and collectDependencies returns seven
 * other mapper instances. The internal ids in the static block, the LAYOUT_ constants, the case
 * labels and the tag keys in InnerLayoutIdLookup must stay in step for a layout to bind.
 */
package com.zenrilix.doctorapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.databinding.ActivityAgreementRxInfoBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityCallVideoBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityChatNewBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityChecklistBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityChecklistDetailBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityConsultationFeeServiceSettingBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityDrugsDetailsBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityEditHerbsTemplateBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityEditPaperLabelBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityEditPatientInfoBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityEditWesternTemplateBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityEdtitPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityExtRouteBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityFaceStartBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityHerbsPrescriptionDetailBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityKotlinBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLiveMainBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLiveMeetingPushBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLiveMeetingPushLandBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLiveNewPlayerBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLivePlayerBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLivePusherPactivityBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLivePusherLandBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLivePusherPortraitBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityModifyPrePrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityNewWebviewBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityNotGroupPatientBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityPhraseNewBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityPrePrescriptionDrugDetailBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityPrePrescriptionListBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityPrescriptionChineseBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityRealnameAuthBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivitySearchAgreementRxBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivitySearchBasicBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivitySearchBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityServiceSettingBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivitySettingServiceTimeBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityShareFlutterBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityShareQrBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivitySplashBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityTelephoneInquirySettingBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityTransferHistoryMsgBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityVideoInquirySettingBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityWelcomeBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityWithdrawalAuthBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogAgreeLoginBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogAgreementRxAuditBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogAppUpdateBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogAudiDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogBasicTitleTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCheckHerbsBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCheckSingleHerbsBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogChecklistBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogClearHerbsTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogClearSearchRecordBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCommitDurgTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogConsultationFeeRefundBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCreateLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCreatePaperLabelBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCustiomServiceFeeSettingBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCustomUsageTimeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDefaultFeeSettingBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDefaultInquiryFeeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDeletePaperLabelBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDosageTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDrugDosageLimitBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDrugRiskBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDrugsListBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogHerbsOverNBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogHerbsPamentLimitBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogHerbsSearchBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogHerbsSearchDiseaseBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogInputHerbsWeightBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogInputInquiryFeeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogInsuranceConsultationRefundTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogInsuranceLimitTipsBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogIssuanceLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLiveInputTitleBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLiveProtocolBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLiveShareBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLiveTimeSelectBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLongRxLimitBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLookHerbsStatisticsBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLookPreDetailsBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLookTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogMajorBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogOver84dayBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogOver84dayPreBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogOver90dayBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogOverAgeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPaperTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPapersGroupBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPapersNewInputBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPescriptionTemplateAdjustGuideonceBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPreDoctorTipsBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPrescriptionComplianceBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPrescriptionTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogReAnthBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogRealnameTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogRecommendPharmacyBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogReferralBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogReimburseTypeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogReimburseTypeOnlySlowBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogRemovePatientBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogReplaceHerbsTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSelectAddPreBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSelectDecoctionMethodBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSelectFeeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSelectPreTypeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSelfPayOver84DayBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSendNcardBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogServiceFeeSettingBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogServiceFeeTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSetInquiryFreeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSetPatientFeeConsultationBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSetPreNameBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogShareMeetingLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogShowDocBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogStartLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSwitchPatientBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSwitchStateBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSystemMaintenanceTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogUpdateWeightBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogUsedDrugAddDrugAdjustGuideonceBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogUsedDrugAdjustGuideonceBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentAddChecklistBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentAgreementRxBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentAgreementRxDrugInfoBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentAllPrePrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentAuthAuditBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentAuthHomeBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentButtomStatisticsBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentCertExampleBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentChatNewBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentChecklistFirstBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentClassicHerbsPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentCreateLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentDoctorOrderBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentDrugAddBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentDrugInfoBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentEditHerbsBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentEditPaperLabelBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentHerbsDetalsBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentHistoryHerbsPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentInputChatBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentLiveListBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentLiveMeetingPlayerBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentLiveMeetingPushBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentLivePlayerJcBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentLivePreBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentLivePushCameraBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentLivePushJcBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentManagerHistoryPerBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentManagerUsedPrescribeBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentMyHerbsPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentMyPaperBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentMyPrescriptionListBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentNewHomeBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentNoDataSearchBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentPharmacyUsedAddDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentPrescribeTemplateBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentPrescriptionChineseBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentPrescriptionStandardBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentPreviewPreChineseBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentPropagandaBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentRealnameAuthBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentRealnameAuthSucBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentSearchClassicHerbsPreBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentSearchDefBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentSearchHistoryBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentSearchResultBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentServeChatBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentStartLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentSuggestBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentSupplierListBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentUsedDrugsListBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentUsedPaperBindingImpl;
import com.zenrilix.doctorapp.databinding.IncChecklistBtnBindingImpl;
import com.zenrilix.doctorapp.databinding.IncludeFloatingButtonBindingImpl;
import com.zenrilix.doctorapp.databinding.IncludePharmacyBottomLayoutBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAddDiagnosisBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAgreementRxInfoTitleBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAgreementRxLeve1BindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAgreementRxLeve2BindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAgreementRxLeve3BindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAgreementRxLeve4BindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAgreementRxMainImgBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAudiDrugContentBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAuthCertBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemCheckProBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemCheckTypeBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemChecklistCategoryBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemChecklistDetailBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemChecklistDetailProBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemChecklistEditBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemChecklistTextBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemClassicHerbsPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDeSelectorBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDiagnosisBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDiagnosisStateBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDialogCheckProBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDiseasesBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDrugDemandBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDrugDiagnosisBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDrugNotifyBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemEditPaperLabelBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemFeeBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsDetailBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsDiagnosisBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsDosageBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsInfoBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsPrescritionTypeBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsSupplierBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHistoryDiagnosisBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHistoryHerbsPrescriBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemImChatRecordBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemInEditPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemInquiryPatientBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLiveDocBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLiveListBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLiveListMeetingBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLivePageBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLivePreviewBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLivePreviewMeetingBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLiveSharePatientBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLiveSharePatientGroupBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLongRxDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLongRxDrugNameBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemManagerHistoryHebsPresBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemManagerHistoryWesternPresBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemMyHerbsStandardPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemOver84dayDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemOverAgeDrugContentBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPapersGroupListBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPayLimitHerbsBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPharmacyUsedAddDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPracticeCertBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPreDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPrePrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPrePrescriptionDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPrescriptionHerbsBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPropagandaBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemR40ImageBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemRecommendDrugToSearchBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemRelatedDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemSearchDiseaseBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemSearchDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemSearchNewHerbsBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemServiceTimeBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemSuggestDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemTipDosageBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemUsageBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemUsedDrugsBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemUsedDrugsListBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemUsedHerbsPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemUsedWesternBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemWesterDrugsBindingImpl;
import com.zenrilix.doctorapp.databinding.LayoutMessage5004BindingImpl;
import com.zenrilix.doctorapp.databinding.PopFrequencyCustomBindingImpl;
import com.zenrilix.doctorapp.databinding.PopUsageBindingImpl;
import com.zenrilix.doctorapp.databinding.ViewHerbsDiagnosisBindingImpl;
import com.zenrilix.doctorapp.databinding.ViewLiveMeetingTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields; every method reads only the static tables filled during class
 * initialization, so each result depends only on the arguments passed in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal id 1 is the lowest in use; 0 is never assigned because SparseIntArray.get returns 0
   * for an absent key and getDataBinder treats 0 as not found.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENTRXINFO = 1;

  private static final int LAYOUT_ACTIVITYCALLVIDEO = 2;

  private static final int LAYOUT_ACTIVITYCHATNEW = 3;

  private static final int LAYOUT_ACTIVITYCHECKLIST = 4;

  private static final int LAYOUT_ACTIVITYCHECKLISTDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCONSULTATIONFEESERVICESETTING = 6;

  private static final int LAYOUT_ACTIVITYDRUGSDETAILS = 7;

  private static final int LAYOUT_ACTIVITYEDITHERBSTEMPLATE = 8;

  private static final int LAYOUT_ACTIVITYEDITPAPERLABEL = 9;

  private static final int LAYOUT_ACTIVITYEDITPATIENTINFO = 10;

  private static final int LAYOUT_ACTIVITYEDITWESTERNTEMPLATE = 11;

  private static final int LAYOUT_ACTIVITYEDTITPRESCRIPTION = 12;

  private static final int LAYOUT_ACTIVITYEXTROUTE = 13;

  private static final int LAYOUT_ACTIVITYFACESTART = 14;

  private static final int LAYOUT_ACTIVITYHERBSPRESCRIPTIONDETAIL = 15;

  private static final int LAYOUT_ACTIVITYKOTLIN = 16;

  private static final int LAYOUT_ACTIVITYLIVE = 17;

  private static final int LAYOUT_ACTIVITYLIVEMAIN = 18;

  private static final int LAYOUT_ACTIVITYLIVEMEETINGPUSH = 19;

  private static final int LAYOUT_ACTIVITYLIVEMEETINGPUSHLAND = 20;

  private static final int LAYOUT_ACTIVITYLIVENEWPLAYER = 21;

  private static final int LAYOUT_ACTIVITYLIVEPLAYER = 22;

  private static final int LAYOUT_ACTIVITYLIVEPUSHERLAND = 23;

  private static final int LAYOUT_ACTIVITYLIVEPUSHERPORTRAIT = 24;

  private static final int LAYOUT_ACTIVITYMODIFYPREPRESCRIPTION = 25;

  private static final int LAYOUT_ACTIVITYNEWWEBVIEW = 26;

  private static final int LAYOUT_ACTIVITYNOTGROUPPATIENT = 27;

  private static final int LAYOUT_ACTIVITYPHRASENEW = 28;

  private static final int LAYOUT_ACTIVITYPREPRESCRIPTIONDRUGDETAIL = 29;

  private static final int LAYOUT_ACTIVITYPREPRESCRIPTIONLIST = 30;

  private static final int LAYOUT_ACTIVITYPRESCRIPTION = 31;

  /**
   * Value 32 must equal the number put for activity_prescription_chinese in the static block and
   * the case label in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYPRESCRIPTIONCHINESE = 32;

  private static final int LAYOUT_ACTIVITYREALNAMEAUTH = 33;

  private static final int LAYOUT_ACTIVITYSEARCH = 34;

  private static final int LAYOUT_ACTIVITYSEARCHAGREEMENTRX = 35;

  private static final int LAYOUT_ACTIVITYSEARCHBASIC = 36;

  private static final int LAYOUT_ACTIVITYSERVICESETTING = 37;

  private static final int LAYOUT_ACTIVITYSETTINGSERVICETIME = 38;

  private static final int LAYOUT_ACTIVITYSHAREFLUTTER = 39;

  private static final int LAYOUT_ACTIVITYSHAREQR = 40;

  private static final int LAYOUT_ACTIVITYSPLASH = 41;

  private static final int LAYOUT_ACTIVITYTELEPHONEINQUIRYSETTING = 42;

  private static final int LAYOUT_ACTIVITYTRANSFERHISTORYMSG = 43;

  private static final int LAYOUT_ACTIVITYVIDEOINQUIRYSETTING = 44;

  private static final int LAYOUT_ACTIVITYWELCOME = 45;

  /**
   * Id 46 ends the run of activity layouts in name order; the dialog ids begin at 47 within the
   * same first group of fifty.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWALAUTH = 46;

  private static final int LAYOUT_DIALOGAGREELOGIN = 47;

  private static final int LAYOUT_DIALOGAGREEMENTRXAUDIT = 48;

  private static final int LAYOUT_DIALOGAPPUPDATE = 49;

  /**
   * Id 50 is the highest id internalGetViewDataBinding0 handles, since (50 - 1) / 50 = 0 while 51
   * gives (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGAUDIDRUG = 50;

  /**
   * Id 51 opens the second group of fifty, handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGBASICTITLETIP = 51;

  private static final int LAYOUT_DIALOGCHECKHERBS = 52;

  private static final int LAYOUT_DIALOGCHECKSINGLEHERBS = 53;

  private static final int LAYOUT_DIALOGCHECKLIST = 54;

  private static final int LAYOUT_DIALOGCLEARHERBSTIP = 55;

  private static final int LAYOUT_DIALOGCLEARSEARCHRECORD = 56;

  private static final int LAYOUT_DIALOGCOMMITDURGTIP = 57;

  private static final int LAYOUT_DIALOGCONSULTATIONFEEREFUND = 58;

  private static final int LAYOUT_DIALOGCREATELIVE = 59;

  private static final int LAYOUT_DIALOGCREATEPAPERLABEL = 60;

  private static final int LAYOUT_DIALOGCUSTIOMSERVICEFEESETTING = 61;

  private static final int LAYOUT_DIALOGCUSTOMUSAGETIME = 62;

  private static final int LAYOUT_DIALOGDEFAULTFEESETTING = 63;

  private static final int LAYOUT_DIALOGDEFAULTINQUIRYFEE = 64;

  private static final int LAYOUT_DIALOGDELETEPAPERLABEL = 65;

  private static final int LAYOUT_DIALOGDOSAGETIP = 66;

  private static final int LAYOUT_DIALOGDRUGDOSAGELIMIT = 67;

  private static final int LAYOUT_DIALOGDRUGRISK = 68;

  private static final int LAYOUT_DIALOGDRUGSLIST = 69;

  private static final int LAYOUT_DIALOGHERBSOVERN = 70;

  private static final int LAYOUT_DIALOGHERBSPAMENTLIMIT = 71;

  private static final int LAYOUT_DIALOGHERBSSEARCH = 72;

  private static final int LAYOUT_DIALOGHERBSSEARCHDISEASE = 73;

  private static final int LAYOUT_DIALOGINPUTHERBSWEIGHT = 74;

  private static final int LAYOUT_DIALOGINPUTINQUIRYFEE = 75;

  private static final int LAYOUT_DIALOGINSURANCECONSULTATIONREFUNDTIP = 76;

  private static final int LAYOUT_DIALOGINSURANCELIMITTIPS = 77;

  private static final int LAYOUT_DIALOGISSUANCELIVE = 78;

  private static final int LAYOUT_DIALOGLIVEINPUTTITLE = 79;

  private static final int LAYOUT_DIALOGLIVEPROTOCOL = 80;

  private static final int LAYOUT_DIALOGLIVESHARE = 81;

  private static final int LAYOUT_DIALOGLIVETIMESELECT = 82;

  private static final int LAYOUT_DIALOGLONGRXLIMIT = 83;

  private static final int LAYOUT_DIALOGLOOKHERBSSTATISTICS = 84;

  private static final int LAYOUT_DIALOGLOOKPREDETAILS = 85;

  private static final int LAYOUT_DIALOGLOOKTIP = 86;

  private static final int LAYOUT_DIALOGMAJOR = 87;

  private static final int LAYOUT_DIALOGOVER84DAY = 88;

  private static final int LAYOUT_DIALOGOVER84DAYPRE = 89;

  private static final int LAYOUT_DIALOGOVER90DAY = 90;

  private static final int LAYOUT_DIALOGOVERAGE = 91;

  /**
   * dialog_papers_group holds 93 although it is declared before dialog_paper_tip; the value, not
   * the declaration order, is what must match the static block and case 93.
   */
  private static final int LAYOUT_DIALOGPAPERSGROUP = 93;

  /**
   * 94 follows 93 here and in the static block, where dialog_papers_new_input is put right after
   * dialog_papers_group.
   */
  private static final int LAYOUT_DIALOGPAPERSNEWINPUT = 94;

  /**
   * Declared after 93 and 94 but valued 92, which is the number put for dialog_paper_tip and the
   * label of case 92 in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGPAPERTIP = 92;

  private static final int LAYOUT_DIALOGPESCRIPTIONTEMPLATEADJUSTGUIDEONCE = 95;

  private static final int LAYOUT_DIALOGPREDOCTORTIPS = 96;

  private static final int LAYOUT_DIALOGPRESCRIPTION = 97;

  private static final int LAYOUT_DIALOGPRESCRIPTIONCOMPLIANCE = 98;

  /**
   * Id 99 still falls in the second group: (99 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGPRESCRIPTIONTIP = 99;

  /**
   * dialog_realname_tip is 101 though declared before 100; (101 - 1) / 50 = 2, so it is bound by
   * internalGetViewDataBinding2, not by the method that handles dialog_re_anth.
   */
  private static final int LAYOUT_DIALOGREALNAMETIP = 101;

  /**
   * dialog_re_anth is 100, the last id of the second group: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGREANTH = 100;

  private static final int LAYOUT_DIALOGRECOMMENDPHARMACY = 102;

  private static final int LAYOUT_DIALOGREFERRAL = 103;

  private static final int LAYOUT_DIALOGREIMBURSETYPE = 104;

  private static final int LAYOUT_DIALOGREIMBURSETYPEONLYSLOW = 105;

  private static final int LAYOUT_DIALOGREMOVEPATIENT = 106;

  private static final int LAYOUT_DIALOGREPLACEHERBSTIP = 107;

  private static final int LAYOUT_DIALOGSELECTADDPRE = 108;

  private static final int LAYOUT_DIALOGSELECTDECOCTIONMETHOD = 109;

  private static final int LAYOUT_DIALOGSELECTFEE = 110;

  private static final int LAYOUT_DIALOGSELECTPRETYPE = 111;

  private static final int LAYOUT_DIALOGSELFPAYOVER84DAY = 112;

  private static final int LAYOUT_DIALOGSENDNCARD = 113;

  private static final int LAYOUT_DIALOGSERVICEFEESETTING = 114;

  private static final int LAYOUT_DIALOGSERVICEFEETIP = 115;

  private static final int LAYOUT_DIALOGSETINQUIRYFREE = 116;

  private static final int LAYOUT_DIALOGSETPATIENTFEECONSULTATION = 117;

  private static final int LAYOUT_DIALOGSETPRENAME = 118;

  private static final int LAYOUT_DIALOGSHAREMEETINGLIVE = 119;

  private static final int LAYOUT_DIALOGSHOWDOC = 120;

  private static final int LAYOUT_DIALOGSTARTLIVE = 121;

  private static final int LAYOUT_DIALOGSWITCHPATIENT = 122;

  private static final int LAYOUT_DIALOGSWITCHSTATE = 123;

  private static final int LAYOUT_DIALOGSYSTEMMAINTENANCETIP = 124;

  private static final int LAYOUT_DIALOGUPDATEWEIGHT = 125;

  private static final int LAYOUT_DIALOGUSEDDRUGADDDRUGADJUSTGUIDEONCE = 126;

  /**
   * Id 127 is the last dialog id; the fragment ids that follow share the same third group up to
   * 150.
   */
  private static final int LAYOUT_DIALOGUSEDDRUGADJUSTGUIDEONCE = 127;

  /**
   * First fragment id; (128 - 1) / 50 = 2, so it is dispatched alongside the later dialogs in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTADDCHECKLIST = 128;

  private static final int LAYOUT_FRAGMENTAGREEMENTRX = 129;

  private static final int LAYOUT_FRAGMENTAGREEMENTRXDRUGINFO = 130;

  private static final int LAYOUT_FRAGMENTALLPREPRESCRIPTION = 131;

  private static final int LAYOUT_FRAGMENTAUTHAUDIT = 132;

  private static final int LAYOUT_FRAGMENTAUTHHOME = 133;

  private static final int LAYOUT_FRAGMENTBUTTOMSTATISTICS = 134;

  private static final int LAYOUT_FRAGMENTCERTEXAMPLE = 135;

  private static final int LAYOUT_FRAGMENTCHATNEW = 136;

  private static final int LAYOUT_FRAGMENTCHECKLISTFIRST = 137;

  private static final int LAYOUT_FRAGMENTCLASSICHERBSPRESCRIPTION = 138;

  private static final int LAYOUT_FRAGMENTCREATELIVE = 139;

  private static final int LAYOUT_FRAGMENTDOCTORORDER = 140;

  private static final int LAYOUT_FRAGMENTDRUGADD = 141;

  private static final int LAYOUT_FRAGMENTDRUGINFO = 142;

  private static final int LAYOUT_FRAGMENTEDITHERBS = 143;

  private static final int LAYOUT_FRAGMENTEDITPAPERLABEL = 144;

  private static final int LAYOUT_FRAGMENTHERBSDETALS = 145;

  private static final int LAYOUT_FRAGMENTHISTORYHERBSPRESCRIPTION = 146;

  private static final int LAYOUT_FRAGMENTINPUTCHAT = 147;

  private static final int LAYOUT_FRAGMENTLIVELIST = 148;

  private static final int LAYOUT_FRAGMENTLIVEMEETINGPLAYER = 149;

  /**
   * Id 150 is the top of the third group: (150 - 1) / 50 = 2, while 151 moves to group 3.
   */
  private static final int LAYOUT_FRAGMENTLIVEMEETINGPUSH = 150;

  /**
   * Id 151 starts the range of internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FRAGMENTLIVEPLAYERJC = 151;

  private static final int LAYOUT_FRAGMENTLIVEPRE = 152;

  private static final int LAYOUT_FRAGMENTLIVEPUSHCAMERA = 153;

  private static final int LAYOUT_FRAGMENTLIVEPUSHJC = 154;

  private static final int LAYOUT_FRAGMENTMANAGERHISTORYPER = 155;

  private static final int LAYOUT_FRAGMENTMANAGERUSEDPRESCRIBE = 156;

  private static final int LAYOUT_FRAGMENTMYHERBSPRESCRIPTION = 157;

  private static final int LAYOUT_FRAGMENTMYPAPER = 158;

  private static final int LAYOUT_FRAGMENTMYPRESCRIPTIONLIST = 159;

  private static final int LAYOUT_FRAGMENTNODATASEARCH = 160;

  private static final int LAYOUT_FRAGMENTPHARMACYUSEDADDDRUG = 161;

  private static final int LAYOUT_FRAGMENTPRESCRIBETEMPLATE = 162;

  private static final int LAYOUT_FRAGMENTPRESCRIPTIONCHINESE = 163;

  private static final int LAYOUT_FRAGMENTPRESCRIPTIONSTANDARD = 164;

  private static final int LAYOUT_FRAGMENTPREVIEWPRECHINESE = 165;

  private static final int LAYOUT_FRAGMENTPROPAGANDA = 166;

  private static final int LAYOUT_FRAGMENTREALNAMEAUTH = 167;

  private static final int LAYOUT_FRAGMENTREALNAMEAUTHSUC = 168;

  private static final int LAYOUT_FRAGMENTSEARCHCLASSICHERBSPRE = 169;

  private static final int LAYOUT_FRAGMENTSEARCHDEF = 170;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORY = 171;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 172;

  private static final int LAYOUT_FRAGMENTSERVECHAT = 173;

  private static final int LAYOUT_FRAGMENTSTARTLIVE = 174;

  private static final int LAYOUT_FRAGMENTSUGGEST = 175;

  private static final int LAYOUT_FRAGMENTSUPPLIERLIST = 176;

  private static final int LAYOUT_FRAGMENTUSEDDRUGSLIST = 177;

  /**
   * Id 178 ends the fragment run in name order; the include and item layouts continue from 179.
   */
  private static final int LAYOUT_FRAGMENTUSEDPAPER = 178;

  /**
   * Id 179 is the first of three include-style layouts, all still in group 3.
   */
  private static final int LAYOUT_INCCHECKLISTBTN = 179;

  private static final int LAYOUT_INCLUDEFLOATINGBUTTON = 180;

  private static final int LAYOUT_INCLUDEPHARMACYBOTTOMLAYOUT = 181;

  private static final int LAYOUT_ITEMADDDIAGNOSIS = 182;

  private static final int LAYOUT_ITEMAGREEMENTRXINFOTITLE = 183;

  private static final int LAYOUT_ITEMAGREEMENTRXLEVE1 = 184;

  private static final int LAYOUT_ITEMAGREEMENTRXLEVE2 = 185;

  private static final int LAYOUT_ITEMAGREEMENTRXLEVE3 = 186;

  private static final int LAYOUT_ITEMAGREEMENTRXLEVE4 = 187;

  private static final int LAYOUT_ITEMAGREEMENTRXMAINIMG = 188;

  private static final int LAYOUT_ITEMAUDIDRUGCONTENT = 189;

  private static final int LAYOUT_ITEMAUTHCERT = 190;

  private static final int LAYOUT_ITEMCHECKPRO = 191;

  private static final int LAYOUT_ITEMCHECKTYPE = 192;

  private static final int LAYOUT_ITEMCHECKLISTCATEGORY = 193;

  private static final int LAYOUT_ITEMCHECKLISTDETAIL = 194;

  private static final int LAYOUT_ITEMCHECKLISTDETAILPRO = 195;

  private static final int LAYOUT_ITEMCHECKLISTEDIT = 196;

  private static final int LAYOUT_ITEMCHECKLISTTEXT = 197;

  private static final int LAYOUT_ITEMCLASSICHERBSPRESCRIPTION = 198;

  private static final int LAYOUT_ITEMDESELECTOR = 199;

  /**
   * Id 200 is the last id of group 3: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMDIAGNOSIS = 200;

  /**
   * Id 201 starts group 4: (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_ITEMDIAGNOSISSTATE = 201;

  private static final int LAYOUT_ITEMDIALOGCHECKPRO = 202;

  private static final int LAYOUT_ITEMDISEASES = 203;

  private static final int LAYOUT_ITEMDRUGDEMAND = 204;

  private static final int LAYOUT_ITEMDRUGDIAGNOSIS = 205;

  private static final int LAYOUT_ITEMDRUGNOTIFY = 206;

  private static final int LAYOUT_ITEMEDITPAPERLABEL = 207;

  private static final int LAYOUT_ITEMFEE = 208;

  private static final int LAYOUT_ITEMHERBSDETAIL = 209;

  private static final int LAYOUT_ITEMHERBSDIAGNOSIS = 210;

  private static final int LAYOUT_ITEMHERBSDOSAGE = 211;

  private static final int LAYOUT_ITEMHERBSINFO = 212;

  private static final int LAYOUT_ITEMHERBSPRESCRIPTION = 213;

  private static final int LAYOUT_ITEMHERBSPRESCRITIONTYPE = 214;

  private static final int LAYOUT_ITEMHERBSSUPPLIER = 215;

  private static final int LAYOUT_ITEMHISTORYDIAGNOSIS = 216;

  private static final int LAYOUT_ITEMHISTORYHERBSPRESCRI = 217;

  private static final int LAYOUT_ITEMIMCHATRECORD = 218;

  private static final int LAYOUT_ITEMINEDITPRESCRIPTION = 219;

  private static final int LAYOUT_ITEMINQUIRYPATIENT = 220;

  private static final int LAYOUT_ITEMLIVEDOC = 221;

  private static final int LAYOUT_ITEMLIVELIST = 222;

  private static final int LAYOUT_ITEMLIVELISTMEETING = 223;

  private static final int LAYOUT_ITEMLIVEPAGE = 224;

  private static final int LAYOUT_ITEMLIVEPREVIEW = 225;

  private static final int LAYOUT_ITEMLIVEPREVIEWMEETING = 226;

  private static final int LAYOUT_ITEMLIVESHAREPATIENT = 227;

  private static final int LAYOUT_ITEMLIVESHAREPATIENTGROUP = 228;

  private static final int LAYOUT_ITEMLONGRXDRUG = 229;

  private static final int LAYOUT_ITEMLONGRXDRUGNAME = 230;

  private static final int LAYOUT_ITEMMANAGERHISTORYHEBSPRES = 231;

  private static final int LAYOUT_ITEMMANAGERHISTORYWESTERNPRES = 232;

  private static final int LAYOUT_ITEMMYHERBSSTANDARDPRESCRIPTION = 233;

  private static final int LAYOUT_ITEMOVER84DAYDRUG = 234;

  private static final int LAYOUT_ITEMOVERAGEDRUGCONTENT = 235;

  private static final int LAYOUT_ITEMPAPERSGROUPLIST = 236;

  private static final int LAYOUT_ITEMPAYLIMITHERBS = 237;

  private static final int LAYOUT_ITEMPHARMACYUSEDADDDRUG = 238;

  private static final int LAYOUT_ITEMPRACTICECERT = 239;

  private static final int LAYOUT_ITEMPREDRUG = 240;

  private static final int LAYOUT_ITEMPREPRESCRIPTION = 241;

  private static final int LAYOUT_ITEMPREPRESCRIPTIONDRUG = 242;

  private static final int LAYOUT_ITEMPRESCRIPTIONHERBS = 243;

  private static final int LAYOUT_ITEMPROPAGANDA = 244;

  private static final int LAYOUT_ITEMR40IMAGE = 245;

  private static final int LAYOUT_ITEMRECOMMENDDRUGTOSEARCH = 246;

  private static final int LAYOUT_ITEMRELATEDDRUG = 247;

  private static final int LAYOUT_ITEMSEARCHDISEASE = 248;

  private static final int LAYOUT_ITEMSEARCHDRUG = 249;

  /**
   * Id 250 is the last id of group 4: (250 - 1) / 50 = 4.
   */
  private static final int LAYOUT_ITEMSEARCHNEWHERBS = 250;

  /**
   * Id 251 starts group 5, the last group getDataBinder dispatches.
   */
  private static final int LAYOUT_ITEMSERVICETIME = 251;

  private static final int LAYOUT_ITEMSUGGESTDRUG = 252;

  private static final int LAYOUT_ITEMTIPDOSAGE = 253;

  private static final int LAYOUT_ITEMUSAGE = 254;

  private static final int LAYOUT_ITEMUSEDDRUGS = 255;

  private static final int LAYOUT_ITEMUSEDDRUGSLIST = 256;

  private static final int LAYOUT_ITEMUSEDHERBSPRESCRIPTION = 257;

  private static final int LAYOUT_ITEMUSEDWESTERN = 258;

  private static final int LAYOUT_ITEMWESTERDRUGS = 259;

  /**
   * Id 260 names layout_message_5004; the digits belong to the layout name and carry no meaning in
   * this mapping.
   */
  private static final int LAYOUT_LAYOUTMESSAGE5004 = 260;

  private static final int LAYOUT_POPFREQUENCYCUSTOM = 261;

  private static final int LAYOUT_POPUSAGE = 262;

  private static final int LAYOUT_VIEWHERBSDIAGNOSIS = 263;

  /**
   * Id 264 ends the run in name order; the two ids after it are appended out of name order.
   */
  private static final int LAYOUT_VIEWLIVEMEETINGTOP = 264;

  /**
   * activity_live_pusher_pactivity sits at 265 rather than between ids 23 and 24; a further layout
   * would need id 267 and a matching put, case and tag key.
   */
  private static final int LAYOUT_ACTIVITYLIVEPUSHERPACTIVITY = 265;

  /**
   * Highest id in use; (266 - 1) / 50 = 5, so internalGetViewDataBinding5 handles it, and that
   * group's range runs up to 300.
   */
  private static final int LAYOUT_FRAGMENTNEWHOME = 266;

  /**
   * Holds the static table that maps layout resource ids to internal binding ids
   * for this app's data binder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(264);

  static {
    // Keys are layout ids, values the dense internal ids; getDataBinder reads this with
    // get(layoutId), which returns 0 for any key not put here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_agreement_rx_info, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_call_video, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_chat_new, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_checklist, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_checklist_detail, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_consultation_fee_service_setting, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_drugs_details, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_edit_herbs_template, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_edit_paper_label, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_edit_patient_info, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_edit_western_template, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_edtit_prescription, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_ext_route, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_face_start, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_herbs_prescription_detail, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_kotlin, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_main, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_meeting_push, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_meeting_push_land, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_new_player, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_player, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_pusher_land, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_pusher_portrait, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_modify_pre_prescription, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_new_webview, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_not_group_patient, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_phrase_new, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_pre_prescription_drug_detail, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_pre_prescription_list, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_prescription, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_prescription_chinese, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_realname_auth, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_search, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_search_agreement_rx, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_search_basic, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_service_setting, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_setting_service_time, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_share_flutter, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_share_qr, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_splash, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_telephone_inquiry_setting, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_transfer_history_msg, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_video_inquiry_setting, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_welcome, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_withdrawal_auth, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_agree_login, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_agreement_rx_audit, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_app_update, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_audi_drug, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_basic_title_tip, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_check_herbs, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_check_single_herbs, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_checklist, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_clear_herbs_tip, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_clear_search_record, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_commit_durg_tip, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_consultation_fee_refund, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_create_live, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_create_paper_label, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_custiom_service_fee_setting, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_custom_usage_time, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_default_fee_setting, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_default_inquiry_fee, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_delete_paper_label, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_dosage_tip, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_drug_dosage_limit, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_drug_risk, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_drugs_list, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_herbs_over_n, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_herbs_pament_limit, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_herbs_search, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_herbs_search_disease, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_input_herbs_weight, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_input_inquiry_fee, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_insurance_consultation_refund_tip, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_insurance_limit_tips, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_issuance_live, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_live_input_title, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_live_protocol, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_live_share, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_live_time_select, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_long_rx_limit, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_look_herbs_statistics, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_look_pre_details, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_look_tip, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_major, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_over_84day, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_over_84day_pre, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_over_90day, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_over_age, 91);
    // dialog_paper_tip gets 92 and dialog_papers_group 93 here, the same values the constants and
    // case labels use.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_paper_tip, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_papers_group, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_papers_new_input, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_pescription_template_adjust_guideonce, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_pre_doctor_tips, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_prescription, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_prescription_compliance, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_prescription_tip, 99);
    // dialog_re_anth takes 100 and dialog_realname_tip 101, so the two fall into different
    // dispatch groups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_re_anth, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_realname_tip, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_recommend_pharmacy, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_referral, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_reimburse_type, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_reimburse_type_only_slow, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_remove_patient, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_replace_herbs_tip, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_select_add_pre, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_select_decoction_method, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_select_fee, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_select_pre_type, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_self_pay_over_84_day, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_send_ncard, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_service_fee_setting, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_service_fee_tip, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_set_inquiry_free, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_set_patient_fee_consultation, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_set_pre_name, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_share_meeting_live, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_show_doc, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_start_live, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_switch_patient, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_switch_state, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_system_maintenance_tip, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_update_weight, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_used_drug_add_drug_adjust_guideonce, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_used_drug_adjust_guideonce, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_add_checklist, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_agreement_rx, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_agreement_rx_drug_info, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_all_pre_prescription, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_auth_audit, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_auth_home, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_buttom_statistics, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_cert_example, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_chat_new, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_checklist_first, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_classic_herbs_prescription, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_create_live, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_doctor_order, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_drug_add, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_drug_info, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_edit_herbs, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_edit_paper_label, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_herbs_detals, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_history_herbs_prescription, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_input_chat, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_list, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_meeting_player, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_meeting_push, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_player_jc, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_pre, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_push_camera, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_push_jc, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_manager_history_per, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_manager_used_prescribe, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_my_herbs_prescription, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_my_paper, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_my_prescription_list, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_no_data_search, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_pharmacy_used_add_drug, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_prescribe_template, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_prescription_chinese, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_prescription_standard, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_preview_pre_chinese, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_propaganda, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_realname_auth, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_realname_auth_suc, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_search_classic_herbs_pre, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_search_def, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_search_history, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_search_result, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_serve_chat, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_start_live, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_suggest, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_supplier_list, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_used_drugs_list, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_used_paper, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.inc_checklist_btn, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.include_floating_button, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.include_pharmacy_bottom_layout, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_add_diagnosis, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_agreement_rx_info_title, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_agreement_rx_leve1, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_agreement_rx_leve2, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_agreement_rx_leve3, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_agreement_rx_leve4, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_agreement_rx_main_img, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_audi_drug_content, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_auth_cert, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_check_pro, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_check_type, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_checklist_category, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_checklist_detail, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_checklist_detail_pro, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_checklist_edit, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_checklist_text, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_classic_herbs_prescription, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_de_selector, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_diagnosis, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_diagnosis_state, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_dialog_check_pro, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_diseases, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_drug_demand, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_drug_diagnosis, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_drug_notify, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_edit_paper_label, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_fee, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_detail, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_diagnosis, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_dosage, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_info, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_prescription, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_prescrition_type, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_supplier, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_history_diagnosis, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_history_herbs_prescri, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_im_chat_record, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_in_edit_prescription, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_inquiry_patient, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_doc, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_list, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_list_meeting, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_page, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_preview, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_preview_meeting, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_share_patient, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_share_patient_group, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_long_rx_drug, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_long_rx_drug_name, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_manager_history_hebs_pres, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_manager_history_western_pres, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_my_herbs_standard_prescription, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_over_84day_drug, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_over_age_drug_content, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_papers_group_list, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_pay_limit_herbs, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_pharmacy_used_add_drug, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_practice_cert, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_pre_drug, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_pre_prescription, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_pre_prescription_drug, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_prescription_herbs, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_propaganda, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_r40_image, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_recommend_drug_to_search, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_related_drug, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_search_disease, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_search_drug, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_search_new_herbs, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_service_time, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_suggest_drug, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_tip_dosage, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_usage, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_used_drugs, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_used_drugs_list, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_used_herbs_prescription, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_used_western, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_wester_drugs, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.layout_message_5004, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.pop_frequency_custom, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.pop_usage, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.view_herbs_diagnosis, 263);
    // Last entry in name order; id 264 is bound in internalGetViewDataBinding5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.view_live_meeting_top, 264);
    // Appended after the name-ordered run; its id 265 still lands in group 5 since (265 - 1) / 50
    // = 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_pusher_pactivity, 265);
    // Final entry; a layout id not put in this block makes getDataBinder return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_new_home, 266);
  }

  // Maps a layout id to its generated binding class, after checking that the supplied tag
  // matches that layout.

    private final ViewDataBinding internalGetViewDataBinding0(androidx.databinding.DataBindingComponent component, View view, int internalId, Object tag) {
        // Each case compares with String.equals, which returns false for a tag that is not a
        // String, so an Integer or other object tag fails the same way a wrong name does.
        switch(internalId) {
            // Id 1 is activity_agreement_rx_info, the first table entry; (1 - 1) / 50 = 0 is why
            // getDataBinder sends it here.
            case 1:
                if ("layout/activity_agreement_rx_info_0".equals(tag)) {
                    return new ActivityAgreementRxInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_agreement_rx_info is invalid. Received: " + tag);
            // Id 2, activity_call_video; a tag naming another layout or a suffix other than _0
            // throws instead of binding.
            case 2:
                if ("layout/activity_call_video_0".equals(tag)) {
                    return new ActivityCallVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_call_video is invalid. Received: " + tag);
            // Id 3, activity_chat_new; getLayoutId on its _0 tag gives back
            // R.layout.activity_chat_new, the key that produced 3.
            case 3:
                if ("layout/activity_chat_new_0".equals(tag)) {
                    return new ActivityChatNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_new is invalid. Received: " + tag);
            // Id 4, activity_checklist; each case either returns a new binding or throws, so no
            // case falls through to the next.
            case 4:
                if ("layout/activity_checklist_0".equals(tag)) {
                    return new ActivityChecklistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_checklist is invalid. Received: " + tag);
            // Id 5, activity_checklist_detail; the match is exact, so the shorter tag of id 4 does
            // not satisfy this case.
            case 5:
                if ("layout/activity_checklist_detail_0".equals(tag)) {
                    return new ActivityChecklistDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_checklist_detail is invalid. Received: " + tag);
            // Id 6, activity_consultation_fee_service_setting; (6 - 1) / 50 = 0 keeps it in this
            // method.
            case 6:
                if ("layout/activity_consultation_fee_service_setting_0".equals(tag)) {
                    return new ActivityConsultationFeeServiceSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_consultation_fee_service_setting is invalid. Received: " + tag);
            // Id 7, activity_drugs_details; a mismatched tag throws with the received tag text in
            // the message.
            case 7:
                if ("layout/activity_drugs_details_0".equals(tag)) {
                    return new ActivityDrugsDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_drugs_details is invalid. Received: " + tag);
            // Id 8, activity_edit_herbs_template, paired with the put of
            // R.layout.activity_edit_herbs_template to 8.
            case 8:
                if ("layout/activity_edit_herbs_template_0".equals(tag)) {
                    return new ActivityEditHerbsTemplateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_herbs_template is invalid. Received: " + tag);
            // Id 9, activity_edit_paper_label; a fresh binding object is constructed on every
            // successful call.
            case 9:
                if ("layout/activity_edit_paper_label_0".equals(tag)) {
                    return new ActivityEditPaperLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_paper_label is invalid. Received: " + tag);
            // Id 10, activity_edit_patient_info; (10 - 1) / 50 = 0.
            case 10:
                if ("layout/activity_edit_patient_info_0".equals(tag)) {
                    return new ActivityEditPatientInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_patient_info is invalid. Received: " + tag);
            // Id 11, activity_edit_western_template; the tag must match exactly, including the _0
            // suffix.
            case 11:
                if ("layout/activity_edit_western_template_0".equals(tag)) {
                    return new ActivityEditWesternTemplateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_western_template is invalid. Received: " + tag);
            // Id 12, activity_edtit_prescription; the layout name is used as it stands in the key,
            // the tag and the binding class.
            case 12:
                if ("layout/activity_edtit_prescription_0".equals(tag)) {
                    return new ActivityEdtitPrescriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edtit_prescription is invalid. Received: " + tag);
            // Id 13, activity_ext_route; the component argument is passed through to the binding
            // constructor unchanged.
            case 13:
                if ("layout/activity_ext_route_0".equals(tag)) {
                    return new ActivityExtRouteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ext_route is invalid. Received: " + tag);
            // Id 14, activity_face_start; any other tag value ends in IllegalArgumentException.
            case 14:
                if ("layout/activity_face_start_0".equals(tag)) {
                    return new ActivityFaceStartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_face_start is invalid. Received: " + tag);
            // Id 15, activity_herbs_prescription_detail; (15 - 1) / 50 = 0.
            case 15:
                if ("layout/activity_herbs_prescription_detail_0".equals(tag)) {
                    return new ActivityHerbsPrescriptionDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_herbs_prescription_detail is invalid. Received: " + tag);
            // Id 16, activity_kotlin, mapped from R.layout.activity_kotlin in the static block.
            case 16:
                if ("layout/activity_kotlin_0".equals(tag)) {
                    return new ActivityKotlinBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_kotlin is invalid. Received: " + tag);
            // Id 17, activity_live; the tag of id 18 shares its start but fails equals, so the two
            // never mix up.
            case 17:
                if ("layout/activity_live_0".equals(tag)) {
                    return new ActivityLiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
            // Id 18, activity_live_main; matched only by its own full tag string.
            case 18:
                if ("layout/activity_live_main_0".equals(tag)) {
                    return new ActivityLiveMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_main is invalid. Received: " + tag);
            // Id 19, activity_live_meeting_push; the tag of id 20 is longer and does not match
            // here.
            case 19:
                if ("layout/activity_live_meeting_push_0".equals(tag)) {
                    return new ActivityLiveMeetingPushBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_meeting_push is invalid. Received: " + tag);
            // Id 20, activity_live_meeting_push_land, a separate layout name with its own entry,
            // tag and binding class.
            case 20:
                if ("layout/activity_live_meeting_push_land_0".equals(tag)) {
                    return new ActivityLiveMeetingPushLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_meeting_push_land is invalid. Received: " + tag);
            // Id 21, activity_live_new_player; (21 - 1) / 50 = 0.
            case 21:
                if ("layout/activity_live_new_player_0".equals(tag)) {
                    return new ActivityLiveNewPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_new_player is invalid. Received: " + tag);
            // Id 22, activity_live_player; an unknown tag throws rather than returning null.
            case 22:
                if ("layout/activity_live_player_0".equals(tag)) {
                    return new ActivityLivePlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_player is invalid. Received: " + tag);
            // Id 23, activity_live_pusher_land; the related activity_live_pusher_pactivity is at
            // id 265 in internalGetViewDataBinding5.
            case 23:
                if ("layout/activity_live_pusher_land_0".equals(tag)) {
                    return new ActivityLivePusherLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_pusher_land is invalid. Received: " + tag);
            // Id 24, activity_live_pusher_portrait; getLayoutId on its tag returns
            // R.layout.activity_live_pusher_portrait.
            case 24:
                if ("layout/activity_live_pusher_portrait_0".equals(tag)) {
                    return new ActivityLivePusherPortraitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_pusher_portrait is invalid. Received: " + tag);
            // Id 25, activity_modify_pre_prescription; (25 - 1) / 50 = 0, the middle of this
            // group.
            case 25:
                if ("layout/activity_modify_pre_prescription_0".equals(tag)) {
                    return new ActivityModifyPrePrescriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_modify_pre_prescription is invalid. Received: " + tag);
            // Id 26, activity_new_webview; a null tag never gets here because getDataBinder throws
            // first.
            case 26:
                if ("layout/activity_new_webview_0".equals(tag)) {
                    return new ActivityNewWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_webview is invalid. Received: " + tag);
            // Id 27, activity_not_group_patient; a tag mismatch throws with the layout name in the
            // message.
            case 27:
                if ("layout/activity_not_group_patient_0".equals(tag)) {
                    return new ActivityNotGroupPatientBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_not_group_patient is invalid. Received: " + tag);
            // Id 28, activity_phrase_new; each successful call returns a new binding object.
            case 28:
                if ("layout/activity_phrase_new_0".equals(tag)) {
                    return new ActivityPhraseNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_phrase_new is invalid. Received: " + tag);
            // Id 29, activity_pre_prescription_drug_detail; its tag differs from id 30 only after
            // the shared prefix, and equals keeps them apart.
            case 29:
                if ("layout/activity_pre_prescription_drug_detail_0".equals(tag)) {
                    return new ActivityPrePrescriptionDrugDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pre_prescription_drug_detail is invalid. Received: " + tag);
            // Id 30, activity_pre_prescription_list; (30 - 1) / 50 = 0.
            case 30:
                if ("layout/activity_pre_prescription_list_0".equals(tag)) {
                    return new ActivityPrePrescriptionListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pre_prescription_list is invalid. Received: " + tag);
            // Id 31, activity_prescription; id 32 extends this name and has its own case.
            case 31:
                if ("layout/activity_prescription_0".equals(tag)) {
                    return new ActivityPrescriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_prescription is invalid. Received: " + tag);
            // Id 32, activity_prescription_chinese; the match is on the whole string, not a
            // prefix.
            case 32:
                if ("layout/activity_prescription_chinese_0".equals(tag)) {
                    return new ActivityPrescriptionChineseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_prescription_chinese is invalid. Received: " + tag);
            // Id 33, activity_realname_auth; a different layout from fragment_realname_auth at id
            // 167.
            case 33:
                if ("layout/activity_realname_auth_0".equals(tag)) {
                    return new ActivityRealnameAuthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_realname_auth is invalid. Received: " + tag);
            // Id 34, activity_search; the tags of ids 35 and 36 start the same way but fail equals
            // here.
            case 34:
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            // Id 35, activity_search_agreement_rx; (35 - 1) / 50 = 0.
            case 35:
                if ("layout/activity_search_agreement_rx_0".equals(tag)) {
                    return new ActivitySearchAgreementRxBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_agreement_rx is invalid. Received: " + tag);
            // Id 36, activity_search_basic; a mismatched tag throws with the received value.
            case 36:
                if ("layout/activity_search_basic_0".equals(tag)) {
                    return new ActivitySearchBasicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_basic is invalid. Received: " + tag);
            // Id 37, activity_service_setting, mapped from R.layout.activity_service_setting.
            case 37:
                if ("layout/activity_service_setting_0".equals(tag)) {
                    return new ActivityServiceSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_service_setting is invalid. Received: " + tag);
            // Id 38, activity_setting_service_time; (38 - 1) / 50 = 0.
            case 38:
                if ("layout/activity_setting_service_time_0".equals(tag)) {
                    return new ActivitySettingServiceTimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_service_time is invalid. Received: " + tag);
            // Id 39, activity_share_flutter; a fresh binding is built on each matching call.
            case 39:
                if ("layout/activity_share_flutter_0".equals(tag)) {
                    return new ActivityShareFlutterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_flutter is invalid. Received: " + tag);
            // Id 40, activity_share_qr; the tag must end in _0 exactly.
            case 40:
                if ("layout/activity_share_qr_0".equals(tag)) {
                    return new ActivityShareQrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_qr is invalid. Received: " + tag);
            // Id 41, activity_splash; (41 - 1) / 50 = 0.
            case 41:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            // Id 42, activity_telephone_inquiry_setting; a tag mismatch throws rather than falling
            // through.
            case 42:
                if ("layout/activity_telephone_inquiry_setting_0".equals(tag)) {
                    return new ActivityTelephoneInquirySettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_telephone_inquiry_setting is invalid. Received: " + tag);
            // Id 43, activity_transfer_history_msg, put at 43 in the static block.
            case 43:
                if ("layout/activity_transfer_history_msg_0".equals(tag)) {
                    return new ActivityTransferHistoryMsgBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_history_msg is invalid. Received: " + tag);
            // Id 44, activity_video_inquiry_setting; (44 - 1) / 50 = 0.
            case 44:
                if ("layout/activity_video_inquiry_setting_0".equals(tag)) {
                    return new ActivityVideoInquirySettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_inquiry_setting is invalid. Received: " + tag);
            // Id 45, activity_welcome; getLayoutId maps its tag back to R.layout.activity_welcome.
            case 45:
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new ActivityWelcomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            // Id 46, activity_withdrawal_auth, the last activity in name order before the dialogs.
            case 46:
                if ("layout/activity_withdrawal_auth_0".equals(tag)) {
                    return new ActivityWithdrawalAuthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdrawal_auth is invalid. Received: " + tag);
            // Id 47, dialog_agree_login, the first dialog id; dialogs 47 to 50 still fall in group
            // 0.
            case 47:
                if ("layout/dialog_agree_login_0".equals(tag)) {
                    return new DialogAgreeLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_agree_login is invalid. Received: " + tag);
            // Id 48, dialog_agreement_rx_audit; (48 - 1) / 50 = 0.
            case 48:
                if ("layout/dialog_agreement_rx_audit_0".equals(tag)) {
                    return new DialogAgreementRxAuditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_agreement_rx_audit is invalid. Received: " + tag);
            // Id 49, dialog_app_update; a wrong tag throws with both layout name and received tag
            // in the message.
            case 49:
                if ("layout/dialog_app_update_0".equals(tag)) {
                    return new DialogAppUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
            // Id 50, dialog_audi_drug, the last case here; id 51 already routes to
            // internalGetViewDataBinding1.
            case 50:
                if ("layout/dialog_audi_drug_0".equals(tag)) {
                    return new DialogAudiDrugBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_audi_drug is invalid. Received: " + tag);
        }
        // Reached only for ids outside 1 to 50, since every case returns or throws, and
        // getDataBinder never passes such an id here.
        return null;
    }

  /**
   * Maps layout ids and their tags to binding implementations.
   */

  // Returns the dialog binding for internal layout ids 51 to 100, or null for other ids.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The tag is non-null here because getDataBinder throws first; the exception text appends it
    // through string concatenation.
    switch(internalId) {
        // Id 51, dialog_basic_title_tip; (51 - 1) / 50 = 1 is the smallest id routed here.
        case 51:
          if ("layout/dialog_basic_title_tip_0".equals(tag)) {
            return new DialogBasicTitleTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_basic_title_tip is invalid. Received: " + tag);
        // Id 52, dialog_check_herbs; id 53 has a longer, distinct tag and its own case.
        case 52:
          if ("layout/dialog_check_herbs_0".equals(tag)) {
            return new DialogCheckHerbsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_herbs is invalid. Received: " + tag);
        // Id 53, dialog_check_single_herbs; a mismatched tag throws.
        case 53:
          if ("layout/dialog_check_single_herbs_0".equals(tag)) {
            return new DialogCheckSingleHerbsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_single_herbs is invalid. Received: " + tag);
        // Id 54, dialog_checklist; (54 - 1) / 50 = 1.
        case 54:
          if ("layout/dialog_checklist_0".equals(tag)) {
            return new DialogChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_checklist is invalid. Received: " + tag);
        // Id 55, dialog_clear_herbs_tip, mapped from R.layout.dialog_clear_herbs_tip.
        case 55:
          if ("layout/dialog_clear_herbs_tip_0".equals(tag)) {
            return new DialogClearHerbsTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_herbs_tip is invalid. Received: " + tag);
        // Id 56, dialog_clear_search_record; each matching call builds a new binding.
        case 56:
          if ("layout/dialog_clear_search_record_0".equals(tag)) {
            return new DialogClearSearchRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_search_record is invalid. Received: " + tag);
        // Id 57, dialog_commit_durg_tip; the name is used as it stands in key, tag and class.
        case 57:
          if ("layout/dialog_commit_durg_tip_0".equals(tag)) {
            return new DialogCommitDurgTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_commit_durg_tip is invalid. Received: " + tag);
        // Id 58, dialog_consultation_fee_refund; (58 - 1) / 50 = 1.
        case 58:
          if ("layout/dialog_consultation_fee_refund_0".equals(tag)) {
            return new DialogConsultationFeeRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_consultation_fee_refund is invalid. Received: " + tag);
        // Id 59, dialog_create_live; a different layout from fragment_create_live at id 139.
        case 59:
          if ("layout/dialog_create_live_0".equals(tag)) {
            return new DialogCreateLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_live is invalid. Received: " + tag);
        // Id 60, dialog_create_paper_label; a tag mismatch throws with the received value.
        case 60:
          if ("layout/dialog_create_paper_label_0".equals(tag)) {
            return new DialogCreatePaperLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_paper_label is invalid. Received: " + tag);
        // Id 61, dialog_custiom_service_fee_setting; the tag must match this spelling exactly.
        case 61:
          if ("layout/dialog_custiom_service_fee_setting_0".equals(tag)) {
            return new DialogCustiomServiceFeeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custiom_service_fee_setting is invalid. Received: " + tag);
        // Id 62, dialog_custom_usage_time; (62 - 1) / 50 = 1.
        case 62:
          if ("layout/dialog_custom_usage_time_0".equals(tag)) {
            return new DialogCustomUsageTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_usage_time is invalid. Received: " + tag);
        // Id 63, dialog_default_fee_setting; id 64 shares the dialog_default prefix but not the
        // tag.
        case 63:
          if ("layout/dialog_default_fee_setting_0".equals(tag)) {
            return new DialogDefaultFeeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_default_fee_setting is invalid. Received: " + tag);
        // Id 64, dialog_default_inquiry_fee; equals compares the whole string.
        case 64:
          if ("layout/dialog_default_inquiry_fee_0".equals(tag)) {
            return new DialogDefaultInquiryFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_default_inquiry_fee is invalid. Received: " + tag);
        // Id 65, dialog_delete_paper_label; getLayoutId on its tag returns
        // R.layout.dialog_delete_paper_label.
        case 65:
          if ("layout/dialog_delete_paper_label_0".equals(tag)) {
            return new DialogDeletePaperLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_paper_label is invalid. Received: " + tag);
        // Id 66, dialog_dosage_tip; (66 - 1) / 50 = 1.
        case 66:
          if ("layout/dialog_dosage_tip_0".equals(tag)) {
            return new DialogDosageTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dosage_tip is invalid. Received: " + tag);
        // Id 67, dialog_drug_dosage_limit; any other tag throws.
        case 67:
          if ("layout/dialog_drug_dosage_limit_0".equals(tag)) {
            return new DialogDrugDosageLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drug_dosage_limit is invalid. Received: " + tag);
        // Id 68, dialog_drug_risk, put at 68 in the static block.
        case 68:
          if ("layout/dialog_drug_risk_0".equals(tag)) {
            return new DialogDrugRiskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drug_risk is invalid. Received: " + tag);
        // Id 69, dialog_drugs_list; (69 - 1) / 50 = 1.
        case 69:
          if ("layout/dialog_drugs_list_0".equals(tag)) {
            return new DialogDrugsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drugs_list is invalid. Received: " + tag);
        // Id 70, dialog_herbs_over_n; a fresh binding per matching call.
        case 70:
          if ("layout/dialog_herbs_over_n_0".equals(tag)) {
            return new DialogHerbsOverNBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_herbs_over_n is invalid. Received: " + tag);
        // Id 71, dialog_herbs_pament_limit; the name is used as it stands.
        case 71:
          if ("layout/dialog_herbs_pament_limit_0".equals(tag)) {
            return new DialogHerbsPamentLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_herbs_pament_limit is invalid. Received: " + tag);
        // Id 72, dialog_herbs_search; the longer tag of id 73 does not match here.
        case 72:
          if ("layout/dialog_herbs_search_0".equals(tag)) {
            return new DialogHerbsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_herbs_search is invalid. Received: " + tag);
        // Id 73, dialog_herbs_search_disease; (73 - 1) / 50 = 1.
        case 73:
          if ("layout/dialog_herbs_search_disease_0".equals(tag)) {
            return new DialogHerbsSearchDiseaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_herbs_search_disease is invalid. Received: " + tag);
        // Id 74, dialog_input_herbs_weight; a mismatched tag throws with the received tag.
        case 74:
          if ("layout/dialog_input_herbs_weight_0".equals(tag)) {
            return new DialogInputHerbsWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_herbs_weight is invalid. Received: " + tag);
        // Id 75, dialog_input_inquiry_fee, mapped from R.layout.dialog_input_inquiry_fee.
        case 75:
          if ("layout/dialog_input_inquiry_fee_0".equals(tag)) {
            return new DialogInputInquiryFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_inquiry_fee is invalid. Received: " + tag);
        // Id 76, dialog_insurance_consultation_refund_tip; (76 - 1) / 50 = 1.
        case 76:
          if ("layout/dialog_insurance_consultation_refund_tip_0".equals(tag)) {
            return new DialogInsuranceConsultationRefundTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_insurance_consultation_refund_tip is invalid. Received: " + tag);
        // Id 77, dialog_insurance_limit_tips; matched only by its full _0 tag.
        case 77:
          if ("layout/dialog_insurance_limit_tips_0".equals(tag)) {
            return new DialogInsuranceLimitTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_insurance_limit_tips is invalid. Received: " + tag);
        // Id 78, dialog_issuance_live; each case returns or throws, never falls through.
        case 78:
          if ("layout/dialog_issuance_live_0".equals(tag)) {
            return new DialogIssuanceLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_issuance_live is invalid. Received: " + tag);
        // Id 79, dialog_live_input_title; (79 - 1) / 50 = 1.
        case 79:
          if ("layout/dialog_live_input_title_0".equals(tag)) {
            return new DialogLiveInputTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_input_title is invalid. Received: " + tag);
        // Id 80, dialog_live_protocol; a tag mismatch throws.
        case 80:
          if ("layout/dialog_live_protocol_0".equals(tag)) {
            return new DialogLiveProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_protocol is invalid. Received: " + tag);
        // Id 81, dialog_live_share; a different layout from dialog_share_meeting_live at id 119.
        case 81:
          if ("layout/dialog_live_share_0".equals(tag)) {
            return new DialogLiveShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_share is invalid. Received: " + tag);
        // Id 82, dialog_live_time_select; (82 - 1) / 50 = 1.
        case 82:
          if ("layout/dialog_live_time_select_0".equals(tag)) {
            return new DialogLiveTimeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_time_select is invalid. Received: " + tag);
        // Id 83, dialog_long_rx_limit; getLayoutId maps its tag back to
        // R.layout.dialog_long_rx_limit.
        case 83:
          if ("layout/dialog_long_rx_limit_0".equals(tag)) {
            return new DialogLongRxLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_long_rx_limit is invalid. Received: " + tag);
        // Id 84, dialog_look_herbs_statistics; the component is passed to the constructor
        // unchanged.
        case 84:
          if ("layout/dialog_look_herbs_statistics_0".equals(tag)) {
            return new DialogLookHerbsStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_look_herbs_statistics is invalid. Received: " + tag);
        // Id 85, dialog_look_pre_details; (85 - 1) / 50 = 1.
        case 85:
          if ("layout/dialog_look_pre_details_0".equals(tag)) {
            return new DialogLookPreDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_look_pre_details is invalid. Received: " + tag);
        // Id 86, dialog_look_tip; any other tag throws with the layout name in the message.
        case 86:
          if ("layout/dialog_look_tip_0".equals(tag)) {
            return new DialogLookTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_look_tip is invalid. Received: " + tag);
        // Id 87, dialog_major, put at 87 in the static block.
        case 87:
          if ("layout/dialog_major_0".equals(tag)) {
            return new DialogMajorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_major is invalid. Received: " + tag);
        // Id 88, dialog_over_84day; id 89 extends this name and is a separate case.
        case 88:
          if ("layout/dialog_over_84day_0".equals(tag)) {
            return new DialogOver84dayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_over_84day is invalid. Received: " + tag);
        // Id 89, dialog_over_84day_pre; (89 - 1) / 50 = 1.
        case 89:
          if ("layout/dialog_over_84day_pre_0".equals(tag)) {
            return new DialogOver84dayPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_over_84day_pre is invalid. Received: " + tag);
        // Id 90, dialog_over_90day; equals keeps it apart from the 84day tags.
        case 90:
          if ("layout/dialog_over_90day_0".equals(tag)) {
            return new DialogOver90dayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_over_90day is invalid. Received: " + tag);
        // Id 91, dialog_over_age; a mismatched tag throws.
        case 91:
          if ("layout/dialog_over_age_0".equals(tag)) {
            return new DialogOverAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_over_age is invalid. Received: " + tag);
        // Id 92, dialog_paper_tip; the constant for 92 is declared after those for 93 and 94, but
        // the value is what matches here.
        case 92:
          if ("layout/dialog_paper_tip_0".equals(tag)) {
            return new DialogPaperTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paper_tip is invalid. Received: " + tag);
        // Id 93, dialog_papers_group; (93 - 1) / 50 = 1.
        case 93:
          if ("layout/dialog_papers_group_0".equals(tag)) {
            return new DialogPapersGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_papers_group is invalid. Received: " + tag);
        // Id 94, dialog_papers_new_input; each matching call builds a new binding.
        case 94:
          if ("layout/dialog_papers_new_input_0".equals(tag)) {
            return new DialogPapersNewInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_papers_new_input is invalid. Received: " + tag);
        // Id 95, dialog_pescription_template_adjust_guideonce; the name is used as it stands.
        case 95:
          if ("layout/dialog_pescription_template_adjust_guideonce_0".equals(tag)) {
            return new DialogPescriptionTemplateAdjustGuideonceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pescription_template_adjust_guideonce is invalid. Received: " + tag);
        // Id 96, dialog_pre_doctor_tips; (96 - 1) / 50 = 1.
        case 96:
          if ("layout/dialog_pre_doctor_tips_0".equals(tag)) {
            return new DialogPreDoctorTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pre_doctor_tips is invalid. Received: " + tag);
        // Id 97, dialog_prescription; the longer tags of ids 98 and 99 do not match here.
        case 97:
          if ("layout/dialog_prescription_0".equals(tag)) {
            return new DialogPrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prescription is invalid. Received: " + tag);
        // Id 98, dialog_prescription_compliance; whole-string match only.
        case 98:
          if ("layout/dialog_prescription_compliance_0".equals(tag)) {
            return new DialogPrescriptionComplianceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prescription_compliance is invalid. Received: " + tag);
        // Id 99, dialog_prescription_tip; (99 - 1) / 50 = 1.
        case 99:
          if ("layout/dialog_prescription_tip_0".equals(tag)) {
            return new DialogPrescriptionTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prescription_tip is invalid. Received: " + tag);
        // Id 100, dialog_re_anth, the last id routed here; 101 goes to
        // internalGetViewDataBinding2.
        case 100:
          if ("layout/dialog_re_anth_0".equals(tag)) {
            return new DialogReAnthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_re_anth is invalid. Received: " + tag);
    }
    // Reached only for ids outside 51 to 100; getDataBinder sends none here.
    return null;
  }



     /**
      * Covers group 2, ids 101 to 150: dialogs up to 127, then fragments from 128; the id
      * parameter carries the same internal id the other methods call internalId.
      */
     private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
          // As in the other groups, a non-String tag fails every equals test and ends in the
          // exception of its case.
          switch(localizedLayoutId) {
               // Id 101, dialog_realname_tip; (101 - 1) / 50 = 2 is the smallest id routed here.
               case  101: {
                    if ("layout/dialog_realname_tip_0".equals(tag)) {
                         return new DialogRealnameTipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_realname_tip is invalid. Received: " + tag);
               }
               // Id 102, dialog_recommend_pharmacy; a mismatched tag throws.
               case  102: {
                    if ("layout/dialog_recommend_pharmacy_0".equals(tag)) {
                         return new DialogRecommendPharmacyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_recommend_pharmacy is invalid. Received: " + tag);
               }
               // Id 103, dialog_referral, mapped from R.layout.dialog_referral.
               case  103: {
                    if ("layout/dialog_referral_0".equals(tag)) {
                         return new DialogReferralBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_referral is invalid. Received: " + tag);
               }
               // Id 104, dialog_reimburse_type; the longer tag of id 105 fails equals here.
               case  104: {
                    if ("layout/dialog_reimburse_type_0".equals(tag)) {
                         return new DialogReimburseTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_reimburse_type is invalid. Received: " + tag);
               }
               // Id 105, dialog_reimburse_type_only_slow; (105 - 1) / 50 = 2.
               case  105: {
                    if ("layout/dialog_reimburse_type_only_slow_0".equals(tag)) {
                         return new DialogReimburseTypeOnlySlowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_reimburse_type_only_slow is invalid. Received: " + tag);
               }
               // Id 106, dialog_remove_patient; a fresh binding per matching call.
               case  106: {
                    if ("layout/dialog_remove_patient_0".equals(tag)) {
                         return new DialogRemovePatientBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_remove_patient is invalid. Received: " + tag);
               }
               // Id 107, dialog_replace_herbs_tip; any other tag throws with the received value.
               case  107: {
                    if ("layout/dialog_replace_herbs_tip_0".equals(tag)) {
                         return new DialogReplaceHerbsTipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_replace_herbs_tip is invalid. Received: " + tag);
               }
               // Id 108, dialog_select_add_pre; (108 - 1) / 50 = 2.
               case  108: {
                    if ("layout/dialog_select_add_pre_0".equals(tag)) {
                         return new DialogSelectAddPreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_add_pre is invalid. Received: " + tag);
               }
               // Id 109, dialog_select_decoction_method; matched only by its own _0 tag.
               case  109: {
                    if ("layout/dialog_select_decoction_method_0".equals(tag)) {
                         return new DialogSelectDecoctionMethodBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_decoction_method is invalid. Received: " + tag);
               }
               // Id 110, dialog_select_fee; getLayoutId maps its tag back to
               // R.layout.dialog_select_fee.
               case  110: {
                    if ("layout/dialog_select_fee_0".equals(tag)) {
                         return new DialogSelectFeeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_fee is invalid. Received: " + tag);
               }
               // Id 111, dialog_select_pre_type; (111 - 1) / 50 = 2.
               case  111: {
                    if ("layout/dialog_select_pre_type_0".equals(tag)) {
                         return new DialogSelectPreTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_pre_type is invalid. Received: " + tag);
               }
               // Id 112, dialog_self_pay_over_84_day; its tag differs from dialog_over_84day by
               // more than the prefix.
               case  112: {
                    if ("layout/dialog_self_pay_over_84_day_0".equals(tag)) {
                         return new DialogSelfPayOver84DayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_self_pay_over_84_day is invalid. Received: " + tag);
               }
               // Id 113, dialog_send_ncard; a tag mismatch throws.
               case  113: {
                    if ("layout/dialog_send_ncard_0".equals(tag)) {
                         return new DialogSendNcardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_send_ncard is invalid. Received: " + tag);
               }
               // Id 114, dialog_service_fee_setting; (114 - 1) / 50 = 2.
               case  114: {
                    if ("layout/dialog_service_fee_setting_0".equals(tag)) {
                         return new DialogServiceFeeSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_service_fee_setting is invalid. Received: " + tag);
               }
               // Id 115, dialog_service_fee_tip; equals keeps it apart from id 114.
               case  115: {
                    if ("layout/dialog_service_fee_tip_0".equals(tag)) {
                         return new DialogServiceFeeTipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_service_fee_tip is invalid. Received: " + tag);
               }
               // Id 116, dialog_set_inquiry_free, put at 116 in the static block.
               case  116: {
                    if ("layout/dialog_set_inquiry_free_0".equals(tag)) {
                         return new DialogSetInquiryFreeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_set_inquiry_free is invalid. Received: " + tag);
               }
               // Id 117, dialog_set_patient_fee_consultation; (117 - 1) / 50 = 2.
               case  117: {
                    if ("layout/dialog_set_patient_fee_consultation_0".equals(tag)) {
                         return new DialogSetPatientFeeConsultationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_set_patient_fee_consultation is invalid. Received: " + tag);
               }
               // Id 118, dialog_set_pre_name; each case returns or throws.
               case  118: {
                    if ("layout/dialog_set_pre_name_0".equals(tag)) {
                         return new DialogSetPreNameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_set_pre_name is invalid. Received: " + tag);
               }
               // Id 119, dialog_share_meeting_live; a mismatched tag throws with the layout name
               // in the message.
               case  119: {
                    if ("layout/dialog_share_meeting_live_0".equals(tag)) {
                         return new DialogShareMeetingLiveBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_share_meeting_live is invalid. Received: " + tag);
               }
               // Id 120, dialog_show_doc; (120 - 1) / 50 = 2.
               case  120: {
                    if ("layout/dialog_show_doc_0".equals(tag)) {
                         return new DialogShowDocBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_show_doc is invalid. Received: " + tag);
               }
               // Id 121, dialog_start_live; a different layout from fragment_start_live at id 174.
               case  121: {
                    if ("layout/dialog_start_live_0".equals(tag)) {
                         return new DialogStartLiveBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_start_live is invalid. Received: " + tag);
               }
               // Id 122, dialog_switch_patient; the component passes to the constructor unchanged.
               case  122: {
                    if ("layout/dialog_switch_patient_0".equals(tag)) {
                         return new DialogSwitchPatientBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_switch_patient is invalid. Received: " + tag);
               }
               // Id 123, dialog_switch_state; (123 - 1) / 50 = 2.
               case  123: {
                    if ("layout/dialog_switch_state_0".equals(tag)) {
                         return new DialogSwitchStateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_switch_state is invalid. Received: " + tag);
               }
               // Id 124, dialog_system_maintenance_tip; any other tag throws.
               case  124: {
                    if ("layout/dialog_system_maintenance_tip_0".equals(tag)) {
                         return new DialogSystemMaintenanceTipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_system_maintenance_tip is invalid. Received: " + tag);
               }
               // Id 125, dialog_update_weight, mapped from R.layout.dialog_update_weight.
               case  125: {
                    if ("layout/dialog_update_weight_0".equals(tag)) {
                         return new DialogUpdateWeightBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_update_weight is invalid. Received: " + tag);
               }
               // Id 126, dialog_used_drug_add_drug_adjust_guideonce; (126 - 1) / 50 = 2.
               case  126: {
                    if ("layout/dialog_used_drug_add_drug_adjust_guideonce_0".equals(tag)) {
                         return new DialogUsedDrugAddDrugAdjustGuideonceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_used_drug_add_drug_adjust_guideonce is invalid. Received: " + tag);
               }
               // Id 127, dialog_used_drug_adjust_guideonce, the last dialog id; the tag of id 126
               // is longer and fails here.
               case  127: {
                    if ("layout/dialog_used_drug_adjust_guideonce_0".equals(tag)) {
                         return new DialogUsedDrugAdjustGuideonceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_used_drug_adjust_guideonce is invalid. Received: " + tag);
               }
               // Id 128, fragment_add_checklist, the first fragment; (128 - 1) / 50 = 2 keeps it
               // in this method.
               case  128: {
                    if ("layout/fragment_add_checklist_0".equals(tag)) {
                         return new FragmentAddChecklistBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_checklist is invalid. Received: " + tag);
               }
               // Id 129, fragment_agreement_rx; the longer tag of id 130 does not match here.
               case  129: {
                    if ("layout/fragment_agreement_rx_0".equals(tag)) {
                         return new FragmentAgreementRxBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_agreement_rx is invalid. Received: " + tag);
               }
               // Id 130, fragment_agreement_rx_drug_info; whole-string match only.
               case  130: {
                    if ("layout/fragment_agreement_rx_drug_info_0".equals(tag)) {
                         return new FragmentAgreementRxDrugInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_agreement_rx_drug_info is invalid. Received: " + tag);
               }
               // Id 131, fragment_all_pre_prescription; (131 - 1) / 50 = 2.
               case  131: {
                    if ("layout/fragment_all_pre_prescription_0".equals(tag)) {
                         return new FragmentAllPrePrescriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_pre_prescription is invalid. Received: " + tag);
               }
               // Id 132, fragment_auth_audit; a mismatched tag throws.
               case  132: {
                    if ("layout/fragment_auth_audit_0".equals(tag)) {
                         return new FragmentAuthAuditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auth_audit is invalid. Received: " + tag);
               }
               // Id 133, fragment_auth_home; getLayoutId maps its tag back to
               // R.layout.fragment_auth_home.
               case  133: {
                    if ("layout/fragment_auth_home_0".equals(tag)) {
                         return new FragmentAuthHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auth_home is invalid. Received: " + tag);
               }
               // Id 134, fragment_buttom_statistics; the name is used as it stands.
               case  134: {
                    if ("layout/fragment_buttom_statistics_0".equals(tag)) {
                         return new FragmentButtomStatisticsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_buttom_statistics is invalid. Received: " + tag);
               }
               // Id 135, fragment_cert_example; (135 - 1) / 50 = 2.
               case  135: {
                    if ("layout/fragment_cert_example_0".equals(tag)) {
                         return new FragmentCertExampleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cert_example is invalid. Received: " + tag);
               }
               // Id 136, fragment_chat_new; a different layout from activity_chat_new at id 3.
               case  136: {
                    if ("layout/fragment_chat_new_0".equals(tag)) {
                         return new FragmentChatNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat_new is invalid. Received: " + tag);
               }
               // Id 137, fragment_checklist_first; a fresh binding per matching call.
               case  137: {
                    if ("layout/fragment_checklist_first_0".equals(tag)) {
                         return new FragmentChecklistFirstBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_checklist_first is invalid. Received: " + tag);
               }
               // Id 138, fragment_classic_herbs_prescription; (138 - 1) / 50 = 2.
               case  138: {
                    if ("layout/fragment_classic_herbs_prescription_0".equals(tag)) {
                         return new FragmentClassicHerbsPrescriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_classic_herbs_prescription is invalid. Received: " + tag);
               }
               // Id 139, fragment_create_live; any other tag throws with the received value.
               case  139: {
                    if ("layout/fragment_create_live_0".equals(tag)) {
                         return new FragmentCreateLiveBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_live is invalid. Received: " + tag);
               }
               // Id 140, fragment_doctor_order, put at 140 in the static block.
               case  140: {
                    if ("layout/fragment_doctor_order_0".equals(tag)) {
                         return new FragmentDoctorOrderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_doctor_order is invalid. Received: " + tag);
               }
               // Id 141, fragment_drug_add; (141 - 1) / 50 = 2.
               case  141: {
                    if ("layout/fragment_drug_add_0".equals(tag)) {
                         return new FragmentDrugAddBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_drug_add is invalid. Received: " + tag);
               }
               // Id 142, fragment_drug_info; equals keeps it apart from id 141.
               case  142: {
                    if ("layout/fragment_drug_info_0".equals(tag)) {
                         return new FragmentDrugInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_drug_info is invalid. Received: " + tag);
               }
               // Id 143, fragment_edit_herbs; a tag mismatch throws.
               case  143: {
                    if ("layout/fragment_edit_herbs_0".equals(tag)) {
                         return new FragmentEditHerbsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_herbs is invalid. Received: " + tag);
               }
               // Id 144, fragment_edit_paper_label; a different layout from
               // activity_edit_paper_label at id 9.
               case  144: {
                    if ("layout/fragment_edit_paper_label_0".equals(tag)) {
                         return new FragmentEditPaperLabelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_paper_label is invalid. Received: " + tag);
               }
               // Id 145, fragment_herbs_detals; (145 - 1) / 50 = 2.
               case  145: {
                    if ("layout/fragment_herbs_detals_0".equals(tag)) {
                         return new FragmentHerbsDetalsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_herbs_detals is invalid. Received: " + tag);
               }
               // Id 146, fragment_history_herbs_prescription; each case returns or throws.
               case  146: {
                    if ("layout/fragment_history_herbs_prescription_0".equals(tag)) {
                         return new FragmentHistoryHerbsPrescriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history_herbs_prescription is invalid. Received: " + tag);
               }
               // Id 147, fragment_input_chat, mapped from R.layout.fragment_input_chat.
               case  147: {
                    if ("layout/fragment_input_chat_0".equals(tag)) {
                         return new FragmentInputChatBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_input_chat is invalid. Received: " + tag);
               }
               // Id 148, fragment_live_list; (148 - 1) / 50 = 2.
               case  148: {
                    if ("layout/fragment_live_list_0".equals(tag)) {
                         return new FragmentLiveListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_list is invalid. Received: " + tag);
               }
               // Id 149, fragment_live_meeting_player; a mismatched tag throws with the layout
               // name in the message.
               case  149: {
                    if ("layout/fragment_live_meeting_player_0".equals(tag)) {
                         return new FragmentLiveMeetingPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_meeting_player is invalid. Received: " + tag);
               }
               // Id 150, fragment_live_meeting_push, the last id here; 151 routes to
               // internalGetViewDataBinding3.
               case  150: {
                    if ("layout/fragment_live_meeting_push_0".equals(tag)) {
                         return new FragmentLiveMeetingPushBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_meeting_push is invalid. Received: " + tag);
               }
          }
          // Reached only for ids outside 101 to 150; getDataBinder never passes such an id here.
          return null;
     }


  /**
   * Maps layout IDs in the range 151 to 200 to their generated binding implementations,
   * checking each supplied tag before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Ids 151 to 178 are fragments, 179 to 181 include layouts and 182 to 200 items, all in group
    // 3.
    switch(localizedLayoutId) {
          // Id 151, fragment_live_player_jc; (151 - 1) / 50 = 3 is the smallest id routed here.
          case  151: {
            if ("layout/fragment_live_player_jc_0".equals(tag)) {
              return new FragmentLivePlayerJcBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_live_player_jc is invalid. Received: " + tag);
          }
          // Id 152, fragment_live_pre; a mismatched tag throws.
          case  152: {
            if ("layout/fragment_live_pre_0".equals(tag)) {
              return new FragmentLivePreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_live_pre is invalid. Received: " + tag);
          }
          // Id 153, fragment_live_push_camera; equals keeps it apart from id 154.
          case  153: {
            if ("layout/fragment_live_push_camera_0".equals(tag)) {
              return new FragmentLivePushCameraBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_live_push_camera is invalid. Received: " + tag);
          }
          // Id 154, fragment_live_push_jc; (154 - 1) / 50 = 3.
          case  154: {
            if ("layout/fragment_live_push_jc_0".equals(tag)) {
              return new FragmentLivePushJcBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_live_push_jc is invalid. Received: " + tag);
          }
          // Id 155, fragment_manager_history_per, mapped from
          // R.layout.fragment_manager_history_per.
          case  155: {
            if ("layout/fragment_manager_history_per_0".equals(tag)) {
              return new FragmentManagerHistoryPerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_manager_history_per is invalid. Received: " + tag);
          }
          // Id 156, fragment_manager_used_prescribe; a fresh binding per matching call.
          case  156: {
            if ("layout/fragment_manager_used_prescribe_0".equals(tag)) {
              return new FragmentManagerUsedPrescribeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_manager_used_prescribe is invalid. Received: " + tag);
          }
          // Id 157, fragment_my_herbs_prescription; (157 - 1) / 50 = 3.
          case  157: {
            if ("layout/fragment_my_herbs_prescription_0".equals(tag)) {
              return new FragmentMyHerbsPrescriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_herbs_prescription is invalid. Received: " + tag);
          }
          // Id 158, fragment_my_paper; any other tag throws with the received value.
          case  158: {
            if ("layout/fragment_my_paper_0".equals(tag)) {
              return new FragmentMyPaperBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_paper is invalid. Received: " + tag);
          }
          // Id 159, fragment_my_prescription_list; getLayoutId maps its tag back to
          // R.layout.fragment_my_prescription_list.
          case  159: {
            if ("layout/fragment_my_prescription_list_0".equals(tag)) {
              return new FragmentMyPrescriptionListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_prescription_list is invalid. Received: " + tag);
          }
          // Id 160, fragment_no_data_search; (160 - 1) / 50 = 3.
          case  160: {
            if ("layout/fragment_no_data_search_0".equals(tag)) {
              return new FragmentNoDataSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_no_data_search is invalid. Received: " + tag);
          }
          // Id 161, fragment_pharmacy_used_add_drug; a different layout from
          // item_pharmacy_used_add_drug at id 238.
          case  161: {
            if ("layout/fragment_pharmacy_used_add_drug_0".equals(tag)) {
              return new FragmentPharmacyUsedAddDrugBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pharmacy_used_add_drug is invalid. Received: " + tag);
          }
          // Id 162, fragment_prescribe_template; a tag mismatch throws.
          case  162: {
            if ("layout/fragment_prescribe_template_0".equals(tag)) {
              return new FragmentPrescribeTemplateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_prescribe_template is invalid. Received: " + tag);
          }
          // Id 163, fragment_prescription_chinese; (163 - 1) / 50 = 3.
          case  163: {
            if ("layout/fragment_prescription_chinese_0".equals(tag)) {
              return new FragmentPrescriptionChineseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_prescription_chinese is invalid. Received: " + tag);
          }
          // Id 164, fragment_prescription_standard; whole-string match only.
          case  164: {
            if ("layout/fragment_prescription_standard_0".equals(tag)) {
              return new FragmentPrescriptionStandardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_prescription_standard is invalid. Received: " + tag);
          }
          // Id 165, fragment_preview_pre_chinese, put at 165 in the static block.
          case  165: {
            if ("layout/fragment_preview_pre_chinese_0".equals(tag)) {
              return new FragmentPreviewPreChineseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_preview_pre_chinese is invalid. Received: " + tag);
          }
          // Id 166, fragment_propaganda; (166 - 1) / 50 = 3.
          case  166: {
            if ("layout/fragment_propaganda_0".equals(tag)) {
              return new FragmentPropagandaBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_propaganda is invalid. Received: " + tag);
          }
          // Id 167, fragment_realname_auth; the longer tag of id 168 fails equals here.
          case  167: {
            if ("layout/fragment_realname_auth_0".equals(tag)) {
              return new FragmentRealnameAuthBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_realname_auth is invalid. Received: " + tag);
          }
          // Id 168, fragment_realname_auth_suc; a mismatched tag throws.
          case  168: {
            if ("layout/fragment_realname_auth_suc_0".equals(tag)) {
              return new FragmentRealnameAuthSucBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_realname_auth_suc is invalid. Received: " + tag);
          }
          // Id 169, fragment_search_classic_herbs_pre; (169 - 1) / 50 = 3.
          case  169: {
            if ("layout/fragment_search_classic_herbs_pre_0".equals(tag)) {
              return new FragmentSearchClassicHerbsPreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_classic_herbs_pre is invalid. Received: " + tag);
          }
          // Id 170, fragment_search_def; each case returns or throws.
          case  170: {
            if ("layout/fragment_search_def_0".equals(tag)) {
              return new FragmentSearchDefBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_def is invalid. Received: " + tag);
          }
          // Id 171, fragment_search_history; the component passes to the constructor unchanged.
          case  171: {
            if ("layout/fragment_search_history_0".equals(tag)) {
              return new FragmentSearchHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
          }
          // Id 172, fragment_search_result; (172 - 1) / 50 = 3.
          case  172: {
            if ("layout/fragment_search_result_0".equals(tag)) {
              return new FragmentSearchResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
          }
          // Id 173, fragment_serve_chat; any other tag throws with the layout name in the message.
          case  173: {
            if ("layout/fragment_serve_chat_0".equals(tag)) {
              return new FragmentServeChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_serve_chat is invalid. Received: " + tag);
          }
          // Id 174, fragment_start_live; a different layout from dialog_start_live at id 121.
          case  174: {
            if ("layout/fragment_start_live_0".equals(tag)) {
              return new FragmentStartLiveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_start_live is invalid. Received: " + tag);
          }
          // Id 175, fragment_suggest; (175 - 1) / 50 = 3.
          case  175: {
            if ("layout/fragment_suggest_0".equals(tag)) {
              return new FragmentSuggestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_suggest is invalid. Received: " + tag);
          }
          // Id 176, fragment_supplier_list, mapped from R.layout.fragment_supplier_list.
          case  176: {
            if ("layout/fragment_supplier_list_0".equals(tag)) {
              return new FragmentSupplierListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_supplier_list is invalid. Received: " + tag);
          }
          // Id 177, fragment_used_drugs_list; a fresh binding per matching call.
          case  177: {
            if ("layout/fragment_used_drugs_list_0".equals(tag)) {
              return new FragmentUsedDrugsListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_used_drugs_list is invalid. Received: " + tag);
          }
          // Id 178, fragment_used_paper, the last fragment in name order; (178 - 1) / 50 = 3.
          case  178: {
            if ("layout/fragment_used_paper_0".equals(tag)) {
              return new FragmentUsedPaperBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_used_paper is invalid. Received: " + tag);
          }
          // Id 179, inc_checklist_btn; its tag uses the inc_ prefix exactly as the layout name
          // does.
          case  179: {
            if ("layout/inc_checklist_btn_0".equals(tag)) {
              return new IncChecklistBtnBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for inc_checklist_btn is invalid. Received: " + tag);
          }
          // Id 180, include_floating_button; a mismatched tag throws.
          case  180: {
            if ("layout/include_floating_button_0".equals(tag)) {
              return new IncludeFloatingButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_floating_button is invalid. Received: " + tag);
          }
          // Id 181, include_pharmacy_bottom_layout; (181 - 1) / 50 = 3.
          case  181: {
            if ("layout/include_pharmacy_bottom_layout_0".equals(tag)) {
              return new IncludePharmacyBottomLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_pharmacy_bottom_layout is invalid. Received: " + tag);
          }
          // Id 182, item_add_diagnosis, the first item layout; getLayoutId maps its tag back to
          // R.layout.item_add_diagnosis.
          case  182: {
            if ("layout/item_add_diagnosis_0".equals(tag)) {
              return new ItemAddDiagnosisBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_add_diagnosis is invalid. Received: " + tag);
          }
          // Id 183, item_agreement_rx_info_title; any other tag throws.
          case  183: {
            if ("layout/item_agreement_rx_info_title_0".equals(tag)) {
              return new ItemAgreementRxInfoTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_agreement_rx_info_title is invalid. Received: " + tag);
          }
          // Id 184, item_agreement_rx_leve1; ids 184 to 187 differ only in the final digit, which
          // equals checks.
          case  184: {
            if ("layout/item_agreement_rx_leve1_0".equals(tag)) {
              return new ItemAgreementRxLeve1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_agreement_rx_leve1 is invalid. Received: " + tag);
          }
          // Id 185, item_agreement_rx_leve2; (185 - 1) / 50 = 3.
          case  185: {
            if ("layout/item_agreement_rx_leve2_0".equals(tag)) {
              return new ItemAgreementRxLeve2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_agreement_rx_leve2 is invalid. Received: " + tag);
          }
          // Id 186, item_agreement_rx_leve3; a tag with another digit throws here.
          case  186: {
            if ("layout/item_agreement_rx_leve3_0".equals(tag)) {
              return new ItemAgreementRxLeve3BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_agreement_rx_leve3 is invalid. Received: " + tag);
          }
          // Id 187, item_agreement_rx_leve4; the last of the four numbered layouts.
          case  187: {
            if ("layout/item_agreement_rx_leve4_0".equals(tag)) {
              return new ItemAgreementRxLeve4BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_agreement_rx_leve4 is invalid. Received: " + tag);
          }
          // Id 188, item_agreement_rx_main_img; (188 - 1) / 50 = 3.
          case  188: {
            if ("layout/item_agreement_rx_main_img_0".equals(tag)) {
              return new ItemAgreementRxMainImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_agreement_rx_main_img is invalid. Received: " + tag);
          }
          // Id 189, item_audi_drug_content; a tag mismatch throws with the received value.
          case  189: {
            if ("layout/item_audi_drug_content_0".equals(tag)) {
              return new ItemAudiDrugContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_audi_drug_content is invalid. Received: " + tag);
          }
          // Id 190, item_auth_cert, put at 190 in the static block.
          case  190: {
            if ("layout/item_auth_cert_0".equals(tag)) {
              return new ItemAuthCertBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_auth_cert is invalid. Received: " + tag);
          }
          // Id 191, item_check_pro; (191 - 1) / 50 = 3.
          case  191: {
            if ("layout/item_check_pro_0".equals(tag)) {
              return new ItemCheckProBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_check_pro is invalid. Received: " + tag);
          }
          // Id 192, item_check_type; equals keeps it apart from id 191.
          case  192: {
            if ("layout/item_check_type_0".equals(tag)) {
              return new ItemCheckTypeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_check_type is invalid. Received: " + tag);
          }
          // Id 193, item_checklist_category; each case returns or throws.
          case  193: {
            if ("layout/item_checklist_category_0".equals(tag)) {
              return new ItemChecklistCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist_category is invalid. Received: " + tag);
          }
          // Id 194, item_checklist_detail; the longer tag of id 195 fails here.
          case  194: {
            if ("layout/item_checklist_detail_0".equals(tag)) {
              return new ItemChecklistDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist_detail is invalid. Received: " + tag);
          }
          // Id 195, item_checklist_detail_pro; (195 - 1) / 50 = 3.
          case  195: {
            if ("layout/item_checklist_detail_pro_0".equals(tag)) {
              return new ItemChecklistDetailProBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist_detail_pro is invalid. Received: " + tag);
          }
          // Id 196, item_checklist_edit; a mismatched tag throws.
          case  196: {
            if ("layout/item_checklist_edit_0".equals(tag)) {
              return new ItemChecklistEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist_edit is invalid. Received: " + tag);
          }
          // Id 197, item_checklist_text, mapped from R.layout.item_checklist_text.
          case  197: {
            if ("layout/item_checklist_text_0".equals(tag)) {
              return new ItemChecklistTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist_text is invalid. Received: " + tag);
          }
          // Id 198, item_classic_herbs_prescription; (198 - 1) / 50 = 3.
          case  198: {
            if ("layout/item_classic_herbs_prescription_0".equals(tag)) {
              return new ItemClassicHerbsPrescriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classic_herbs_prescription is invalid. Received: " + tag);
          }
          // Id 199, item_de_selector; the name is used as it stands.
          case  199: {
            if ("layout/item_de_selector_0".equals(tag)) {
              return new ItemDeSelectorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_de_selector is invalid. Received: " + tag);
          }
          // Id 200, item_diagnosis, the last id here; 201 routes to internalGetViewDataBinding4.
          case  200: {
            if ("layout/item_diagnosis_0".equals(tag)) {
              return new ItemDiagnosisBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_diagnosis is invalid. Received: " + tag);
          }
      }
      // Reached only for ids outside 151 to 200; getDataBinder sends none here.
      return null;
  }

  /**
   * Turns a numeric layout id and the tag on an inflated root view into the matching generated
   * binding. In the dispatch below, each id accepts exactly one tag string and maps to exactly one
   * Impl class.
   */
  // Maps layout IDs in the 201-250 range to their generated binding implementations,
  // checking the layout tag for each and returning null for unknown IDs.
  final private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every id in this group is an item layout; none of them is handled by any other method.
    switch(internalId) {
      // Id 201, item_diagnosis_state; (201 - 1) / 50 = 4 is the smallest id routed here, and its
      // tag is longer than that of id 200.
      case 201: {
        if ("layout/item_diagnosis_state_0".equals(tag)) {
          return new ItemDiagnosisStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diagnosis_state is invalid. Received: " + tag);
      }
      // Id 202, item_dialog_check_pro; a different layout from item_check_pro at id 191.
      case 202: {
        if ("layout/item_dialog_check_pro_0".equals(tag)) {
          return new ItemDialogCheckProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_check_pro is invalid. Received: " + tag);
      }
      // Id 203, item_diseases; a mismatched tag throws.
      case 203: {
        if ("layout/item_diseases_0".equals(tag)) {
          return new ItemDiseasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diseases is invalid. Received: " + tag);
      }
      // Id 204, item_drug_demand; (204 - 1) / 50 = 4.
      case 204: {
        if ("layout/item_drug_demand_0".equals(tag)) {
          return new ItemDrugDemandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drug_demand is invalid. Received: " + tag);
      }
      // Id 205, item_drug_diagnosis, mapped from R.layout.item_drug_diagnosis.
      case 205: {
        if ("layout/item_drug_diagnosis_0".equals(tag)) {
          return new ItemDrugDiagnosisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drug_diagnosis is invalid. Received: " + tag);
      }
      // Id 206, item_drug_notify; a fresh binding per matching call.
      case 206: {
        if ("layout/item_drug_notify_0".equals(tag)) {
          return new ItemDrugNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drug_notify is invalid. Received: " + tag);
      }
      // Id 207, item_edit_paper_label; a different layout from fragment_edit_paper_label at id
      // 144.
      case 207: {
        if ("layout/item_edit_paper_label_0".equals(tag)) {
          return new ItemEditPaperLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_paper_label is invalid. Received: " + tag);
      }
      // Id 208, item_fee; (208 - 1) / 50 = 4.
      case 208: {
        if ("layout/item_fee_0".equals(tag)) {
          return new ItemFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fee is invalid. Received: " + tag);
      }
      // Id 209, item_herbs_detail; any other tag throws with the received value.
      case 209: {
        if ("layout/item_herbs_detail_0".equals(tag)) {
          return new ItemHerbsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_detail is invalid. Received: " + tag);
      }
      // Id 210, item_herbs_diagnosis; a different layout from view_herbs_diagnosis at id 263.
      case 210: {
        if ("layout/item_herbs_diagnosis_0".equals(tag)) {
          return new ItemHerbsDiagnosisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_diagnosis is invalid. Received: " + tag);
      }
      // Id 211, item_herbs_dosage; (211 - 1) / 50 = 4.
      case 211: {
        if ("layout/item_herbs_dosage_0".equals(tag)) {
          return new ItemHerbsDosageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_dosage is invalid. Received: " + tag);
      }
      // Id 212, item_herbs_info; getLayoutId maps its tag back to R.layout.item_herbs_info.
      case 212: {
        if ("layout/item_herbs_info_0".equals(tag)) {
          return new ItemHerbsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_info is invalid. Received: " + tag);
      }
      // Id 213, item_herbs_prescription; the longer tag of id 214 is a different string.
      case 213: {
        if ("layout/item_herbs_prescription_0".equals(tag)) {
          return new ItemHerbsPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_prescription is invalid. Received: " + tag);
      }
      // Id 214, item_herbs_prescrition_type; the name is used as it stands.
      case 214: {
        if ("layout/item_herbs_prescrition_type_0".equals(tag)) {
          return new ItemHerbsPrescritionTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_prescrition_type is invalid. Received: " + tag);
      }
      // Id 215, item_herbs_supplier; (215 - 1) / 50 = 4.
      case 215: {
        if ("layout/item_herbs_supplier_0".equals(tag)) {
          return new ItemHerbsSupplierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_supplier is invalid. Received: " + tag);
      }
      // Id 216, item_history_diagnosis; a mismatched tag throws.
      case 216: {
        if ("layout/item_history_diagnosis_0".equals(tag)) {
          return new ItemHistoryDiagnosisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_diagnosis is invalid. Received: " + tag);
      }
      // Id 217, item_history_herbs_prescri, put at 217 in the static block.
      case 217: {
        if ("layout/item_history_herbs_prescri_0".equals(tag)) {
          return new ItemHistoryHerbsPrescriBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_herbs_prescri is invalid. Received: " + tag);
      }
      // Id 218, item_im_chat_record; (218 - 1) / 50 = 4.
      case 218: {
        if ("layout/item_im_chat_record_0".equals(tag)) {
          return new ItemImChatRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_chat_record is invalid. Received: " + tag);
      }
      // Id 219, item_in_edit_prescription; each case returns or throws.
      case 219: {
        if ("layout/item_in_edit_prescription_0".equals(tag)) {
          return new ItemInEditPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_in_edit_prescription is invalid. Received: " + tag);
      }
      // Id 220, item_inquiry_patient; a tag mismatch throws with the layout name in the message.
      case 220: {
        if ("layout/item_inquiry_patient_0".equals(tag)) {
          return new ItemInquiryPatientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inquiry_patient is invalid. Received: " + tag);
      }
      // Id 221, item_live_doc; (221 - 1) / 50 = 4.
      case 221: {
        if ("layout/item_live_doc_0".equals(tag)) {
          return new ItemLiveDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_doc is invalid. Received: " + tag);
      }
      // Id 222, item_live_list; the longer tag of id 223 fails equals here.
      case 222: {
        if ("layout/item_live_list_0".equals(tag)) {
          return new ItemLiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_list is invalid. Received: " + tag);
      }
      // Id 223, item_live_list_meeting; whole-string match only.
      case 223: {
        if ("layout/item_live_list_meeting_0".equals(tag)) {
          return new ItemLiveListMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_list_meeting is invalid. Received: " + tag);
      }
      // Id 224, item_live_page, mapped from R.layout.item_live_page.
      case 224: {
        if ("layout/item_live_page_0".equals(tag)) {
          return new ItemLivePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_page is invalid. Received: " + tag);
      }
      // Id 225, item_live_preview; (225 - 1) / 50 = 4.
      case 225: {
        if ("layout/item_live_preview_0".equals(tag)) {
          return new ItemLivePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_preview is invalid. Received: " + tag);
      }
      // Id 226, item_live_preview_meeting; a mismatched tag throws.
      case 226: {
        if ("layout/item_live_preview_meeting_0".equals(tag)) {
          return new ItemLivePreviewMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_preview_meeting is invalid. Received: " + tag);
      }
      // Id 227, item_live_share_patient; the longer tag of id 228 does not match here.
      case 227: {
        if ("layout/item_live_share_patient_0".equals(tag)) {
          return new ItemLiveSharePatientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_share_patient is invalid. Received: " + tag);
      }
      // Id 228, item_live_share_patient_group; (228 - 1) / 50 = 4.
      case 228: {
        if ("layout/item_live_share_patient_group_0".equals(tag)) {
          return new ItemLiveSharePatientGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_share_patient_group is invalid. Received: " + tag);
      }
      // Id 229, item_long_rx_drug; equals keeps it apart from id 230.
      case 229: {
        if ("layout/item_long_rx_drug_0".equals(tag)) {
          return new ItemLongRxDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_long_rx_drug is invalid. Received: " + tag);
      }
      // Id 230, item_long_rx_drug_name; a fresh binding per matching call.
      case 230: {
        if ("layout/item_long_rx_drug_name_0".equals(tag)) {
          return new ItemLongRxDrugNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_long_rx_drug_name is invalid. Received: " + tag);
      }
      // Id 231, item_manager_history_hebs_pres; the name is used as it stands.
      case 231: {
        if ("layout/item_manager_history_hebs_pres_0".equals(tag)) {
          return new ItemManagerHistoryHebsPresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_manager_history_hebs_pres is invalid. Received: " + tag);
      }
      // Id 232, item_manager_history_western_pres; (232 - 1) / 50 = 4.
      case 232: {
        if ("layout/item_manager_history_western_pres_0".equals(tag)) {
          return new ItemManagerHistoryWesternPresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_manager_history_western_pres is invalid. Received: " + tag);
      }
      // Id 233, item_my_herbs_standard_prescription; any other tag throws.
      case 233: {
        if ("layout/item_my_herbs_standard_prescription_0".equals(tag)) {
          return new ItemMyHerbsStandardPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_herbs_standard_prescription is invalid. Received: " + tag);
      }
      // Id 234, item_over_84day_drug, put at 234 in the static block.
      case 234: {
        if ("layout/item_over_84day_drug_0".equals(tag)) {
          return new ItemOver84dayDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_over_84day_drug is invalid. Received: " + tag);
      }
      // Id 235, item_over_age_drug_content; (235 - 1) / 50 = 4.
      case 235: {
        if ("layout/item_over_age_drug_content_0".equals(tag)) {
          return new ItemOverAgeDrugContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_over_age_drug_content is invalid. Received: " + tag);
      }
      // Id 236, item_papers_group_list; a tag mismatch throws with the received value.
      case 236: {
        if ("layout/item_papers_group_list_0".equals(tag)) {
          return new ItemPapersGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_papers_group_list is invalid. Received: " + tag);
      }
      // Id 237, item_pay_limit_herbs; getLayoutId maps its tag back to
      // R.layout.item_pay_limit_herbs.
      case 237: {
        if ("layout/item_pay_limit_herbs_0".equals(tag)) {
          return new ItemPayLimitHerbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_limit_herbs is invalid. Received: " + tag);
      }
      // Id 238, item_pharmacy_used_add_drug; (238 - 1) / 50 = 4.
      case 238: {
        if ("layout/item_pharmacy_used_add_drug_0".equals(tag)) {
          return new ItemPharmacyUsedAddDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pharmacy_used_add_drug is invalid. Received: " + tag);
      }
      // Id 239, item_practice_cert; each case returns or throws.
      case 239: {
        if ("layout/item_practice_cert_0".equals(tag)) {
          return new ItemPracticeCertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_practice_cert is invalid. Received: " + tag);
      }
      // Id 240, item_pre_drug; a mismatched tag throws.
      case 240: {
        if ("layout/item_pre_drug_0".equals(tag)) {
          return new ItemPreDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_drug is invalid. Received: " + tag);
      }
      // Id 241, item_pre_prescription; the longer tag of id 242 fails here.
      case 241: {
        if ("layout/item_pre_prescription_0".equals(tag)) {
          return new ItemPrePrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_prescription is invalid. Received: " + tag);
      }
      // Id 242, item_pre_prescription_drug; (242 - 1) / 50 = 4.
      case 242: {
        if ("layout/item_pre_prescription_drug_0".equals(tag)) {
          return new ItemPrePrescriptionDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_prescription_drug is invalid. Received: " + tag);
      }
      // Id 243, item_prescription_herbs, mapped from R.layout.item_prescription_herbs.
      case 243: {
        if ("layout/item_prescription_herbs_0".equals(tag)) {
          return new ItemPrescriptionHerbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_herbs is invalid. Received: " + tag);
      }
      // Id 244, item_propaganda; a different layout from fragment_propaganda at id 166.
      case 244: {
        if ("layout/item_propaganda_0".equals(tag)) {
          return new ItemPropagandaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_propaganda is invalid. Received: " + tag);
      }
      // Id 245, item_r40_image; (245 - 1) / 50 = 4.
      case 245: {
        if ("layout/item_r40_image_0".equals(tag)) {
          return new ItemR40ImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_r40_image is invalid. Received: " + tag);
      }
      // Id 246, item_recommend_drug_to_search; any other tag throws with the layout name in the
      // message.
      case 246: {
        if ("layout/item_recommend_drug_to_search_0".equals(tag)) {
          return new ItemRecommendDrugToSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_drug_to_search is invalid. Received: " + tag);
      }
      // Id 247, item_related_drug; a fresh binding per matching call.
      case 247: {
        if ("layout/item_related_drug_0".equals(tag)) {
          return new ItemRelatedDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_drug is invalid. Received: " + tag);
      }
      // Id 248, item_search_disease; (248 - 1) / 50 = 4.
      case 248: {
        if ("layout/item_search_disease_0".equals(tag)) {
          return new ItemSearchDiseaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_disease is invalid. Received: " + tag);
      }
      // Id 249, item_search_drug; equals keeps it apart from id 248.
      case 249: {
        if ("layout/item_search_drug_0".equals(tag)) {
          return new ItemSearchDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_drug is invalid. Received: " + tag);
      }
      // Id 250, item_search_new_herbs, the last id here; 251 routes to
      // internalGetViewDataBinding5.
      case 250: {
        if ("layout/item_search_new_herbs_0".equals(tag)) {
          return new ItemSearchNewHerbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_new_herbs is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 201 to 250; getDataBinder never passes such an id here.
    return null;
  }


  /**
   * Covers group 5, ids 251 to 300, of which only 251 to 266 are in use; the two ids after 264 are
   * the out-of-order additions.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // An id from 267 to 300 would be routed here by getDataBinder and, with no case, return null.
    switch(internalId) {
      // Id 251, item_service_time; (251 - 1) / 50 = 5 is the smallest id routed here.
      case  251: {
        if ("layout/item_service_time_0".equals(tag)) {
          return new ItemServiceTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_time is invalid. Received: " + tag);
      }
      // Id 252, item_suggest_drug; a mismatched tag throws.
      case  252: {
        if ("layout/item_suggest_drug_0".equals(tag)) {
          return new ItemSuggestDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_drug is invalid. Received: " + tag);
      }
      // Id 253, item_tip_dosage, mapped from R.layout.item_tip_dosage.
      case  253: {
        if ("layout/item_tip_dosage_0".equals(tag)) {
          return new ItemTipDosageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tip_dosage is invalid. Received: " + tag);
      }
      // Id 254, item_usage; (254 - 1) / 50 = 5, and its tag is a different string from pop_usage
      // at id 262.
      case  254: {
        if ("layout/item_usage_0".equals(tag)) {
          return new ItemUsageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_usage is invalid. Received: " + tag);
      }
      // Id 255, item_used_drugs; the longer tag of id 256 fails equals here.
      case  255: {
        if ("layout/item_used_drugs_0".equals(tag)) {
          return new ItemUsedDrugsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_used_drugs is invalid. Received: " + tag);
      }
      // Id 256, item_used_drugs_list; a fresh binding per matching call.
      case  256: {
        if ("layout/item_used_drugs_list_0".equals(tag)) {
          return new ItemUsedDrugsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_used_drugs_list is invalid. Received: " + tag);
      }
      // Id 257, item_used_herbs_prescription; (257 - 1) / 50 = 5.
      case  257: {
        if ("layout/item_used_herbs_prescription_0".equals(tag)) {
          return new ItemUsedHerbsPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_used_herbs_prescription is invalid. Received: " + tag);
      }
      // Id 258, item_used_western; any other tag throws with the received value.
      case  258: {
        if ("layout/item_used_western_0".equals(tag)) {
          return new ItemUsedWesternBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_used_western is invalid. Received: " + tag);
      }
      // Id 259, item_wester_drugs; the name is used as it stands.
      case  259: {
        if ("layout/item_wester_drugs_0".equals(tag)) {
          return new ItemWesterDrugsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wester_drugs is invalid. Received: " + tag);
      }
      // Id 260, layout_message_5004; its tag keeps the layout_ prefix of the name, giving
      // layout/layout_message_5004_0.
      case  260: {
        if ("layout/layout_message_5004_0".equals(tag)) {
          return new LayoutMessage5004BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_5004 is invalid. Received: " + tag);
      }
      // Id 261, pop_frequency_custom; (261 - 1) / 50 = 5.
      case  261: {
        if ("layout/pop_frequency_custom_0".equals(tag)) {
          return new PopFrequencyCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_frequency_custom is invalid. Received: " + tag);
      }
      // Id 262, pop_usage, put at 262 in the static block.
      case  262: {
        if ("layout/pop_usage_0".equals(tag)) {
          return new PopUsageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_usage is invalid. Received: " + tag);
      }
      // Id 263, view_herbs_diagnosis; a tag mismatch throws with the layout name in the message.
      case  263: {
        if ("layout/view_herbs_diagnosis_0".equals(tag)) {
          return new ViewHerbsDiagnosisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_herbs_diagnosis is invalid. Received: " + tag);
      }
      // Id 264, view_live_meeting_top, the last layout in name order; (264 - 1) / 50 = 5.
      case  264: {
        if ("layout/view_live_meeting_top_0".equals(tag)) {
          return new ViewLiveMeetingTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_meeting_top is invalid. Received: " + tag);
      }
      // Id 265, activity_live_pusher_pactivity, bound here rather than beside ids 23 and 24
      // because the dispatch follows the internal id, not the name.
      case  265: {
        if ("layout/activity_live_pusher_pactivity_0".equals(tag)) {
          return new ActivityLivePusherPactivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_pusher_pactivity is invalid. Received: " + tag);
      }
      // Id 266, fragment_new_home, the highest id; (266 - 1) / 50 = 5 keeps it in this method.
      case  266: {
        if ("layout/fragment_new_home_0".equals(tag)) {
          return new FragmentNewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_home is invalid. Received: " + tag);
      }
    }
    // Reached for ids 267 to 300, which no table entry produces today.
    return null;
  }

  /**
   * Example: R.layout.item_fee looks up to 208, (208 - 1) / 50 = 4 selects
   * internalGetViewDataBinding4, and a view tagged layout/item_fee_0 yields a new item_fee
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that was never put in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids not in the table skip straight to the final return null; all ids in use are 1 or more,
    // so none is lost here.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the chosen method, so the tag check there compares
      // against this same object.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with RuntimeException, before dispatch, so the group methods
        // never see a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Group 0: internal ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Group 1: internal ids 51 to 100, for example 92 since (92 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Group 2: internal ids 101 to 150; 101 lands here because (101 - 1) / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Group 3: internal ids 151 to 200.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Group 4: internal ids 201 to 250.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Group 5: internal ids 251 to 300, of which 251 to 266 exist.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is unknown; an internal id above 300 would also end here, since
    // no group past 5 is dispatched.
    return null;
  }

  /**
   * Every path ends in null or the no-tag exception; for a known layout the only work done is
   * checking that the first view carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Throws the same message as the single-view overload when the first view has no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layout ids and for tagged views of known layouts.
    return null;
  }

  /**
   * Example: "layout/item_fee_0" returns R.layout.item_fee, while a tag with any other suffix or
   * an unknown name returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first call here reads InnerLayoutIdLookup.sKeys and so runs that class's static block,
    // filling the map once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored id, or returns 0 when the map has no such key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is stored, so convertBrIdToString(0) gives "_all" and any other id gives null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding new mapper objects on every call; nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of add calls that follow, so the list does not grow
    // while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.doctor.cloud.DataBinderMapperImpl());
    result.add(new com.zenrilix.common.DataBinderMapperImpl());
    result.add(new com.zenrilix.user.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tim.uikit.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuibarrage.DataBinderMapperImpl());
    return result;
  }


  /** Maps layout tag keys to their layout resource ids. */
  private static class InnerLayoutIdLookup {
    /**
     * getLayoutId is the only reader; keys are the exact tag strings the case methods accept and
     * values are layout ids, the reverse of the tag check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(264);

    static {
      // Each key equals the tag literal of one case, so getLayoutId on this key returns the layout
      // id that maps to internal id 1.
      sKeys.put("layout/activity_agreement_rx_info_0", R.layout.activity_agreement_rx_info);
      sKeys.put("layout/activity_call_video_0", R.layout.activity_call_video);
      sKeys.put("layout/activity_chat_new_0", R.layout.activity_chat_new);
      sKeys.put("layout/activity_checklist_0", R.layout.activity_checklist);
      sKeys.put("layout/activity_checklist_detail_0", R.layout.activity_checklist_detail);
      sKeys.put("layout/activity_consultation_fee_service_setting_0", R.layout.activity_consultation_fee_service_setting);
      sKeys.put("layout/activity_drugs_details_0", R.layout.activity_drugs_details);
      sKeys.put("layout/activity_edit_herbs_template_0", R.layout.activity_edit_herbs_template);
      sKeys.put("layout/activity_edit_paper_label_0", R.layout.activity_edit_paper_label);
      sKeys.put("layout/activity_edit_patient_info_0", R.layout.activity_edit_patient_info);
      sKeys.put("layout/activity_edit_western_template_0", R.layout.activity_edit_western_template);
      sKeys.put("layout/activity_edtit_prescription_0", R.layout.activity_edtit_prescription);
      sKeys.put("layout/activity_ext_route_0", R.layout.activity_ext_route);
      sKeys.put("layout/activity_face_start_0", R.layout.activity_face_start);
      sKeys.put("layout/activity_herbs_prescription_detail_0", R.layout.activity_herbs_prescription_detail);
      sKeys.put("layout/activity_kotlin_0", R.layout.activity_kotlin);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_live_main_0", R.layout.activity_live_main);
      sKeys.put("layout/activity_live_meeting_push_0", R.layout.activity_live_meeting_push);
      sKeys.put("layout/activity_live_meeting_push_land_0", R.layout.activity_live_meeting_push_land);
      sKeys.put("layout/activity_live_new_player_0", R.layout.activity_live_new_player);
      sKeys.put("layout/activity_live_player_0", R.layout.activity_live_player);
      sKeys.put("layout/activity_live_pusher_land_0", R.layout.activity_live_pusher_land);
      sKeys.put("layout/activity_live_pusher_portrait_0", R.layout.activity_live_pusher_portrait);
      sKeys.put("layout/activity_modify_pre_prescription_0", R.layout.activity_modify_pre_prescription);
      sKeys.put("layout/activity_new_webview_0", R.layout.activity_new_webview);
      sKeys.put("layout/activity_not_group_patient_0", R.layout.activity_not_group_patient);
      sKeys.put("layout/activity_phrase_new_0", R.layout.activity_phrase_new);
      sKeys.put("layout/activity_pre_prescription_drug_detail_0", R.layout.activity_pre_prescription_drug_detail);
      sKeys.put("layout/activity_pre_prescription_list_0", R.layout.activity_pre_prescription_list);
      sKeys.put("layout/activity_prescription_0", R.layout.activity_prescription);
      sKeys.put("layout/activity_prescription_chinese_0", R.layout.activity_prescription_chinese);
      sKeys.put("layout/activity_realname_auth_0", R.layout.activity_realname_auth);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_agreement_rx_0", R.layout.activity_search_agreement_rx);
      sKeys.put("layout/activity_search_basic_0", R.layout.activity_search_basic);
      sKeys.put("layout/activity_service_setting_0", R.layout.activity_service_setting);
      sKeys.put("layout/activity_setting_service_time_0", R.layout.activity_setting_service_time);
      sKeys.put("layout/activity_share_flutter_0", R.layout.activity_share_flutter);
      sKeys.put("layout/activity_share_qr_0", R.layout.activity_share_qr);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_telephone_inquiry_setting_0", R.layout.activity_telephone_inquiry_setting);
      sKeys.put("layout/activity_transfer_history_msg_0", R.layout.activity_transfer_history_msg);
      sKeys.put("layout/activity_video_inquiry_setting_0", R.layout.activity_video_inquiry_setting);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_withdrawal_auth_0", R.layout.activity_withdrawal_auth);
      sKeys.put("layout/dialog_agree_login_0", R.layout.dialog_agree_login);
      sKeys.put("layout/dialog_agreement_rx_audit_0", R.layout.dialog_agreement_rx_audit);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/dialog_audi_drug_0", R.layout.dialog_audi_drug);
      sKeys.put("layout/dialog_basic_title_tip_0", R.layout.dialog_basic_title_tip);
      sKeys.put("layout/dialog_check_herbs_0", R.layout.dialog_check_herbs);
      sKeys.put("layout/dialog_check_single_herbs_0", R.layout.dialog_check_single_herbs);
      sKeys.put("layout/dialog_checklist_0", R.layout.dialog_checklist);
      sKeys.put("layout/dialog_clear_herbs_tip_0", R.layout.dialog_clear_herbs_tip);
      sKeys.put("layout/dialog_clear_search_record_0", R.layout.dialog_clear_search_record);
      sKeys.put("layout/dialog_commit_durg_tip_0", R.layout.dialog_commit_durg_tip);
      sKeys.put("layout/dialog_consultation_fee_refund_0", R.layout.dialog_consultation_fee_refund);
      sKeys.put("layout/dialog_create_live_0", R.layout.dialog_create_live);
      sKeys.put("layout/dialog_create_paper_label_0", R.layout.dialog_create_paper_label);
      sKeys.put("layout/dialog_custiom_service_fee_setting_0", R.layout.dialog_custiom_service_fee_setting);
      sKeys.put("layout/dialog_custom_usage_time_0", R.layout.dialog_custom_usage_time);
      sKeys.put("layout/dialog_default_fee_setting_0", R.layout.dialog_default_fee_setting);
      sKeys.put("layout/dialog_default_inquiry_fee_0", R.layout.dialog_default_inquiry_fee);
      sKeys.put("layout/dialog_delete_paper_label_0", R.layout.dialog_delete_paper_label);
      sKeys.put("layout/dialog_dosage_tip_0", R.layout.dialog_dosage_tip);
      sKeys.put("layout/dialog_drug_dosage_limit_0", R.layout.dialog_drug_dosage_limit);
      sKeys.put("layout/dialog_drug_risk_0", R.layout.dialog_drug_risk);
      sKeys.put("layout/dialog_drugs_list_0", R.layout.dialog_drugs_list);
      sKeys.put("layout/dialog_herbs_over_n_0", R.layout.dialog_herbs_over_n);
      sKeys.put("layout/dialog_herbs_pament_limit_0", R.layout.dialog_herbs_pament_limit);
      sKeys.put("layout/dialog_herbs_search_0", R.layout.dialog_herbs_search);
      sKeys.put("layout/dialog_herbs_search_disease_0", R.layout.dialog_herbs_search_disease);
      sKeys.put("layout/dialog_input_herbs_weight_0", R.layout.dialog_input_herbs_weight);
      sKeys.put("layout/dialog_input_inquiry_fee_0", R.layout.dialog_input_inquiry_fee);
      sKeys.put("layout/dialog_insurance_consultation_refund_tip_0", R.layout.dialog_insurance_consultation_refund_tip);
      sKeys.put("layout/dialog_insurance_limit_tips_0", R.layout.dialog_insurance_limit_tips);
      sKeys.put("layout/dialog_issuance_live_0", R.layout.dialog_issuance_live);
      sKeys.put("layout/dialog_live_input_title_0", R.layout.dialog_live_input_title);
      sKeys.put("layout/dialog_live_protocol_0", R.layout.dialog_live_protocol);
      sKeys.put("layout/dialog_live_share_0", R.layout.dialog_live_share);
      sKeys.put("layout/dialog_live_time_select_0", R.layout.dialog_live_time_select);
      sKeys.put("layout/dialog_long_rx_limit_0", R.layout.dialog_long_rx_limit);
      sKeys.put("layout/dialog_look_herbs_statistics_0", R.layout.dialog_look_herbs_statistics);
      sKeys.put("layout/dialog_look_pre_details_0", R.layout.dialog_look_pre_details);
      sKeys.put("layout/dialog_look_tip_0", R.layout.dialog_look_tip);
      sKeys.put("layout/dialog_major_0", R.layout.dialog_major);
      sKeys.put("layout/dialog_over_84day_0", R.layout.dialog_over_84day);
      sKeys.put("layout/dialog_over_84day_pre_0", R.layout.dialog_over_84day_pre);
      sKeys.put("layout/dialog_over_90day_0", R.layout.dialog_over_90day);
      sKeys.put("layout/dialog_over_age_0", R.layout.dialog_over_age);
      sKeys.put("layout/dialog_paper_tip_0", R.layout.dialog_paper_tip);
      sKeys.put("layout/dialog_papers_group_0", R.layout.dialog_papers_group);
      sKeys.put("layout/dialog_papers_new_input_0", R.layout.dialog_papers_new_input);
      sKeys.put("layout/dialog_pescription_template_adjust_guideonce_0", R.layout.dialog_pescription_template_adjust_guideonce);
      sKeys.put("layout/dialog_pre_doctor_tips_0", R.layout.dialog_pre_doctor_tips);
      sKeys.put("layout/dialog_prescription_0", R.layout.dialog_prescription);
      sKeys.put("layout/dialog_prescription_compliance_0", R.layout.dialog_prescription_compliance);
      sKeys.put("layout/dialog_prescription_tip_0", R.layout.dialog_prescription_tip);
      // Insertion order does not matter in a HashMap; this entry and the next follow the internal
      // ids 100 and 101.
      sKeys.put("layout/dialog_re_anth_0", R.layout.dialog_re_anth);
      sKeys.put("layout/dialog_realname_tip_0", R.layout.dialog_realname_tip);
      sKeys.put("layout/dialog_recommend_pharmacy_0", R.layout.dialog_recommend_pharmacy);
      sKeys.put("layout/dialog_referral_0", R.layout.dialog_referral);
      sKeys.put("layout/dialog_reimburse_type_0", R.layout.dialog_reimburse_type);
      sKeys.put("layout/dialog_reimburse_type_only_slow_0", R.layout.dialog_reimburse_type_only_slow);
      sKeys.put("layout/dialog_remove_patient_0", R.layout.dialog_remove_patient);
      sKeys.put("layout/dialog_replace_herbs_tip_0", R.layout.dialog_replace_herbs_tip);
      sKeys.put("layout/dialog_select_add_pre_0", R.layout.dialog_select_add_pre);
      sKeys.put("layout/dialog_select_decoction_method_0", R.layout.dialog_select_decoction_method);
      sKeys.put("layout/dialog_select_fee_0", R.layout.dialog_select_fee);
      sKeys.put("layout/dialog_select_pre_type_0", R.layout.dialog_select_pre_type);
      sKeys.put("layout/dialog_self_pay_over_84_day_0", R.layout.dialog_self_pay_over_84_day);
      sKeys.put("layout/dialog_send_ncard_0", R.layout.dialog_send_ncard);
      sKeys.put("layout/dialog_service_fee_setting_0", R.layout.dialog_service_fee_setting);
      sKeys.put("layout/dialog_service_fee_tip_0", R.layout.dialog_service_fee_tip);
      sKeys.put("layout/dialog_set_inquiry_free_0", R.layout.dialog_set_inquiry_free);
      sKeys.put("layout/dialog_set_patient_fee_consultation_0", R.layout.dialog_set_patient_fee_consultation);
      sKeys.put("layout/dialog_set_pre_name_0", R.layout.dialog_set_pre_name);
      sKeys.put("layout/dialog_share_meeting_live_0", R.layout.dialog_share_meeting_live);
      sKeys.put("layout/dialog_show_doc_0", R.layout.dialog_show_doc);
      sKeys.put("layout/dialog_start_live_0", R.layout.dialog_start_live);
      sKeys.put("layout/dialog_switch_patient_0", R.layout.dialog_switch_patient);
      sKeys.put("layout/dialog_switch_state_0", R.layout.dialog_switch_state);
      sKeys.put("layout/dialog_system_maintenance_tip_0", R.layout.dialog_system_maintenance_tip);
      sKeys.put("layout/dialog_update_weight_0", R.layout.dialog_update_weight);
      sKeys.put("layout/dialog_used_drug_add_drug_adjust_guideonce_0", R.layout.dialog_used_drug_add_drug_adjust_guideonce);
      sKeys.put("layout/dialog_used_drug_adjust_guideonce_0", R.layout.dialog_used_drug_adjust_guideonce);
      sKeys.put("layout/fragment_add_checklist_0", R.layout.fragment_add_checklist);
      sKeys.put("layout/fragment_agreement_rx_0", R.layout.fragment_agreement_rx);
      sKeys.put("layout/fragment_agreement_rx_drug_info_0", R.layout.fragment_agreement_rx_drug_info);
      sKeys.put("layout/fragment_all_pre_prescription_0", R.layout.fragment_all_pre_prescription);
      sKeys.put("layout/fragment_auth_audit_0", R.layout.fragment_auth_audit);
      sKeys.put("layout/fragment_auth_home_0", R.layout.fragment_auth_home);
      sKeys.put("layout/fragment_buttom_statistics_0", R.layout.fragment_buttom_statistics);
      sKeys.put("layout/fragment_cert_example_0", R.layout.fragment_cert_example);
      sKeys.put("layout/fragment_chat_new_0", R.layout.fragment_chat_new);
      sKeys.put("layout/fragment_checklist_first_0", R.layout.fragment_checklist_first);
      sKeys.put("layout/fragment_classic_herbs_prescription_0", R.layout.fragment_classic_herbs_prescription);
      sKeys.put("layout/fragment_create_live_0", R.layout.fragment_create_live);
      sKeys.put("layout/fragment_doctor_order_0", R.layout.fragment_doctor_order);
      sKeys.put("layout/fragment_drug_add_0", R.layout.fragment_drug_add);
      sKeys.put("layout/fragment_drug_info_0", R.layout.fragment_drug_info);
      sKeys.put("layout/fragment_edit_herbs_0", R.layout.fragment_edit_herbs);
      sKeys.put("layout/fragment_edit_paper_label_0", R.layout.fragment_edit_paper_label);
      sKeys.put("layout/fragment_herbs_detals_0", R.layout.fragment_herbs_detals);
      sKeys.put("layout/fragment_history_herbs_prescription_0", R.layout.fragment_history_herbs_prescription);
      sKeys.put("layout/fragment_input_chat_0", R.layout.fragment_input_chat);
      sKeys.put("layout/fragment_live_list_0", R.layout.fragment_live_list);
      sKeys.put("layout/fragment_live_meeting_player_0", R.layout.fragment_live_meeting_player);
      sKeys.put("layout/fragment_live_meeting_push_0", R.layout.fragment_live_meeting_push);
      sKeys.put("layout/fragment_live_player_jc_0", R.layout.fragment_live_player_jc);
      sKeys.put("layout/fragment_live_pre_0", R.layout.fragment_live_pre);
      sKeys.put("layout/fragment_live_push_camera_0", R.layout.fragment_live_push_camera);
      sKeys.put("layout/fragment_live_push_jc_0", R.layout.fragment_live_push_jc);
      sKeys.put("layout/fragment_manager_history_per_0", R.layout.fragment_manager_history_per);
      sKeys.put("layout/fragment_manager_used_prescribe_0", R.layout.fragment_manager_used_prescribe);
      sKeys.put("layout/fragment_my_herbs_prescription_0", R.layout.fragment_my_herbs_prescription);
      sKeys.put("layout/fragment_my_paper_0", R.layout.fragment_my_paper);
      sKeys.put("layout/fragment_my_prescription_list_0", R.layout.fragment_my_prescription_list);
      sKeys.put("layout/fragment_no_data_search_0", R.layout.fragment_no_data_search);
      sKeys.put("layout/fragment_pharmacy_used_add_drug_0", R.layout.fragment_pharmacy_used_add_drug);
      sKeys.put("layout/fragment_prescribe_template_0", R.layout.fragment_prescribe_template);
      sKeys.put("layout/fragment_prescription_chinese_0", R.layout.fragment_prescription_chinese);
      sKeys.put("layout/fragment_prescription_standard_0", R.layout.fragment_prescription_standard);
      sKeys.put("layout/fragment_preview_pre_chinese_0", R.layout.fragment_preview_pre_chinese);
      sKeys.put("layout/fragment_propaganda_0", R.layout.fragment_propaganda);
      sKeys.put("layout/fragment_realname_auth_0", R.layout.fragment_realname_auth);
      sKeys.put("layout/fragment_realname_auth_suc_0", R.layout.fragment_realname_auth_suc);
      sKeys.put("layout/fragment_search_classic_herbs_pre_0", R.layout.fragment_search_classic_herbs_pre);
      sKeys.put("layout/fragment_search_def_0", R.layout.fragment_search_def);
      sKeys.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_serve_chat_0", R.layout.fragment_serve_chat);
      sKeys.put("layout/fragment_start_live_0", R.layout.fragment_start_live);
      sKeys.put("layout/fragment_suggest_0", R.layout.fragment_suggest);
      sKeys.put("layout/fragment_supplier_list_0", R.layout.fragment_supplier_list);
      sKeys.put("layout/fragment_used_drugs_list_0", R.layout.fragment_used_drugs_list);
      sKeys.put("layout/fragment_used_paper_0", R.layout.fragment_used_paper);
      sKeys.put("layout/inc_checklist_btn_0", R.layout.inc_checklist_btn);
      sKeys.put("layout/include_floating_button_0", R.layout.include_floating_button);
      sKeys.put("layout/include_pharmacy_bottom_layout_0", R.layout.include_pharmacy_bottom_layout);
      sKeys.put("layout/item_add_diagnosis_0", R.layout.item_add_diagnosis);
      sKeys.put("layout/item_agreement_rx_info_title_0", R.layout.item_agreement_rx_info_title);
      sKeys.put("layout/item_agreement_rx_leve1_0", R.layout.item_agreement_rx_leve1);
      sKeys.put("layout/item_agreement_rx_leve2_0", R.layout.item_agreement_rx_leve2);
      sKeys.put("layout/item_agreement_rx_leve3_0", R.layout.item_agreement_rx_leve3);
      sKeys.put("layout/item_agreement_rx_leve4_0", R.layout.item_agreement_rx_leve4);
      sKeys.put("layout/item_agreement_rx_main_img_0", R.layout.item_agreement_rx_main_img);
      sKeys.put("layout/item_audi_drug_content_0", R.layout.item_audi_drug_content);
      sKeys.put("layout/item_auth_cert_0", R.layout.item_auth_cert);
      sKeys.put("layout/item_check_pro_0", R.layout.item_check_pro);
      sKeys.put("layout/item_check_type_0", R.layout.item_check_type);
      sKeys.put("layout/item_checklist_category_0", R.layout.item_checklist_category);
      sKeys.put("layout/item_checklist_detail_0", R.layout.item_checklist_detail);
      sKeys.put("layout/item_checklist_detail_pro_0", R.layout.item_checklist_detail_pro);
      sKeys.put("layout/item_checklist_edit_0", R.layout.item_checklist_edit);
      sKeys.put("layout/item_checklist_text_0", R.layout.item_checklist_text);
      sKeys.put("layout/item_classic_herbs_prescription_0", R.layout.item_classic_herbs_prescription);
      sKeys.put("layout/item_de_selector_0", R.layout.item_de_selector);
      sKeys.put("layout/item_diagnosis_0", R.layout.item_diagnosis);
      sKeys.put("layout/item_diagnosis_state_0", R.layout.item_diagnosis_state);
      sKeys.put("layout/item_dialog_check_pro_0", R.layout.item_dialog_check_pro);
      sKeys.put("layout/item_diseases_0", R.layout.item_diseases);
      sKeys.put("layout/item_drug_demand_0", R.layout.item_drug_demand);
      sKeys.put("layout/item_drug_diagnosis_0", R.layout.item_drug_diagnosis);
      sKeys.put("layout/item_drug_notify_0", R.layout.item_drug_notify);
      sKeys.put("layout/item_edit_paper_label_0", R.layout.item_edit_paper_label);
      sKeys.put("layout/item_fee_0", R.layout.item_fee);
      sKeys.put("layout/item_herbs_detail_0", R.layout.item_herbs_detail);
      sKeys.put("layout/item_herbs_diagnosis_0", R.layout.item_herbs_diagnosis);
      sKeys.put("layout/item_herbs_dosage_0", R.layout.item_herbs_dosage);
      sKeys.put("layout/item_herbs_info_0", R.layout.item_herbs_info);
      sKeys.put("layout/item_herbs_prescription_0", R.layout.item_herbs_prescription);
      sKeys.put("layout/item_herbs_prescrition_type_0", R.layout.item_herbs_prescrition_type);
      sKeys.put("layout/item_herbs_supplier_0", R.layout.item_herbs_supplier);
      sKeys.put("layout/item_history_diagnosis_0", R.layout.item_history_diagnosis);
      sKeys.put("layout/item_history_herbs_prescri_0", R.layout.item_history_herbs_prescri);
      sKeys.put("layout/item_im_chat_record_0", R.layout.item_im_chat_record);
      sKeys.put("layout/item_in_edit_prescription_0", R.layout.item_in_edit_prescription);
      sKeys.put("layout/item_inquiry_patient_0", R.layout.item_inquiry_patient);
      sKeys.put("layout/item_live_doc_0", R.layout.item_live_doc);
      sKeys.put("layout/item_live_list_0", R.layout.item_live_list);
      sKeys.put("layout/item_live_list_meeting_0", R.layout.item_live_list_meeting);
      sKeys.put("layout/item_live_page_0", R.layout.item_live_page);
      sKeys.put("layout/item_live_preview_0", R.layout.item_live_preview);
      sKeys.put("layout/item_live_preview_meeting_0", R.layout.item_live_preview_meeting);
      sKeys.put("layout/item_live_share_patient_0", R.layout.item_live_share_patient);
      sKeys.put("layout/item_live_share_patient_group_0", R.layout.item_live_share_patient_group);
      sKeys.put("layout/item_long_rx_drug_0", R.layout.item_long_rx_drug);
      sKeys.put("layout/item_long_rx_drug_name_0", R.layout.item_long_rx_drug_name);
      sKeys.put("layout/item_manager_history_hebs_pres_0", R.layout.item_manager_history_hebs_pres);
      sKeys.put("layout/item_manager_history_western_pres_0", R.layout.item_manager_history_western_pres);
      sKeys.put("layout/item_my_herbs_standard_prescription_0", R.layout.item_my_herbs_standard_prescription);
      sKeys.put("layout/item_over_84day_drug_0", R.layout.item_over_84day_drug);
      sKeys.put("layout/item_over_age_drug_content_0", R.layout.item_over_age_drug_content);
      sKeys.put("layout/item_papers_group_list_0", R.layout.item_papers_group_list);
      sKeys.put("layout/item_pay_limit_herbs_0", R.layout.item_pay_limit_herbs);
      sKeys.put("layout/item_pharmacy_used_add_drug_0", R.layout.item_pharmacy_used_add_drug);
      sKeys.put("layout/item_practice_cert_0", R.layout.item_practice_cert);
      sKeys.put("layout/item_pre_drug_0", R.layout.item_pre_drug);
      sKeys.put("layout/item_pre_prescription_0", R.layout.item_pre_prescription);
      sKeys.put("layout/item_pre_prescription_drug_0", R.layout.item_pre_prescription_drug);
      sKeys.put("layout/item_prescription_herbs_0", R.layout.item_prescription_herbs);
      sKeys.put("layout/item_propaganda_0", R.layout.item_propaganda);
      sKeys.put("layout/item_r40_image_0", R.layout.item_r40_image);
      sKeys.put("layout/item_recommend_drug_to_search_0", R.layout.item_recommend_drug_to_search);
      sKeys.put("layout/item_related_drug_0", R.layout.item_related_drug);
      sKeys.put("layout/item_search_disease_0", R.layout.item_search_disease);
      sKeys.put("layout/item_search_drug_0", R.layout.item_search_drug);
      sKeys.put("layout/item_search_new_herbs_0", R.layout.item_search_new_herbs);
      sKeys.put("layout/item_service_time_0", R.layout.item_service_time);
      sKeys.put("layout/item_suggest_drug_0", R.layout.item_suggest_drug);
      sKeys.put("layout/item_tip_dosage_0", R.layout.item_tip_dosage);
      sKeys.put("layout/item_usage_0", R.layout.item_usage);
      sKeys.put("layout/item_used_drugs_0", R.layout.item_used_drugs);
      sKeys.put("layout/item_used_drugs_list_0", R.layout.item_used_drugs_list);
      sKeys.put("layout/item_used_herbs_prescription_0", R.layout.item_used_herbs_prescription);
      sKeys.put("layout/item_used_western_0", R.layout.item_used_western);
      sKeys.put("layout/item_wester_drugs_0", R.layout.item_wester_drugs);
      sKeys.put("layout/layout_message_5004_0", R.layout.layout_message_5004);
      sKeys.put("layout/pop_frequency_custom_0", R.layout.pop_frequency_custom);
      sKeys.put("layout/pop_usage_0", R.layout.pop_usage);
      sKeys.put("layout/view_herbs_diagnosis_0", R.layout.view_herbs_diagnosis);
      sKeys.put("layout/view_live_meeting_top_0", R.layout.view_live_meeting_top);
      // Added after the name-ordered run, matching its internal id 265 in the static block and
      // case 265.
      sKeys.put("layout/activity_live_pusher_pactivity_0", R.layout.activity_live_pusher_pactivity);
      // Last entry; the map then holds one key per layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_new_home_0", R.layout.fragment_new_home);
    }
  }

  /** Maps binding resource ids to their names. */
  private static class InnerBrLookup {
    /**
     * Holds the single id-to-name pair that convertBrIdToString reads; its static block runs the
     * first time sKeys is used.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only key, so every other id passed to convertBrIdToString yields null.
      sKeys.put(0, "_all");
    }
  }
}
