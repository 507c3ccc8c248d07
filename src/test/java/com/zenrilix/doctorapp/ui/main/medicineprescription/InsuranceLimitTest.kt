package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.view.View
import android.widget.TextView
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.InsuranceLimitTipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A prescription the insurance pays names only diagnoses the patient was given before (those of the patient's
 *  earlier prescriptions, shown under the diagnosis); a new one asks to have the patient upload offline records. */
class InsuranceLimitTest : PrescriptionTest() {

    @Test
    fun anInsuredPrescriptionKeepsToThePatientsEarlierDiagnoses() {
        keepLogin()
        // 陈强: insured for special outpatient diseases (门特); the editor starts from his earlier prescription,
        // 阿莫西林胶囊 for 急性上呼吸道感染
        val patient = patient("陈强")
        patient.info.addProperty("insuranceFixPointFlag", true)
        val editor = westernEditor(patient).get()
        assertNotNull(find(editor.findViewById(R.id.flowHistoryDiagnosis), "急性上呼吸道感染"))
        tap(editor.findViewById<View>(R.id.clReimbursementType))
        tap(shownDialog().findViewById<View>(R.id.cl2))
        tap(shownDialog().findViewById<View>(R.id.tvConfirm))
        addDiagnosis(editor, "高血压")

        tap(editor.findViewById<View>(R.id.tv_submit))
        assertTrue(shownDialog() is InsuranceLimitTipsDialog)
        assertNotNull(findContaining(shownDialog().window!!.decorView, "高血压 未在患者既往诊断范围内"))
        tap(shownDialog().findViewById<View>(R.id.tvCancel))
        assertTrue(server.requests("api/applet/prescription/commit-drug").isEmpty())

        // only the earlier diagnosis left: the prescription goes on
        tap((find(editor.findViewById(R.id.flowDiagnosis), "高血压")!!.parent as View).findViewById<View>(R.id.ivDelete))
        tap(editor.findViewById<View>(R.id.tv_submit))
        assertEquals(WesternMedicinePrescriptionFinishActivity::class.java.name, nextStarted(editor).component!!.className)
    }

    @Test
    fun anInsuredPatientsPrescriptionIsPaidByPlainInsurance() {
        keepLogin()
        val patient = insured("王芳")
        val editor = westernEditor(patient).get()
        tap(editor.findViewById<View>(R.id.clReimbursementType))
        val plain = shownDialog().findViewById<View>(R.id.cl1)
        assertEquals(View.VISIBLE, plain.visibility)
        tap(plain)
        tap(shownDialog().findViewById<View>(R.id.tvConfirm))
        assertEquals("医保", editor.findViewById<TextView>(R.id.tvReimbursementType).text.toString())
    }
}
