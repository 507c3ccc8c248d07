package com.zenrilix.doctorapp;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Extends androidx.databinding's DataBinderMapper, the type data binding uses to resolve layouts.
 * The numbers below are private to this class, so they only matter as entries inside it and are
 * not Android resource ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each constant is a distinct slot in the range 1 to 264, with no gaps and no repeats, and 0 is
   * left unused. If two layouts shared a value, they could not be told apart once looked up by
   * number. A new layout should take the next free value, 265, rather than reuse an existing one.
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

  private static final int LAYOUT_ACTIVITYWITHDRAWALAUTH = 46;

  /**
   * The DIALOG names occupy the run from 47 to 127, straight after the ACTIVITY run from 1 to 46.
   * Each prefix keeps one contiguous block.
   */
  private static final int LAYOUT_DIALOGAGREELOGIN = 47;

  private static final int LAYOUT_DIALOGAGREEMENTRXAUDIT = 48;

  private static final int LAYOUT_DIALOGAPPUPDATE = 49;

  private static final int LAYOUT_DIALOGAUDIDRUG = 50;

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
   * The values stop following declaration order here. This one is 93 and PAPERSNEWINPUT is 94, yet
   * PAPERTIP, declared after both, is 92. Moving these lines around is harmless. Renumbering any
   * of them changes which slot each layout owns, so keep each name with its current number.
   */
  private static final int LAYOUT_DIALOGPAPERSGROUP = 93;

  private static final int LAYOUT_DIALOGPAPERSNEWINPUT = 94;

  private static final int LAYOUT_DIALOGPAPERTIP = 92;

  private static final int LAYOUT_DIALOGPESCRIPTIONTEMPLATEADJUSTGUIDEONCE = 95;

  private static final int LAYOUT_DIALOGPREDOCTORTIPS = 96;

  private static final int LAYOUT_DIALOGPRESCRIPTION = 97;

  private static final int LAYOUT_DIALOGPRESCRIPTIONCOMPLIANCE = 98;

  private static final int LAYOUT_DIALOGPRESCRIPTIONTIP = 99;

  /**
   * The same holds here: REALNAMETIP is 101, and REANTH, declared just below it, is 100. Together
   * with the 92 to 94 trio this still covers 1 to 264 exactly once. If one of these two numbers is
   * swapped, the other must be swapped with it, or a value gets repeated and another goes missing.
   */
  private static final int LAYOUT_DIALOGREALNAMETIP = 101;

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

  private static final int LAYOUT_DIALOGUSEDDRUGADJUSTGUIDEONCE = 127;

  /**
   * The FRAGMENT names occupy 128 to 178. The INC, INCLUDE, ITEM, LAYOUT, POP and VIEW names that
   * follow take 179 to 264.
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

  private static final int LAYOUT_FRAGMENTLIVEMEETINGPUSH = 150;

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

  private static final int LAYOUT_FRAGMENTUSEDPAPER = 178;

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

  private static final int LAYOUT_ITEMDIAGNOSIS = 200;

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

  private static final int LAYOUT_ITEMSEARCHNEWHERBS = 250;

  private static final int LAYOUT_ITEMSERVICETIME = 251;

  private static final int LAYOUT_ITEMSUGGESTDRUG = 252;

  private static final int LAYOUT_ITEMTIPDOSAGE = 253;

  private static final int LAYOUT_ITEMUSAGE = 254;

  private static final int LAYOUT_ITEMUSEDDRUGS = 255;

  private static final int LAYOUT_ITEMUSEDDRUGSLIST = 256;

  private static final int LAYOUT_ITEMUSEDHERBSPRESCRIPTION = 257;

  private static final int LAYOUT_ITEMUSEDWESTERN = 258;

  private static final int LAYOUT_ITEMWESTERDRUGS = 259;

  private static final int LAYOUT_LAYOUTMESSAGE5004 = 260;

  private static final int LAYOUT_POPFREQUENCYCUSTOM = 261;

  private static final int LAYOUT_POPUSAGE = 262;

  private static final int LAYOUT_VIEWHERBSDIAGNOSIS = 263;

  /**
   * This is the last and highest slot, 264. The capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * matches it, so raising the top value without raising that capacity only costs a resize.
   */
  private static final int LAYOUT_VIEWLIVEMEETINGTOP = 264;

  /**
   * The initial capacity of 264 equals both the number of constants above and the highest of them,
   * so one entry per layout fits without the array growing. SparseIntArray.get returns 0 for a
   * missing key, and no constant here uses 0, so a 0 result can only mean there was no entry.
   * Going past 264 still works, because the array just resizes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(264);
}
