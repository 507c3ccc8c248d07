/*
 * Drives the app from its launcher through consent, login and the main screen, against the backend
 * server. Most tests first edit server.store() (a doctor's profile fields, a release, the launch
 * page) and then start through WelcomeActivity, LoginActivity, passwordLogin or startSignedIn.
 * They then wait with await on toasts, started intents or store flags. AppTest's setup and
 * teardown give each test fresh process state. The helpers shown, tapTab and shownTab read the
 * dialogs on screen and the main screen's tab pager.
 */
package com.zenrilix.doctorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.imsdk.v2.V2TIMManager;
import com.zenrilix.common.dialog.NotifyDialog;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.constant.BuildEnvironment;
import com.zenrilix.doctorapp.ui.dialog.UpdateAppDialog;
import com.zenrilix.doctorapp.ui.login.VerificationCodeActivity;
import com.zenrilix.doctorapp.ui.main.chatList.HomeFragment;
import com.zenrilix.doctorapp.ui.main.me.MeNewFragment;
import com.zenrilix.doctorapp.ui.main.patientList.PatientListFragment;
import com.zenrilix.doctorapp.ui.main.sl.SlFragment;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivityForWeb;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import standin.backend.Seed;
import standin.backend.Store;
import com.zenrilix.doctorapp.ui.login.LoginActivity;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.welcome.WelcomeActivity;
import com.zenrilix.user.DoctorCertActivity;
import com.zenrilix.user.InputInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.BackendServer;

/** The start chain from the launcher: consent, login, and where the app goes next. */
public class StartTest extends AppTest {

    @Test
    public void firstStartAsksConsentThenOpensLogin() throws Exception {
        // keepLogin is not called here, so no privacy consent is stored, and building the launcher
        // leaves the consent dialog as the latest dialog.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        View title = find(consent.getWindow().getDecorView(), "温馨提示");
        View agree = find(consent.getWindow().getDecorView(), "同意");
        // Compares y in window coordinates: the title's bottom edge must not pass the agree
        // button's top.
        int[] titleAt = new int[2], agreeAt = new int[2];
        title.getLocationInWindow(titleAt);
        agree.getLocationInWindow(agreeAt);
        assertTrue("the title comes first, the answers below", titleAt[1] + title.getHeight() <= agreeAt[1]);
        // The agreement page is opened from WebViewActivity's document intent rather than through
        // a tap. Its back button must finish it, and the consent dialog stays in place for the tap
        // below.
        Activity agreement = open(WebViewActivity.class, WebViewActivity.newDocumentIntent(welcome, BuildEnvironment.getAgreement()));
        tap(agreement.findViewById(R.id.iv_web_document_back));   // 返回 leaves 《软件使用许可协议》
        assertTrue(agreement.isFinishing());
        // After agreeing, nextStarted waits up to 20 seconds for the launcher to start the next
        // screen, which must be LoginActivity.
        tap(agree);
        assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void passwordLoginShowsTheServersRefusalThenSignsIn() throws Exception {
        // The first attempt uses a wrong password, so the server refuses it and no token may be
        // stored.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        // The refusal arrives from another thread, so await pumps the main looper until that toast
        // appears. The assert that follows shows the actual text if the wait timed out.
        await(() -> "手机号或密码错误".equals(toastText()));
        assertEquals("手机号或密码错误", toastText());
        // An empty stored login token means the refused attempt saved nothing.
        assertEquals("", UserDao.getLoginToken());

        ((EditText) login.findViewById(R.id.et_password)).setText("doctor123");
        // The same screen is reused with the right password; success must start MainActivity and
        // store a non-empty token.
        tap(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(!UserDao.getLoginToken().isEmpty());
    }

    @Test
    public void smsCodeLoginRefusesAWrongCodeThenSignsIn() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(Seed.DOCTOR_MOBILE);
        tap(login.findViewById(R.id.tv_code_login));
        // Switching to code login starts VerificationCodeActivity, which open() builds from that
        // intent.
        Activity codeLogin = open(VerificationCodeActivity.class, nextStarted(login));
        tap(codeLogin.findViewById(R.id.tv_get_code));
        await(() -> "验证码已发送".equals(toastText()));
        // The server's store keeps the last code it sent for this number, so the test reads the
        // code from there.
        String code = server.store().lastSmsCode(Seed.DOCTOR_MOBILE);
        ((CheckBox) codeLogin.findViewById(R.id.cb_agree)).setChecked(true);

        ((EditText) codeLogin.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        // The code typed just above always differs from the sent one: 000000, or 111111 when the
        // sent code happens to be 000000.
        tap(codeLogin.findViewById(R.id.btn_login));
        await(() -> "验证码错误".equals(toastText()));
        assertEquals("验证码错误", toastText());

        ((EditText) codeLogin.findViewById(R.id.et_code)).setText(code);
        tap(codeLogin.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), nextStarted(codeLogin).getComponent().getClassName());
        // The stored login user id must be the seed doctor's id in the store, so the code login
        // signed in that account.
        assertEquals(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id(), UserDao.getLoginUserId());
    }

    @Test
    public void aNewDoctorIsLoggedInToTheBasicInfoAndOneWithoutPapersToThePapers() throws Exception {
        // The store's doctor is edited in place. Each passwordLogin below builds a new
        // LoginActivity, so the second login sees the state changed between the two.
        Store.Doctor doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
        doctor.info.addProperty("certificateState", 4);   // CERT_INIT
        assertEquals(InputInfoActivity.class.getName(), passwordLogin(Seed.DOCTOR_MOBILE).getComponent().getClassName());
        doctor.info.addProperty("certificateState", 0);   // CERT_WAIT
        assertEquals(DoctorCertActivity.class.getName(), passwordLogin(Seed.DOCTOR_MOBILE).getComponent().getClassName());
    }

    @Test
    public void aNewDoctorsBasicInfoNamesItsFieldsAndButtonsAndReachesTheAssistant() throws Exception {
        Store.Doctor doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
        doctor.info.addProperty("certificateState", 4);   // CERT_INIT, nothing filled in yet
        // With these four profile fields removed, the form starts empty, and the next-step tap
        // must fail on the name first.
        for (String field : new String[]{"realName", "licensedHospital", "adminOffice", "professionalTitle"}) doctor.info.remove(field);
        // Consent is given through the dialog here because keepLogin is not called. The launcher's
        // next intent is only awaited, not opened.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();   // a first start
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        nextStarted(welcome);
        InputInfoActivity info = open(InputInfoActivity.class, passwordLogin(Seed.DOCTOR_MOBILE));
        String[] names = {"姓名", "医院", "科室", "职称"};
        int[] fields = {R.id.etDoctorName, R.id.etHospital, R.id.etKs, R.id.etZc};
        // Hints are paired by index with names, so the two arrays must keep the same length and
        // order.
        for (int i = 0; i < fields.length; i++) assertEquals(names[i], ((TextView) info.findViewById(fields[i])).getHint().toString());
        View screen = info.getWindow().getDecorView();
        tap(find(screen, "下一步"));
        await(() -> "姓名不能为空".equals(toastText()));
        assertEquals("姓名不能为空", toastText());
        idle();   // both buttons are debounced together
        // The tap goes to the parent of the assistant label, not to the text view that find
        // returns.
        tap((View) find(screen, "联系助理").getParent());
        assertEquals(ChatNewActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        // Exactly one group-id request reached the server for the assistant chat.
        assertEquals(1, server.requests("api/applet/doctor/getDoctorGroupId").size());
    }

    @Test
    public void keptLoginOpensTheMainScreenOnMessagesWithFourTabs() throws Exception {
        MainActivity main = startSignedIn();
        ViewPager2 pager = main.findViewById(R.id.view_pager2);
        // The tab row's top is compared with the pager's bottom, both in their parent's layout
        // coordinates.
        assertEquals(4, pager.getAdapter().getItemCount());
        assertTrue("the tab row lies below the pages", main.findViewById(R.id.nav_view).getTop() >= pager.getBottom());
        assertTrue(shownTab(main) instanceof HomeFragment);
        tapTab(main, "患者");
        assertTrue(shownTab(main) instanceof PatientListFragment);
        tapTab(main, "云诊");
        assertTrue(shownTab(main) instanceof SlFragment);
        tapTab(main, "我的");
        assertTrue(shownTab(main) instanceof MeNewFragment);
        // Going back to Messages checks that the tabs switch back as well as forward.
        tapTab(main, "消息");
        assertTrue(shownTab(main) instanceof HomeFragment);
        // The IM SDK's logged-in user must equal the stored login id, so the start also signed in
        // to IM.
        assertEquals(UserDao.getLoginUserId(), V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void withoutCloudClinicTheTabIsHiddenAndMeIsTheThird() throws Exception {
        // Set before the start, so the profile that keepLogin saves has the cloud clinic switched
        // off.
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("cloudDiagnose", false);
        MainActivity main = startSignedIn();
        assertEquals(View.GONE, main.findViewById(R.id.navigation_sl).getVisibility());
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.view_pager2)).getAdapter().getItemCount());
        // With the cloud tab gone and three pages, tapping navigation_notifications must show
        // MeNewFragment.
        tap(main.findViewById(R.id.navigation_notifications));
        assertTrue(shownTab(main) instanceof MeNewFragment);
    }

    @Test
    public void imKickOffSigExpiryAndAStaleTokenEachLogOut() throws Exception {
        MainActivity main = startSignedIn();
        // The IM SDK's kick-off callback alone must end the session. assertLoggedOut waits for the
        // token to clear and for the reason's toast.
        V2TIMManager.getInstance().serverKickOffline();
        assertLoggedOut(main, "您的帐号于另一台手机上登录。如果不是本人操作，请尽快修改密码！");

        // The logout above cleared the token, so this startSignedIn has keepLogin sign in again on
        // the server before the start.
        main = startSignedIn();
        V2TIMManager.getInstance().serverExpireUserSig();
        assertLoggedOut(main, "您的帐号登录已过期,请重新登录！");

        // keepLogin signs in because the token is empty, then the store issues a newer session for
        // the same account. The token the app holds is therefore stale on this start.
        keepLogin();
        server.store().signIn(Seed.DOCTOR_MOBILE);   // the same account signs in on another phone
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        tap(welcome.findViewById(R.id.time));
        main = open(MainActivity.class, nextStarted(welcome));
        // the reason is the server's, or the app's own when a request of its newer network layer (BaseObjectObserver)
        // hears the refusal first: the start's requests race
        assertLoggedOut(main, "您的账号已在其他设备登录，请重新登录", "您的账号已下线，请重新登录");
        // After the logout, the main screen starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** The session ended: credentials gone, the screens closed, the reason shown (the Messages tab, when the end
     *  comes before its first frame, then shows the IM's refusal of its conversations too). */
    private static void assertLoggedOut(MainActivity main, String... toasts) throws InterruptedException {
        // A reason counts if any of the given texts appears among all toasts shown so far, not
        // only the latest.
        java.util.function.BooleanSupplier reasonShown = () -> java.util.Arrays.stream(toasts).anyMatch(AppTest::toastShown);
        // Waits up to 20 seconds for both conditions; the asserts below then show which one
        // failed.
        await(() -> UserDao.getLoginToken().isEmpty() && reasonShown.getAsBoolean());
        assertEquals("", UserDao.getLoginToken());
        assertTrue(main.isFinishing());
        // The latest toast's text is the failure message, to show what appeared instead.
        assertTrue(toastText(), reasonShown.getAsBoolean());
        // The IM SDK must be logged out too, not only the stored credentials.
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
    }

    @Test
    public void theStartReportsTheDoctorOnline() throws Exception {
        Store.Doctor doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
        startSignedIn();
        // The store sets online when the app reports the doctor; the flag is polled for up to 20
        // seconds.
        await(() -> doctor.online);
        assertTrue(doctor.online);
    }

    @Test
    public void theLaunchAdOpensItsDetailAndTheStartGoesOnAfter() throws Exception {
        // A launch page with a detail URL and a title; keepLogin lets the launcher go on to the
        // main screen afterwards.
        server.store().setWelcomePage(10, "", "http://h5.example/spring-clinic", "春季义诊");
        keepLogin();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The ad image becomes visible only after the launch page has arrived from the server.
        await(() -> welcome.findViewById(R.id.ivInfo).getVisibility() == View.VISIBLE);
        tap(welcome.findViewById(R.id.ivInfo));
        Intent detail = nextStarted(welcome);
        // The web page opened from the launcher's intent must show the store's title and load its
        // URL.
        Activity page = open(WebViewActivityForWeb.class, detail);
        assertEquals("春季义诊", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://h5.example/spring-clinic", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // A canceled result delivered to the launcher plays the return from the detail; the
        // launcher must then start MainActivity.
        shadowOf(welcome).receiveResult(detail, Activity.RESULT_CANCELED, null);   // back from the detail
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void anOptionalUpdateCanWaitAForcedOneCannot() throws Exception {
        // The release is published before the start, so the start's update check finds it.
        server.store().publishRelease("9.1.0", false, "修复了已知问题", "http://dl.example/doctor-9.1.0.apk", 1);
        startSignedIn();
        Dialog optional = shown(UpdateAppDialog.class);
        assertEquals("9.1.0", ((TextView) optional.findViewById(R.id.tvVersionCode)).getText().toString());
        assertEquals(View.VISIBLE, optional.findViewById(R.id.tvLater).getVisibility());
        tap(optional.findViewById(R.id.tvInstall));
        // Installing must show the download toast, queue one DownloadManager request and close the
        // optional dialog.
        assertEquals("应用正在下载...", toastText());
        assertEquals(1, shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertTrue(!optional.isShowing());

        // Clears the recorded dialogs, so shown() can't return the first start's dialog.
        ShadowDialog.reset();
        startSignedIn();   // once a day was the release's wish: no second prompt today
        assertEquals(null, shown(UpdateAppDialog.class));

        // On the same day, a forced release still prompts on the next start.
        server.store().publishRelease("9.2.0", true, "重要安全更新", "http://dl.example/doctor-9.2.0.apk", 1);
        startSignedIn();
        Dialog forced = shown(UpdateAppDialog.class);
        assertEquals(View.GONE, forced.findViewById(R.id.tvLater).getVisibility());
        tap(forced.findViewById(R.id.tvInstall));
        // Unlike the optional dialog, the forced one stays showing after the install tap.
        assertTrue(forced.isShowing());
    }

    @Test
    public void notificationsOffAndTheNoticeSwitchOnAskForThePermission() throws Exception {
        // The profile's notice switch is on, so on both starts only the system notification
        // setting decides whether the dialog appears.
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("productNoticeEnable", true);
        startSignedIn();
        assertEquals(null, shown(NotifyDialog.class));   // notifications are on

        // Notifications are turned off in the NotificationManager shadow before the second start.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        MainActivity main = startSignedIn();
        Dialog ask = shown(NotifyDialog.class);
        tap(ask.findViewById(R.id.tvConfirm));
        // Confirming must start the system's notification settings for this app's package, read
        // from the main screen's started intents.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /** The shown dialog of [type] (latest first), or null. */
    private static Dialog shown(Class<? extends Dialog> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks back from the end of Robolectric's shown-dialog list, so the latest matching
        // dialog wins; dismissed ones are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return dialogs.get(i);
        }
        return null;
    }

    /** Taps the tab of the main screen's tab row that shows [word]. */
    private static void tapTab(MainActivity main, String word) {
        // Finds the word's text view within the tab row and taps its parent; a word that is not
        // shown makes find return null and this line throw.
        tap((View) find(main.findViewById(R.id.nav_view), word).getParent());
    }

    private static Fragment shownTab(MainActivity main) {
        ViewPager2 pager = main.findViewById(R.id.view_pager2);
        // ViewPager2's FragmentStateAdapter tags a page's fragment f plus its item id, which
        // equals its position by default. The third page, for example, is f2.
        return main.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }
}
