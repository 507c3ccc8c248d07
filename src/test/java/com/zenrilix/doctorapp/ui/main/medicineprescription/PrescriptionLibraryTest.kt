/*
 * Drives the Western editor's prescription library under Robolectric and checks what the library
 * writes back into the editor. Each test opens the editor for the seeded patient 陈强, taps the
 * library icon, switches the library to one page (0 templates, 1 history, 2 agreement formulas)
 * and taps a row or its button. The library and any screen it opens are built as separate
 * activities. Each result is therefore handed back by hand with receiveResult, innermost screen
 * first, against the request intent peeked when that screen was started. Assertions then read the
 * editor's laid-out views or the last add-drug body the server recorded.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist.AgreementRxFragment
import com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist.AgreementRxInfoActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist.HistoryDrugListMainActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist.HistoryDrugsListFragment
import com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist.MyTemplateFragment
import com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist.SearchAgreementRxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The prescription library ("我的处方库") of the Western editor: my templates, the patient's history
 *  prescriptions and agreement formulas fill the prescription. */
class PrescriptionLibraryTest : PrescriptionTest() {

    /** The library from the editor; on its page [tab] the button [use] of the row showing [text] is tapped, and
     *  the result comes back to the editor. */
    private fun fromLibrary(editor: Activity, tab: Int, page: Class<out Fragment>, text: String, use: Int) {
        tap(editor.findViewById<View>(R.id.iv_my_prescription_library))
        // Peeking leaves the started intent queued for nextStarted just below; the request is kept
        // because receiveResult pairs the library's result with it.
        val request = shadowOf(editor).peekNextStartedActivityForResult().intent
        val shown = libraryPage(nextStarted(editor), tab, page)
        val library = shown.requireActivity()
        val view = shown.requireView()
        // The library is laid out on every poll, since a RecyclerView binds no rows until it is
        // measured and laid out, so the row holding text could not be found before that.
        await { laidOut(library); findContaining(view, text) != null }
        // rowOf climbs to the list row, so use is looked up in that row only and not in another
        // row with the same button id.
        tap(rowOf(findContaining(view, text)!!).findViewById<View>(use))
        // The library sets its result and finishes on the tap; waiting for isFinishing means
        // resultCode and resultIntent are read only after that.
        await { library.isFinishing }
        shadowOf(editor).receiveResult(request, shadowOf(library).resultCode, shadowOf(library).resultIntent)
        // Idling runs what the editor posts while it handles the result, so the caller's
        // assertions see the filled prescription.
        idle()
    }

    /** The library opened by [intent], on its page [tab]. */
    private fun libraryPage(intent: Intent, tab: Int, page: Class<out Fragment>): Fragment {
        val library = open(HistoryDrugListMainActivity::class.java, intent)
        showTab(library, tab)
        return library.supportFragmentManager.fragments.first { page.isInstance(it) }
    }

    @Test
    fun aSearchedAgreementFormulaIsListed() {
        keepLogin()
        val editor = westernEditor(patient("陈强")).get()
        tap(editor.findViewById<View>(R.id.iv_my_prescription_library))
        val formulas = libraryPage(nextStarted(editor), 2, AgreementRxFragment::class.java)
        // Tapping the search box on the formulas page starts SearchAgreementRxActivity instead of
        // typing in place.
        tap(formulas.requireView().findViewById<View>(R.id.etSearch))
        val search = open(SearchAgreementRxActivity::class.java, nextStarted(formulas.requireActivity()))
        search.findViewById<EditText>(R.id.etSearch).setText("降糖")
        await { search.findViewById<RecyclerView>(R.id.rvLevel3Data).adapter!!.itemCount == 1 }
        assertNotNull(findContaining(laidOut(search), "二甲双胍降糖方"))
    }

    @Test
    fun templatesHistoryAndAgreementFormulasFillTheEditor() {
        keepLogin()
        val editor = westernEditor(patient("陈强")).get()
        tap(editor.findViewById<View>(R.id.tv_clear))   // the last prescription it starts from

        // my template "氨氯地平降压方": its drug and diagnosis
        fromLibrary(editor, 0, MyTemplateFragment::class.java, "氨氯地平降压方", R.id.tv_submit)
        assertNotNull(findContaining(laidOut(editor), "苯磺酸氨氯地平片"))
        assertNotNull(find(editor.findViewById(R.id.flowDiagnosis), "高血压"))
        // tv_clear emptied the prescription the editor starts from, so the earlier diagnosis must
        // be gone and only the template's remains.
        assertNull(find(editor.findViewById(R.id.flowDiagnosis), "急性上呼吸道感染"))

        // 陈强's history prescription: its drug and diagnosis instead
        tap(editor.findViewById<View>(R.id.tv_clear))
        // The history row is found by its diagnosis text; after tv_clear its drug must replace the
        // template's, as the next assertions check.
        fromLibrary(editor, 1, HistoryDrugsListFragment::class.java, "急性上呼吸道感染", R.id.tv_submit)
        assertNotNull(findContaining(laidOut(editor), "阿莫西林胶囊"))
        assertNull(findContaining(laidOut(editor), "苯磺酸氨氯地平片"))
        assertNotNull(find(editor.findViewById(R.id.flowDiagnosis), "急性上呼吸道感染"))

        // the agreement formula for 2型糖尿病: its drug joins the prescription
        fromLibrary(editor, 2, AgreementRxFragment::class.java, "适用于：2型糖尿病", R.id.tvUesAgreementRx)
        assertNotNull(findContaining(laidOut(editor), "二甲双胍缓释片"))
        // Both drugs present shows that an agreement formula adds to the prescription rather than
        // replacing it.
        assertNotNull(findContaining(laidOut(editor), "阿莫西林胶囊"))
    }

    @Test
    fun anAgreementFormulaOpenedShowsItsDrugsAndIsUsedInCopies() {
        keepLogin()
        val editor = westernEditor(patient("陈强")).get()
        tap(editor.findViewById<View>(R.id.tv_clear))
        tap(editor.findViewById<View>(R.id.iv_my_prescription_library))
        val request = shadowOf(editor).peekNextStartedActivityForResult().intent
        val formulas = libraryPage(nextStarted(editor), 2, AgreementRxFragment::class.java)
        val library = formulas.requireActivity()
        await { laidOut(library); findContaining(formulas.requireView(), "适用于：2型糖尿病") != null }

        // the formula: its name, indications, price (2 × 32) and its drug's page, the name first
        tap(findContaining(formulas.requireView(), "适用于：2型糖尿病")!!)
        // A second request, from the library to the formula screen, whose result the library must
        // receive before it can answer the editor.
        val opened = shadowOf(library).peekNextStartedActivityForResult().intent
        val info = open(AgreementRxInfoActivity::class.java, nextStarted(library))
        await { findContaining(laidOut(info), "二甲双胍缓释片 x2") != null }
        assertEquals(listOf("二甲双胍降糖方", "适应症：2型糖尿病", "¥64"), listOf(R.id.tvAgreementName, R.id.tvIndication,
            R.id.tvTotalPrice).map { info.findViewById<TextView>(it).text.toString() })
        assertEquals("二甲双胍", info.findViewById<TextView>(R.id.tvDrugCommonNameContent).text.toString())

        // + + −: two copies, used: 4 of the drug join the prescription
        listOf(R.id.tvAdd, R.id.tvAdd, R.id.tvMinus).forEach { tap(info.findViewById(it)) }
        // The count starts at 1: + gives 2, + gives 3, − gives 2.
        assertEquals("2", info.findViewById<TextView>(R.id.tvCount).text.toString())
        tap(info.findViewById(R.id.tvUesAgreementRx))
        await { info.isFinishing }
        shadowOf(library).receiveResult(opened, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        // The library's result is read straight after it receives the formula's, with no wait, so
        // it is expected to set it while handling that result.
        shadowOf(editor).receiveResult(request, shadowOf(library).resultCode, shadowOf(library).resultIntent)
        idle()
        // 2 copies × the 2 per copy shown as "x2" gives the amount 4, read here as a string.
        assertEquals("4", server.lastBody("api/applet/prescription/add-drug")!!.getAsJsonArray("addDrugList")[0].asJsonObject["amount"].asString)
        assertNotNull(findContaining(laidOut(editor), "二甲双胍缓释片"))
    }
}
