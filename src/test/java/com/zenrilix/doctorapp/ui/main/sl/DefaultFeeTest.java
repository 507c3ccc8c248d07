/*
 * Walks from the clinic tab's certified-info icon to the clinic info page, then through its fee
 * row to the default-fee page. The test checks the fee loaded from the server, the 0-1000 rule
 * text, that 1001 is refused as it is typed, and that 1000 is saved into the doctor's clinic
 * record; SAVE is the path whose requests are counted.
 */
package com.zenrilix.doctorapp.ui.main.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.ServiceSettingDefaultFeeActivity;
import com.zenrilix.user.InputHospitalInfoActivity;

import org.junit.Test;

import standin.backend.Seed;

/** The default inquiry fee, set from the clinic page's fee row (route /app/activity/setFee). */
public class DefaultFeeTest extends ClinicTest {

    private static final String SAVE = "api/applet/enquiry/order/inquiry/price/modify";

    @Test
    public void theFeeShowsItsRangeRefusesOverTheCapAndSavesWithin() throws Exception {
        MainActivity main = startSignedIn();
        tap(openClinicTab(main).getView().findViewById(R.id.ll_icon_certified));
        InputHospitalInfoActivity clinic = open(InputHospitalInfoActivity.class, nextStarted(main));
        // The name field filling in shows the clinic info has loaded before its fee row is tapped.
        await(() -> "李明".equals(((EditText) clinic.findViewById(R.id.etHosName)).getText().toString()));
        tap(clinic.findViewById(R.id.clFee));
        ServiceSettingDefaultFeeActivity page = open(ServiceSettingDefaultFeeActivity.class, nextStarted(clinic));
        EditText fee = page.findViewById(R.id.et);
        await(() -> "20".equals(fee.getText().toString()));
        assertEquals("20", fee.getText().toString());   // the clinic's fee
        String rules = ((TextView) page.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(rules, rules.contains("价格限制在0-1000之间"));

        fee.setText("1001");
        // The over-cap value is cleared as it is typed, so it can never reach a save.
        assertEquals("", fee.getText().toString());
        assertEquals("最高可设置1000元", toastText());
        tap(page.findViewById(R.id.ll_right));   // an empty fee leaves 保存 off
        idle();
        // No request on the save path proves the tap on 保存 sent nothing.
        assertEquals(0, server.requests(SAVE).size());

        fee.setText("1000");
        tap(page.findViewById(R.id.ll_right));
        await(page::isFinishing);
        assertTrue(page.isFinishing());
        // 1000, the cap itself, is accepted and stored as the string "1000".
        assertEquals("1000", server.store().doctorByMobile(Seed.DOCTOR_MOBILE).clinic.get("registrationFee").getAsString());
    }
}
