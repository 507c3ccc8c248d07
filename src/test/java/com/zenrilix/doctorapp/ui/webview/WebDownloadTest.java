package com.zenrilix.doctorapp.ui.webview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.zenrilix.common.PermissionDescriptionActivity;
import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;
import com.zenrilix.doctorapp.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;

import standin.backend.FileArea;
import standin.backend.Seed;

/** A web page has the app download an image (the bridge's nativeDownload), to be saved to the album. */
public class WebDownloadTest extends AppTest {

    @Test
    public void pageDownloadsAnImageOnceStorageIsGrantedButTheAlbumRefusesItsType() throws Exception {
        String url = FileArea.HOST + Seed.POSTER_PATH;
        WebViewActivity page = openSettingsPage();
        call(page, "nativeDownload", "{\"url\":\"\",\"callback\":\"onSaved\"}");
        assertNull(shadowOf(page).getNextStartedActivity());   // no address, nothing to do
        call(page, "nativeDownload", "{\"url\":\"" + url + "\",\"callback\":\"onSaved\"}");
        assertEquals(PermissionDescriptionActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        assertTrue(server.requests(Seed.POSTER_PATH).isEmpty());   // asked for storage first

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        Throwable refused = null;
        try {
            call(page, "nativeDownload", "{\"url\":\"" + url + "\",\"callback\":\"onSaved\"}");
            await(() -> lastJs(page).contains("onSaved"));
        } catch (RuntimeException e) {   // Glide's CallbackException: the app's listener threw
            refused = e.getCause();
        }
        // the image came down from the file host into the image cache, the file the page is to be told of ...
        assertEquals(1, server.requests(Seed.POSTER_PATH).size());
        File cache = new File(page.getCacheDir(), "image_manager_disk_cache");
        await(() -> cached(cache, FileArea.bytes(server.store(), Seed.POSTER_PATH)));
        assertTrue(refused + " " + listing(page.getCacheDir()), cached(cache, FileArea.bytes(server.store(), Seed.POSTER_PATH)));
        // ... but the album copy is refused: utilcode's save2Album gives the media store the type "image/*", which
        // it does not take (Android 11 on), and the page hears nothing
        assertEquals("Unsupported MIME type image/*", refused == null ? null : refused.getMessage());
        assertFalse(lastJs(page).contains("onSaved"));
    }

    private static boolean cached(File dir, byte[] bytes) {
        File[] files = dir.listFiles();
        return files != null && Arrays.stream(files).anyMatch(f -> f.isFile() && Arrays.equals(bytes, read(f)));
    }

    private static String listing(File dir) {
        StringBuilder b = new StringBuilder();
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) b.append(f.getName()).append(f.isDirectory() ? "/[" + listing(f) + "] " : "(" + f.length() + ") ");
        return b.toString();
    }

    private static byte[] read(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The settings page, opened as the doctor does: the Me tab, then Settings. */
    private WebViewActivity openSettingsPage() throws InterruptedException {
        MainActivity main = startSignedIn();
        tap(main.findViewById(R.id.navigation_notifications));
        tap(main.findViewById(R.id.ll_setting));
        return open(WebViewActivity.class, nextStarted(main));
    }

    private static android.webkit.WebView systemView(Activity page) {
        X5WebView web = page.findViewById(R.id.mWebView);
        return (android.webkit.WebView) web.getView();
    }

    /** Sends what the page sends: {action, data}, through the bridge object the app put into the page. */
    private static void call(Activity page, String action, String data) throws Exception {
        Object bridge = shadowOf(systemView(page)).getJavascriptInterface("jsBridge");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, "{\"action\":\"" + action + "\",\"data\":" + data + "}");
        idle();
    }

    private static String lastJs(Activity page) {
        String js = shadowOf(systemView(page)).getLastLoadedUrl();
        return js == null ? "" : js;
    }

    /** What the page's function [callback] was last called with. */
    private static JSONObject answer(Activity page, String callback) {
        String js = lastJs(page);
        assertTrue(js, js.contains("window[\"" + callback + "\"]"));
        try {
            return new JSONObject(js.substring(js.indexOf("{f(") + 3, js.lastIndexOf(");}})()")));
        } catch (org.json.JSONException e) {
            throw new AssertionError(js, e);
        }
    }
}
