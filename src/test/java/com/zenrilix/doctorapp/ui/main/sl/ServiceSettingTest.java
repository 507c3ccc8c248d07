/*
 * Exercises the service-settings screen reached from the clinic grid and the pages it opens:
 * default fee, prescription type, fee by service type, phone and video consultation, weekly
 * service time, welcome message and special fees per patient or group. openSettings signs in, taps
 * 服务设置 and waits until the default fee reads 20元, so every test starts from loaded values. Choices
 * made in dialogs are read through dialogView, and pages are saved through their title bar,
 * ll_right or a save button. Outcomes are checked in the doctor's clinic JSON in the server store,
 * or in the ledger's specialFees map, keyed by patient id.
 */
package com.zenrilix.doctorapp.ui.main.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.login.LoginActivity;
import com.zenrilix.doctorapp.ui.login.VerificationCodeActivity;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.ConsultationFeeServiceSettingActivity;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.PhoneInquirySettingActivity;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.ServiceSettingActivity;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.ServiceSettingAloneFeeActivity;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.SettingServiceTimeActivity;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.VideoInquirySettingActivity;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.WelcomeMessageActivity;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.patientlist.ServicePatientListActivity;
import com.zenrilix.doctorapp.view.LinesEditView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Ledger;
import standin.backend.Seed;
import standin.backend.Store;

/** The service settings reached from the cloud-clinic grid: fees, phone and video consultation,
 *  service time, the welcome message and special fees. */
public class ServiceSettingTest extends ClinicTest {

    private MainActivity main;

    /** Start → cloud-clinic tab → "服务设置". */
    private ServiceSettingActivity openSettings() throws InterruptedException {
        main = startSignedIn();
        tapItem(openClinicTab(main).getView(), "服务设置");
        ServiceSettingActivity settings = open(ServiceSettingActivity.class, nextStarted(main));
        // 20元 is the fee the signed-in doctor starts with, so seeing it means the settings have
        // loaded from the server.
        await(() -> "20元".equals(text(settings, R.id.tvDefaultPrice)));
        return settings;
    }

    /**
     * Every id read this way must be a TextView, or the cast throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fetched again on each call, so the waits that poll it see what the server stores after a
     * save.
     */
    private JsonObject clinic() {
        return server.store().doctorByMobile(Seed.DOCTOR_MOBILE).clinic;
    }

    /**
     * Pages with a TitleBar use its right view as their save action.
     */
    private static void save(Activity a) {
        tap(((TitleBar) a.findViewById(R.id.titleBar)).getRightView());
    }

    @Test
    public void overviewSetsThePrescriptionTypeAndTheDefaultFee() throws Exception {
        ServiceSettingActivity settings = openSettings();
        assertEquals("西药处方", text(settings, R.id.tvPrescriptionType));
        assertEquals("收费", text(settings, R.id.tvNewPatientFee));
        assertEquals("免费", text(settings, R.id.tvBuyMedicineFee));

        // cl7 opens the prescription-type dialog; the choice is only applied by tvOK.
        tap(settings.findViewById(R.id.cl7));
        View types = dialogView();
        tap(find(types, "中药处方"));
        tap(types.findViewById(R.id.tvOK));
        // The server stores the choice of 中药处方 as defaultPrescriptionType 2, checked before the
        // fee dialog is used.
        await(() -> clinic().get("defaultPrescriptionType").getAsInt() == 2);

        tap(settings.findViewById(R.id.cl1));
        View fees = dialogView();
        tap(find(fees, "30元"));
        tap(fees.findViewById(R.id.tvOK));
        await(() -> "30元".equals(text(settings, R.id.tvDefaultPrice)));
        assertEquals("30", clinic().get("registrationFee").getAsString());
        // The type still reads 中药处方 after the fee change, so saving the fee does not reset it.
        assertEquals("中药处方", text(settings, R.id.tvPrescriptionType));
    }

    @Test
    public void aDoctorNewByHisNumberFindsNoFeeAndWesternPrescriptions() throws Exception {
        // a new number signs in by SMS code; his papers pass; his cloud clinic's 服务设置
        String mobile = "13800138099";
        // A new number has no stored sign-in, so this test goes through the login screens instead
        // of startSignedIn.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        tap(login.findViewById(R.id.tv_code_login));
        Activity codeLogin = open(VerificationCodeActivity.class, nextStarted(login));
        tap(codeLogin.findViewById(R.id.tv_get_code));
        // The code is read from the server's store once it is issued, then typed in with the terms
        // box checked.
        await(() -> server.store().lastSmsCode(mobile) != null);
        ((CheckBox) codeLogin.findViewById(R.id.cb_agree)).setChecked(true);
        ((EditText) codeLogin.findViewById(R.id.et_code)).setText(server.store().lastSmsCode(mobile));
        tap(codeLogin.findViewById(R.id.btn_login));
        nextStarted(codeLogin);   // his basic info
        // Set on the server before MainActivity starts, so the clinic tab loads the doctor with
        // this state.
        server.store().doctorByMobile(mobile).info.addProperty("certificateState", 2);
        MainActivity main = open(MainActivity.class, new Intent(codeLogin, MainActivity.class));
        tapItem(openClinicTab(main).getView(), "服务设置");
        ServiceSettingActivity settings = open(ServiceSettingActivity.class, nextStarted(main));
        // A new doctor has no fee set, so the overview shows 免费 and the default type 西药处方.
        await(() -> "免费".equals(text(settings, R.id.tvDefaultPrice)));
        assertEquals("免费", text(settings, R.id.tvDefaultPrice));
        assertEquals("西药处方", text(settings, R.id.tvPrescriptionType));
    }

    @Test
    public void aDefaultFeeWithJiaoStillShowsTheOverview() throws Exception {
        // The fee is put into the clinic record before sign-in, so the first load of the settings
        // reads 12.5.
        clinic().addProperty("registrationFee", "12.5");
        main = startSignedIn();
        tapItem(openClinicTab(main).getView(), "服务设置");
        ServiceSettingActivity settings = open(ServiceSettingActivity.class, nextStarted(main));
        // 收费 appearing shows the screen still filled its overview with a fee that has a fraction.
        await(() -> "收费".equals(text(settings, R.id.tvNewPatientFee)));
        assertEquals("西药处方", text(settings, R.id.tvPrescriptionType));
    }

    @Test
    public void aCustomDefaultFeeIsTypedIn() throws Exception {
        ServiceSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.cl1));
        // 自定义 opens a second dialog with a fee box, so dialogView is called again to get it.
        tap(find(dialogView(), "自定义"));
        View input = dialogView();
        ((EditText) input.findViewById(R.id.etFee)).setText("45");
        tap(input.findViewById(R.id.tvOK));
        await(() -> "45元".equals(text(settings, R.id.tvDefaultPrice)));
        // The typed 45 shows as 45元 and is stored as the string "45".
        assertEquals("45", clinic().get("registrationFee").getAsString());
    }

    @Test
    public void aFreeDefaultFeeRefusesChargingForOtherServices() throws Exception {
        ServiceSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.cl1));
        View fees = dialogView();
        tap(find(fees, "免费"));
        tap(fees.findViewById(R.id.tvOK));
        await(() -> "免费".equals(text(settings, R.id.tvDefaultPrice)));
        idle();
        // The last dialog is noted so the check below can show the next taps opened none.
        Object before = ShadowDialog.getLatestDialog();

        tap(settings.findViewById(R.id.cl2));
        tap(settings.findViewById(R.id.cl3));
        idle();
        // Choosing 免费 stores the fee as "0".
        assertEquals("0", clinic().get("registrationFee").getAsString());
        assertEquals(before, ShadowDialog.getLatestDialog());       // no fee dialog opened
        // Either wording of the refusal is accepted, image-and-text inquiry or consultation.
        assertTrue(toastShown("您已设置图文问诊费为免费，此项服务不能设置为收费")
                || toastShown("您已设置图文咨询费为免费，此项服务不能设置为收费"));
    }

    @Test
    public void feesPerServiceTypeSavesTheInsuranceRegistrationType() throws Exception {
        ServiceSettingActivity settings = openSettings();
        assertEquals("不开通", text(settings, R.id.tvConsultationFeeServiceSettingSwitch));
        tap(settings.findViewById(R.id.llConsultationFeeServiceSetting));
        ConsultationFeeServiceSettingActivity type = open(ConsultationFeeServiceSettingActivity.class, nextStarted(settings));
        // The radio button being checked shows the page has loaded the stored type.
        await(() -> ((RadioButton) type.findViewById(R.id.rbDisableNoTips)).isChecked());

        tap(type.findViewById(R.id.llEnable));
        tap(type.findViewById(R.id.btnSave));
        await(type::isFinishing);
        // Tapping llEnable then saving stores the type as 2, and the page closes with 保存成功.
        assertEquals(2, clinic().get("insuRegistrationFeeServiceType").getAsInt());
        assertEquals("保存成功", toastText());
    }

    @Test
    public void phoneConsultationIsTurnedOnWithItsFeeAndDuration() throws Exception {
        ServiceSettingActivity settings = openSettings();
        // 去开通 shows phone consultation starts off.
        assertEquals("去开通", text(settings, R.id.tvTelephoneFee));
        tap(settings.findViewById(R.id.cl8));
        PhoneInquirySettingActivity phone = open(PhoneInquirySettingActivity.class, nextStarted(settings));

        tap(phone.findViewById(R.id.cbSetting));
        tap(phone.findViewById(R.id.cl1));
        View fees = dialogView();
        // tapItem taps the row holding the label, not the label itself.
        tapItem(fees, "80元");
        tap(fees.findViewById(R.id.tvOK));
        tap(phone.findViewById(R.id.cl2));
        View times = dialogView();
        tapItem(times, "30分钟");
        tap(times.findViewById(R.id.tvOK));
        // The chosen duration shows on the page before it is saved.
        assertEquals("30分钟", text(phone, R.id.tvServiceTime));
        save(phone);

        await(phone::isFinishing);
        assertEquals(true, clinic().get("phoneInquiryStatus").getAsBoolean());
        assertEquals(80, clinic().get("phoneInquiryFee").getAsInt());
        // The fee of 80元 and the 30-minute time are stored as numbers, without their units.
        assertEquals(30, clinic().get("phoneTime").getAsInt());
    }

    @Test
    public void videoConsultationIsTurnedOnWithItsFee() throws Exception {
        ServiceSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.cl9));
        VideoInquirySettingActivity video = open(VideoInquirySettingActivity.class, nextStarted(settings));

        tap(video.findViewById(R.id.cbSetting));
        tap(video.findViewById(R.id.cl1));
        View fees = dialogView();
        tapItem(fees, "150元");
        tap(fees.findViewById(R.id.tvOK));
        save(video);

        await(video::isFinishing);
        assertEquals(true, clinic().get("videoInquiryStatus").getAsBoolean());
        assertEquals(150, clinic().get("videoInquiryFee").getAsInt());
        // Recreating the settings makes them load again, so the 150元 shown comes from the server.
        settings.recreate();
        await(() -> "150元".equals(text(settings, R.id.tvVideoFee)));
    }

    @Test
    public void weeklyServiceTimeIsSavedAndShownOnReturn() throws Exception {
        ServiceSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.cl6));
        SettingServiceTimeActivity time = open(SettingServiceTimeActivity.class, nextStarted(settings));
        // The morning slots load asynchronously; 06:00-07:00 being listed means the page is ready
        // to tap.
        await(() -> find(time.findViewById(R.id.rvAmTime), "06:00-07:00") != null);

        tap(find(time.findViewById(R.id.rvAmTime), "06:00-07:00"));   // on
        tap(find(time.findViewById(R.id.rvAmTime), "08:00-09:00"));   // off
        idle();
        save(time);
        await(time::isFinishing);
        assertEquals("设置成功", toastText());

        tap(settings.findViewById(R.id.cl6));
        SettingServiceTimeActivity again = open(SettingServiceTimeActivity.class, nextStarted(settings));
        await(() -> find(again.findViewById(R.id.rvAmTime), "06:00-07:00") != null);
        // This color marks a slot that is on.
        int on = ContextCompat.getColor(again, R.color.color_f8aa8d);
        assertEquals(on, ((TextView) find(again.findViewById(R.id.rvAmTime), "06:00-07:00")).getCurrentTextColor());
        assertTrue(on != ((TextView) find(again.findViewById(R.id.rvAmTime), "08:00-09:00")).getCurrentTextColor());
        // 09:00-10:00 was never tapped yet reads on, so slots left alone keep their stored state
        // through the save.
        assertEquals(on, ((TextView) find(again.findViewById(R.id.rvAmTime), "09:00-10:00")).getCurrentTextColor());
    }

    @Test
    public void welcomeMessageIsSavedAndItsExampleImageShown() throws Exception {
        ServiceSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.cl5));
        WelcomeMessageActivity welcome = open(WelcomeMessageActivity.class, nextStarted(settings));
        LinesEditView edit = welcome.findViewById(R.id.editview);
        // The stored greeting loads into the editor, opening with the doctor's name.
        await(() -> edit.getContentText().startsWith("您好，我是李明医生"));

        // tv_showdemo shows the example image in a dialog, dismissed before editing so it does not
        // cover the page.
        tap(welcome.findViewById(R.id.tv_showdemo));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        edit.setContentText("欢迎来到李明医生的诊室。");
        tap(welcome.findViewById(R.id.ll_right));
        await(welcome::isFinishing);
        // The text set in the editor is stored as welcomePatient.
        assertEquals("欢迎来到李明医生的诊室。", clinic().get("welcomePatient").getAsString());
    }

    /** The settings' 单独设置 (special fees): the patient list, loaded. */
    private ServicePatientListActivity openSpecialFeePatients() throws Exception {
        ServiceSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.cl4));
        ServicePatientListActivity list = open(ServicePatientListActivity.class, nextStarted(settings));
        // 陈强 being listed means the patient list has loaded.
        await(() -> find(list.getWindow().getDecorView(), "陈强") != null);
        return list;
    }

    @Test
    public void specialFeeIsSetForTheChosenPatient() throws Exception {
        ServicePatientListActivity list = openSpecialFeePatients();
        View root = list.getWindow().getDecorView();

        // tapItem picks 陈强 by tapping the row that holds his name.
        tapItem(root, "陈强");
        // tv_send confirms the chosen patients and opens the fee page.
        tap(list.findViewById(R.id.tv_send));
        ServiceSettingAloneFeeActivity fee = open(ServiceSettingAloneFeeActivity.class, nextStarted(list));
        assertTrue(text(fee, R.id.tv_content).startsWith("1. 价格限制在0-1000之间"));
        ((EditText) fee.findViewById(R.id.et)).setText("1800");   // above the range the page loaded
        // The request is sent before the refusal, so the wait below is on the server, not the
        // page.
        tap(fee.findViewById(R.id.ll_right));
        await(() -> !server.requests("api/applet/doctor/specificInquiryFee/adjust").isEmpty());
        idle();
        assertFalse("refused: the page stays", fee.isFinishing());
        // The refusal comes back as this toast, with the page left open.
        assertEquals("价格需在0-1000之间", toastText());
        // No fee was stored after the refused value.
        assertTrue(Ledger.of(server.store()).book(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id()).specialFees.isEmpty());
        ((EditText) fee.findViewById(R.id.et)).setText("35");
        // The second attempt, 35, lies within 0-1000 and is accepted.
        tap(fee.findViewById(R.id.ll_right));

        await(fee::isFinishing);
        Store.Doctor doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
        // 陈强 is found by name among the doctor's patients to get the id his fee is stored under.
        Store.Patient chen = server.store().patientsOf(doctor.id(), false).stream()
                .filter(p -> p.info.get("patientName").getAsString().equals("陈强")).findFirst().get();
        assertEquals(35.0, Ledger.of(server.store()).book(doctor.id()).specialFees.get(chen.id()), 0.001);
        // Exactly one fee exists, so no other patient was given 35.
        assertEquals(1, Ledger.of(server.store()).book(doctor.id()).specialFees.size());
    }

    @Test
    public void specialFeeIsSetForAChosenGroup() throws Exception {
        ServicePatientListActivity list = openSpecialFeePatients();
        View root = list.getWindow().getDecorView();

        tap(list.findViewById(R.id.ll_all_classification));
        // The group list opens in a popup window whose content is a ListView.
        ListView groups = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("高血压", groups.getItemAtPosition(1));
        tap(groups.getChildAt(1));
        // Choosing the group filters the list: 陈强 leaves and 王芳 stays.
        await(() -> find(root, "陈强") == null && find(root, "王芳") != null);
        tap(list.findViewById(R.id.tv_all_select));
        idle();
        // Selecting all in the filtered list picks one patient, 王芳.
        assertEquals("确认(1人)", text(list, R.id.tv_send));
        tap(list.findViewById(R.id.tv_send));
        ServiceSettingAloneFeeActivity fee = open(ServiceSettingAloneFeeActivity.class, nextStarted(list));
        ((EditText) fee.findViewById(R.id.et)).setText("50");
        tap(fee.findViewById(R.id.ll_right));

        await(fee::isFinishing);
        java.util.Map<Long, Double> fees = Ledger.of(server.store()).book(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id()).specialFees;
        assertEquals(1, fees.size());
        // The single fee's key is looked up as a patient, showing it went to 王芳.
        assertEquals("王芳", server.store().patient(fees.keySet().iterator().next()).info.get("patientName").getAsString());
        assertEquals(50.0, fees.values().iterator().next(), 0.001);
    }

    @Test
    public void aSearchedPatientComesBackChosenAndGetsTheSpecialFee() throws Exception {
        ServicePatientListActivity list = openSpecialFeePatients();
        View root = list.getWindow().getDecorView();

        tap(list.findViewById(R.id.rl_search));
        // The search intent is kept so the search's result can be handed back to the list under
        // it.
        android.content.Intent searching = nextStarted(list);
        com.zenrilix.doctorapp.ui.main.sl.servicesetting.patientlist.ServiceSelectPatientActivity search =
                open(com.zenrilix.doctorapp.ui.main.sl.servicesetting.patientlist.ServiceSelectPatientActivity.class, searching);
        View found = search.findViewById(R.id.rc_select_country);
        ((EditText) search.findViewById(R.id.et_search_text)).setText("张");
        // The filter applies once the main looper runs after typing.
        idle();
        // Filtering on 张 leaves out 陈强.
        assertEquals(null, find(found, "陈强"));
        View zhang = (View) find(found, "张丽").getParent();
        // The row shows the patient's current fee, the default 20元.
        assertEquals("20元", ((TextView) zhang.findViewById(R.id.tv_consultationFee)).getText().toString());
        tap(zhang);
        tap(search.findViewById(R.id.tv_send));
        org.robolectric.shadows.ShadowActivity answer = org.robolectric.Shadows.shadowOf(search);
        // The search's result code and intent are passed to the list by hand through
        // receiveResult, as the list's activity result.
        org.robolectric.Shadows.shadowOf(list).receiveResult(searching, answer.getResultCode(), answer.getResultIntent());
        // The patient chosen in the search comes back selected, so the button counts one.
        assertEquals("确认(1人)", text(list, R.id.tv_send));

        tap(list.findViewById(R.id.tv_send));
        ServiceSettingAloneFeeActivity fee = open(ServiceSettingAloneFeeActivity.class, nextStarted(list));
        ((EditText) fee.findViewById(R.id.et)).setText("40");
        tap(fee.findViewById(R.id.ll_right));
        await(fee::isFinishing);
        Store.Doctor doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
        java.util.Map<Long, Double> fees = Ledger.of(server.store()).book(doctor.id()).specialFees;
        assertEquals(1, fees.size());
        assertEquals("张丽", server.store().patient(fees.keySet().iterator().next()).info.get("patientName").getAsString());
        // One fee is stored, for 张丽, at the 40 typed.
        assertEquals(40.0, fees.values().iterator().next(), 0.001);
    }
}
