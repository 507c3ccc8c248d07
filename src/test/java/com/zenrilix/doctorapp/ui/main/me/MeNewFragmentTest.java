/*
 * Tests the doctor's Me tab: the profile header, the web pages it opens, and each certification
 * path it leads to. These paths are basic info and professional papers, the real-name ID card, the
 * withdrawal card and qualification, and the multi-site declaration. Most tests set the doctor's
 * state by editing the info JSON in the server's store before openMeTab, then read the same object
 * and AuthArea's uploads to see what the app saved. openMeTab keeps the main activity in main,
 * which later nextStarted calls read. Results crossing activities are handed back with
 * receiveResult, and photos reach the picker's listener through pickFromGallery.
 */
package com.zenrilix.doctorapp.ui.main.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.user.ChooseHospitalActivity;
import com.zenrilix.user.DoctorCertActivity;
import com.zenrilix.user.EditImageActivity;
import com.zenrilix.user.InputInfoActivity;
import com.zenrilix.user.MultiSiteMedicalActivity;
import com.zenrilix.user.ShowImgActivity;
import com.zenrilix.common.ChatInfo;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.zenrilix.doctorapp.ui.main.auth.RealNameAuthActivity;
import com.zenrilix.doctorapp.ui.main.auth.WithdrawalAuthActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.AuthArea;
import standin.backend.Seed;
import standin.backend.Store;

/** The Me tab: the doctor's profile and certification state, its web pages, and the way to certify. */
public class MeNewFragmentTest extends AppTest {

    /** The kept login as a login on an earlier start leaves it: the session in use and the profile too. */
    @Override
    protected void keepLogin() {
        // Copies the kept login token, user sig and user id into the session slots in use. It also
        // saves the seeded doctor's info from the store, parsed by Gson into DoctorData, as the
        // local profile.
        super.keepLogin();
        UserDao.setToken(UserDao.getLoginToken());
        UserDao.setUserSig(UserDao.getLoginUserSig());
        UserDao.setUserId(UserDao.getLoginUserId());
        DoctorDao.saveDoctorData(new Gson().fromJson(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info, DoctorData.class));
    }

    /**
     * Set by openMeTab. Tests read what it started with nextStarted(main), so openMeTab has to run
     * first.
     */
    private MainActivity main;

    private View openMeTab() throws InterruptedException {
        main = startSignedIn();
        // navigation_notifications is the Me tab's item. The view returned is that of the attached
        // MeNewFragment, and the method throws if none is attached.
        tap(main.findViewById(R.id.navigation_notifications));
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeNewFragment) return f.getView();
        }
        throw new AssertionError("no Me tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Each call consumes the next intent main started and requires it to name WebViewActivity. It
     * returns the "url" extra, which the test compares by its ending only.
     */
    private String pageOpenedBy(View root, int id) throws InterruptedException {
        tap(root.findViewById(id));
        Intent page = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        idle();
        return page.getStringExtra("url");
    }

    @Test
    public void meTabShowsTheCertifiedProfileAndOpensItsPages() throws Exception {
        View me = openMeTab();
        // The seeded doctor is certified: name, title and department show, the cert badge is
        // visible, and the arrow to certify is hidden.
        assertEquals("李明", text(me, R.id.tv_doctor_name));
        assertEquals("主治医师", text(me, R.id.tv_doctor_level));
        assertEquals("内科", text(me, R.id.tv_admin_office));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_icon_cert).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ivGoCert).getVisibility());

        assertTrue(pageOpenedBy(me, R.id.cl_go_info).endsWith("/user/personalinfo"));
        assertTrue(pageOpenedBy(me, R.id.clSign).endsWith("/user/signaturePadView"));
        assertTrue(pageOpenedBy(me, R.id.ll_remove).endsWith("/patient/blockList"));
        assertTrue(pageOpenedBy(me, R.id.ll_setting).endsWith("setting"));
    }

    @Test
    public void basicInfoIsFilledFromTheMeTabAndSaved() throws Exception {
        Store.Doctor doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
        // With state 4 and empty name, department and title, the Me tab's arrow leads to the
        // basic-info screen.
        doctor.info.addProperty("certificateState", 4);   // CERT_INIT: a fresh sign-up
        doctor.info.addProperty("realName", "");
        doctor.info.addProperty("adminOffice", "");
        doctor.info.addProperty("professionalTitle", "");
        View me = openMeTab();
        tap(me.findViewById(R.id.ivGoCert));
        InputInfoActivity info = open(InputInfoActivity.class, nextStarted(main));
        ((EditText) info.findViewById(R.id.etDoctorName)).setText("王建");

        // Tapping the hospital field starts ChooseHospitalActivity. The chooser is built from that
        // very intent, so its result can be handed back against it.
        tap(info.findViewById(R.id.etHospital));
        Intent choose = nextStarted(info);
        ChooseHospitalActivity hospitals = open(ChooseHospitalActivity.class, choose);
        ((EditText) hospitals.findViewById(R.id.et_search)).setText("人民");
        View list = hospitals.getWindow().getDecorView();
        // Typing "人民" filters the list, and the hospital's row is its label's parent.
        await(() -> find(list, "市第一人民医院") != null);
        tap((View) find(list, "市第一人民医院").getParent());
        // The chooser's result code and intent are delivered to info by hand, since Robolectric
        // does not pass results between separately built activities.
        shadowOf(info).receiveResult(choose, shadowOf(hospitals).getResultCode(), shadowOf(hospitals).getResultIntent());

        tap(info.findViewById(R.id.etKs));
        View departments = dialogView();
        tap((View) find(departments, "内科").getParent());
        tap(info.findViewById(R.id.etZc));
        View titles = dialogView();
        firstOf(titles, NumberPicker.class).setValue(2);                  // 主治医师
        tap(find(titles, "确定"));
        idle();
        // Next saves the basic info at the server and moves on to the papers. The fields below are
        // read from the store's record.
        tap(info.findViewById(R.id.btNext));

        assertEquals(DoctorCertActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        assertEquals("王建", doctor.info.get("realName").getAsString());
        assertEquals("市第一人民医院", doctor.info.get("licensedHospital").getAsString());
        // The hospital's id and zone code arrive with the chosen hospital, not from anything
        // typed.
        assertEquals(9001, doctor.info.get("licensedHospitalId").getAsLong());
        assertEquals(440104, doctor.info.get("hospitalZoneCode").getAsLong());
        assertEquals("内科", doctor.info.get("adminOffice").getAsString());
        assertEquals(1, doctor.info.get("adminOfficeId").getAsLong());
        assertEquals("主治医师", doctor.info.get("professionalTitle").getAsString());
        tap(me.findViewById(R.id.ivGoCert));   // the basic info is done: the papers are next
        assertEquals(DoctorCertActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * Lets pending work run first, so the newest dialog is the one just opened, then returns its
     * window's decor view.
     */
    private static View dialogView() throws InterruptedException {
        idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Searches depth-first, parents before children, and returns the first match in child order.
     * It returns null when no view of the type exists, so setValue on a missing picker fails with
     * a NullPointerException.
     */
    private static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anUncertifiedDoctorIsSentToBasicInfoWhereAnEmptyNameOrHospitalIsRefused() throws Exception {
        // Same fresh state as the form test, but the hospital is also emptied so that the second
        // check fires.
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("certificateState", 4);   // CERT_INIT
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("realName", "");
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("licensedHospital", "");
        View me = openMeTab();
        // Uncertified, the header shows "未认证" for the name and "--" for the title, and the arrow
        // to certify shows.
        assertEquals("未认证", text(me, R.id.tv_doctor_name));
        assertEquals("--", text(me, R.id.tv_doctor_level));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ivGoCert).getVisibility());
        tap(me.findViewById(R.id.ivGoCert));
        Intent intent = nextStarted(main);
        assertEquals(InputInfoActivity.class.getName(), intent.getComponent().getClassName());

        InputInfoActivity info = open(InputInfoActivity.class, intent);
        // The name is checked before the hospital. An empty form gives the name toast first, and
        // the hospital toast appears only once a name is typed.
        tap(info.findViewById(R.id.btNext));
        idle();
        assertEquals("姓名不能为空", toastText());
        ((EditText) info.findViewById(R.id.etDoctorName)).setText("王建");
        tap(info.findViewById(R.id.btNext));
        idle();
        assertEquals("医院不能为空", toastText());

        // With state 0 set in the store and the tab not reopened, the same arrow now leads to the
        // papers.
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("certificateState", 0);   // CERT_WAIT
        tap(me.findViewById(R.id.ivGoCert));
        assertEquals(DoctorCertActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void papersUploadedFromTheMeTabGoToReviewAndReadBackPending() throws Exception {
        Store.Doctor doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
        doctor.info.addProperty("certificateState", 0);   // CERT_WAIT: basic info saved, no papers yet
        View me = openMeTab();
        tap(me.findViewById(R.id.ivGoCert));
        DoctorCertActivity cert = open(DoctorCertActivity.class, nextStarted(main));

        // The portrait goes through EditImageActivity first. Saving there and handing its result
        // code back with no data starts the first upload.
        Intent edit = pickPhoto(cert, R.id.iv_head);                      // the portrait is cropped first
        EditImageActivity crop = open(EditImageActivity.class, edit);
        tap(crop.findViewById(R.id.ll_save));
        shadowOf(cert).receiveResult(edit, shadowOf(crop).getResultCode(), null);
        // Each upload is counted at the server before the next photo is picked, so the three land
        // in order: portrait, licence head page, certificate.
        await(() -> server.requests("api/upload/doctorImage").size() == 1);
        idle();                                                            // its answer fills the portrait slot
        pickPhoto(cert, R.id.fl_head_page);
        await(() -> server.requests("api/upload/doctorImage").size() == 2);
        pickPhoto(cert, R.id.fl_physician_certificate_first);
        await(() -> server.requests("api/upload/doctorImage").size() == 3);
        idle();
        tap(cert.findViewById(R.id.bt_next));
        idle();
        // bt_next raises the review dialog, and its ok button commits the papers.
        tap(commitReviewDialog().findViewById(R.id.ok));

        // The commit starts DoctorCertActivity afresh, and this new instance shows the pending
        // state.
        DoctorCertActivity pending = open(DoctorCertActivity.class, nextStarted(cert));
        assertEquals("平台审核中", text(pending.getWindow().getDecorView(), R.id.tv_cert_state));
        List<AuthArea.Upload> files = AuthArea.of(server.store()).uploadsOf(doctor.id());
        // Descriptions come in upload order. The licence's first image is the second upload, the
        // head page.
        assertEquals(List.of("用户头像", "医生职业证书头像页", "医师资格证"), descs(files));
        assertEquals(AuthArea.CERT_IN, doctor.info.get("certificateState").getAsInt());
        assertEquals(files.get(1).url, doctor.info.getAsJsonObject("physicianLicense").getAsJsonArray("images")
                .get(0).getAsJsonObject().get("originalImgUrl").getAsString());
        // On the pending screen, the portrait opens ShowImgActivity with the first upload's URL.
        tap(pending.findViewById(R.id.iv_head));
        Intent shown = nextStarted(pending);
        assertEquals(ShowImgActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(files.get(0).url, shown.getStringExtra("url"));
    }

    @Test
    public void papersWithoutALicencePageOrTheCertificateAreNotSentForReview() throws Exception {
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("certificateState", 0);   // CERT_WAIT
        View me = openMeTab();
        tap(me.findViewById(R.id.ivGoCert));
        DoctorCertActivity cert = open(DoctorCertActivity.class, nextStarted(main));
        // With no papers picked, next stops at the certificate page's toast and sends no licence
        // update.
        tap(cert.findViewById(R.id.bt_next));
        idle();
        assertEquals("请上传医师资格证照片页", toastText());
        assertEquals(0, server.requests("api/applet/doctor/update-license").size());
    }

    private static android.app.Dialog commitReviewDialog() {
        // Searches the shown dialogs from the newest back, so the latest review dialog wins. If
        // none was shown, the failure carries the last toast.
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof com.zenrilix.common.dialog.CommitReviewDialog) return shown.get(i);
        }
        throw new AssertionError("no review dialog; toast: " + toastText());
    }

    /**
     * Upload descriptions in the order AuthArea lists them.
     */
    private static List<String> descs(List<AuthArea.Upload> files) {
        List<String> out = new ArrayList<>();
        for (AuthArea.Upload f : files) out.add(f.desc);
        return out;
    }


    @Test
    public void multiSitePracticeIsDeclaredToTheAssistantInTheServiceGroupChat() throws Exception {
        View me = openMeTab();
        tap(me.findViewById(R.id.clMulti));
        MultiSiteMedicalActivity multi = open(MultiSiteMedicalActivity.class, nextStarted(main));
        // tvBtn1 declares through chat: the started screen is ChatNewActivity, and its "chat"
        // extra names the assistant's group.
        tap(multi.findViewById(R.id.tvBtn1));
        Intent chat = nextStarted(multi);
        assertEquals(ChatNewActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = chat.getParcelableExtra("chat");
        assertEquals(2, info.getType());
        assertEquals("我的助理", info.getChatName());
        assertTrue(!info.getId().isEmpty());
    }

    @Test
    public void backOnTheMultiSiteScreenOpensTheMainScreenAndLeavesIt() throws Exception {
        View me = openMeTab();
        tap(me.findViewById(R.id.clMulti));
        MultiSiteMedicalActivity multi = open(MultiSiteMedicalActivity.class, nextStarted(main));
        // Back is called on the activity directly, not through a key event.
        multi.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(multi).getComponent().getClassName());
        assertTrue(multi.isFinishing());
    }

    @Test
    public void realNameIsCertifiedFromTheMeTabWithBothSidesOfTheIdCard() throws Exception {
        Store.Doctor doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
        // authRealName false makes the screen ask for the ID card, so confirming with no photo
        // gives the face side's toast.
        doctor.info.addProperty("authRealName", false);
        View me = openMeTab();
        tap(me.findViewById(R.id.clAuth));
        RealNameAuthActivity auth = open(RealNameAuthActivity.class, nextStarted(main));
        tap(auth.findViewById(R.id.tvConfirm));
        assertEquals("请上传身份证人像面照片", toastText());

        // The face side is picked and uploaded before the emblem side, so the upload descriptions
        // and idCard.images follow that order.
        pickFromGallery(auth, auth.findViewById(R.id.ivFaceIDCard));
        await(() -> server.requests("api/upload/doctorImage").size() == 1);
        idle();
        pickFromGallery(auth, auth.findViewById(R.id.ivGHIDCard));
        await(() -> server.requests("api/upload/doctorImage").size() == 2);
        idle();
        tap(auth.findViewById(R.id.tvConfirm));
        await(() -> "提交成功".equals(toastText()));

        assertEquals("提交成功", toastText());
        assertEquals(true, doctor.info.get("authRealName").getAsBoolean());
        List<AuthArea.Upload> files = AuthArea.of(server.store()).uploadsOf(doctor.id());
        assertEquals(List.of("身份证人像面", "身份证国徽面"), descs(files));
        com.google.gson.JsonArray sides = doctor.info.getAsJsonObject("idCard").getAsJsonArray("images");
        // The second image of idCard is the emblem side's upload.
        assertEquals(files.get(1).url, sides.get(1).getAsJsonObject().get("originalImgUrl").getAsString());
    }

    @Test
    public void aCertifiedRealNameWithAFifteenDigitIdCardStillShowsTheMaskedName() throws Exception {
        Store.Doctor doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
        doctor.info.addProperty("idCardNo", "110101800101123");   // an older 15-digit number
        doctor.info.add("idCard", new Gson().fromJson(
                "{\"images\":[{\"originalImgUrl\":\"a.png\"},{\"originalImgUrl\":\"b.png\"}]}", com.google.gson.JsonObject.class));
        View me = openMeTab();
        tap(me.findViewById(R.id.clAuth));
        RealNameAuthActivity auth = open(RealNameAuthActivity.class, nextStarted(main));
        // The asserted "*明" is the seeded two-character name with its first character replaced by
        // a star, even with the shorter ID number.
        assertEquals("*明", text(auth.getWindow().getDecorView(), R.id.tvName));
    }

    @Test
    public void aWithdrawalCardIsBoundFromTheMeTabAndReadsBack() throws Exception {
        Store.Doctor doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
        View me = openMeTab();
        tap(me.findViewById(R.id.clAuth1));
        WithdrawalAuthActivity auth = open(WithdrawalAuthActivity.class, nextStarted(main));
        View home = auth.getWindow().getDecorView();
        // llSelectBank opens a dialog with a NumberPicker. The wheel is set by index, and "确定"
        // takes the bank shown.
        tap(home.findViewById(R.id.llSelectBank));
        View banks = dialogView();
        firstOf(banks, NumberPicker.class).setValue(2);                 // 招商银行
        tap(find(banks, "确定"));
        ((EditText) home.findViewById(R.id.etInputNum)).setText("62258801234");
        ((EditText) home.findViewById(R.id.etInputBankAddress)).setText("广东省广州市天河支行");
        // The 11-digit number is refused with "卡号输入错误"; the 16-digit one below is accepted.
        tap(home.findViewById(R.id.tvBankConfirm));
        assertEquals("卡号输入错误", toastText());

        idle();
        ((EditText) home.findViewById(R.id.etInputNum)).setText("6225880123456789");
        tap(home.findViewById(R.id.tvBankConfirm));
        await(() -> home.findViewById(R.id.llBindBankFinish).getVisibility() == View.VISIBLE);
        assertEquals("招商银行", text(home, R.id.tvBankName));
        // The finished card shows three masked groups and the last four digits, so
        // 6225880123456789 reads "**** **** **** 6789".
        assertEquals("**** **** **** 6789", text(home, R.id.tvCardNo));
        com.google.gson.JsonObject card = doctor.info.getAsJsonArray("bankCard").get(0).getAsJsonObject();
        assertEquals("6225880123456789", card.get("number").getAsString());
        assertEquals("广东省广州市天河支行", card.get("accountsBank").getAsString());
    }

    @Test
    public void theQualificationForWithdrawalsIsUploadedAndReadsBackUnderReview() throws Exception {
        Store.Doctor doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
        doctor.info.addProperty("withdrawalVerificationStatus", -1);   // not yet sent
        View me = openMeTab();
        tap(me.findViewById(R.id.clAuth1));
        WithdrawalAuthActivity auth = open(WithdrawalAuthActivity.class, nextStarted(main));
        View home = auth.getWindow().getDecorView();
        // Confirming with no picture gives the practice-certificate toast.
        tap(home.findViewById(R.id.tvZYConfirm));
        assertEquals("请上传执业证图片", toastText());

        idle();
        RecyclerView tiles = home.findViewById(R.id.rvUploadZy);
        // Position 0 of rvUploadZy is the add tile. Its holder exists only once the list is laid
        // out, which is why idle runs first.
        pickFromGallery(auth, tiles.findViewHolderForAdapterPosition(0).itemView);   // the add tile
        await(() -> server.requests("api/upload/doctorMoreImage").size() == 1);
        idle();
        tap(home.findViewById(R.id.tvZYConfirm));
        // Confirm sends the uploaded picture. The state line then turns to "执业证信息审核中" and the
        // stored status to 0.
        await(() -> "执业证信息审核中".equals(text(home, R.id.tvCertState)));

        assertEquals("执业证信息审核中", text(home, R.id.tvCertState));
        assertEquals(0, doctor.info.get("withdrawalVerificationStatus").getAsInt());
        List<AuthArea.Upload> files = AuthArea.of(server.store()).uploadsOf(doctor.id());
        assertEquals(List.of("执业证书"), descs(files));
        // The certificate list's single item is awaited separately, after the state line has
        // changed.
        await(() -> ((RecyclerView) home.findViewById(R.id.rvCertList)).getAdapter().getItemCount() == 1);
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvCertList)).getAdapter().getItemCount());
    }

    /** Taps [id], chooses the album in the sheet and hands the picker's listener a photo, as PictureSelector does. */
    private static void pickFromGallery(Activity page, View button) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        tap(button);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        // The picker's started screen is consumed but never built. The result goes straight to the
        // listener on the selector's config.
        nextStarted(page);                                               // the picker's screen
        LocalMedia media = new LocalMedia();
        // The file from photo(page) serves as both path and real path, marked image/png.
        String path = photo(page).getPath();
        media.setPath(path);
        media.setRealPath(path);
        media.setMimeType("image/png");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        idle();
    }
}
