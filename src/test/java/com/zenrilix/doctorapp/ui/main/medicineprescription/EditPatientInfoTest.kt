/*
 * Checks that an edit to the patient's name and sex made from the Western editor carries back into
 * the editor and then into the issued prescription. The editor starts EditPatientInfoActivity with
 * an intent taken through nextStarted, and the test opens the activity with that intent. When the
 * activity finishes, its result code and intent are handed to the editor by hand through
 * Robolectric's shadowOf. The sent addWesternRx body and the detail screen for the new order then
 * both show the edited name.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The patient's info as the Western prescription is written for it: edited from the editor. */
class EditPatientInfoTest : PrescriptionTest() {

    @Test
    fun thePatientsNameAndSexAreEditedForThePrescription() {
        keepLogin()
        val editor = westernEditor(patient("陈强")).get()
        // The patient's info loads asynchronously, and waiting for a non-empty name makes the age
        // and sex read below that loaded info.
        await { editor.findViewById<TextView>(R.id.tv_patient_name).text.isNotEmpty() }
        assertEquals("42岁", editor.findViewById<TextView>(R.id.tv_patient_age).text.toString())   // the patient's own
        assertEquals("男", editor.findViewById<TextView>(R.id.tv_patient_sex).text.toString())

        tap(editor.findViewById<View>(R.id.tvEdit))
        val request = nextStarted(editor)
        val edit = open(EditPatientInfoActivity::class.java, request)
        assertEquals(editor.findViewById<TextView>(R.id.tv_patient_name).text.toString(),
            edit.findViewById<EditText>(R.id.etName).text.toString())
        // An empty name is refused with a toast, and the edit screen stays open.
        edit.findViewById<EditText>(R.id.etName).setText("")
        tap(edit.findViewById<View>(R.id.tvConfirm))
        assertEquals("请输入姓名", toastText())
        assertFalse(edit.isFinishing)

        edit.findViewById<EditText>(R.id.etName).setText("陈小强")
        tap(edit.findViewById<View>(R.id.rbWoman))
        tap(edit.findViewById<View>(R.id.tvConfirm))
        await { edit.isFinishing }
        // Delivers the edit screen's result to the editor under the original request, as a
        // result-returning launch would.
        shadowOf(editor).receiveResult(request, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        idle()
        assertEquals("陈小强", editor.findViewById<TextView>(R.id.tv_patient_name).text.toString())
        assertEquals("女", editor.findViewById<TextView>(R.id.tv_patient_sex).text.toString())

        // issued (with his last prescription's diagnosis and drug), the prescription is the edited patient's
        issue(editor)
        val sent = server.lastBody("api/applet/prescription/addWesternRx")!!
        // The age stays at 42, while the name and the gender follow the edit.
        assertEquals(listOf("陈小强", "42", "2"), listOf("patientName", "patientAge", "patientGender").map { sent[it].asString })
        val detail = open(WesternPrescriptionDetailActivity::class.java, Intent(editor, WesternPrescriptionDetailActivity::class.java)
            .putExtra("orderNo", "7000003"))   // the seed holds two earlier prescriptions
        assertEquals("陈小强", detail.findViewById<TextView>(R.id.tvPatientNameNotRealName).text.toString())
    }
}
