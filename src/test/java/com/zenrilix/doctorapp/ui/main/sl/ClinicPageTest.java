package com.zenrilix.doctorapp.ui.main.sl;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenrilix.common.ui.LinesEditView;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.user.InputHospitalInfoActivity;
import com.zenrilix.user.MultiSiteMedicalActivity;

import org.junit.Test;

import standin.backend.Seed;

/** The clinic page ("诊室设置" on the cloud-clinic tab): name, intro and welcome text, saved. */
public class ClinicPageTest extends ClinicTest {

    private InputHospitalInfoActivity openClinicPage(MainActivity main) throws InterruptedException {
        openClinicTab(main).getView().findViewById(R.id.ll_icon_certified).performClick();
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

        ((EditText) page.findViewById(R.id.etHosName)).setText("李明的诊室");
        ((LinesEditView) page.findViewById(R.id.leIntroduce)).setContentText("擅长高血压、冠心病。");
        page.findViewById(R.id.btComplete).performClick();

        assertEquals(MultiSiteMedicalActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        assertEquals("李明的诊室", clinic().get("name").getAsString());
        assertEquals("擅长高血压、冠心病。", clinic().get("textIntro").getAsString());
        assertEquals("20", clinic().get("registrationFee").getAsString());
    }

    @Test
    public void anEmptyNameOrNoAvatarIsRefused() throws Exception {
        clinic().remove("headPortrait");
        MainActivity main = startSignedIn();
        InputHospitalInfoActivity page = openClinicPage(main);
        page.findViewById(R.id.btComplete).performClick();
        idle();
        assertEquals(true, toasted("头像不能为空"));

        ((EditText) page.findViewById(R.id.etHosName)).setText("");
        page.findViewById(R.id.btComplete).performClick();
        idle();
        assertEquals(true, toasted("诊室名称不能为空"));
        assertEquals(0, server.requests("api/applet/doctor/clinic/save").size());
    }
}
