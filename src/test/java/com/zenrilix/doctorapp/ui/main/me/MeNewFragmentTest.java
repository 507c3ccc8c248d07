package com.zenrilix.doctorapp.ui.main.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.user.ChooseHospitalActivity;
import com.zenrilix.user.DoctorCertActivity;
import com.zenrilix.user.InputInfoActivity;

import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;

import standin.backend.Seed;
import standin.backend.Store;

/** The Me tab: the doctor's profile and certification state, its web pages, and the way to certify. */
public class MeNewFragmentTest extends AppTest {

    /** The kept login as a login on an earlier start leaves it: the session in use and the profile too. */
    @Override
    protected void keepLogin() {
        super.keepLogin();
        UserDao.setToken(UserDao.getLoginToken());
        UserDao.setUserSig(UserDao.getLoginUserSig());
        UserDao.setUserId(UserDao.getLoginUserId());
        DoctorDao.saveDoctorData(new Gson().fromJson(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info, DoctorData.class));
    }

    private MainActivity main;

    private View openMeTab() throws InterruptedException {
        main = startSignedIn();
        main.findViewById(R.id.navigation_notifications).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeNewFragment) return f.getView();
        }
        throw new AssertionError("no Me tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String pageOpenedBy(View root, int id) throws InterruptedException {
        root.findViewById(id).performClick();
        Intent page = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        idle();
        return page.getStringExtra("url");
    }

    @Test
    public void meTabShowsTheCertifiedProfileAndOpensItsPages() throws Exception {
        View me = openMeTab();
        assertEquals("李明", text(me, R.id.tv_doctor_name));
        assertEquals("主治医师", text(me, R.id.tv_doctor_level));
        assertEquals("内科", text(me, R.id.tv_admin_office));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_icon_cert).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ivGoCert).getVisibility());

        assertTrue(pageOpenedBy(me, R.id.cl_go_info).endsWith("/user/personalinfo"));
        assertTrue(pageOpenedBy(me, R.id.clSign).endsWith("/user/signaturePadView"));
        assertTrue(pageOpenedBy(me, R.id.ll_remove).endsWith("/patient/blockList"));
        assertTrue(pageOpenedBy(me, R.id.ll_setting).endsWith("setting"));
    }

    @Test
    public void basicInfoIsFilledFromTheMeTabAndSaved() throws Exception {
        Store.Doctor doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
        doctor.info.addProperty("certificateState", 4);   // CERT_INIT: a fresh sign-up
        doctor.info.addProperty("realName", "");
        doctor.info.addProperty("adminOffice", "");
        doctor.info.addProperty("professionalTitle", "");
        View me = openMeTab();
        me.findViewById(R.id.ivGoCert).performClick();
        InputInfoActivity info = open(InputInfoActivity.class, nextStarted(main));
        ((EditText) info.findViewById(R.id.etDoctorName)).setText("王建");

        info.findViewById(R.id.etHospital).performClick();
        Intent choose = nextStarted(info);
        ChooseHospitalActivity hospitals = open(ChooseHospitalActivity.class, choose);
        ((EditText) hospitals.findViewById(R.id.et_search)).setText("人民");
        View list = hospitals.getWindow().getDecorView();
        await(() -> find(list, "市第一人民医院") != null);
        ((View) find(list, "市第一人民医院").getParent()).performClick();
        shadowOf(info).receiveResult(choose, shadowOf(hospitals).getResultCode(), shadowOf(hospitals).getResultIntent());

        info.findViewById(R.id.etKs).performClick();
        View ks = dialogView();
        ((View) find(ks, "内科").getParent()).performClick();
        info.findViewById(R.id.etZc).performClick();
        View zc = dialogView();
        firstOf(zc, NumberPicker.class).setValue(2);                  // 主治医师
        find(zc, "确定").performClick();
        idle();
        info.findViewById(R.id.btNext).performClick();

        assertEquals(DoctorCertActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        assertEquals("王建", doctor.info.get("realName").getAsString());
        assertEquals("市第一人民医院", doctor.info.get("licensedHospital").getAsString());
        assertEquals(9001, doctor.info.get("licensedHospitalId").getAsLong());
        assertEquals(440104, doctor.info.get("hospitalZoneCode").getAsLong());
        assertEquals("内科", doctor.info.get("adminOffice").getAsString());
        assertEquals("主治医师", doctor.info.get("professionalTitle").getAsString());
    }

    private static View dialogView() throws InterruptedException {
        idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anUncertifiedDoctorIsSentToBasicInfoWhereAnEmptyNameOrHospitalIsRefused() throws Exception {
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("certificateState", 4);   // CERT_INIT
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("realName", "");
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("licensedHospital", "");
        View me = openMeTab();
        assertEquals("未认证", text(me, R.id.tv_doctor_name));
        assertEquals("--", text(me, R.id.tv_doctor_level));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ivGoCert).getVisibility());
        me.findViewById(R.id.ivGoCert).performClick();
        Intent intent = nextStarted(main);
        assertEquals(InputInfoActivity.class.getName(), intent.getComponent().getClassName());

        InputInfoActivity info = open(InputInfoActivity.class, intent);
        info.findViewById(R.id.btNext).performClick();
        idle();
        assertEquals("姓名不能为空", toastText());
        ((EditText) info.findViewById(R.id.etDoctorName)).setText("王建");
        info.findViewById(R.id.btNext).performClick();
        idle();
        assertEquals("医院不能为空", toastText());

        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("certificateState", 0);   // CERT_WAIT
        me.findViewById(R.id.ivGoCert).performClick();
        assertEquals(DoctorCertActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
