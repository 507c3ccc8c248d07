/*
 * Tests the clinic page (InputHospitalInfoActivity) opened from the clinic tab. It covers loading
 * and editing the name and intro, refusing a save with no avatar or an empty name, and uploading
 * the avatar, intro video and cover. It also covers setting the fee and the bottom menu after the
 * activity is recreated. Checks read the doctor's clinic JsonObject and the recorded uploads and
 * requests from the backend store after the page saves. Each test first waits until the name field
 * shows "李明", which marks the page as loaded.
 */
package com.zenrilix.doctorapp.ui.main.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.component.video.videoview.VideoActivity;
import com.zenrilix.common.ui.LinesEditView;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.ServiceSettingDefaultFeeActivity;
import com.zenrilix.user.EditImageActivity;
import com.zenrilix.user.InputHospitalInfoActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import standin.backend.AuthArea;
import com.zenrilix.user.MultiSiteMedicalActivity;

import org.junit.Test;

import standin.backend.Seed;

/** The clinic page ("诊室设置" on the cloud-clinic tab): name, intro and welcome text, saved; its example video. */
public class ClinicPageTest extends ClinicTest {

    /**
     * Opens the page from the clinic tab's ll_icon_certified and returns only once the name field
     * holds the loaded name "李明"; edits made earlier could be overwritten by the load.
     */
    private InputHospitalInfoActivity openClinicPage(MainActivity main) throws InterruptedException {
        tap(openClinicTab(main).getView().findViewById(R.id.ll_icon_certified));
        InputHospitalInfoActivity page = open(InputHospitalInfoActivity.class, nextStarted(main));
        await(() -> "李明".equals(((EditText) page.findViewById(R.id.etHosName)).getText().toString()));
        return page;
    }

    private JsonObject clinic() {
        return server.store().doctorByMobile(Seed.DOCTOR_MOBILE).clinic;
    }

    @Test
    public void clinicPageIsEditedAndSavedThenMultiSitePracticeIsOffered() throws Exception {
        MainActivity main = startSignedIn();
        InputHospitalInfoActivity page = openClinicPage(main);
        assertEquals("擅长高血压、糖尿病等慢病管理。", ((LinesEditView) page.findViewById(R.id.leIntroduce)).getContentText());
        tap(page.findViewById(R.id.ivVideo));                   // the example video plays
        Intent example = nextStarted(page);
        assertEquals(VideoActivity.class.getName(), example.getComponent().getClassName());
        // The example video is a raw resource of the app's own package, passed to VideoActivity as
        // an android.resource URI.
        assertEquals("android.resource://" + page.getPackageName() + "/raw/examples_video", example.getStringExtra("videoUrl"));

        ((EditText) page.findViewById(R.id.etHosName)).setText("李明的诊室");
        ((LinesEditView) page.findViewById(R.id.leIntroduce)).setContentText("擅长高血压、冠心病。");
        tap(page.findViewById(R.id.btComplete));

        // Saving a valid page goes straight on to MultiSiteMedicalActivity. The fee, left
        // untouched, stays "20" in the store.
        assertEquals(MultiSiteMedicalActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        assertEquals("李明的诊室", clinic().get("name").getAsString());
        assertEquals("擅长高血压、冠心病。", clinic().get("textIntro").getAsString());
        assertEquals("20", clinic().get("registrationFee").getAsString());
    }

    @Test
    public void anEmptyNameOrNoAvatarIsRefused() throws Exception {
        // Removing headPortrait before sign-in makes the page load with no avatar.
        clinic().remove("headPortrait");
        MainActivity main = startSignedIn();
        InputHospitalInfoActivity page = openClinicPage(main);
        // With both the avatar and the name checked, the avatar is refused first. Clearing the
        // name then gives the name error, and neither attempt sends a save request.
        tap(page.findViewById(R.id.btComplete));
        idle();
        assertEquals(true, toastShown("头像不能为空"));

        ((EditText) page.findViewById(R.id.etHosName)).setText("");
        tap(page.findViewById(R.id.btComplete));
        idle();
        assertEquals(true, toastShown("诊室名称不能为空"));
        assertEquals(0, server.requests("api/applet/doctor/clinic/save").size());
    }

    @Test
    public void theAvatarIntroVideoAndFeeAreUploadedAndSavedWithTheClinicPage() throws Exception {
        MainActivity main = startSignedIn();
        tap(openClinicTab(main).getView().findViewById(R.id.ll_icon_certified));
        ActivityController<InputHospitalInfoActivity> controller =
                Robolectric.buildActivity(InputHospitalInfoActivity.class, nextStarted(main)).setup();
        InputHospitalInfoActivity page = controller.get();
        await(() -> "李明".equals(((EditText) page.findViewById(R.id.etHosName)).getText().toString()));

        // The picked photo goes to the crop screen. Its result code is then delivered to the page
        // as the activity result, which starts the first upload.
        Intent edit = pickPhoto(page, R.id.ivHead);                       // the avatar is cropped first
        EditImageActivity crop = open(EditImageActivity.class, edit);
        tap(crop.findViewById(R.id.ll_save));
        shadowOf(page).receiveResult(edit, shadowOf(crop).getResultCode(), null);
        await(() -> server.requests("api/upload/doctorImage").size() == 1);

        // A short file the page will receive as the picked video.
        File video = new File(page.getCacheDir(), "intro.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // the frame the decoder gives for getFrameAtTime() (Robolectric's retriever answers it from time 1)
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        tap(page.findViewById(R.id.ivUpload));
        idle();
        // Tapping ivUpload shows a bottom-menu dialog, and its list is found inside that dialog.
        ListView menu = menuOf(page).getDialog().findViewById(R.id.lvBottomMenu);
        tap(menu.getChildAt(0));   // 从相册选择
        Intent picker = nextStarted(page);
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>(List.of(video.getAbsolutePath()));
        // Returns the video path to the page the way the picker reports a selection, in
        // EXTRA_RESULT_SELECTION_PATH.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        await(() -> server.requests("api/upload/doctorImage").size() == 2);   // the video's cover
        idle();

        tap(page.findViewById(R.id.clFee));
        // The fee is set to 35 on its own screen, which finishes once the value is saved.
        Activity fee = open(ServiceSettingDefaultFeeActivity.class, nextStarted(page));
        ((EditText) fee.findViewById(R.id.et)).setText("35");
        tap(fee.findViewById(R.id.ll_right));
        await(fee::isFinishing);
        controller.pause().resume();                                      // back on the clinic page
        tap(page.findViewById(R.id.btComplete));
        await(() -> !server.requests("api/applet/doctor/clinic/save").isEmpty());
        idle();

        List<AuthArea.Upload> files = AuthArea.of(server.store()).uploadsOf(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id());
        assertEquals("医生头像", files.get(0).desc);
        assertEquals("视频简介", files.get(1).desc);
        assertEquals("视频封面", files.get(2).desc);
        assertEquals(files.get(0).url, clinic().getAsJsonObject("headPortrait").get("originalImgUrl").getAsString());
        assertEquals(files.get(1).url, clinic().getAsJsonObject("videoIntro").get("videoUrl").getAsString());
        assertEquals(files.get(2).url, clinic().getAsJsonObject("videoIntro").get("coverImgUrl").getAsString());
        assertEquals("35", clinic().get("registrationFee").getAsString());
    }

    @Test
    public void theVideoMenuOpenWhenThePageIsRecreatedClosesAndOpensAgain() throws Exception {
        MainActivity main = startSignedIn();
        tap(openClinicTab(main).getView().findViewById(R.id.ll_icon_certified));
        ActivityController<InputHospitalInfoActivity> controller =
                Robolectric.buildActivity(InputHospitalInfoActivity.class, nextStarted(main)).setup();
        await(() -> "李明".equals(((EditText) controller.get().findViewById(R.id.etHosName)).getText().toString()));
        tap(controller.get().findViewById(R.id.ivUpload));
        idle();
        controller.recreate();   // turned, or restored after the process was ended
        idle();
        InputHospitalInfoActivity page = controller.get();
        assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("BottomMenuFragment"));
        tap(page.findViewById(R.id.ivUpload));
        idle();
        assertNotNull(menuOf(page).getDialog().findViewById(R.id.lvBottomMenu));
    }

    /**
     * Returns the first attached DialogFragment, which is the bottom menu in these tests, and
     * throws when no menu is showing.
     */
    private static DialogFragment menuOf(InputHospitalInfoActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        throw new AssertionError("no menu");
    }
}
