/*
 * Drives the Western prescription editor and its pharmacy screens through the PrescriptionTest
 * helpers, and checks what the UI shows against the backend Ledger and the recorded request
 * bodies. Each test signs in, opens the editor for a seeded patient, and then opens the pharmacy
 * and sometimes its search screen. It taps rows found by drug name and uses await for each
 * asynchronous load before it asserts. Rows are looked up again after every tap, because a tap can
 * rebind a list. Where a test needs a given often-used list or a blank commission, it changes the
 * server's Ledger before the screen opens.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.CommitDrugsTipDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugs.PharmacyRecommendDrugFragment
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugs.PharmacyUsedFragment
import com.zenrilix.doctorapp.view.MoneyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.backend.Ledger
import standin.backend.Seed

/** Picking drugs for a Western prescription: the system's recommendations for the patient's diagnosis, and a
 *  demand for a drug the search does not find. */
class DrugPickTest : PrescriptionTest() {

    /**
     * Reads the seeded doctor's id on each call, so each test reads that doctor's own book in the
     * Ledger: its drug demands and its often-used list.
     */
    private fun doctorId() = server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id()

    @Test
    fun aRecommendedDrugForThePatientsDiagnosisIsAdded() {
        keepLogin()
        // 陈强: the editor starts from his earlier prescription, 阿莫西林胶囊 for 急性上呼吸道感染; the drug is taken off
        val controller = westernEditor(patient("陈强"))
        val editor = controller.get()
        assertNotNull(find(editor.findViewById(R.id.flowDiagnosis), "急性上呼吸道感染"))
        // Deleting the inherited drug empties the prescription, so the check at the end shows the
        // drug came back through the pharmacy and not from the earlier prescription.
        tap(drugRow(editor, "阿莫西林胶囊").findViewById<View>(R.id.tv_delete_drugs))
        assertNull(findContaining(laidOut(editor), "阿莫西林胶囊"))

        // 系统推荐 lists the drugs for his diagnosis, not those for 高血压, as the pharmacy's other tabs do
        val pharmacy = openPharmacy(editor)
        // This is a lambda and not a value, so requireView is called again on each use and every
        // check sees the fragment's current view after the list has loaded.
        val recommended = { pharmacy.supportFragmentManager.fragments.first { it is PharmacyRecommendDrugFragment }.requireView() }
        await { findContaining(recommended(), "阿莫西林胶囊") != null }
        assertNull(findContaining(recommended(), "苯磺酸氨氯地平片"))
        assertNotNull(find(rowOf(findContaining(recommended(), "阿莫西林胶囊")!!), "¥12.00"))   // at the clinic price
        tap(rowOf(findContaining(recommended(), "阿莫西林胶囊")!!).findViewById<View>(R.id.iv_drugs_add))
        // The submit button hands the picked drugs back to the editor and finishes the pharmacy,
        // which the await below waits for.
        tap(pharmacy.findViewById<View>(R.id.ll_submit))
        await { pharmacy.isFinishing }
        // The editor is paused and resumed before the check, so whatever it does on resume has
        // run, and idle lets the queued work finish.
        controller.pause().resume()
        idle()
        assertNotNull(findContaining(laidOut(editor), "阿莫西林胶囊"))
    }

    @Test
    fun aDrugTheSearchDoesNotFindIsAskedFor() {
        keepLogin()
        val pharmacy = openPharmacy(westernEditor(patient("王芳")).get())
        val search = openSearch(pharmacy)

        val box = search.findViewById<EditText>(R.id.et_search)
        box.setText("奥司他韦")
        // The search runs through the keyboard's search action, and the await waits until the
        // server has recorded a search whose keyword matches, so the empty result comes from this
        // query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await { server.lastBody("api/es/doctor/search")?.get("keyword")?.asString == "奥司他韦" }
        idle()
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.ll_no_data).visibility)
        // This confirm button is on the empty-result panel, and it files a demand for the typed
        // drug.
        tap(search.findViewById<View>(R.id.tvConfirm))
        assertTrue(shownDialog() is CommitDrugsTipDialog)
        // The demand is written on the server asynchronously, so the test waits for it, and
        // single() then also fails if more than one demand was filed.
        await { Ledger.of(server.store()).book(doctorId()).drugDemands.isNotEmpty() }
        val demand = Ledger.of(server.store()).book(doctorId()).drugDemands.single()
        assertEquals("奥司他韦", demand["productName"].asString)
        assertEquals(0, demand["type"].asInt)
    }

    @Test
    fun theSearchRowsMinusTakesOneOffAndItsPictureOpensTheDrug() {
        keepLogin()
        val search = openSearch(openPharmacy(westernEditor(patient("王芳")).get()))
        val box = search.findViewById<EditText>(R.id.et_search)
        box.setText("苯磺酸氨氯地平片")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await { findContaining(laidOut(search).findViewById(R.id.rc_view_drugs), "苯磺酸氨氯地平片") != null }
        // The row is found again on each call, because each tap can rebind the recycler's rows.
        val row = { rowOf(findContaining(laidOut(search).findViewById(R.id.rc_view_drugs), "苯磺酸氨氯地平片")!!) }

        // Two taps on plus and one on minus take the count from 0 to 2 and then to 1, so the row
        // shows "1".
        repeat(2) { tap(row().findViewById<View>(R.id.iv_drugs_add)) }
        tap(row().findViewById<View>(R.id.iv_drugs_reduce))
        assertEquals("1", row().findViewById<TextView>(R.id.tvDrugsNumber).text.toString())
        tap(row().findViewById<View>(R.id.iv_img))
        // The picture opens the drug's web detail, which is checked through the url extra of the
        // next started intent.
        assertTrue(nextStarted(search).getStringExtra("url")!!.contains("/drug/drugDetail?merchantSpu="))
        tap(search.findViewById<View>(R.id.llSubmit))
        await { search.isFinishing }
        // The submitted add-drug body's first entry carries amount "1", the count left after the
        // minus.
        assertEquals("1", server.lastBody("api/applet/prescription/add-drug")!!.getAsJsonArray("addDrugList")[0].asJsonObject["amount"].asString)
    }

    @Test
    fun anOftenUsedDrugIsTakenOffWhileEditingWithItsMinusAndPlusHidden() {
        keepLogin()
        // The doctor's often-used list is seeded with two codes before the pharmacy opens, so the
        // 常用药 tab lists both drugs.
        Ledger.of(server.store()).book(doctorId()).oftenUsed.addAll(listOf("SC1001", "SC1003"))
        val pharmacy = openPharmacy(westernEditor(patient("王芳")).get())
        showTab(pharmacy, 1)   // 常用药
        await { findContaining(laidOut(pharmacy), "阿莫西林胶囊") != null }
        val row = { rowOf(findContaining(laidOut(pharmacy), "阿莫西林胶囊")!!) }
        tap(pharmacy.supportFragmentManager.fragments.first { it is PharmacyUsedFragment }.requireView().findViewById<View>(R.id.tvEdit))
        // In edit mode the row hides its plus, so a tap while editing cannot add the drug.
        assertFalse(row().findViewById<View>(R.id.ivDrugsAdd).isShown)   // editing the list adds no drug
        tap(row().findViewById<View>(R.id.ivDelete))
        await { findContaining(laidOut(pharmacy), "阿莫西林胶囊") == null }
        // Deleting the row removes its code from the server's set, so {SC1001, SC1003} becomes
        // {SC1001}.
        assertEquals(setOf("SC1001"), Ledger.of(server.store()).book(doctorId()).oftenUsed)
    }

    @Test
    fun theDrugListsTotalFallsToZeroWhenItsLastDrugIsTakenOff() {
        keepLogin()
        val pharmacy = openPharmacy(westernEditor(patient("王芳")).get())
        showTab(pharmacy, ALL_DRUGS_TAB)
        await { findContaining(pharmacy.window.decorView, "苯磺酸氨氯地平片") != null }
        tap(rowOf(findContaining(pharmacy.window.decorView, "苯磺酸氨氯地平片")!!).findViewById<View>(R.id.iv_drugs_add))
        tap(pharmacy.findViewById<View>(R.id.iv_my_drugs_list))
        val list = shownDialog()
        val total = list.findViewById<MoneyView>(R.id.mvTotalPricePop)
        // One unit at 18.50 makes the dialog's total 18.50.
        assertEquals("18.50", total.moneyText)
        // At a count of 1 the minus removes the row entirely, and the same MoneyView is recomputed
        // to 0.00.
        tap(rowOf(findContaining(list.window!!.decorView, "苯磺酸氨氯地平片")!!).findViewById<View>(R.id.ll_drugs_reduce))
        assertNull(findContaining(list.window!!.decorView, "苯磺酸氨氯地平片"))
        assertEquals("0.00", total.moneyText)
    }

    @Test
    fun aDrugWithNoCommissionIsListedAndFoundAtItsPrice() {
        keepLogin()
        // The commission is blanked before the pharmacy loads, and both the full list and the
        // search must still price the drug at ¥18.50.
        Ledger.of(server.store()).drugs["SC1001"]!!.addProperty("commission", "")   // 苯磺酸氨氯地平片, no commission set
        val pharmacy = openPharmacy(westernEditor(patient("王芳")).get())
        showTab(pharmacy, ALL_DRUGS_TAB)
        await { findContaining(pharmacy.window.decorView, "苯磺酸氨氯地平片") != null }
        assertNotNull(find(rowOf(findContaining(pharmacy.window.decorView, "苯磺酸氨氯地平片")!!), "¥18.50"))

        val search = openSearch(pharmacy)
        val box = search.findViewById<EditText>(R.id.et_search)
        box.setText("苯磺酸氨氯地平片")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await { findContaining(laidOut(search).findViewById(R.id.rc_view_drugs), "苯磺酸氨氯地平片") != null }
        assertNotNull(find(rowOf(findContaining(laidOut(search).findViewById(R.id.rc_view_drugs), "苯磺酸氨氯地平片")!!), "¥18.50"))
    }
}
