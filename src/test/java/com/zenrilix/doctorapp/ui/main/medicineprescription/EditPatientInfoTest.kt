package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.zenrilix.doctorapp.R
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
        await { editor.findViewById<TextView>(R.id.tv_patient_name).text.isNotEmpty() }

        editor.findViewById<View>(R.id.tvEdit).performClick()
        val request = shadowOf(editor).nextStartedActivityForResult.intent
        val edit = open(EditPatientInfoActivity::class.java, request)
        assertEquals(editor.findViewById<TextView>(R.id.tv_patient_name).text.toString(),
            edit.findViewById<EditText>(R.id.etName).text.toString())
        edit.findViewById<EditText>(R.id.etName).setText("")
        edit.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("请输入姓名", toastText())
        assertFalse(edit.isFinishing)

        edit.findViewById<EditText>(R.id.etName).setText("陈小强")
        edit.findViewById<RadioGroup>(R.id.rgSex).check(R.id.rbWoman)
        edit.findViewById<View>(R.id.tvConfirm).performClick()
        await { edit.isFinishing }
        shadowOf(editor).receiveResult(request, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        idle()
        assertEquals("陈小强", editor.findViewById<TextView>(R.id.tv_patient_name).text.toString())
        assertEquals("女", editor.findViewById<TextView>(R.id.tv_patient_sex).text.toString())
    }
}
