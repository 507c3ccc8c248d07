/*
 * A signed-in doctor goes from the main screen's sl tab through service settings to the
 * welcome-message screen, taps its example, and the full-screen PicShowDialog must open with an
 * image drawn.
 */
package com.zenrilix.doctorapp.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.ServiceSettingActivity;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.WelcomeMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The image viewer: the welcome message's example opens full screen. */
public class ImageViewerTest extends AppTest {

    @Test
    public void theWelcomeMessageExampleOpensInTheImageViewer() throws Exception {
        MainActivity main = startSignedIn();
        tap(main.findViewById(R.id.navigation_sl));
        // The 服务设置 entry can appear only after the tab has loaded, so the test waits for it before
        // tapping.
        await(() -> find(main.getWindow().getDecorView(), "服务设置") != null);
        tap(find(main.getWindow().getDecorView(), "服务设置"));
        Activity settings = open(ServiceSettingActivity.class, nextStarted(main));
        tap(settings.findViewById(R.id.cl5));
        Activity welcome = open(WelcomeMessageActivity.class, nextStarted(settings));
        tap(welcome.findViewById(R.id.tv_showdemo));

        // The latest dialog is the one the example tap just opened.
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer instanceof PicShowDialog);
        assertTrue(viewer.isShowing());
        ImageView image = viewer.findViewById(R.id.image);
        // The image loads asynchronously, so its drawable is awaited before the check.
        await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }
}
