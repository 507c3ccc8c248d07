/*
 * Drives the patient-group screens from the Patients tab under Robolectric, then checks both what
 * the screens show and what the backend store holds. Each test opens the group list through
 * openGroups, moves through the picker (SelectPatientGroupActivity) and the editor
 * (EditPatientGroupActivity), and saves with the editor's ll_right. It then waits for the editor
 * to finish and reads groups() back by index. Index 0 is the group the store starts with ("高血压",
 * one member) and index 1 is a group a test creates. The three patients in the picker are the
 * doctor's whole list, so picks are made by row position.
 */
package com.zenrilix.doctorapp.ui.main.patientList;

import static com.zenrilix.doctorapp.ui.main.patientList.PatientListTest.patientsTab;
import static com.zenrilix.doctorapp.ui.main.patientList.PatientListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.PatientGroupListActivity;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.patient.activity.EditPatientGroupActivity;
import com.zenrilix.doctorapp.patient.activity.SelectPatientGroupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.backend.Ledger;
import standin.backend.Seed;
import standin.backend.Store;

/** Patient groups from the Patients tab: the list, a new group with patients, rename and remove, adding members from
 *  the editor, the ungrouped. */
public class PatientGroupTest extends AppTest {

    /**
     * Rereads the doctor's group list from the Ledger on every call, so an assertion made after a
     * save sees the stored state and not a cached copy.
     */
    private List<JsonObject> groups() {
        return Ledger.of(server.store()).book(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id()).groups;
    }

    /**
     * Scans the doctor's patients (the same false flag as the other store reads) for the first one
     * whose "patientName" matches. A name with no match throws AssertionError carrying that name,
     * so a mistyped name fails the test instead of yielding a wrong id.
     */
    private long id(String name) {
        for (Store.Patient p : server.store().patientsOf(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id(), false)) {
            if (name.equals(p.info.get("patientName").getAsString())) return p.id();
        }
        throw new AssertionError(name);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private PatientGroupListActivity openGroups(PatientListFragment tab) throws InterruptedException {
        tap(tab.tv_patient_group);
        PatientGroupListActivity groups = open(PatientGroupListActivity.class, nextStarted(tab.getActivity()));
        RecyclerView list = groups.findViewById(R.id.rv_patient_group_list);
        await(() -> list.getAdapter() != null);
        return groups;
    }

    @Test
    public void createAGroupWithChosenPatientsThenItListsAndTheRestStayUngrouped() throws Exception {
        PatientListFragment tab = patientsTab(startSignedIn());
        PatientGroupListActivity groups = openGroups(tab);
        // Row 0 is the starting group: the name "高血压" with the count "(1)" for its one member.
        View first = row(groups.findViewById(R.id.rv_patient_group_list), 0);
        assertEquals("高血压", text(first, R.id.tv_group_name));
        assertEquals("(1)", text(first, R.id.tv_group_total));
        assertEquals("(2)", text(groups.getWindow().getDecorView(), R.id.tv_number));
        View bar = groups.findViewById(R.id.ll_right);
        // getLocationInWindow fills [x, y], so index 1 compares vertical positions. The bar's
        // bottom edge must be at or above the first row's top.
        int[] barAt = new int[2], rowAt = new int[2];
        bar.getLocationInWindow(barAt);
        first.getLocationInWindow(rowAt);
        assertTrue("the bar comes first, the groups below", barAt[1] + bar.getHeight() <= rowAt[1]);
        // Equal getTop values inside the row mean the name and the count sit on the same line.
        assertEquals("a group's name and count on one line",
                first.findViewById(R.id.tv_group_name).getTop(), first.findViewById(R.id.tv_group_total).getTop());

        tap(groups.findViewById(R.id.ll_right));
        SelectPatientGroupActivity select = open(SelectPatientGroupActivity.class, nextStarted(groups));
        RecyclerView patients = select.findViewById(R.id.rv);
        // Waits for all three of the doctor's patients in the picker before tapping, since row 0
        // must be 陈强 when it is ticked.
        await(() -> patients.getAdapter() != null && patients.getAdapter().getItemCount() == 3);
        assertEquals("陈强", text(row(patients, 0), R.id.tvPatient));
        tap(row(patients, 0).findViewById(R.id.ll_select));
        tap(select.findViewById(R.id.tv_send));
        EditPatientGroupActivity edit = open(EditPatientGroupActivity.class, nextStarted(select));
        ((EditText) edit.findViewById(R.id.et_patient_group_name)).setText("糖尿病");
        tap(edit.findViewById(R.id.ll_right));
        // The editor finishing is the signal that the save has gone through, so the store is only
        // read after this.
        await(edit::isFinishing);

        // The new group is appended after the starting one, so it is index 1. Its patientIds
        // serialise as a one-element JSON array, for example "[7]" if 陈强's id were 7.
        assertEquals("糖尿病", groups().get(1).get("name").getAsString());
        assertEquals("[" + id("陈强") + "]", groups().get(1).get("patientIds").toString());
        PatientGroupListActivity again = openGroups(tab);
        View created = row(again.findViewById(R.id.rv_patient_group_list), 1);
        assertEquals("糖尿病", text(created, R.id.tv_group_name));
        assertEquals("(1)", text(created, R.id.tv_group_total));

        // Three patients, with 王芳 in "高血压" and 陈强 in "糖尿病", leave exactly one ungrouped, 张丽.
        tap(again.findViewById(R.id.cl_no_group));
        NotGroupPatientActivity ungrouped = open(NotGroupPatientActivity.class, nextStarted(again));
        RecyclerView rest = ungrouped.findViewById(R.id.rvPatient);
        await(() -> rest.getAdapter() != null);
        assertEquals(1, rest.getAdapter().getItemCount());
        assertTrue(find(row(rest, 0), "张丽") != null);
    }

    @Test
    public void renameAGroupAndRemoveItsPatient() throws Exception {
        PatientGroupListActivity groups = openGroups(patientsTab(startSignedIn()));
        // Tapping an existing group's row opens the editor already filled with that group.
        tap(row(groups.findViewById(R.id.rv_patient_group_list), 0).findViewById(R.id.cl_item_patient_group));
        EditPatientGroupActivity edit = open(EditPatientGroupActivity.class, nextStarted(groups));
        RecyclerView members = edit.findViewById(R.id.rv_patient_group_list);
        await(() -> members.getAdapter() != null);
        assertEquals("高血压", text(edit.getWindow().getDecorView(), R.id.et_patient_group_name));
        assertEquals("王芳", text(row(members, 0), R.id.tv_patient_name));

        tap(row(members, 2).findViewById(R.id.cl_item_add_group));   // 移除: delete badges show
        tap(row(members, 0).findViewById(R.id.delete_icon));
        ((EditText) edit.findViewById(R.id.et_patient_group_name)).setText("高血压随访");
        tap(edit.findViewById(R.id.ll_right));
        await(edit::isFinishing);

        assertEquals("高血压随访", groups().get(0).get("name").getAsString());
        assertEquals(0, groups().get(0).getAsJsonArray("patientIds").size());
    }

    @Test
    public void editsInTheGroupEditorOutlastAScreenLock() throws Exception {
        PatientGroupListActivity groups = openGroups(patientsTab(startSignedIn()));
        tap(row(groups.findViewById(R.id.rv_patient_group_list), 0).findViewById(R.id.cl_item_patient_group));
        // Built with a controller instead of open, so the test can pause and resume this one
        // activity later.
        ActivityController<EditPatientGroupActivity> screen =
                Robolectric.buildActivity(EditPatientGroupActivity.class, nextStarted(groups)).setup();
        EditPatientGroupActivity edit = screen.get();
        RecyclerView members = edit.findViewById(R.id.rv_patient_group_list);
        await(() -> members.getAdapter() != null);
        tap(row(members, 2).findViewById(R.id.cl_item_add_group));   // 移除
        tap(row(members, 0).findViewById(R.id.delete_icon));
        ((EditText) edit.findViewById(R.id.et_patient_group_name)).setText("高血压随访");
        screen.pause().resume();   // the screen locked and unlocked
        // Lets work posted during resume run before the save is tapped. The asserts then show that
        // the unsaved name and removal survived the pause.
        idle();
        tap(edit.findViewById(R.id.ll_right));
        await(edit::isFinishing);

        assertEquals("高血压随访", groups().get(0).get("name").getAsString());
        assertEquals(0, groups().get(0).getAsJsonArray("patientIds").size());
    }

    @Test
    public void addingInTheEditorOfANewGroupKeepsTheTickedPatients() throws Exception {
        PatientGroupListActivity groups = openGroups(patientsTab(startSignedIn()));
        tap(groups.findViewById(R.id.ll_right));
        SelectPatientGroupActivity select = open(SelectPatientGroupActivity.class, nextStarted(groups));
        RecyclerView patients = select.findViewById(R.id.rv);
        await(() -> patients.getAdapter() != null && patients.getAdapter().getItemCount() == 3);
        tap(row(patients, 0).findViewById(R.id.ll_select));
        tap(row(patients, 1).findViewById(R.id.ll_select));
        tap(select.findViewById(R.id.tv_send));
        EditPatientGroupActivity edit = open(EditPatientGroupActivity.class, nextStarted(select));
        // With two members ticked, rows 0–1 are members and row 2 is the add tile.
        tap(row(edit.findViewById(R.id.rv_patient_group_list), 2).findViewById(R.id.cl_item_add_group));   // 添加

        select = open(SelectPatientGroupActivity.class, nextStarted(edit));
        assertEquals("确定(2人)", text(select.getWindow().getDecorView(), R.id.tv_send));
        tap(row(select.findViewById(R.id.rv), 2).findViewById(R.id.ll_select));
        tap(select.findViewById(R.id.tv_send));
        edit = open(EditPatientGroupActivity.class, nextStarted(select));
        ((EditText) edit.findViewById(R.id.et_patient_group_name)).setText("糖尿病");
        tap(edit.findViewById(R.id.ll_right));
        await(edit::isFinishing);

        assertEquals(3, groups().get(1).getAsJsonArray("patientIds").size());
    }

    @Test
    public void addingAPatientToAGroupUpdatesThatGroup() throws Exception {
        PatientGroupListActivity groups = openGroups(patientsTab(startSignedIn()));
        tap(row(groups.findViewById(R.id.rv_patient_group_list), 0).findViewById(R.id.cl_item_patient_group));
        EditPatientGroupActivity edit = open(EditPatientGroupActivity.class, nextStarted(groups));
        RecyclerView members = edit.findViewById(R.id.rv_patient_group_list);
        await(() -> members.getAdapter() != null);
        // With one member, the add tile is row 1.
        tap(row(members, 1).findViewById(R.id.cl_item_add_group));   // 添加
        SelectPatientGroupActivity select = open(SelectPatientGroupActivity.class, nextStarted(edit));
        RecyclerView patients = select.findViewById(R.id.rv);
        await(() -> patients.getAdapter() != null && patients.getAdapter().getItemCount() == 3);
        assertEquals("陈强", text(row(patients, 0), R.id.tvPatient));
        tap(row(patients, 0).findViewById(R.id.ll_select));
        tap(select.findViewById(R.id.tv_send));

        edit = open(EditPatientGroupActivity.class, nextStarted(select));
        // The group keeps its name after the picker returns, and it is saved without a rename.
        assertEquals("高血压", text(edit.getWindow().getDecorView(), R.id.et_patient_group_name));
        tap(edit.findViewById(R.id.ll_right));
        await(edit::isFinishing);

        // Adding to an existing group updates it in place: there is still one group, now holding
        // 王芳 and 陈强.
        assertEquals(1, groups().size());
        assertEquals(2, groups().get(0).getAsJsonArray("patientIds").size());
    }
}
