/*
 * Drives the app's JavaScript bridge the way a web page does and checks what the native side does
 * in reply. Most tests sign in and open the settings web page through the Me tab. They then post
 * an {action, data} message to the "jsBridge" interface and inspect the started intent, the toast,
 * a dialog, the stored login, or the JavaScript the app loaded back into the WebView. `call` posts
 * the message and idles the main looper so the handler's work has run before any assert, and
 * `answer` pulls the JSON argument out of the last loaded callback script. Started activities are
 * read from a queue, one per nextStarted, so each test reads them in the order the actions were
 * sent.
 */
package com.zenrilix.doctorapp.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.net.Uri;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.huawei.hms.ml.scan.HmsScan;
import com.zenrilix.common.network.Host;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.auth.ExtRouteUriUtils;
import com.zenrilix.doctorapp.im.helper.CustomMessage;
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionActivity;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;
import com.zenrilix.doctorapp.ui.dialog.UpdateAppDialog;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.main.me.ScanLoginActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

import standin.backend.Seed;

/** The app's web pages call native jobs through the JS bridge: a message with an action and its data,
 *  answered through the page's callback. */
public class WebBridgeTest extends AppTest {

    @Before
    public void grantPermissions() {
        // Granted before every test, so any runtime permission check made by the camera, call or
        // media actions passes under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @Test
    public void pageReadsTheSessionTheAppAndTheDeviceAndCopiesText() throws Exception {
        WebViewActivity page = openSettingsPage();
        // getToken and getLoginInfo both answer with the token under data.token, so both are
        // compared with the token the login stored.
        call(page, "getToken", "{\"callback\":\"onToken\"}");
        assertEquals(UserDao.getLoginToken(), answer(page, "onToken").getJSONObject("data").getString("token"));
        call(page, "getLoginInfo", "{\"callback\":\"onLogin\"}");
        assertEquals(UserDao.getLoginToken(), answer(page, "onLogin").getJSONObject("data").getString("token"));
        call(page, "getVersionName", "{\"callback\":\"onVersion\"}");
        assertEquals("1.0", answer(page, "onVersion").getJSONObject("data").getString("versionName"));
        // getEnvironmentConfig answers in a different shape: the token is under
        // headerInfo.accessToken and the user id under deviceInfo.c_uid.
        call(page, "getEnvironmentConfig", "{\"callback\":\"onEnv\"}");
        JSONObject env = answer(page, "onEnv");
        assertEquals(UserDao.getLoginToken(), env.getJSONObject("headerInfo").getString("accessToken"));
        assertEquals(UserDao.getLoginUserId(), env.getJSONObject("deviceInfo").getString("c_uid"));

        // The copied text must land as the first item of the primary clip, and a confirmation
        // toast must follow.
        call(page, "onClipboard", "{\"text\":\"13900000001\"}");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13900000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", toastText());
    }

    @Test
    public void pageOpensUrlsAndNativePagesButNotAnEmptyUrl() throws Exception {
        WebViewActivity page = openSettingsPage();
        // An empty url must start nothing; the null check reads the started-activity queue, so it
        // holds only if no earlier action left an intent there.
        call(page, "openURL", "{\"url\":\"\"}");
        assertNull(shadowOf(page).getNextStartedActivity());
        call(page, "openURL", "{\"url\":\"http://h5.example/notice/1\"}");
        assertEquals("http://h5.example/notice/1", nextStarted(page).getStringExtra("url"));
        // toNative joins routerName to homeUrlNew with a slash, so "patient/blockList" becomes
        // homeUrlNew + "/patient/blockList" in the url extra of the next web page.
        call(page, "toNative", "{\"routerName\":\"patient/blockList\"}");
        assertEquals(MyApplication.homeUrlNew + "/patient/blockList", nextStarted(page).getStringExtra("url"));
    }

    @Test
    public void pageOpensTheFaceCheckAndTheWithdrawalAuth() throws Exception {
        WebViewActivity page = openSettingsPage();
        call(page, "toAuthFace", "{}");
        assertEquals("FaceStartActivity", startedName(page));
        // toWithdrawAuth calls the page back with result "ok" and also starts the auth screen, so
        // the callback script and the intent are both checked.
        call(page, "toWithdrawAuth", "{\"callback\":\"onAuth\"}");
        assertEquals("ok", answer(page, "onAuth").getString("result"));
        assertEquals("WithdrawalAuthActivity", startedName(page));
    }

    @Test
    public void pageChecksForAnUpdate() throws Exception {
        WebViewActivity page = openSettingsPage();
        // With no newer release on the backend the check ends in an "up to date" toast; await
        // polls because the answer comes back from a network call.
        call(page, "checkVersionUpdate", "{}");
        await(() -> "已是最新版本".equals(toastText()));
        assertEquals("已是最新版本", toastText());

        // Once a newer release is published, the same action must show the update dialog instead
        // of the toast.
        server.store().publishRelease("9.1.0", false, "修复了已知问题", "http://dl.example/doctor-9.1.0.apk", 3);
        call(page, "checkVersionUpdate", "{}");
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
    }

    @Test
    public void pageLogsOutToTheLoginScreen() throws Exception {
        WebViewActivity page = openSettingsPage();
        // logout clears the stored token to an empty string and starts the login screen.
        call(page, "logout", "{}");
        assertEquals("LoginActivity", startedName(page));
        assertEquals("", UserDao.getLoginToken());

        // A fresh settings page signs in again, so toLogin is checked against a live session and
        // must clear it the same way logout does.
        page = openSettingsPage();
        call(page, "toLogin", "{\"callback\":\"onLoggedIn\"}");
        assertEquals("LoginActivity", startedName(page));
        assertEquals("", UserDao.getLoginToken());
    }

    @Test
    public void pageCallsByPhoneAndByVideo() throws Exception {
        WebViewActivity page = openSettingsPage();
        // The phone action opens the dialer with a tel: URI and does not place the call.
        call(page, "toCallPhone", "{\"phoneNum\":\"13900000001\"}");
        Intent dial = nextStarted(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13900000001"), dial.getData());
        // An empty userId starts no video call.
        call(page, "toCallVideo", "{\"userId\":\"\"}");
        assertNull(shadowOf(page).getNextStartedActivity());
        call(page, "toCallVideo", "{\"userId\":\"20001\"}");
        assertEquals("VideoCallActivity", startedName(page));
    }

    @Test
    public void aPhoneLinkOnThePageOpensTheDialer() throws Exception {
        WebViewActivity page = openSettingsPage();
        android.webkit.WebView web = systemView(page);
        // Uses the request-based overload of shouldOverrideUrlLoading, so the anonymous request
        // carries only the tel: URL and plain values for the other fields.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("tel:13900000001"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        });
        Intent dial = nextStarted(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13900000001"), dial.getData());
    }

    @Test
    public void pageOpensPrescriptionsAndTheirEditorsButNotWithoutAPatient() throws Exception {
        WebViewActivity page = openSettingsPage();
        // drugType picks the detail screen: "1" opens the western detail with orderNo as a string.
        call(page, "toPrescriptionDetail", "{\"drugType\":\"1\",\"prescriptionNo\":\"P1001\",\"patientId\":\"20001\"}");
        Intent western = nextStarted(page);
        assertEquals("WesternPrescriptionDetailActivity", simpleName(western));
        assertEquals("P1001", western.getStringExtra("orderNo"));
        // drugType "2" opens the herbs detail, whose orderNo is a long, so prescriptionNo is
        // numeric here: "1002" arrives as 1002L.
        call(page, "toPrescriptionDetail", "{\"drugType\":\"2\",\"prescriptionNo\":\"1002\",\"patientId\":\"20001\"}");
        Intent herbs = nextStarted(page);
        assertEquals("HerbsPrescriptionDetailActivity", simpleName(herbs));
        assertEquals(1002L, herbs.getLongExtra("orderNo", 0));

        // Without a patientId the Western editor is refused with a toast and no screen starts.
        call(page, "WesternMedicinePrescription", "{\"prescriptionNo\":\"\"}");
        assertEquals("患者id为空", toastText());
        assertNull(shadowOf(page).getNextStartedActivity());
        call(page, "WesternMedicinePrescription", "{\"patientId\":\"20001\"}");
        assertEquals("WesternMedicinePrescriptionActivity", startedName(page));
        call(page, "ChineseMaterialPrescription", "{\"patientId\":\"20001\",\"inquiryNo\":\"5001\"}");
        assertEquals("HerbsPrescriptionActivity", startedName(page));
        // addDrug is itself a JSON string holding an array, so the quotes are escaped twice, once
        // for Java and once for JSON; busType 1 opens the Western editor.
        call(page, "ReceiveAndAdd", "{\"busType\":1,\"patientId\":\"20001\",\"addDrug\":"
                + "\"[{\\\"name\\\":\\\"阿莫西林胶囊\\\",\\\"specCode\\\":\\\"S1\\\",\\\"cnt\\\":2}]\"}");
        assertEquals("WesternMedicinePrescriptionActivity", startedName(page));
    }

    @Test
    public void theWesternEditorKeepsTheConsultationOfThePage() throws Exception {
        WebViewActivity page = openSettingsPage();
        call(page, "WesternMedicinePrescription", "{\"patientId\":\"20001\",\"inquiryNo\":\"5001\"}");
        // The inquiryNo sent by the page must reach the editor inside the parcelable busData
        // extra.
        BasicRequest.WesternBusinessData data = nextStarted(page).getParcelableExtra("busData");
        assertEquals("5001", data.getInquiryNo());
    }

    @Test
    public void pageOpensTheHerbEditorForItsPatientAndWithItsHerbs() throws Exception {
        WebViewActivity page = openSettingsPage();
        // Takes the id of the second patient the backend lists for the signed-in doctor, so the
        // name checked below is that patient's.
        String chen = String.valueOf(server.store().patientsOf(UserDao.getLoginUserId(), false).get(1).id());
        call(page, "ChineseMaterialPrescription", "{\"patientId\":\"" + chen + "\"}");
        HerbsPrescriptionActivity herbs = open(HerbsPrescriptionActivity.class, nextStarted(page));
        // The patient's name appears only after the editor loads the patient, hence the wait.
        await(() -> find(herbs.getWindow().getDecorView(), "陈强") != null);

        // busType 2 opens the herb editor instead, carrying the herb from addDrug.
        call(page, "ReceiveAndAdd", "{\"busType\":2,\"patientId\":\"" + chen + "\",\"addDrug\":"
                + "\"[{\\\"name\\\":\\\"天麻\\\",\\\"specCode\\\":\\\"HC2001\\\",\\\"cnt\\\":10}]\"}");
        HerbsPrescriptionActivity added = open(HerbsPrescriptionActivity.class, nextStarted(page));
        View screen = added.getWindow().getDecorView();
        await(() -> find(screen, "陈强") != null);
        // Measures and lays out the window at 1080x1920 so that views built only during layout
        // exist before the herb name is searched for.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertNotNull(findContaining(screen, "天麻"));
    }

    @Test
    public void pageOpensTheChatOfAMessageAndOfAnAcceptedOrder() throws Exception {
        WebViewActivity page = openSettingsPage();
        String wang = String.valueOf(server.store().patientsOf(UserDao.getLoginUserId(), false).get(0).id());
        // sendMsg first asks the backend for the conversation and only then starts the chat, so
        // the test waits for the intent before reading it.
        call(page, "sendMsg", "{\"id\":\"" + wang + "\",\"name\":\"王芳\",\"message\":\"请按时服药\"}");
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent chat = nextStarted(page);
        assertEquals("ChatNewActivity", simpleName(chat));
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals("请按时服药", info.getTextMsg());
        // Exactly one conversation request must have been sent for the single message.
        assertEquals(1, server.requests("api/message/convert/group/conversation").size());

        // The action name is matched as spelled; it opens the chat with the patient's name as the
        // chat name.
        call(page, "comfirmReceiveOrder", "{\"patientId\":\"" + wang + "\",\"patientName\":\"王芳\"}");
        Intent order = nextStarted(page);
        assertEquals("ChatNewActivity", simpleName(order));
        assertEquals("王芳", ((ChatInfo) order.getSerializableExtra("chatInfo")).getChatName());
    }

    @Test
    public void pageOpensTheServiceOrderSettingHistoryAndChatRecords() throws Exception {
        WebViewActivity page = openSettingsPage();
        call(page, "toServiceOrderSetting", "{\"ServiceOrderFee\":\"30\",\"patientId\":\"20001\"}");
        assertEquals("ServiceSettingAloneFeeActivity", startedName(page));
        // An empty groupId is still accepted, and the patientId is passed through to the history
        // screen.
        call(page, "toHistoryMessage", "{\"fromId\":\"10001\",\"groupId\":\"\",\"patientId\":\"20001\"}");
        Intent history = nextStarted(page);
        assertEquals("HistoryMessageActivity", simpleName(history));
        assertEquals("20001", history.getStringExtra("patientId"));
        call(page, "toChatRecord", "{\"id\":\"20001\",\"name\":\"王芳\"}");
        assertEquals("TransferHistoryActivity", startedName(page));
    }

    @Test
    public void pageBackClosesThePageWithoutHistoryAndKeepsABackListener() throws Exception {
        WebViewActivity page = openSettingsPage();
        // The listener message is stored whole in MyApplication.backObject, so the callback name
        // is read from its data object.
        call(page, "onListenBack", "{\"callback\":\"onBack\"}");
        assertEquals("onBack", MyApplication.backObject.getJSONObject("data").getString("callback"));
        // The page has loaded no earlier pages, so going back closes the activity instead of
        // navigating the WebView.
        call(page, "navBarToBack", "{}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void theSettingsScanRouteOpensTheNativeScanLoginWhichConfirmsTheScannedWebLogin() throws Exception {
        WebViewActivity page = openSettingsPage();
        android.webkit.WebView web = systemView(page);
        // The string overload is fed the settings scan route; the app must intercept it and start
        // the native scan-login screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, MyApplication.homeUrlNew + "#/setting/scanLogin");
        Intent scanLogin = nextStarted(page);
        assertEquals("ScanLoginActivity", simpleName(scanLogin));
        ScanLoginActivity scan = open(ScanLoginActivity.class, scanLogin);
        // Under Robolectric the scanner cannot start, so the description shows the start-failure
        // text.
        assertEquals("扫码组件启动失败，请重试", ((TextView) scan.findViewById(R.id.tvScanDesc)).getText().toString());

        // Feeds a scan result whose URL carries qrCodeId=QR77; the screen confirms that login with
        // the backend, which records the signed-in doctor's user id against QR77.
        shadowOf(scan).callOnActivityResult(12031, Activity.RESULT_OK, new Intent()   // a scanner's answer
                .putExtra("SCAN_RESULT", new HmsScan("https://web.clinic.example/login?qrCodeId=QR77", "")));
        await(() -> "登录成功".equals(((TextView) scan.findViewById(R.id.tvScanStatus)).getText().toString()));
        assertEquals("登录成功", ((TextView) scan.findViewById(R.id.tvScanStatus)).getText().toString());
        assertEquals(UserDao.getLoginUserId(), server.store().platformLogins.get("QR77"));
    }

    @Test
    public void theDeepLinkOpensTheRoutedPage() throws Exception {
        keepLogin();
        // The route URI carries the path, doctor id, sign number and an empty extra path.
        Intent link = new Intent(Intent.ACTION_VIEW, ExtRouteUriUtils.buildRouteUri("/sign/confirm", "10001", "S88", ""));
        // Resolving the implicit intent proves the manifest filter sends this URI to
        // WebViewActivity; the class is then set so the activity can be launched directly.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(WebViewActivity.class.getName(), target.activityInfo.name);
        link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        WebViewActivity page = open(WebViewActivity.class, link);
        // The loaded URL keeps the parameters in the order doctorId, signNo, path, and the empty
        // value still appears as "path=".
        assertEquals(Host.getH5BaseUrl() + "/sign/confirm?doctorId=10001&signNo=S88&path=",
                shadowOf(systemView(page)).getLastLoadedUrl());
    }

    @Test
    public void pageSendsAMedicalRecordToThePatientsChatButNotWithoutAPatient() throws Exception {
        WebViewActivity page = openSettingsPage();
        // Without patient data the record cannot be sent, and an error toast is shown.
        call(page, "sendCustomMsg", "{\"type\":\"3\",\"data\":{\"caseNo\":\"C1001\"}}");
        assertEquals("type 3 ,token异常", toastText());
        // patient.currentToken becomes the chat id, the record goes along as a CustomMessage of
        // type "3" with the caseNo, and the web page finishes.
        call(page, "sendCustomMsg", "{\"type\":\"3\",\"data\":{\"caseNo\":\"C1001\",\"cases\":\"高血压\","
                + "\"patient\":{\"currentToken\":\"20001\",\"name\":\"王芳\"}}}");
        Intent chat = nextStarted(page);
        assertEquals("20001", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        CustomMessage record = (CustomMessage) chat.getSerializableExtra("customMessage");
        assertEquals("3", record.type);
        assertEquals("C1001", ((AllBean) record.allBean).caseNo);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPatientRemovedOnThePageLeavesThePatientsTab() throws Exception {
        WebViewActivity page = openSettingsPage();
        // Counts the list requests before the action, so only a new pull after it makes the wait
        // succeed.
        int pulls = patientListPulls();
        call(page, "updateUserList", "{\"patientId\":\"20001\",\"position\":0,\"pullBlackPatient\":true}");
        await(() -> patientListPulls() > pulls);
        assertTrue(patientListPulls() > pulls);
    }

    private int patientListPulls() {
        // Both list endpoints are counted so the check holds whichever one the refresh uses.
        return server.requests("api/applet/doctor/my-patients").size()
                + server.requests("api/applet/doctor/page/my-patients").size();
    }

    @Test
    public void pageSharesAQrCodeImageToWeChat() throws Exception {
        WebViewActivity page = openSettingsPage();
        // A blank 40x40 PNG is enough; it is sent as a base64 data URL, the form the share action
        // reads.
        Bitmap qr = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qr.compress(Bitmap.CompressFormat.PNG, 100, png);
        call(page, "shareQRCode", "{\"imagedata\":\"data:image/png;base64,"
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Tapping the option on a device without the app shows an install hint and must also
        // dismiss the sheet.
        tap(find(sheet.getWindow().getDecorView(), "微信朋友"));
        assertEquals("请先安装微信", toastText());   // no WeChat on this device
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void theTitledAndTheEducationPagesCarryTheBridgeToo() throws Exception {
        keepLogin();
        // The titled and education web screens register the same bridge, so getToken answers on
        // each of them as on the settings page.
        Activity titled = open(WebViewTitleActivity.class,
                WebViewTitleActivity.newIntent(RuntimeEnvironment.getApplication(), "http://h5.example/order/examine", "审方"));
        call(titled, "getToken", "{\"callback\":\"onToken\"}");
        assertEquals(UserDao.getLoginToken(), answer(titled, "onToken").getJSONObject("data").getString("token"));
        Activity education = open(WebViewTitleEducationActivity.class, WebViewTitleEducationActivity.newIntent(
                RuntimeEnvironment.getApplication(), MyApplication.homeUrlNew + "/article/patientEduArtDetail?id=7", 7, 0));
        call(education, "getToken", "{\"callback\":\"onToken\"}");
        assertEquals(UserDao.getLoginToken(), answer(education, "onToken").getJSONObject("data").getString("token"));
    }

    // ---- the page and its bridge ------------------------------------------------------------------

    /** The settings page, opened as the doctor does: the Me tab, then Settings. */
    private WebViewActivity openSettingsPage() throws InterruptedException {
        // Signs in, switches to the Me tab and taps the settings row, which starts the web page;
        // open then launches that intent.
        MainActivity main = startSignedIn();
        tap(main.findViewById(R.id.navigation_notifications));
        tap(main.findViewById(R.id.ll_setting));
        return open(WebViewActivity.class, nextStarted(main));
    }

    private static android.webkit.WebView systemView(Activity page) {
        // X5WebView wraps the page view; under these tests getView returns the system WebView,
        // which is what the Robolectric shadow works on.
        X5WebView web = page.findViewById(R.id.mWebView);
        return (android.webkit.WebView) web.getView();
    }

    /** Sends what the page sends: {action, data}, through the bridge object the app put into the page. */
    private static void call(Activity page, String action, String data) throws Exception {
        // Gets the object the app registered under "jsBridge"; reflection is used because the test
        // has no compile-time type for it, and setAccessible lets the call through even if that
        // class isn't public.
        Object bridge = shadowOf(systemView(page)).getJavascriptInterface("jsBridge");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        // data is spliced in as raw JSON text, so it must be valid JSON: "getToken" with
        // {"callback":"onToken"} posts {"action":"getToken","data":{"callback":"onToken"}}.
        post.invoke(bridge, "{\"action\":\"" + action + "\",\"data\":" + data + "}");
        // Runs the queued main-looper work so every effect of the action is visible to the asserts
        // that follow.
        idle();
    }

    /** What the page's function [callback] was last called with. */
    private static JSONObject answer(Activity page, String callback) throws Exception {
        // Only the last loaded URL is kept, so the answer must be read before the next action
        // replaces it.
        String js = shadowOf(systemView(page)).getLastLoadedUrl();
        assertTrue(js, js.contains("window[\"" + callback + "\"]"));
        // The callback script wraps the JSON as ...{f(JSON);}})(): cutting after "{f(", three
        // characters, up to the last ");}})()" leaves the JSON, e.g. {f({"result":"ok"});}})()
        // gives {"result":"ok"}.
        return new JSONObject(js.substring(js.indexOf("{f(") + 3, js.lastIndexOf(");}})()")));
    }

    private static String startedName(Activity page) throws InterruptedException {
        // Consumes the next started intent from the queue, so a later read sees the one after it.
        return simpleName(nextStarted(page));
    }

    private static String simpleName(Intent intent) {
        // The short class name may keep a leading package part, so everything up to the last dot
        // is dropped: ".ui.login.LoginActivity" becomes "LoginActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
