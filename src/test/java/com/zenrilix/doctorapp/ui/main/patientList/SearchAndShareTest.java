/*
 * Tests two flows reached from the Patients tab: searching the doctor's patients on
 * SearchBasicActivity, and the doctor's QR card on ShareActivity. The search helper types a key
 * and fires the keyboard's search action. The tests then read the result list, or the empty-state
 * text when nothing matches. The card test checks the doctor's details and QR image, the WeChat
 * share path and the permission-gated save to the gallery.
 */
package com.zenrilix.doctorapp.ui.main.patientList;

import static com.zenrilix.doctorapp.ui.main.patientList.PatientListTest.patientsTab;
import static com.zenrilix.doctorapp.ui.main.patientList.PatientListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.PermissionDescriptionActivity;
import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/** From the Patients tab: searching my patients, and my QR card for patients to scan. */
public class SearchAndShareTest extends AppTest {

    /**
     * Setting the text alone is not what runs the search; firing IME_ACTION_SEARCH on the box is.
     * The idle lets the results be applied before the caller reads them.
     */
    private static void search(SearchBasicActivity screen, String key) throws InterruptedException {
        EditText box = screen.findViewById(R.id.etSearch);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void searchFindsPatientsByNameOrMobileAndShowsTheEmptyStateOtherwise() throws Exception {
        PatientListFragment tab = patientsTab(startSignedIn());
        // Waits for the three patients to load before opening search.
        await(() -> tab.mRv.getAdapter() != null && tab.mRv.getAdapter().getItemCount() == 3);
        tap(tab.rl_search);
        SearchBasicActivity screen = open(SearchBasicActivity.class, nextStarted(tab.getActivity()));

        search(screen, "王");
        RecyclerView results = screen.findViewById(R.id.recyclerView);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("王芳", ((TextView) row(results, 0).findViewById(R.id.tvPatient)).getText().toString());

        search(screen, "0000003");   // 张丽's mobile
        // The results view is looked up again after each search before it is read.
        results = screen.findViewById(R.id.recyclerView);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("张丽", ((TextView) row(results, 0).findViewById(R.id.tvPatient)).getText().toString());

        // No patient matches "赵", so the page shows the empty-state text.
        search(screen, "赵");
        TextView empty = screen.findViewById(R.id.tvContent);
        assertTrue(empty.getText().toString().startsWith("没有找到相关结果"));
    }

    @Test
    public void qrCardShowsTheDoctorAndItsCodeGoesToWeChatAndAsksBeforeSaving() throws Exception {
        PatientListFragment tab = patientsTab(startSignedIn());
        tap(tab.fl_add);
        ShareActivity card = open(ShareActivity.class, nextStarted(tab.getActivity()));
        View root = card.getWindow().getDecorView();
        assertNotNull(find(root, "李明"));
        assertNotNull(find(root, "主治医师"));
        assertNotNull(find(root, "市第一人民医院"));
        // A non-null drawable shows that the QR code was rendered into the image view.
        assertNotNull(((ImageView) card.findViewById(R.id.ivQrCode)).getDrawable());

        tap(card.findViewById(R.id.tv_wx_share));
        idle();
        // The share writes the card to doctor_qr_card.png in the cache directory before it gets as
        // far as WeChat. In the test, WeChat is absent, so the toast asks for it to be installed.
        assertTrue(new File(card.getCacheDir(), "doctor_qr_card.png").length() > 0);
        assertEquals("请先安装微信", toastText());
        // saving asks for the storage permission first; granted, the card goes to the gallery
        Robolectric.setupContentProvider(Album.class, "media");
        tap(card.findViewById(R.id.tv_save_img));
        Intent ask = nextStarted(card);
        assertEquals(PermissionDescriptionActivity.class.getName(), ask.getComponent().getClassName());
        // The permission page is started with the int extra "bus" set to 1 (0 is the default when
        // the extra is absent).
        assertEquals(1, ask.getIntExtra("bus", 0));
        // Calls the permission page's success callback directly, as if the user granted the
        // permission, which lets the save go on.
        PermissionDescriptionActivity.Companion.getOnBasicInterface().onSuccess("");
        idle();
        assertEquals("已保存到相册", toastText());
    }
}
