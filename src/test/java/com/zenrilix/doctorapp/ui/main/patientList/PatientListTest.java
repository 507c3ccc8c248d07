/*
 * Tests the Patients tab list, its new-patient badge, the patient detail page and the new-patient
 * list. It also holds the static helpers patientsTab and row, which PatientGroupTest and
 * SearchAndShareTest import. patientsTab switches the bottom navigation and finds the fragment.
 * row forces a layout pass so a RecyclerView row exists as a view before it is tapped or read.
 */
package com.zenrilix.doctorapp.ui.main.patientList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Seed;
import standin.backend.Store;

/** The Patients tab: the list with its A–Z index, the new-patient badge, a patient's detail, new patients. */
public class PatientListTest extends AppTest {

    /**
     * Taps the dashboard navigation item and returns the first attached PatientListFragment. If
     * none is attached after idling, it throws, so a tab that never appears fails here.
     */
    static PatientListFragment patientsTab(MainActivity main) throws InterruptedException {
        tap(main.findViewById(R.id.navigation_dashboard));
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PatientListFragment) return (PatientListFragment) f;
        }
        throw new AssertionError("no Patients tab");
    }

    private Store.Doctor doctor() {
        return server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
    }

    /** The row the list shows at [position], scrolled into view (its window laid out as the next frame does). */
    public static View row(RecyclerView rv, int position) {
        // scrollToPosition only requests a scroll. Measuring the root view at its current size
        // with EXACTLY specs and laying it out makes RecyclerView bind the row now. Without that,
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, and the
        // .itemView access would throw.
        rv.scrollToPosition(position);
        View window = rv.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(window.getLeft(), window.getTop(), window.getRight(), window.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects tvPatientName from every row in adapter order, so the list compares the order in
     * which the tab shows the patients.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rv, i).findViewById(R.id.tvPatientName)).getText().toString());
        }
        return out;
    }

    @Test
    public void patientListIsSortedByLetterShowsTheNewPatientBadgeAndOpensADetail() throws Exception {
        for (Store.Patient p : server.store().patientsOf(doctor().id(), false)) p.info.addProperty("authentication", true);
        server.store().bindPatient(doctor().id(), "安然", "A", "13900000009").info.addProperty("authentication", true);
        server.store().bindPatient(doctor().id(), "白雪", "", "13900000008").info.addProperty("authentication", true);  // no letter: the server puts her last
        PatientListFragment tab = patientsTab(startSignedIn());
        await(() -> tab.mRv.getAdapter() != null && tab.mRv.getAdapter().getItemCount() == 5);

        // Expected display order: 安然 (letter "A") first, then 白雪 (empty letter), then the three
        // existing patients.
        assertEquals(List.of("安然", "白雪", "陈强", "王芳", "张丽"), names(tab.mRv));
        assertEquals(View.VISIBLE, tab.view_dot_2.getVisibility());

        // The store's first patient is 王芳, who is row 3 in the displayed order, so the tap below
        // opens her detail.
        Store.Patient wang = server.store().patientsOf(doctor().id(), false).get(0);
        tap(row(tab.mRv, 3));
        Intent detail = org.robolectric.Shadows.shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").endsWith("/patient/detail?patientId=" + wang.id()));
        WebViewActivity page = open(WebViewActivity.class, detail);
        // The X5WebView wraps a platform WebView, and unwrapping it lets Robolectric's shadow
        // report the last URL loaded. That URL must equal the intent's "url" extra.
        android.webkit.WebView web = (android.webkit.WebView) ((com.zenrilix.doctorapp.common.widget.browser.X5WebView)
                page.findViewById(R.id.mWebView)).getView();
        assertEquals(detail.getStringExtra("url"), org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void newPatientsListOpensWithoutABadgeWhenNoneIsNew() throws Exception {
        PatientListFragment tab = patientsTab(startSignedIn());
        // Waits until the unread-count request has been made, then idles so its reply is applied
        // before the badge is checked.
        await(() -> server.requests("api/applet/doctor/get/new_patient/unread").size() > 0);
        idle();
        assertEquals(View.GONE, tab.view_dot_2.getVisibility());

        tap(tab.fl_new_patient);
        Intent list = nextStarted(tab.getActivity());
        assertEquals(WebViewActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getStringExtra("url").endsWith("/patient/newList"));
    }
}
