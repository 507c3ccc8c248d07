/*
 * Exercises the mass-message assistant reached from the cloud-clinic grid, checking both its
 * screens and the messages the test server's store records for the seeded doctor. The store starts
 * with one sent message, and MassArea.sent lists messages oldest first, so each test reads its new
 * message at the last index. Recipients are picked in chooser activities started for a result, and
 * answer hands each chooser's result back to the activity that started it. The last test moves the
 * default time zone to check how the main screen measures the time the app spent in the
 * background.
 */
package com.zenrilix.doctorapp.ui.mass;

import static com.zenrilix.doctorapp.ui.main.patientList.PatientListTest.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.mass.activity.CreateMassSendMessageActivity;
import com.zenrilix.doctorapp.ui.mass.activity.MassSendAssistantActivity;
import com.zenrilix.doctorapp.ui.patienteducation.PatientEducationTest;

import org.junit.Test;

import java.util.List;

import android.content.Intent;

import com.zenrilix.common.ui.LinesEditView;
import com.zenrilix.doctorapp.ui.mass.patientlist.MassPatientEducationPatientListActivity;

import static org.robolectric.Shadows.shadowOf;

import standin.backend.MassArea;
import standin.backend.Seed;

/** The mass-message assistant from the cloud-clinic grid: the history and sending a message again; a new message
 *  to chosen groups and to chosen patients. */
public class MassMessageTest extends AppTest {

    /**
     * Returns the text of the TextView with this id under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void historyShowsWhatWasSentAndSendingItAgainAddsToIt() throws Exception {
        MassSendAssistantActivity assistant = open(MassSendAssistantActivity.class,
                PatientEducationTest.fromClinicGrid(startSignedIn(), "群发助手"));
        RecyclerView history = assistant.findViewById(R.id.rv_history_mass_message);
        // The history loads asynchronously; a count of one means only the seeded message is
        // listed.
        await(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        View sent = row(history, 0);
        assertEquals("天气转凉，请按时服药并注意保暖。", text(sent, R.id.tv_content));
        assertEquals("王芳", text(sent, R.id.tv_name));
        assertEquals("1位患者", text(sent, R.id.tv_patient_number));

        // Resending opens the composer filled from the old message, so tapping its top-right send
        // without edits posts the same content to the same recipients.
        tap(sent.findViewById(R.id.tv_send));
        CreateMassSendMessageActivity again = open(CreateMassSendMessageActivity.class, nextStarted(assistant));
        tap(again.findViewById(R.id.ll_right));
        String doctorId = server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id();
        // The store held one message before, so two means the resend reached the server; the new
        // one is at index 1.
        await(() -> MassArea.sent(server.store(), doctorId).size() == 2);
        List<JsonObject> all = MassArea.sent(server.store(), doctorId);
        assertEquals(2, all.size());
        assertEquals("天气转凉，请按时服药并注意保暖。", all.get(1).get("content").getAsString());
        // Recipients are compared as whole JSON arrays, so the resend must keep every recipient
        // and their order.
        assertEquals(all.get(0).get("bulkObjects"), all.get(1).get("bulkObjects"));
    }

    /** The picker [from] started for a result, opened; [pick] chooses, and its answer goes back to [from]. */
    private static void answer(android.app.Activity from, android.app.Activity picker) {
        // The picker must already have finished itself before its result is passed on; otherwise
        // the test fails here.
        assertEquals(true, picker.isFinishing());
        // This consumes the started-for-result record that the tests left queued by peeking, so
        // receiveResult can match the result to that request.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        // Delivers the picker's own result code and data to the caller, as the system would once
        // the picker finishes.
        shadowOf(from).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aNewMessageGoesToAChosenGroupThenToChosenPatientsAndListsInTheHistory() throws Exception {
        MassSendAssistantActivity assistant = open(MassSendAssistantActivity.class,
                PatientEducationTest.fromClinicGrid(startSignedIn(), "群发助手"));
        tap(assistant.findViewById(R.id.ll_right));
        CreateMassSendMessageActivity create = open(CreateMassSendMessageActivity.class, nextStarted(assistant));
        ((LinesEditView) create.findViewById(R.id.tim_message_input)).setContentText("下周一门诊停诊一天。");

        tap(create.findViewById(R.id.cl_select_patient));
        MassChoicePatientEducationActivity choose = open(MassChoicePatientEducationActivity.class,
                shadowOf(create).peekNextStartedActivityForResult().intent);
        tap(choose.findViewById(R.id.tv_choice_group));
        // Runs pending work so the group rows exist before the first one is tapped.
        idle();
        tap(row(choose.findViewById(R.id.recyclerview), 0).findViewById(R.id.ll_select));   // 高血压
        tap(choose.findViewById(R.id.tv_send));
        // Passes the chooser's answer back to the composer, which then shows the chosen group's
        // name.
        answer(create, choose);
        assertEquals("高血压", text(create.getWindow().getDecorView(), R.id.tv_content));
        tap(create.findViewById(R.id.ll_right));
        String doctorId = server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id();
        await(() -> MassArea.sent(server.store(), doctorId).size() == 2);
        JsonObject toGroup = MassArea.sent(server.store(), doctorId).get(1);
        // The group message carries scope GROUPS and one bulkObjects entry per chosen group, named
        // as shown on the device.
        assertEquals(MassArea.GROUPS, toGroup.get("scope").getAsInt());
        assertEquals("高血压", toGroup.getAsJsonArray("bulkObjects").get(0).getAsJsonObject().get("bulkObjectName").getAsString());

        tap(assistant.findViewById(R.id.ll_right));
        CreateMassSendMessageActivity next = open(CreateMassSendMessageActivity.class, nextStarted(assistant));
        ((LinesEditView) next.findViewById(R.id.tim_message_input)).setContentText("请记得复诊。");
        tap(next.findViewById(R.id.cl_select_patient));
        MassChoicePatientEducationActivity pick = open(MassChoicePatientEducationActivity.class,
                shadowOf(next).peekNextStartedActivityForResult().intent);
        tap(pick.findViewById(R.id.tv_choice_single));
        MassPatientEducationPatientListActivity patients = open(MassPatientEducationPatientListActivity.class,
                shadowOf(pick).peekNextStartedActivityForResult().intent);
        RecyclerView rv = patients.findViewById(R.id.rv);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        tap(row(rv, 0).findViewById(R.id.ll_select));   // 陈强
        tap(patients.findViewById(R.id.tv_send));
        // Answers go back innermost first: answer checks that the chooser is finishing, which
        // depends on the patient list's result having reached it, and only then does the chooser's
        // result go to the composer.
        answer(pick, patients);
        answer(next, pick);
        assertEquals("陈强", text(next.getWindow().getDecorView(), R.id.tv_content));
        tap(next.findViewById(R.id.ll_right));
        await(() -> MassArea.sent(server.store(), doctorId).size() == 3);
        JsonObject toPatient = MassArea.sent(server.store(), doctorId).get(2);
        // A message to single patients carries scope PATIENTS; its first entry is the patient
        // ticked in row 0.
        assertEquals(MassArea.PATIENTS, toPatient.get("scope").getAsInt());
        assertEquals("陈强", toPatient.getAsJsonArray("bulkObjects").get(0).getAsJsonObject().get("bulkObjectName").getAsString());

        // A fresh assistant reloads the history from the server; that list shows the newest
        // message first, while MassArea.sent keeps the oldest first.
        RecyclerView history = open(MassSendAssistantActivity.class,
                new Intent(assistant, MassSendAssistantActivity.class)).findViewById(R.id.rv_history_mass_message);
        await(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 3);
        assertEquals("请记得复诊。", text(row(history, 0), R.id.tv_content));
    }

    @Test
    public void aPatientUntickedAfterSelectAllIsLeftOutOfTheMessage() throws Exception {
        MassSendAssistantActivity assistant = open(MassSendAssistantActivity.class,
                PatientEducationTest.fromClinicGrid(startSignedIn(), "群发助手"));
        tap(assistant.findViewById(R.id.ll_right));
        CreateMassSendMessageActivity create = open(CreateMassSendMessageActivity.class, nextStarted(assistant));
        ((LinesEditView) create.findViewById(R.id.tim_message_input)).setContentText("请记得复诊。");
        tap(create.findViewById(R.id.cl_select_patient));
        MassChoicePatientEducationActivity pick = open(MassChoicePatientEducationActivity.class,
                shadowOf(create).peekNextStartedActivityForResult().intent);
        tap(pick.findViewById(R.id.tv_choice_single));
        MassPatientEducationPatientListActivity patients = open(MassPatientEducationPatientListActivity.class,
                shadowOf(pick).peekNextStartedActivityForResult().intent);
        RecyclerView rv = patients.findViewById(R.id.rv);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // Select-all ticks all three patients; tapping row 0 then unticks one, so the message goes
        // to 3 - 1 = 2 patients.
        tap(patients.findViewById(R.id.tv_all_select));
        tap(row(rv, 0).findViewById(R.id.ll_select));   // 陈强 unticked
        tap(patients.findViewById(R.id.tv_send));
        answer(pick, patients);
        answer(create, pick);
        tap(create.findViewById(R.id.ll_right));
        String doctorId = server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id();
        await(() -> MassArea.sent(server.store(), doctorId).size() == 2);
        JsonObject sent = MassArea.sent(server.store(), doctorId).get(1);
        assertEquals(MassArea.PATIENTS, sent.get("scope").getAsInt());
        assertEquals(2, sent.getAsJsonArray("bulkObjects").size());
    }

    @Test
    public void aNewMessageIsNotSentWithoutTextOrPatients() throws Exception {
        MassSendAssistantActivity assistant = open(MassSendAssistantActivity.class,
                PatientEducationTest.fromClinicGrid(startSignedIn(), "群发助手"));
        tap(assistant.findViewById(R.id.ll_right));
        CreateMassSendMessageActivity create = open(CreateMassSendMessageActivity.class, nextStarted(assistant));
        // With no text, send is refused with a content toast before any recipient check runs.
        tap(create.findViewById(R.id.ll_right));
        idle();   // and past the send button's one-second debounce
        assertEquals("请输入内容", toastText());
        ((LinesEditView) create.findViewById(R.id.tim_message_input)).setContentText("下周一门诊停诊一天。");
        // With text but no recipients, the second check refuses the send.
        tap(create.findViewById(R.id.ll_right));
        idle();
        assertEquals("请选择患者", toastText());
        String doctorId = server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id();
        // Only the seeded message remains and no send request reached the server, so both refusals
        // happened on the device.
        assertEquals(1, MassArea.sent(server.store(), doctorId).size());
        assertEquals(0, server.requests("api/doctor-bulk/send").size());
    }

    /** The doctor leaves the app from the assistant at three in the afternoon: the main screen reads back the time
     *  he left, not one twelve hours earlier. */
    @Test
    public void leavingTheAppInTheAfternoonIsReadBackAsJustNow() throws Exception {
        // The default zone is saved so that finally can restore it for the other tests in the same
        // JVM.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        int utcHour = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY);
        // An offset of (15 - UTC hour) hours puts the local hour at 15; at 09 UTC, for example,
        // the zone is UTC+6. An afternoon hour is where a 12-hour and a 24-hour reading differ by
        // twelve.
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((15 - utcHour) * 3600_000, "afternoon"));
        try {
            MainActivity main = startSignedIn();
            org.robolectric.android.controller.ActivityController<MassSendAssistantActivity> assistant =
                    org.robolectric.Robolectric.buildActivity(MassSendAssistantActivity.class,
                            PatientEducationTest.fromClinicGrid(main, "群发助手")).setup();
            // Lets the assistant's startup work finish before the app is marked as backgrounded.
            idle();
            // The process list is replaced by this app alone, marked cached, so a check of running
            // processes finds it in the background.
            android.app.ActivityManager.RunningAppProcessInfo app = new android.app.ActivityManager.RunningAppProcessInfo(
                    main.getPackageName(), android.os.Process.myPid(), null);
            app.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;   // in the background
            shadowOf((android.app.ActivityManager) main.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                    .setProcesses(java.util.Collections.singletonList(app));
            // Stopping the assistant with the app in the background counts as leaving the app.
            assistant.pause().stop();
            // The time is read back at once, so less than a minute has passed and the check must
            // be false.
            assertEquals(false, main.isLongerThanOneMinute());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
