/*
 * Drives the cloud-clinic tab of a signed-in main screen and checks what it shows and which
 * screens its taps start. Each test first waits for the tab's server data to appear. It then taps
 * a control and reads the next started intent to check the target activity class and its "url"
 * extra. The last test follows a tap through a second activity and a dialog into the herb
 * prescription editor.
 */
package com.zenrilix.doctorapp.ui.main.sl;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionActivity;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewTitleActivity;
import com.zenrilix.doctorapp.web.CommonWebViewActivityForMain;

import org.junit.Test;

/** The cloud-clinic tab: the clinic summary, the points page, the server's app grid and notices. */
public class SlFragmentTest extends ClinicTest {

    /**
     * Returns the text of the TextView with this id under root; a missing view or one that is not
     * a TextView makes the test throw.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryShowsPatientsAndPointsAndOpensThePointsPage() throws Exception {
        MainActivity main = startSignedIn();
        View tab = openClinicTab(main).getView();
        // The summary arrives asynchronously, so the test waits on the patient count before
        // reading the other fields filled from the same data.
        await(() -> "3".equals(text(tab, R.id.tv_patient_num)));
        assertEquals("李明", text(tab, R.id.tv_doctor_name));
        assertEquals("3", text(tab, R.id.tv_patient_add_month_num));
        assertEquals("****", text(tab, R.id.tv_money));          // 1280 + 200 frozen, masked

        // Tapping the switch reveals the masked amount, which is then the plain sum, 1480.
        tap(tab.findViewById(R.id.pwd_switch1));
        assertEquals("1480", text(tab, R.id.tv_money));
        assertEquals("360", text(tab, R.id.tv_patient_money_month_num));

        tap(tab.findViewById(R.id.ll_money));
        Intent points = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), points.getComponent().getClassName());
        // Only the end of the address is checked, so the points page's base address can change
        // without breaking this assertion.
        assertEquals(true, points.getStringExtra("url").endsWith("credit"));
    }

    @Test
    public void gridOpensTheServersAppsAndNoticesOpenTheirPage() throws Exception {
        MainActivity main = startSignedIn();
        View tab = openClinicTab(main).getView();
        // The grid and the notice list are waited on together, since either may be filled later
        // than the other.
        await(() -> find(tab, "药品订单") != null && find(tab, "云诊所服务升级公告") != null);

        // Each grid item maps to an address under the server's h5 base and to a web activity
        // class: drug orders open the titled web view, while service orders below open the plain
        // one.
        tapItem(tab, "药品订单");
        Intent orders = nextStarted(main);
        assertEquals(WebViewTitleActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("https://h5.example/doctorh5/#/order/drugOrder", orders.getStringExtra("url"));

        tapItem(tab, "患者评价");
        assertEquals(true, nextStarted(main).getStringExtra("url").endsWith("/patient/patientEvaluation"));
        tapItem(tab, "检查单");
        assertEquals(true, nextStarted(main).getStringExtra("url").endsWith("/order/examine"));
        tapItem(tab, "服务订单");
        Intent service = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("https://h5.example/doctorh5/#/order/serviceOrder", service.getStringExtra("url"));

        // Notices open in a third web activity, with the notice's id at the end of the address.
        tapItem(tab, "云诊所服务升级公告");
        Intent notice = nextStarted(main);
        assertEquals(CommonWebViewActivityForMain.class.getName(), notice.getComponent().getClassName());
        assertEquals("https://h5.example/doctorh5/#/notice/1", notice.getStringExtra("url"));
    }

    @Test
    public void prescriptionManagementOpensTheHerbEditorForANewTemplate() throws Exception {
        MainActivity main = startSignedIn();
        View tab = openClinicTab(main).getView();
        await(() -> find(tab, "处方管理") != null);
        tapItem(tab, "处方管理");
        // The manager is started from the main screen; its add button offers the template kinds in
        // a dialog.
        PrescriptionManagerActivity manager = open(PrescriptionManagerActivity.class, nextStarted(main));
        tap(manager.findViewById(R.id.tvAdd));
        tap(find(dialogView(), "中药处方模板"));
        HerbsPrescriptionActivity herbs = open(HerbsPrescriptionActivity.class, nextStarted(manager));
        assertEquals("保存", text(herbs.findViewById(R.id.includeBottomStats), R.id.tvComplete));   // a template, for no patient
    }
}
