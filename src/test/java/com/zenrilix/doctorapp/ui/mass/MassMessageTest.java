package com.zenrilix.doctorapp.ui.mass;

import static com.zenrilix.doctorapp.ui.main.patientList.PatientListTest.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.mass.activity.CreateMassSendMessageActivity;
import com.zenrilix.doctorapp.ui.mass.activity.MassSendAssistantActivity;
import com.zenrilix.doctorapp.ui.patienteducation.PatientEducationTest;

import org.junit.Test;

import java.util.List;

import standin.backend.MassArea;
import standin.backend.Seed;

/** The mass-message assistant from the cloud-clinic grid: the history and sending a message again. */
public class MassMessageTest extends AppTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void historyShowsWhatWasSentAndSendingItAgainAddsToIt() throws Exception {
        MassSendAssistantActivity assistant = open(MassSendAssistantActivity.class,
                PatientEducationTest.fromClinicGrid(startSignedIn(), "群发助手"));
        RecyclerView history = assistant.findViewById(R.id.rv_history_mass_message);
        await(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        View sent = row(history, 0);
        assertEquals("天气转凉，请按时服药并注意保暖。", text(sent, R.id.tv_content));
        assertEquals("王芳", text(sent, R.id.tv_name));
        assertEquals("1位患者", text(sent, R.id.tv_patient_number));

        sent.findViewById(R.id.tv_send).performClick();
        CreateMassSendMessageActivity again = open(CreateMassSendMessageActivity.class, nextStarted(assistant));
        again.findViewById(R.id.ll_right).performClick();
        String doctorId = server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id();
        await(() -> MassArea.sent(server.store(), doctorId).size() == 2);
        List<JsonObject> all = MassArea.sent(server.store(), doctorId);
        assertEquals(2, all.size());
        assertEquals("天气转凉，请按时服药并注意保暖。", all.get(1).get("content").getAsString());
        assertEquals(all.get(0).get("bulkObjects"), all.get(1).get("bulkObjects"));
    }
}
