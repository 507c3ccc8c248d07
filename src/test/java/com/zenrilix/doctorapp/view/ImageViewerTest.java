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
        main.findViewById(R.id.navigation_sl).performClick();
        await(() -> find(main.getWindow().getDecorView(), "服务设置") != null);
        find(main.getWindow().getDecorView(), "服务设置").performClick();
        Activity settings = open(ServiceSettingActivity.class, nextStarted(main));
        settings.findViewById(R.id.cl5).performClick();
        Activity welcome = open(WelcomeMessageActivity.class, nextStarted(settings));
        welcome.findViewById(R.id.tv_showdemo).performClick();

        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer instanceof PicShowDialog);
        assertTrue(viewer.isShowing());
        ImageView image = viewer.findViewById(R.id.image);
        await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }
}
