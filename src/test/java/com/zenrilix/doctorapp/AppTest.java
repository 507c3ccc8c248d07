package com.zenrilix.doctorapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.AppConfig;
import com.zenrilix.common.storage.AppConfigManager;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.ui.login.LoginActivity;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.welcome.WelcomeActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import sylavo.http.OkHttpClientManager;
import standin.backend.Seed;

/** What the app's screen tests share: the backend stand-in, a signed-in start, waiting and finding views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final BackendServer server = new BackendServer();

    /** A fresh process: ButterKnife's, ClickUtils', PictureSelector's and the UI kit's click debounces are open
     *  (their re-enable message dies with the last test's looper, or their last click time is on the last test's
     *  clock, which would leave every later debounced click closed). */
    @Before
    public void openClickDebounce() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        enabled = ClickUtils.OnDebouncingClickListener.class.getDeclaredField("mEnabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        java.lang.reflect.Field lastTap = com.tencent.qcloud.tim.uikit.utils.DateTimeUtil.class.getDeclaredField("lastAcceptedClick");
        lastTap.setAccessible(true);
        lastTap.setLong(null, -1000);
    }

    /** As the utility library's own provider does at process start (a Gradle build merges it into the manifest). */
    @Before
    public void initUtils() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** The app's crash handler relaunches the app by ending the process, which here would be the whole test run (and
     *  work that a test left running can fail in the next one). The handler that it finds at its start goes first: this
     *  one prints the crash, as the JVM does by default, and ends there. */
    private static final Thread.UncaughtExceptionHandler PRINT_CRASH = (thread, crash) -> {
        crash.printStackTrace();
        throw new IllegalStateException("the app's process would end here", crash);
    };

    @Before
    public void printCrashes() {
        Thread.setDefaultUncaughtExceptionHandler(PRINT_CRASH);
    }

    @Before
    public void startBackend() {
        server.start();
        server.useAsProxy();
    }

    /** The app's process ends after each test. Its crash handler goes first, so that work still running into the
     *  ended parts (events saved into the closed database) is printed, as the JVM does by default. */
    @After
    public void endProcess() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(null);
        screens.clear();
        endRequestWorker();
        stopBackend();
        endEventBus();
        endImSession();
        endImageLoaderAndDatabase();
        endRouter();
    }

    /** The app's process ends after each test, and the queue of its one request worker with it: requests left there
     *  would go out once this test's server is gone, towards the real hosts, and hold up the next test's. */
    private void endRequestWorker() throws Exception {
        java.lang.reflect.Field field = com.zenrilix.doctorapp.network.BackendTask.class.getDeclaredField("WORKER_HANDLER");
        field.setAccessible(true);
        android.os.Handler worker = (android.os.Handler) field.get(null);
        worker.removeCallbacksAndMessages(null);
        java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1);
        worker.post(sent::countDown);
        sent.await(20, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The app's process ends after each test: its legacy HTTP client keeps no connection to this test's server. */
    private void stopBackend() {
        server.stop();
        OkHttpClientManager.getInstance().getHttpClient().connectionPool().evictAll();
    }

    /** The app's process ends after each test, and its IM session with it. */
    private void endImSession() {
        V2TIMManager.getInstance().logout(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's process ends after each test, and with it the image loader and the database, whose files are in
     *  that test's folder. */
    private void endImageLoaderAndDatabase() throws java.io.IOException {
        com.bumptech.glide.Glide.tearDown();
        com.zenrilix.data.DatabaseManager.Companion.destroyInstance();
    }

    /** The app's process ends after each test, and the router's routes, providers and Application with it. */
    private void endRouter() {
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            return;
        }
        LogisticsCenter.suspend();
    }

    /** The app's process ends after each test, and the event bus with its subscribers (screens a test left open
     *  would otherwise take the next test's events). */
    private void endEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Keeps the seed doctor's login, profile and the privacy consent, as a login on an earlier start left them
     *  (a later start in the same test keeps the login that the app still holds: a new one would end its session). */
    protected void keepLogin() {
        String[] login = UserDao.getLoginToken().isEmpty() ? server.store().signIn(Seed.DOCTOR_MOBILE)
                : new String[]{UserDao.getLoginToken(), UserDao.getLoginUserSig(), UserDao.getLoginUserId()};
        DoctorDao.saveDoctorData(new Gson().fromJson(server.store().doctorById(login[2]).info, DoctorData.class));
        UserDao.setLoginToken(login[0]);
        UserDao.setLoginUserSig(login[1]);
        UserDao.setLoginUserId(login[2]);
        UserDao.setLoginMobileNum(Seed.DOCTOR_MOBILE);
        UserDao.setToken(login[0]);   // the session in use, which the Retrofit services send
        UserDao.setUserSig(login[1]);
        UserDao.setUserId(login[2]);
        UserDao.setMobileNum(Seed.DOCTOR_MOBILE);
        AppConfig config = AppConfigManager.getConfig();
        config.setAgreePrivacy(true);
        AppConfigManager.edit(config);
        MyApplication.getInstance().initializeLitePalAfterPrivacyConsent();   // as onCreate does with consent kept
    }

    /** A start with a kept login: the launcher screen, its skip, and the main screen it opens. */
    protected MainActivity startSignedIn() throws InterruptedException {
        keepLogin();
        screens.clear();   // a new start: the screens of an earlier one are gone
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        tap(welcome.findViewById(R.id.time));
        return open(MainActivity.class, nextStarted(welcome));
    }

    /** The screens that open() started, oldest first: Robolectric keeps no back stack. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Opens [type] with [intent] as the system would and lets its first requests answer: an open screen of a
     *  single-task activity (the manifest's launchMode) comes back with [intent], and the screens above it end. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        boolean singleTask = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0)
                .launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        ActivityController<?> screen = null;
        for (ActivityController<?> started : screens) {
            if (screen != null) started.get().finish();
            else if (singleTask && started.get().getClass() == type && !started.get().isFinishing()) screen = started;
        }
        if (screen == null) screens.add(screen = Robolectric.buildActivity(type, intent).setup());
        else screen.pause().newIntent(intent).resume();
        idle();
        return type.cast(screen.get());
    }

    /** The next activity that [from] started, waiting for it. */
    protected static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The seed doctor with [mobile] logs in with his password: the screen the login opens. */
    protected Intent passwordLogin(String mobile) throws InterruptedException {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(Seed.DOCTOR_PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        return nextStarted(login);
    }

    /** Runs the main looper until [done] holds (network answers come from other threads). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** Lets the requests in flight answer. */
    protected static void idle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Taps [view] as a finger does: its scrolling parents bring it into sight, it must be shown, with a size and its
     *  middle inside its window, and a touch down and up at that middle goes through the window's root view (a view
     *  lying on top of it takes the touch instead). Then the display's frames run for a moment: what slides on them
     *  (a pager to a tapped tab's page, a drawer) moves as its parents are drawn, and Robolectric draws none. */
    protected static void tap(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("a finger can't tap " + view + " (" + view.getWidth() + "x" + view.getHeight()
                    + " at " + at[0] + "," + at[1] + " in a window of " + root.getWidth() + "x" + root.getHeight() + ")");
        }
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            computeScroll(root);
        }
    }

    /** What drawing a frame does for the views that slide: each computes its scroll. */
    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) computeScroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The latest toast's text, also when the toast shows it in a view of its own. */
    protected static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView text = firstText(toast.getView());
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Whether a toast with [text] was shown: a phone shows toasts one after another, so a later one does not hide it. */
    protected static boolean toastShown(String text) {
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView view = firstText(toast.getView());
            if (view != null && text.contentEquals(view.getText())) return true;
        }
        return ShadowToast.showedToast(text);
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view under [view] whose text is [text], or null. */
    protected static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text view under [view] whose text contains [text] (names led by numbers or label images), or null. */
    protected static TextView findContaining(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findContaining(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps [id], chooses the album in the sheet and hands back a photo as the system picker returns it;
     *  the next screen the page starts with it (or null). */
    protected static Intent pickPhoto(Activity page, int id) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Robolectric.setupContentProvider(Album.class, "media");
        tap(page.findViewById(id));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        Intent picker = nextStarted(page);
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(page))));
        idle();
        return shadowOf(page).getNextStartedActivity();
    }

    /** A photo taken earlier, in the app's cache. */
    protected static File photo(Activity page) throws java.io.IOException {
        File photo = new File(page.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** The device's photo album (MediaStore) in the app's cache: what is saved there can be read back. */
    public static class Album extends ContentProvider {
        private final Map<Long, File> files = new HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            long id = files.size() + 1;
            files.put(id, new File(getContext().getCacheDir(), "album" + id + ".jpg"));
            return ContentUris.withAppendedId(uri, id);
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(files.get(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            File file = files.get(ContentUris.parseId(uri));
            if (file != null) cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }

        @Override public int delete(Uri uri, String selection, String[] args) { return files.remove(ContentUris.parseId(uri)) != null ? 1 : 0; }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
    }
}
