/*
 * Tests the prescription manager's two lists, history prescriptions and templates, through
 * Robolectric. openManager restores the login and starts the screen straight from an intent,
 * skipping the clinic tab; tests that later pause and resume it build it with
 * Robolectric.buildActivity and keep the controller, since resuming is what makes the list reload.
 * Results are checked on the server's recorded requests and bodies and on the relaid lists. The
 * drag test drives the list's ItemTouchHelper callback by hand and then opens a new manager to see
 * the order the server kept.
 */
package com.zenrilix.doctorapp.ui.main.sl

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenrilix.common.network.entiry.prescription.herbs.UserPreMultipleData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.PrescriptionTest
import com.zenrilix.doctorapp.ui.main.medicineprescription.WesternEditPreActivity
import org.robolectric.Robolectric
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Prescription management (cloud-clinic grid "处方管理"): history prescriptions and templates. */
class PrescriptionManagerTest : PrescriptionTest() {

    /** The screen as the cloud-clinic grid's item 3 opens it (SlFragment). */
    private fun openManager(): PrescriptionManagerActivity {
        // The login must be kept before the activity starts, so the screen's first loads go out
        // signed in.
        keepLogin()
        return open(PrescriptionManagerActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PrescriptionManagerActivity::class.java))
    }

    @Test
    fun historyOpensTheDetailAndBecomesATemplate() {
        val manager = openManager()
        tap(manager.findViewById<View>(R.id.tv_pm_history))
        await { find(manager.window.decorView, "急性上呼吸道感染") != null }
        // rowOf walks up from the diagnosis label to the list row, whose look and submit buttons
        // are both used below.
        val row = rowOf(find(manager.window.decorView, "急性上呼吸道感染")!!)

        tap(row.findViewById<View>(R.id.tv_look))
        val detail = open(WesternPrescriptionDetailActivity::class.java, nextStarted(manager))
        await { findContaining(detail.window.decorView, "阿莫西林胶囊") != null }
        assertNotNull(findContaining(laidOut(detail), "阿莫西林胶囊"))

        tap(row.findViewById<View>(R.id.tv_submit))
        // The dialog asks for a template name; btn_agree_high_opion confirms it.
        val dialog = shownDialog()
        dialog.findViewById<EditText>(R.id.et).setText("感冒方")
        tap(dialog.findViewById<View>(R.id.btn_agree_high_opion))
        await { find(manager.window.decorView, "已设为常用") != null }
        assertNotNull(find(manager.window.decorView, "已设为常用"))
        // The name typed into the dialog is what the insert request carries as prescriptionName.
        assertEquals("感冒方", server.lastBody("api/applet/prescription/order/common/insert")!!.get("prescriptionName").asString)
    }

    @Test
    fun westernTemplatesAreAddedEditedAndRemoved() {
        keepLogin()
        // The controller is kept so that pause().resume() below can make the screen reload its
        // templates after each editor closes.
        val controller = Robolectric.buildActivity(PrescriptionManagerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PrescriptionManagerActivity::class.java)).setup()
        val manager = controller.get()
        idle()
        tap(manager.findViewById<View>(R.id.tvAdd))
        tap(find(shownDialog().window!!.decorView, "西药处方模板")!!)
        // The editor is also built with a controller so it can be paused and resumed as if
        // returning from the pharmacy.
        val editing = Robolectric.buildActivity(WesternEditPreActivity::class.java, nextStarted(manager)).setup()
        val editor = editing.get()
        idle()
        editor.findViewById<EditText>(R.id.etPreName).setText("降压方")
        addDiagnosis(editor, "高血压")
        addDrugs(editor, "苯磺酸氨氯地平片", 2, ALL_DRUGS_TAB_IN_TEMPLATE)
        editing.pause().resume()   // back from the pharmacy
        tap(editor.findViewById<View>(R.id.tv_submit))
        await { editor.isFinishing }
        controller.pause().resume()
        // laidOut gives the list a layout pass, so rows for newly loaded templates exist before
        // they are searched.
        await { find(laidOut(manager), "降压方") != null }

        tap(rowOf(find(laidOut(manager), "降压方")!!).findViewById<View>(R.id.tvEdit))
        val edit = open(WesternEditPreActivity::class.java, nextStarted(manager))
        assertEquals("降压方", edit.findViewById<EditText>(R.id.etPreName).text.toString())
        assertNotNull(findContaining(laidOut(edit), "苯磺酸氨氯地平片"))
        assertEquals("14天", drugRow(edit, "苯磺酸氨氯地平片").findViewById<TextView>(R.id.tv_drugs_days).text.toString())   // 2 boxes of 7, one a day
        tap(drugRow(edit, "苯磺酸氨氯地平片").findViewById<View>(R.id.iv_drugs_add))   // in stock: a third box
        edit.findViewById<EditText>(R.id.etPreName).setText("降压常用方")
        tap(edit.findViewById<View>(R.id.tv_submit))
        await { edit.isFinishing }
        // 3 is the 2 boxes added when the template was made plus the one added by iv_drugs_add.
        assertEquals(3, server.lastBody("api/applet/prescription/upsert/common")!!.getAsJsonArray("drugs")[0].asJsonObject["amount"].asInt)
        controller.pause().resume()
        await { find(laidOut(manager), "降压常用方") != null }

        tap(rowOf(find(laidOut(manager), "降压常用方")!!).findViewById<View>(R.id.tvRemove))
        tap(shownDialog().findViewById<View>(R.id.btn_agree_high_opion))
        await { find(laidOut(manager), "降压常用方") == null }
        assertNull(find(laidOut(manager), "降压常用方"))
        // Exactly one delete request shows the removal was sent once, after the confirm tap.
        assertEquals(1, server.requests("api/applet/prescription/delete/common/use").size)
    }

    @Test
    fun aChineseTemplateIsAddedFromTheHerbEditor() {
        keepLogin()
        val manager = Robolectric.buildActivity(PrescriptionManagerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PrescriptionManagerActivity::class.java)).setup()
        idle()
        tap(manager.get().findViewById<View>(R.id.tvAdd))
        tap(find(shownDialog().window!!.decorView, "中药处方模板")!!)
        val herbs = open(HerbsPrescriptionActivity::class.java, nextStarted(manager.get()))
        herbs.findViewById<EditText>(R.id.etPreName).setText("平肝方")
        herbs.findViewById<EditText>(R.id.etDiagnosis).setText("眩晕病")
        herbs.findViewById<EditText>(R.id.etDialectical).setText("肝阳上亢证")
        // Kept as a lambda because the same complete button is tapped before and after the herb is
        // added.
        val save = { tap(herbs.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvComplete)) }
        save()   // no herb yet: refused
        idle()
        // The one toast names every required field, so it cannot say which field was missing.
        assertEquals("请填写处方名称、诊断、辨证并添加药材", toastText())

        addHerb(herbs, "天麻", 10)
        save()
        await { herbs.isFinishing }
        assertEquals("保存成功", toastText())
        // Resuming the manager makes it reload, so the new template appears without reopening it.
        manager.pause().resume()
        await { find(laidOut(manager.get()), "平肝方") != null }
        assertNotNull(find(laidOut(manager.get()), "平肝方"))
    }

    /** Removing the last template leaves "暂无处方模板" where the list was. */
    @Test
    fun removingTheLastTemplateShowsThatThereAreNone() {
        val manager = openManager()
        await { find(laidOut(manager), "缬沙坦降压方") != null }
        // The three templates present at start are removed in turn; waiting for each to vanish
        // before the next keeps shownDialog pointing at the current removal's dialog.
        for (name in listOf("氨氯地平降压方", "硝苯地平降压方", "缬沙坦降压方")) {
            tap(rowOf(find(laidOut(manager), name)!!).findViewById<View>(R.id.tvRemove))
            tap(shownDialog().findViewById<View>(R.id.btn_agree_high_opion))
            await { find(laidOut(manager), name) == null }
        }
        assertNotNull(find(laidOut(manager), "暂无处方模板"))
    }

    /** The template list in edit mode: the last template dragged to the top stays there when the screen is opened again. */
    @Test
    fun templatesAreDraggedIntoOrder() {
        val manager = openManager()
        // The template page is found as the single ManagerTemplatePresFragment among the screen's
        // fragments.
        val page = manager.supportFragmentManager.fragments.filterIsInstance<ManagerTemplatePresFragment>().single().requireView() as ViewGroup
        val list = page.findViewById<RecyclerView>(R.id.rvPrescription)
        await { names(list) == listOf("氨氯地平降压方", "硝苯地平降压方", "缬沙坦降压方") }
        tap(page.findViewById<View>(R.id.ll).findViewById(R.id.tvEdit))   // the list's "编辑"
        // A layout pass makes view holders for positions 0 to 2, which are read below.
        laidOut(manager)
        // ItemTouchHelper attaches to a RecyclerView as an item decoration, so it is found among
        // the decorations.
        val helper = (0 until list.itemDecorationCount).map(list::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().single()
        // The callback is private in ItemTouchHelper, so it is read by reflection to drive the
        // drag without touch events.
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val (top, middle, last) = (0..2).map { list.findViewHolderForAdapterPosition(it)!! }
        drag.onSelectedChanged(last, ItemTouchHelper.ACTION_STATE_DRAG)
        // The last item moves from position 2 over 1, then over 0, the order a real drag would
        // report.
        drag.onMove(list, last, middle)
        drag.onMove(list, last, top)
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        // clearView ends the drag; the wait after it shows the new order was sent to the sort
        // path.
        drag.clearView(list, last)
        await { server.requests("api/applet/prescription/order/common/sort").isNotEmpty() }

        // A fresh manager loads the order from the server, so this checks what was stored, not
        // what the old list held.
        val again = openManager().supportFragmentManager.fragments.filterIsInstance<ManagerTemplatePresFragment>().single()
        val relisted = again.requireView().findViewById<RecyclerView>(R.id.rvPrescription)
        await { names(relisted).size == 3 }
        // The dragged template is now first and the other two keep their order, each one place
        // lower.
        assertEquals(listOf("缬沙坦降压方", "氨氯地平降压方", "硝苯地平降压方"), names(relisted))
    }

    /**
     * The names come from the adapter's data, not from views, so the check does not depend on
     * which rows are laid out.
     */
    private fun names(list: RecyclerView) =
        (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as UserPreMultipleData.RecordsDTO).prescriptionName }
}
