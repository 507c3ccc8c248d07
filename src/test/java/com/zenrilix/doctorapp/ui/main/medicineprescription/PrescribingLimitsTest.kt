package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.view.View
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.DrugRiskTipsDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.LongRxLimitDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.MedicineRiskWaringDialog
import org.robolectric.shadows.ShadowDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.OverAgeTipsDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.SexLimitTipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController

/** The drugs' age, sex, effect-group and long-prescription limits checked when a Western prescription is submitted
 *  (seed: 非那雄胺片 for men, 阿托伐他汀钙片 for 18–60, safe to 75, 28 days of long prescription; one of 氨氯地平/硝苯地平). */
class PrescribingLimitsTest : PrescriptionTest() {

    /** The editor for the doctor's first patient, a woman, aged [age], with 高血压 diagnosed. */
    private fun editorFor(age: Int): ActivityController<WesternMedicinePrescriptionActivity> {
        keepLogin()
        val patient = patient("王芳")
        patient.info.addProperty("age", age)
        val controller = westernEditor(patient)
        addDiagnosis(controller.get(), "高血压")
        return controller
    }

    @Test
    fun aDrugOutsideThePatientsAgeOrSexOrOverItsEffectGroupIsRefused() {
        val controller = editorFor(80)
        val editor = controller.get()
        addDrugs(editor, "阿托伐他汀钙片", 1, ALL_DRUGS_TAB)
        controller.pause().resume()
        tap(editor.findViewById<View>(R.id.tv_submit))
        assertTrue(shownDialog() is DrugRiskTipsDialog)   // 80: past the drug's safe age too
        shownDialog().dismiss()
        tap(drugRow(editor, "阿托伐他汀钙片").findViewById<View>(R.id.tv_delete_drugs))

        addDrugs(editor, "非那雄胺片", 1, ALL_DRUGS_TAB)
        controller.pause().resume()
        tap(editor.findViewById<View>(R.id.tv_submit))
        assertTrue(shownDialog() is SexLimitTipsDialog)
        assertNotNull(findContaining(shownDialog().window!!.decorView, "男性用药"))
        shownDialog().dismiss()
        tap(drugRow(editor, "非那雄胺片").findViewById<View>(R.id.tv_delete_drugs))
        assertTrue(server.requests("api/applet/prescription/commit-drug").isEmpty())

        // two calcium-channel blockers, one allowed a prescription: the risk reminder; one of them goes on
        addDrugs(editor, "苯磺酸氨氯地平片", 1, ALL_DRUGS_TAB)
        addDrugs(editor, "硝苯地平缓释片", 1, ALL_DRUGS_TAB)
        controller.pause().resume()
        tap(editor.findViewById<View>(R.id.tv_submit))
        await { ShadowDialog.getLatestDialog() is MedicineRiskWaringDialog }
        assertNotNull(findContaining(shownDialog().window!!.decorView, "硝苯地平缓释片"))
        shownDialog().dismiss()
        tap(drugRow(editor, "硝苯地平缓释片").findViewById<View>(R.id.tv_delete_drugs))
        assertTrue(server.requests("api/applet/prescription/commit-drug").isEmpty())
        tap(editor.findViewById<View>(R.id.tv_submit))
        assertEquals(WesternMedicinePrescriptionFinishActivity::class.java.name, nextStarted(editor).component!!.className)
    }

    @Test
    fun anOverAgeDrugAsksForConfirmationAndItsLongPrescriptionIsLimited() {
        val controller = editorFor(70)   // past 60, within the safe 75
        val editor = controller.get()
        // 5 boxes of 7, one a day: 35 days, over the 28 of a long prescription
        addDrugs(editor, "阿托伐他汀钙片", 5, ALL_DRUGS_TAB)
        controller.pause().resume()
        tap(editor.findViewById<View>(R.id.tv_submit))
        assertTrue(shownDialog() is OverAgeTipsDialog)
        tap(shownDialog().findViewById<View>(R.id.tvAdjustment))   // confirmed: the next check
        assertTrue(shownDialog() is LongRxLimitDialog)
        tap(shownDialog().findViewById<View>(R.id.tvAdjustment))
        assertTrue(server.requests("api/applet/prescription/commit-drug").isEmpty())

        // 4 boxes: 28 days, within the limit
        tap(drugRow(editor, "阿托伐他汀钙片").findViewById<View>(R.id.iv_drugs_reduce))
        tap(editor.findViewById<View>(R.id.tv_submit))
        assertTrue(shownDialog() is OverAgeTipsDialog)
        tap(shownDialog().findViewById<View>(R.id.tvAdjustment))
        assertEquals(WesternMedicinePrescriptionFinishActivity::class.java.name, nextStarted(editor).component!!.className)
        assertEquals(4, server.lastBody("api/applet/prescription/commit-drug")!!.getAsJsonArray("addDrugList")[0].asJsonObject.get("amount").asInt)
    }
}
