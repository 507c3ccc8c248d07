/*
 * Exercises the patient-education screen against a test server whose EducationArea holds articles,
 * collections, labels, pins and sent records for the seeded doctor. Tests seed or edit that store
 * before opening the screen, then drive its three tabs: mine, my collection and all. They check
 * both the lists on screen and what the store recorded. The static fromClinicGrid helper, which
 * the mass-message tests also use, opens a screen from the cloud-clinic grid, while page, titles
 * and openTab find a tab's fragment and read its list. Sending goes through chooser activities or
 * a chat, and two tests follow a send into the home tab's chat list.
 */
package com.zenrilix.doctorapp.ui.patienteducation;

import static com.zenrilix.doctorapp.ui.main.patientList.PatientListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.patienteducation.fragment.AllPropagandaFragment;
import com.zenrilix.doctorapp.ui.patienteducation.fragment.CommonPropagandaFragment;
import com.zenrilix.doctorapp.ui.patienteducation.fragment.MyPropagandaFragment;

import org.junit.Test;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zenrilix.doctorapp.ui.chat.ChatNewFragment;
import com.zenrilix.doctorapp.ui.main.patientList.SearchBasicActivity;
import com.zenrilix.doctorapp.ui.patienteducation.addeducation.AddEducationActivity;
import com.zenrilix.doctorapp.ui.patienteducation.choicepatient.ChoicePatientEducationActivity;
import com.zenrilix.doctorapp.ui.patienteducation.patientlist.EducationSelectPatientActivity;
import com.zenrilix.doctorapp.ui.patienteducation.patientlist.PatientEducationPatientListActivity;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewTitleEducationActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import standin.backend.EducationArea;
import standin.backend.Seed;
import standin.backend.Store;

/** Patient education from the cloud-clinic grid: all articles, my collection, mine; collect and uncollect; by
 *  category and searched; one read and put under a label; labels managed; articles sent; writing my own. */
public class PatientEducationTest extends AppTest {

    /** The cloud-clinic tab's grid item [name] tapped; the screen it opens. */
    public static android.content.Intent fromClinicGrid(MainActivity main, String name) throws InterruptedException {
        // Switches to the cloud-clinic tab and runs pending work so the grid is laid out before it
        // is searched by label.
        tap(main.findViewById(R.id.navigation_sl));
        idle();
        View item = find(main.getWindow().getDecorView(), name);
        // The label's parent view is tapped rather than the label itself, and the intent that tap
        // started is returned.
        tap((View) item.getParent());
        return nextStarted(main);
    }

    /**
     * Returns the first attached fragment of the given type; if none is attached, the test fails
     * with the type's simple name.
     */
    private static <T extends Fragment> T page(PatientEducationActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Reads every row's title in adapter order, relying on row giving a bound view for each
     * position.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return out;
    }

    /**
     * Returns the store's own set of article ids collected by the seeded doctor, so tests can seed
     * it before the screen opens and watch it change afterwards.
     */
    private Set<Long> collected() {
        return EducationArea.of(server.store()).collectedBy(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id());
    }

    @Test
    public void browseAllMineAndCollectedArticlesCollectingAndUncollectingOne() throws Exception {
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(startSignedIn(), "患者教育"));
        RecyclerView mine = page(screen, MyPropagandaFragment.class).getView().findViewById(R.id.rvPropaganda);
        // The screen opens on my tab; the seeded doctor has written one article.
        await(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        assertEquals(List.of("控糖从早餐开始"), titles(mine));

        tap(screen.findViewById(R.id.tv_tab3));
        // Four articles are seeded, and the all list is waited on until it shows every one.
        RecyclerView all = page(screen, AllPropagandaFragment.class).getView().findViewById(R.id.rvPropaganda);
        await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 4);
        assertEquals("如何正确测量血压", titles(all).get(1));
        // Collects the second article; the store then records its id, 2.
        tap(row(all, 1).findViewById(R.id.tvOK));
        // Waits on the store rather than the view, since the change only counts once the server
        // holds it.
        await(() -> !collected().isEmpty());
        assertEquals(Set.of(2L), collected());

        tap(screen.findViewById(R.id.tv_tab2));
        CommonPropagandaFragment common = page(screen, CommonPropagandaFragment.class);
        RecyclerView mineCollected = common.getView().findViewById(R.id.rvPropaganda);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) common.getView().findViewById(R.id.refreshLayout)).autoRefresh();   // pulled down
        // After the refresh, the collection tab lists only the article just collected.
        await(() -> mineCollected.getAdapter() != null && mineCollected.getAdapter().getItemCount() == 1);
        assertEquals(List.of("如何正确测量血压"), titles(mineCollected));
        // The same button on the collection tab uncollects the article, emptying the store's set.
        tap(row(mineCollected, 0).findViewById(R.id.tvOK));
        await(() -> collected().isEmpty());
        assertFalse(collected().contains(2L));
    }

    private String doctorId() {
        return server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id();
    }

    private List<JsonObject> labels() {
        return EducationArea.of(server.store()).labelsOf(doctorId());
    }

    /** The education screen on its tab [tab] (R.id.tv_tab1..3), the list of page [type] loaded with [count] rows. */
    private RecyclerView openTab(PatientEducationActivity screen, int tab, Class<? extends Fragment> type, int count)
            throws InterruptedException {
        tap(screen.findViewById(tab));
        RecyclerView list = page(screen, type).getView().findViewById(R.id.rvPropaganda);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void anArticleOfMineIsPinnedToTheTopOfMyList() throws Exception {
        EducationArea.of(server.store()).articles.get(0).addProperty("authorId", doctorId());   // 高血压患者的日常饮食: mine too
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(startSignedIn(), "患者教育"));
        RecyclerView mine = page(screen, MyPropagandaFragment.class).getView().findViewById(R.id.rvPropaganda);
        // With two articles of mine, the list first follows the store's order: article 1, then
        // article 4.
        await(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 2);
        assertEquals(List.of("高血压患者的日常饮食", "控糖从早餐开始"), titles(mine));
        // Pinning the second row moves it to the top and records its id, 4, as the doctor's only
        // pin.
        tap(row(mine, 1).findViewById(R.id.ivIsTop));   // 置顶
        await(() -> titles(mine).get(0).equals("控糖从早餐开始"));
        assertEquals(List.of("控糖从早餐开始", "高血压患者的日常饮食"), titles(mine));
        // Once pinned, the row's icon changes to the cancel-pin image.
        android.widget.ImageView pin = row(mine, 0).findViewById(R.id.ivIsTop);
        assertEquals(R.mipmap.icon_cancel_sticky, org.robolectric.Shadows.shadowOf(pin.getDrawable()).getCreatedFromResId());
        assertEquals(List.of(4L), EducationArea.of(server.store()).pinnedBy(doctorId()));
    }

    @Test
    public void allArticlesByCategoryAndSearchedByTitleWithTheEmptyStateForNoMatch() throws Exception {
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(startSignedIn(), "患者教育"));
        RecyclerView all = openTab(screen, R.id.tv_tab3, AllPropagandaFragment.class, 4);
        // Opens the category drawer; the chosen category's name then replaces this button's label.
        tap(screen.findViewById(R.id.tv_all_classification));
        RecyclerView categories = screen.findViewById(R.id.left_drawer_recycle);
        tap(row(categories, 1).findViewById(R.id.textview));   // 内分泌
        // The list is filtered again from the server, so the test waits for the count to drop from
        // four to two.
        await(() -> all.getAdapter().getItemCount() == 2);
        assertEquals(List.of("糖尿病足的预防", "控糖从早餐开始"), titles(all));
        assertEquals("内分泌", ((TextView) screen.findViewById(R.id.tv_all_classification)).getText().toString());

        tap(screen.findViewById(R.id.llSearch));
        SearchBasicActivity search = open(SearchBasicActivity.class, nextStarted(screen));
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("血压");
        // The keyboard's search action runs the query; the results list may not exist until the
        // first search, hence the null check.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.findViewById(R.id.rvPropaganda) != null
                && ((RecyclerView) search.findViewById(R.id.rvPropaganda)).getAdapter().getItemCount() == 2);
        assertEquals(List.of("高血压患者的日常饮食", "如何正确测量血压"), titles(search.findViewById(R.id.rvPropaganda)));

        // A query that matches no article hides the results layout, leaving the empty state.
        box.setText("骨折");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // idle is enough here, since the check is on visibility and no row count is expected.
        idle();
        assertEquals(View.GONE, search.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void allArticlesFilteredByHospitalAuthorAndType() throws Exception {
        EducationArea.of(server.store()).articles.get(2).addProperty("eduType", 0);   // 糖尿病足的预防: 图文
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(startSignedIn(), "患者教育"));
        RecyclerView all = openTab(screen, R.id.tv_tab3, AllPropagandaFragment.class, 4);
        ((EditText) screen.findViewById(R.id.et_hospital)).setText("市人民医院");
        await(() -> all.getAdapter().getItemCount() == 2);
        assertEquals(List.of("高血压患者的日常饮食", "糖尿病足的预防"), titles(all));
        ((EditText) screen.findViewById(R.id.et_author)).setText("王医生");
        await(() -> all.getAdapter().getItemCount() == 1);
        assertEquals(List.of("高血压患者的日常饮食"), titles(all));
        ((EditText) screen.findViewById(R.id.et_author)).setText("");
        tap(screen.findViewById(R.id.tv_article));   // 图文
        // The title is checked as well as the count, because the list already shows one row, a
        // different article, while the author filter still applies.
        await(() -> all.getAdapter().getItemCount() == 1 && titles(all).contains("糖尿病足的预防"));
        assertEquals(List.of("糖尿病足的预防"), titles(all));
    }

    @Test
    public void myCollectionIsShownByLabel() throws Exception {
        // Seeds two collected articles and one label before the screen loads, so the first fetch
        // sees them.
        EducationArea.of(server.store()).collectedBy(doctorId()).addAll(List.of(1L, 3L));
        JsonObject feet = new JsonObject();
        feet.addProperty("labelId", 100);
        feet.addProperty("labelName", "足部护理");
        feet.add("patientEduIds", new com.google.gson.JsonArray());
        feet.getAsJsonArray("patientEduIds").add(3);
        // The label holds article 3 alone, so choosing it leaves one of the two collected
        // articles.
        labels().add(feet);
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(startSignedIn(), "患者教育"));
        RecyclerView mine = openTab(screen, R.id.tv_tab2, CommonPropagandaFragment.class, 2);

        tap(page(screen, CommonPropagandaFragment.class).getView().findViewById(R.id.llFilter));
        // The filter opens as a PopupWindow, which Robolectric's application shadow returns as the
        // latest one.
        android.widget.PopupWindow filter = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow();
        ViewGroup labels = filter.getContentView().findViewById(R.id.flowPapersGroup);
        // Child 1 of the label group, not child 0, is the seeded label; its chip shows the name
        // and the number of articles under it.
        assertEquals("足部护理 1", ((TextView) labels.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        tap(labels.getChildAt(1));
        await(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals(List.of("糖尿病足的预防"), titles(mine));
    }

    @Test
    public void readAnArticleAndCollectItUnderANewLabel() throws Exception {
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(startSignedIn(), "患者教育"));
        RecyclerView all = openTab(screen, R.id.tv_tab3, AllPropagandaFragment.class, 4);
        // Tapping a row's body rather than its buttons opens the article, whose id, 3, ends the
        // address.
        tap(row(all, 2));   // 糖尿病足的预防
        Intent read = nextStarted(screen);
        assertTrue(read.getStringExtra("url").endsWith("/article/patientEduArtDetail?id=3"));
        WebViewTitleEducationActivity article = open(WebViewTitleEducationActivity.class, read);
        TextView collect = article.findViewById(R.id.iv_collection);
        // The collect button's text comes from the isFavorite reply, so the test waits for that
        // request and idles until its reply is applied.
        await(() -> server.requests("api/applet/patient-edu-collection/collection/isFavorite").size() == 1);
        idle();
        assertEquals("加入常用", collect.getText().toString());

        tap(collect);
        idle();
        // Row 0 of the label chooser is the entry that creates a new label.
        View newLabel = row(ShadowDialog.getLatestDialog().findViewById(R.id.rvPapersGroup), 0);
        assertEquals("+新建分类", ((TextView) newLabel.findViewById(R.id.tvTitle)).getText().toString());
        tap(newLabel);
        // The tap opened a naming dialog, now the latest one; idle lets it finish showing before
        // text is typed.
        Dialog name = ShadowDialog.getLatestDialog();
        idle();
        ((EditText) name.findViewById(R.id.etInputPaper)).setText("足部护理");
        // Confirming creates the label with this article in it and collects the article in the
        // same step: one label holding id 3, the collected set {3}, and the button text changes.
        tap(name.findViewById(R.id.tvConfirm));
        await(() -> labels().size() == 1);
        assertEquals("足部护理", labels().get(0).get("labelName").getAsString());
        assertEquals("[3]", labels().get(0).get("patientEduIds").toString());
        assertEquals(Set.of(3L), collected());
        assertEquals("已加常用", collect.getText().toString());
    }

    @Test
    public void labelsAreCreatedRenamedAndDeletedFromMyCollection() throws Exception {
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(startSignedIn(), "患者教育"));
        tap(screen.findViewById(R.id.tv_tab2));
        View common = page(screen, CommonPropagandaFragment.class).getView();
        // The edit button opens the label editor as a separate activity.
        tap(common.findViewById(R.id.tvEdit));
        EditPaperLabelActivity edit = open(EditPaperLabelActivity.class, nextStarted(screen));
        tap(edit.findViewById(R.id.tvAddPaperLabel));
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.etName)).setText("饮食");
        // The create dialog stores the label at once, and the editor's list reloads with one row.
        tap(create.findViewById(R.id.tvConfirm));
        RecyclerView list = edit.findViewById(R.id.rvPaperLabel);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("饮食", labels().get(0).get("labelName").getAsString());
        ((EditText) row(list, 0).findViewById(R.id.etName)).setText("饮食指导");
        // Renames are typed in place and saved together by the title bar's save, which also closes
        // the editor.
        tap(find(edit.findViewById(R.id.titleBar), "保存"));
        await(edit::isFinishing);
        assertEquals("饮食指导", labels().get(0).get("labelName").getAsString());

        tap(common.findViewById(R.id.tvEdit));
        // A reopened editor loads the renamed label from the store.
        EditPaperLabelActivity again = open(EditPaperLabelActivity.class, nextStarted(screen));
        RecyclerView shown = again.findViewById(R.id.rvPaperLabel);
        await(() -> shown.getAdapter().getItemCount() == 1);
        tap(row(shown, 0).findViewById(R.id.ivDelete));
        // Deleting asks for confirmation; the label then leaves both the store and the list.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        await(() -> labels().isEmpty());
        assertEquals(0, shown.getAdapter().getItemCount());
    }

    @Test
    public void anArticleIsSentToAllMyPatientsToAGroupAndToChosenPatients() throws Exception {
        MainActivity main = startSignedIn();
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(main, "患者教育"));
        RecyclerView all = openTab(screen, R.id.tv_tab3, AllPropagandaFragment.class, 4);
        tap(row(all, 1).findViewById(R.id.tvSend));   // 如何正确测量血压
        ChoicePatientEducationActivity toAll = open(ChoicePatientEducationActivity.class, nextStarted(screen));
        TextView sendAll = toAll.findViewById(R.id.tv_send);
        assertEquals("发送(3人)", sendAll.getText().toString());   // all my patients, the default
        tap(sendAll);
        List<JsonObject> sent = EducationArea.of(server.store()).sentBy(doctorId());
        await(() -> sent.size() == 1);
        // The sent record lists the article's id, 2, and all three patients.
        assertEquals("[2]", sent.get(0).get("patientEduIds").toString());
        assertEquals(3, sent.get(0).getAsJsonArray("patientIds").size());

        tap(row(all, 1).findViewById(R.id.tvSend));
        ChoicePatientEducationActivity choose = open(ChoicePatientEducationActivity.class, nextStarted(screen));
        TextView send = choose.findViewById(R.id.tv_send);
        // Group mode starts with nothing chosen, so the first send is refused and nothing is
        // stored.
        tap(choose.findViewById(R.id.tv_choice_group));
        tap(send);
        idle();
        assertEquals("请选择患者", toastText());   // no group chosen: nothing sent
        RecyclerView groups = choose.findViewById(R.id.recyclerview);
        tap(row(groups, 0).findViewById(R.id.ll_select));   // 高血压 (王芳)
        // The button's count follows the chosen group, which has one patient.
        assertEquals("发送(1人)", send.getText().toString());
        tap(send);
        await(() -> sent.size() == 2);
        // The first patient of the non-deleted list is the one in the chosen group, and the record
        // holds only that id.
        long wang = server.store().patientsOf(doctorId(), false).get(0).id();
        assertEquals("[" + wang + "]", sent.get(1).get("patientIds").toString());

        tap(row(all, 1).findViewById(R.id.tvSend));
        ChoicePatientEducationActivity again = open(ChoicePatientEducationActivity.class, nextStarted(screen));
        tap(again.findViewById(R.id.tv_choice_single));
        // The patient list is started from the chooser, not from the education screen.
        PatientEducationPatientListActivity patients = open(PatientEducationPatientListActivity.class, nextStarted(again));
        RecyclerView rv = patients.findViewById(R.id.rv);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // Rows 0 and 2 are ticked, so the record holds two patients.
        tap(row(rv, 0).findViewById(R.id.ll_select));
        tap(row(rv, 2).findViewById(R.id.ll_select));
        tap(patients.findViewById(R.id.tv_send));
        await(() -> sent.size() == 3);
        assertEquals(2, sent.get(2).getAsJsonArray("patientIds").size());
        assertEquals("发送成功", toastText());
        // After the send, the patient list starts the education screen again, with its three tabs.
        View back = open(PatientEducationActivity.class, nextStarted(patients)).getWindow().getDecorView();
        for (String tab : List.of("我的患教", "常用患教", "全部患教")) assertTrue(tab, find(back, tab) != null);
        // 陈强 has not written: the conversations the cards began are listed by the patients' names
        tap(main.findViewById(R.id.navigation_home));
        // The home fragment is found by type among the main screen's fragments, and the test waits
        // while its list updates as conversations arrive.
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zenrilix.doctorapp.ui.main.chatList.HomeFragment).findFirst().get().getView();
        await(() -> find(home, "陈强") != null);
        assertTrue(find(home, "陈强") != null);
    }

    @Test
    public void severalCollectedArticlesAreSentAtOnce() throws Exception {
        // Two articles collected in advance give the collection tab two rows.
        EducationArea.of(server.store()).collectedBy(doctorId()).addAll(List.of(1L, 3L));
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(startSignedIn(), "患者教育"));
        RecyclerView mine = openTab(screen, R.id.tv_tab2, CommonPropagandaFragment.class, 2);
        com.zenrilix.doctorapp.databinding.FragmentUsedPaperBinding common =
                page(screen, CommonPropagandaFragment.class).getMBinding();
        tap(common.tvMore);   // 多选
        // Row 1 is ticked before row 0, and row 0's badge reads 2, its place in the ticking order.
        // The record keeps that order, "[3,1]", so row 1 is article 3 and row 0 is article 1.
        tap(row(mine, 1).findViewById(R.id.llSelect));
        tap(row(mine, 0).findViewById(R.id.llSelect));
        assertEquals("2", ((TextView) row(mine, 0).findViewById(R.id.tvSelectNum)).getText().toString());
        tap(common.tvSend);
        ChoicePatientEducationActivity choose = open(ChoicePatientEducationActivity.class, nextStarted(screen));
        tap(choose.findViewById(R.id.tv_send));   // all my patients
        List<JsonObject> sent = EducationArea.of(server.store()).sentBy(doctorId());
        await(() -> sent.size() == 1);
        // The articles are sent together in one record, to all three patients.
        assertEquals("[3,1]", sent.get(0).get("patientEduIds").toString());
        assertEquals(3, sent.get(0).getAsJsonArray("patientIds").size());
    }

    @Test
    public void anArticleIsSentToThePatientOfTheChatItWasOpenedFrom() throws Exception {
        MainActivity main = startSignedIn();
        // The home tab holds the chat list where the patient's conversation will appear.
        tap(main.findViewById(R.id.navigation_home));
        idle();
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zenrilix.doctorapp.ui.main.chatList.HomeFragment).findFirst().get().getView();
        Store.Patient wang = server.store().patientsOf(doctorId(), false).get(0);
        // A text from the first patient is delivered through V2TIMManager, which puts a
        // conversation for that patient on the home list.
        V2TIMManager.getInstance().serverDeliverMessage(String.valueOf(wang.id()), "王芳", "", null,
                V2TIMManager.getMessageManager().createTextMessage("医生，有饮食建议吗"));
        await(() -> find(home, "王芳") != null);
        idle();   // the list rebinds its rows as the conversation changes
        // Taps the row's container two levels above the name label.
        tap((View) find(home, "王芳").getParent().getParent());
        ChatNewActivity chat = open(ChatNewActivity.class, nextStarted(main));
        // The chat asks for the patient's details when it opens; the test waits for that request
        // and idles until its reply is applied.
        await(() -> !server.requests("api/applet/doctor/enquiry-patient/detail").isEmpty());
        idle();
        com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout layout = chat.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChatNewFragment).map(f -> ((ChatNewFragment) f).getMBinding().chatLayout).findFirst().get();
        // The "+" button opens the input's extra panel, where tapping the parent of the
        // science-article item starts the education screen.
        tap(find(layout.getInputLayout(), "+"));
        tap((View) find(layout.getInputLayout(), "科普").getParent());

        // Opened from a chat, the screen sends to that chat's patient: a confirm dialog takes the
        // chooser's place.
        PatientEducationActivity screen = open(PatientEducationActivity.class, nextStarted(chat));
        RecyclerView all = openTab(screen, R.id.tv_tab3, AllPropagandaFragment.class, 4);
        tap(row(all, 0).findViewById(R.id.tvSend));   // 高血压患者的日常饮食
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        List<JsonObject> sent = EducationArea.of(server.store()).sentBy(doctorId());
        await(() -> sent.size() == 1);
        assertEquals("[1]", sent.get(0).get("patientEduIds").toString());
        // The record holds only that patient's id, and the screen closes itself after sending.
        assertEquals("[" + wang.id() + "]", sent.get(0).get("patientIds").toString());
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // its card went into her consultation group, which the chat's opening made of the conversation
        await(() -> find(home, "王芳-李明 咨询室") != null);
        idle();   // the list rebinds its rows as the conversation changes
        // Taps the consultation row's container two levels above its name label, opening that
        // conversation.
        tap((View) find(home, "王芳-李明 咨询室").getParent().getParent());
        ChatNewActivity consultation = open(ChatNewActivity.class, nextStarted(main));
        await(() -> find(consultation.getWindow().getDecorView(), "高血压患者的日常饮食") != null);
        assertTrue(find(consultation.getWindow().getDecorView(), "高血压患者的日常饮食") != null);
    }

    @Test
    public void aLabelIsAddedOnlyBelowSevenAndNeverWithoutAName() throws Exception {
        // Seeds seven labels straight into the store's list before the screen loads.
        List<JsonObject> seven = labels();
        for (int i = 1; i <= 7; i++) {
            JsonObject l = new JsonObject();
            l.addProperty("labelId", 100 + i);
            l.addProperty("labelName", "分类" + i);
            l.add("patientEduIds", new com.google.gson.JsonArray());
            seven.add(l);
        }
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(startSignedIn(), "患者教育"));
        tap(screen.findViewById(R.id.tv_tab2));
        tap(page(screen, CommonPropagandaFragment.class).getView().findViewById(R.id.tvEdit));
        EditPaperLabelActivity edit = open(EditPaperLabelActivity.class, nextStarted(screen));
        RecyclerView list = edit.findViewById(R.id.rvPaperLabel);
        await(() -> list.getAdapter().getItemCount() == 7);
        // Keeps the latest dialog so that any new one can be detected by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(edit.findViewById(R.id.tvAddPaperLabel));
        assertTrue(ShadowDialog.getLatestDialog() == before);   // seven labels: no more

        // Deleting the seventh label leaves six, under the limit, so add opens its dialog again.
        tap(row(list, 6).findViewById(R.id.ivDelete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        await(() -> labels().size() == 6);
        tap(edit.findViewById(R.id.tvAddPaperLabel));
        Dialog create = ShadowDialog.getLatestDialog();
        assertTrue(create.findViewById(R.id.etName) != null);
        tap(create.findViewById(R.id.tvConfirm));   // no name
        idle();
        // An empty name is refused with a toast; the dialog stays open and the store still holds
        // six labels.
        assertEquals("请输入分类名称", toastText());
        assertTrue(create.isShowing());
        assertEquals(6, labels().size());
    }

    @Test
    public void writingMyOwnArticleOpensTheAssistantChat() throws Exception {
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(startSignedIn(), "患者教育"));
        // The title bar's right view opens the page for writing an article.
        tap(((com.zenrilix.common.ui.titlebar.TitleBar) screen.findViewById(R.id.titleBar)).getRightView());
        AddEducationActivity add = open(AddEducationActivity.class, nextStarted(screen));
        // Connecting asks the server for the doctor's group id once and opens a chat.
        tap(add.findViewById(R.id.tv_connect));
        Intent chat = nextStarted(add);
        assertEquals(ChatNewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, server.requests("api/applet/doctor/getDoctorGroupId").size());
    }

    @Test
    public void aSearchFromThePageSwipedToSearchesThatPage() throws Exception {
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(startSignedIn(), "患者教育"));
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);   // swiped to 全部患教
        idle();
        // The hospital and author filters show only on the all tab, so their visibility proves the
        // swipe changed the current page.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_author_hospital).getVisibility());
        tap(screen.findViewById(R.id.llSearch));
        SearchBasicActivity search = open(SearchBasicActivity.class, nextStarted(screen));
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("血压");
        // A search started from the all page searches all articles, and two titles match.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.findViewById(R.id.rvPropaganda) != null
                && ((RecyclerView) search.findViewById(R.id.rvPropaganda)).getAdapter().getItemCount() == 2);
        assertEquals(List.of("高血压患者的日常饮食", "如何正确测量血压"), titles(search.findViewById(R.id.rvPropaganda)));
    }

    @Test
    public void deselectingAllDuringAPatientSearchUnchecksThePatientsItHides() throws Exception {
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(startSignedIn(), "患者教育"));
        RecyclerView all = openTab(screen, R.id.tv_tab3, AllPropagandaFragment.class, 4);
        tap(row(all, 1).findViewById(R.id.tvSend));
        ChoicePatientEducationActivity choose = open(ChoicePatientEducationActivity.class, nextStarted(screen));
        tap(choose.findViewById(R.id.tv_choice_single));
        PatientEducationPatientListActivity patients = open(PatientEducationPatientListActivity.class, nextStarted(choose));
        RecyclerView rv = patients.findViewById(R.id.rv);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // Every patient is ticked before the search opens.
        tap(patients.findViewById(R.id.tv_all_select));
        tap(patients.findViewById(R.id.rl_search));
        EducationSelectPatientActivity search = open(EducationSelectPatientActivity.class, nextStarted(patients));
        EditText box = search.findViewById(R.id.et_search_text);
        // Typing filters the search list to one matching patient; idle lets the filter run.
        box.setText("王");
        idle();
        tap(search.findViewById(R.id.tv_select_all));   // 全不选, with only 王芳 shown
        // Clearing the query shows all three rows again, and every checkbox uses the unchecked
        // image, so the deselection also covered the two patients the query had hidden.
        box.setText("");
        idle();
        RecyclerView list = search.findViewById(R.id.rc_select_country);
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View check = row(list, i).findViewById(R.id.iv_select);
            assertEquals(R.drawable.icon_education_patient_select_no,
                    org.robolectric.Shadows.shadowOf(check.getBackground()).getCreatedFromResId());
        }
    }
}
