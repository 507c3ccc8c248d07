/*
 * Signed-in screen tests of what the app reaches through ARouter. The first test sends a doctor
 * whose certificate state was changed on the server from the home tab to the information form. The
 * second test has repeated tab taps lead to an event upload that the server's store records. Both
 * rely on AppTest's signed-in start and its teardown after each test.
 */
package com.zenrilix.doctorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.user.InputInfoActivity;

import org.junit.Test;

import standin.backend.Seed;

/** What the app reaches through ARouter: screens by path, and the event store as a provider. */
public class RouteTest extends AppTest {

    @Test
    public void notCertifiedDoctorTappingHomeIsRoutedToTheCertificationForm() throws Exception {
        // Set before startSignedIn, because keepLogin saves the profile that the server holds at
        // that moment.
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("certificateState", 4);   // CERT_INIT
        MainActivity main = startSignedIn();
        tap(main.findViewById(R.id.navigation_home));
        Intent next = nextStarted(main);
        assertEquals(InputInfoActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(open(InputInfoActivity.class, next).isFinishing());
    }

    @Test
    public void tenEventsSendTheStoredEventsToTheEventHost() throws Exception {
        MainActivity main = startSignedIn();
        for (int i = 0; i < 10; i++) tap(main.findViewById(R.id.navigation_notifications));
        // Polls the main looper for up to 20 seconds until the store holds an upload; only the
        // first one is checked.
        await(() -> !server.store().events().isEmpty());
        JsonObject upload = server.store().events().get(0);
        assertEquals(UserDao.getLoginUserId(), upload.get("c_uid").getAsString());
        assertFalse(upload.getAsJsonArray("itemList").isEmpty());
    }
}
