/*
 * Walks a first start through the welcome dialog's "同意" and a password login into the face check,
 * after the doctor's authFaceStatus has been set to false. The backend's verdict is switched by
 * its faceMismatch set. While the set holds the doctor, btNext must toast the error and leave the
 * status false. Once the set is cleared, the next tap must set the status to true and start
 * MainActivity.
 */
package com.zenrilix.doctorapp.ui.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.AuthArea;
import standin.backend.Seed;
import standin.backend.Store;

/** The face check the login sends a certified doctor to; its verdict is the backend's. */
public class FaceStartTest extends AppTest {

    @Test
    public void afterLoginTheFaceCheckGoesOnOnlyWhenTheBackendPassesIt() throws Exception {
        Store.Doctor doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
        doctor.info.addProperty("authFaceStatus", false);
        // Built directly, WelcomeActivity shows the consent dialog whose "同意" leads on to
        // LoginActivity.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();   // a first start
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        Activity login = open(LoginActivity.class, nextStarted(welcome));
        ((EditText) login.findViewById(R.id.et_phone)).setText(Seed.DOCTOR_MOBILE);
        ((EditText) login.findViewById(R.id.et_password)).setText(Seed.DOCTOR_PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        FaceStartActivity face = open(FaceStartActivity.class, nextStarted(login));

        AuthArea.of(server.store()).faceMismatch.add(doctor.id());   // the face service finds no match
        tap(face.findViewById(R.id.btNext));
        await(() -> "后台返回状态错误,请重新认证".equals(toastText()));
        assertEquals("后台返回状态错误,请重新认证", toastText());
        // The failed check must not have changed authFaceStatus at the backend.
        assertEquals(false, doctor.info.get("authFaceStatus").getAsBoolean());

        AuthArea.of(server.store()).faceMismatch.clear();
        // idle() lets the failed attempt's work finish before the retry.
        idle();
        tap(face.findViewById(R.id.btNext));
        assertEquals(MainActivity.class.getName(), nextStarted(face).getComponent().getClassName());
        assertEquals(true, doctor.info.get("authFaceStatus").getAsBoolean());
    }
}
