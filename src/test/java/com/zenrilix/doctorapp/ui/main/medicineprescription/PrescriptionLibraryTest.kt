package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist.AgreementRxFragment
import com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist.HistoryDrugListMainActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist.HistoryDrugsListFragment
import com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist.MyTemplateFragment
import com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist.SearchAgreementRxActivity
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
        val request = shadowOf(editor).peekNextStartedActivityForResult().intent
        val shown = libraryPage(nextStarted(editor), tab, page)
        val library = shown.requireActivity()
        val view = shown.requireView()
        await { laidOut(library); findContaining(view, text) != null }
        tap(rowOf(findContaining(view, text)!!).findViewById<View>(use))
        await { library.isFinishing }
        shadowOf(editor).receiveResult(request, shadowOf(library).resultCode, shadowOf(library).resultIntent)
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
        assertNull(find(editor.findViewById(R.id.flowDiagnosis), "急性上呼吸道感染"))

        // 陈强's history prescription: its drug and diagnosis instead
        tap(editor.findViewById<View>(R.id.tv_clear))
        fromLibrary(editor, 1, HistoryDrugsListFragment::class.java, "急性上呼吸道感染", R.id.tv_submit)
        assertNotNull(findContaining(laidOut(editor), "阿莫西林胶囊"))
        assertNull(findContaining(laidOut(editor), "苯磺酸氨氯地平片"))
        assertNotNull(find(editor.findViewById(R.id.flowDiagnosis), "急性上呼吸道感染"))

        // the agreement formula for 2型糖尿病: its drug joins the prescription
        fromLibrary(editor, 2, AgreementRxFragment::class.java, "适用于：2型糖尿病", R.id.tvUesAgreementRx)
        assertNotNull(findContaining(laidOut(editor), "二甲双胍缓释片"))
        assertNotNull(findContaining(laidOut(editor), "阿莫西林胶囊"))
    }
}
