/*
 * Tests the Messages tab against the backend's store and the IM manager's delivery hook. deliver
 * pushes a patient's text as the IM server would, home selects the tab and returns its
 * HomeFragment, and row maps a conversation title to its list row, or to null. Each test signs in
 * and sets up state at the backend or over IM. It then waits for the list, tiles or counters to
 * follow, and checks the ledger wherever an action must reach the backend, including the case
 * where the patient is already gone.
 */
package com.zenrilix.doctorapp.ui.main.chatList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.zenrilix.doctorapp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Ledger;
import standin.backend.Seed;
import standin.backend.Store;

/** The Messages tab: the conversation list, its tiles, the accepting switch, the assistant, removing a patient. */
public class HomeFragmentTest extends AppTest {

    private Store.Doctor doctor() {
        return server.store().doctorByMobile(Seed.DOCTOR_MOBILE);
    }

    private Store.Patient patient(String name) {
        for (Store.Patient p : server.store().patientsOf(doctor().id(), false)) {
            if (name.equals(p.info.get("patientName").getAsString())) return p;
        }
        // An unknown name fails at once with that name as the message, rather than as a null later
        // on.
        throw new AssertionError(name);
    }

    /** The IM server delivers a text from the patient to the doctor. */
    private void deliver(Store.Patient p, String text) {
        // The sender is the patient's id as text together with the patient's name. Unlike the
        // group test, no group id is passed.
        V2TIMManager.getInstance().serverDeliverMessage(String.valueOf(p.id()),
                p.info.get("patientName").getAsString(), "", null,
                V2TIMManager.getMessageManager().createTextMessage(text));
    }

    private static HomeFragment home(MainActivity main) throws InterruptedException {
        tap(main.findViewById(R.id.navigation_home));
        idle();
        // The tab's fragment is found among the activity's fragments only after idle() has let the
        // tab switch settle.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no Messages tab");
    }

    /** The list row whose title is [name], or null. */
    private static View row(HomeFragment home, String name) {
        View title = find(home.mConversationLayout, name);
        // A title's grandparent is taken as the row, so the preview and unread count found inside
        // it belong to that conversation.
        return title == null ? null : (View) title.getParent().getParent();
    }

    @Test
    public void patientMessagesShowInTheListWithUnreadCounts() throws Exception {
        HomeFragment home = home(startSignedIn());
        Store.Patient zhang = patient("张丽");
        deliver(zhang, "医生您好");
        deliver(zhang, "我血压有点高");
        // Two texts must give an unread count of "2" and show the later text as the preview.
        await(() -> row(home, "张丽") != null && find(row(home, "张丽"), "2") != null);

        View row = row(home, "张丽");
        assertNotNull(find(row, "我血压有点高"));
        assertNotNull("two unread messages", find(row, "2"));
    }

    @Test
    public void pullToRefreshBringsConsultationKindsAndTheTilesFilterByThem() throws Exception {
        Ledger ledger = Ledger.of(server.store());
        Store.Patient liu = server.store().bindPatient(doctor().id(), "刘洋", "L", "13900000004");
        Store.Patient he = server.store().bindPatient(doctor().id(), "何静", "H", "13900000005");
        // The first new patient gets a waiting text inquiry by default, and the second gets a
        // waiting return visit through inquiryType 1.
        ledger.placeEnquiry(doctor().id(), liu.id(), Ledger.WAITING);                     // a text inquiry
        ledger.placeEnquiry(doctor().id(), he.id(), Ledger.WAITING).inquiryType = 1;     // a return visit
        HomeFragment home = home(startSignedIn());
        deliver(liu, "问诊：头晕");
        deliver(he, "复诊：续药");
        await(() -> row(home, "刘洋") != null && row(home, "何静") != null);

        // Counting the inquiry-status requests first makes the wait pass only after the refresh
        // has sent its own request.
        int asked = server.requests("api/applet/prescription/getPatientInquiryStatus").size();
        home.refreshLayout.autoRefresh();
        await(() -> server.requests("api/applet/prescription/getPatientInquiryStatus").size() > asked
                && home.msg_total_unread_fz.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.msg_total_unread.getVisibility());
        assertEquals(View.VISIBLE, home.msg_total_unread_fz.getVisibility());

        // flReturnVisit keeps only the return visit and flInquiry keeps only the inquiry. Tapping
        // flInquiry a second time lifts the filter, so the return visit shows again.
        tap(home.flReturnVisit);
        idle();
        assertNotNull(row(home, "何静"));
        assertNull("inquiries are filtered out", row(home, "刘洋"));
        tap(home.flInquiry);
        idle();
        assertNull(row(home, "何静"));
        assertNotNull(row(home, "刘洋"));
        tap(home.flInquiry);   // again: all
        idle();
        assertNotNull(row(home, "何静"));
    }

    @Test
    public void aCollaborationGroupIsTitledByItsName() throws Exception {
        HomeFragment home = home(startSignedIn());
        Store.Doctor partner = server.store().doctorByMobile(Seed.PARTNER_MOBILE);
        Store.Patient sun = server.store().patientsOf(partner.id(), false).stream()
                .filter(p -> p.info.get("patientName").getAsString().equals("孙悦")).findFirst().get();
        // The partner's message goes to the group "GROUP" + the patient's id + "@" + the partner's
        // id. It must be listed under the name the backend gives that group, "孙悦-周文 咨询室".
        V2TIMManager.getInstance().serverDeliverMessage(partner.id(), Seed.PARTNER_NAME, "", "GROUP" + sun.id() + "@" + partner.id(),
                V2TIMManager.getMessageManager().createTextMessage("孙悦的血压偏高"));
        await(() -> find(home.mConversationLayout, "孙悦的血压偏高") != null);
        assertNotNull("named as the backend names the group", row(home, "孙悦-周文 咨询室"));
    }

    @Test
    public void aGeneralDoctorsAuditTileCountsThePrescriptionsWaitingForHim() throws Exception {
        // 吴刚, the general doctor, signs in: his prescription for 郑华 waits for his audit
        HomeFragment home = home(open(MainActivity.class, passwordLogin(Seed.GENERAL_MOBILE)));
        // The general doctor's audit tile must count exactly one waiting prescription.
        await(() -> home.tvGeneralPreNum.getVisibility() == View.VISIBLE);
        assertEquals("1", home.tvGeneralPreNum.getText().toString());
    }

    @Test
    public void switchingAcceptingConsultationsOffAndOnAgain() throws Exception {
        HomeFragment home = home(startSignedIn());
        Ledger.Book book = Ledger.of(server.store()).book(doctor().id());
        TextView state = home.getView().findViewById(R.id.tvState);

        // The first confirmed tap takes the doctor offline: "已离线" on screen and accepting false at
        // the backend.
        tap(home.llState);
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tvOk));
        await(() -> "已离线".contentEquals(state.getText()));
        assertEquals("已离线", state.getText().toString());
        assertFalse(book.accepting);

        tap(home.llState);
        // Cancelling with tvNo must leave accepting false.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvNo));   // changed mind: nothing sent
        idle();
        assertFalse(book.accepting);

        tap(home.llState);
        // Confirming again must bring back "在线" and set accepting to true.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        await(() -> "在线".contentEquals(state.getText()));
        assertTrue(book.accepting);
    }

    @Test
    public void theAssistantButtonOpensTheAssistantChat() throws Exception {
        MainActivity main = startSignedIn();
        HomeFragment home = home(main);
        // The assistant button shows once the assistant's name has loaded.
        await(() -> home.dbExclusiveNurse.getVisibility() == View.VISIBLE);
        assertEquals("赵护士", home.tv_exclusive_name.getText().toString());

        tap(home.dbExclusiveNurse);
        Intent chat = nextStarted(main);
        assertEquals(ChatNewActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        // The assistant chat's id is "GROUPNURSE" followed by the doctor's id, and its title is
        // the assistant's name.
        assertEquals("GROUPNURSE" + doctor().id(), info.getId());
        assertEquals("赵护士", info.getChatName());
    }

    @Test
    public void longPressRemovesTheBlackListedPatientsConversation() throws Exception {
        HomeFragment home = home(startSignedIn());
        Store.Patient zhang = patient("张丽");
        deliver(zhang, "广告：保健品");
        await(() -> row(home, "张丽") != null);

        // A long press opens a dialog asking for a reason. "发广告" must end up in the doctor's black
        // list under the patient's id, and the row must leave the list.
        row(home, "张丽").performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText("发广告");
        tap(dialog.findViewById(R.id.tvConfirm));
        await(() -> row(home, "张丽") == null);

        assertNull(row(home, "张丽"));
        assertEquals("发广告", Ledger.of(server.store()).book(doctor().id()).blackList.get(zhang.id()));
    }

    @Test
    public void aPatientTheServerNoLongerHoldsIsNotRemovedFromTheList() throws Exception {
        HomeFragment home = home(startSignedIn());
        Store.Patient zhang = patient("张丽");
        deliver(zhang, "还在吗");
        await(() -> row(home, "张丽") != null);
        // Removing the patient from the store after the row is shown makes the later removal fail
        // at the backend.
        server.store().removePatient(zhang.id());   // unbound meanwhile, elsewhere

        row(home, "张丽").performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tvConfirm));
        // The toast "患者不存在" reports the failure. The row must stay, and the black list must stay
        // empty.
        await(() -> "患者不存在".equals(toastText()));
        assertEquals("患者不存在", toastText());
        assertNotNull(row(home, "张丽"));
        assertTrue(Ledger.of(server.store()).book(doctor().id()).blackList.isEmpty());
    }
}
