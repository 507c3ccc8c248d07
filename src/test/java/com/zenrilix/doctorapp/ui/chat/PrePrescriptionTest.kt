package com.zenrilix.doctorapp.ui.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.PrescribingBus
import com.zenrilix.common.ui.titlebar.TitleBar
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.prescribe.activity.ModifyPrePrescriptionActivity
import com.zenrilix.doctorapp.prescribe.fragment.AllPrePrescriptionFragment
import com.zenrilix.doctorapp.ui.main.chatList.HomeFragment
import com.zenrilix.doctorapp.ui.main.medicineprescription.PrescriptionTest
import com.zenrilix.doctorapp.ui.main.medicineprescription.WesternMedicinePrescriptionActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.AuditTipsDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.PrePrescriptionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Ledger
import standin.backend.Seed

/** Pre-prescriptions: drug lists the doctor's assistant drew up for 王芳 (seed: 8000001 高血压, 8000002 2型糖尿病). */
class PrePrescriptionTest : PrescriptionTest() {

    /** Start → Messages tab → the pre-prescription tile: the list and its "全部" page. */
    private fun openList(): Pair<PrePrescriptionListActivity, View> {
        val main = startSignedIn()
        main.findViewById<View>(R.id.navigation_home).performClick()
        idle()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }
        home.requireView().findViewById<View>(R.id.flPreRecord).performClick()
        val list = open(PrePrescriptionListActivity::class.java, nextStarted(main))
        val all = list.supportFragmentManager.fragments.first { it is AllPrePrescriptionFragment }.requireView()
        await { laidOut(list); findContaining(all, "高血压") != null }
        return list to all
    }

    @Test
    fun theListRemindsThePatientAndVoidsOne() {
        val (list, all) = openList()
        val row = { laidOut(list); rowOf(findContaining(all, "高血压")!!) }
        assertNotNull(findContaining(row(), "苯磺酸氨氯地平片"))
        assertEquals("待上传病历", row().findViewById<TextView>(R.id.tvStatus).text.toString())

        row().findViewById<View>(R.id.tvRight2).performClick()
        shownDialog().findViewById<View>(R.id.tvConfirm).performClick()
        await { toastText() == "提醒患者成功" }
        assertEquals(ChatNewActivity::class.java.name, nextStarted(list).component!!.className)
        assertEquals(1, server.requests("api/applet/prePrescriptionAudit/remindPatient").size)

        row().findViewById<View>(R.id.tvRight4).performClick()
        shownDialog().findViewById<View>(R.id.tvConfirm).performClick()
        await { row().findViewById<TextView>(R.id.tvStatus).text.toString() == "已作废" }
        assertEquals(View.GONE, row().findViewById<View>(R.id.tvRight2).visibility)
        // the server keeps it voided: its detail shows no void button any more
        row().performClick()
        val detail = open(PrePrescriptionDetailActivity::class.java, nextStarted(list))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tvVoidPrescription).visibility)
    }

    @Test
    fun theDetailIsEditedResubmittedAndSavedAsTemplate() {
        val (list, all) = openList()
        rowOf(findContaining(all, "高血压")!!).performClick()
        val detail = open(PrePrescriptionDetailActivity::class.java, nextStarted(list))
        await { find(laidOut(detail), "x2") != null }
        assertNotNull(find(laidOut(detail), "x2"))

        detail.findViewById<View>(R.id.tvSubmit).performClick()
        val request = shadowOf(detail).peekNextStartedActivityForResult().intent
        val modify = open(ModifyPrePrescriptionActivity::class.java, nextStarted(detail))
        await { findContaining(laidOut(modify), "苯磺酸氨氯地平片") != null }
        val row = { rowOf(findContaining(laidOut(modify), "苯磺酸氨氯地平片")!!) }
        row().findViewById<View>(R.id.iv_drugs_add).performClick()
        row().findViewById<View>(R.id.tv_consumption).performClick()   // the server's frequencies, no editor opened before
        rowOf(find(shownDialog().window!!.decorView, "每日2次")!!).performClick()
        modify.findViewById<View>(R.id.tvSubmit).performClick()
        await { modify.isFinishing }
        val drug = server.lastBody("api/applet/prePrescriptionAudit/update")!!.getAsJsonArray("westernDrugs")[0].asJsonObject
        assertEquals(3, drug.get("amount").asInt)
        assertEquals("每日2次", drug.get("usageFrequency").asString)
        shadowOf(detail).receiveResult(request, android.app.Activity.RESULT_OK, shadowOf(modify).resultIntent)
        assertNotNull(find(laidOut(detail), "x3"))

        detail.findViewById<TitleBar>(R.id.titleBar).rightView.performClick()
        val name = shownDialog()
        name.findViewById<EditText>(R.id.etName).setText("降压预处方")
        name.findViewById<View>(R.id.tvConfirm).performClick()
        await { toastText() == "已设为处方模板" }
        assertEquals("降压预处方", server.lastBody("api/applet/prescription/order/common/insert")!!.get("prescriptionName").asString)
    }

    @Test
    fun aPreparedRequestAcceptsTheConsultationAndWarnsOfInsuranceRestrictions() {
        keepLogin()
        val doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id()
        val wang = server.store().patientsOf(doctor, false).first { it.info["patientName"].asString == "王芳" }.id().toString()
        val order = Ledger.of(server.store()).latestEnquiry(doctor, wang.toLong())
        // as the chat's "购药需求" card (CustomMsgType5014) opens the editor
        val editor = { preNo: Long ->
            open(WesternMedicinePrescriptionActivity::class.java, WesternMedicinePrescriptionActivity.newIntent(
                RuntimeEnvironment.getApplication(), BasicRequest.WesternBusinessData().apply {
                    business = PrescribingBus.CONSULTATION_PRESCRIBING.ordinal
                    loginPatientId = wang
                    prePrescriptionNo = preNo
                    enquiryInfo = BasicResponse.EnquiryInfo().apply { patientId = wang; orderNo = order.orderNo; registrationFee = 20.0 }
                }))
        }
        val plain = editor(8000001)
        await { findContaining(laidOut(plain), "苯磺酸氨氯地平片") != null }
        assertEquals(Ledger.IN_SERVICE, order.status)
        assertFalse(ShadowDialog.getLatestDialog() is AuditTipsDialog)   // nothing the insurance restricts
        plain.findViewById<View>(R.id.tv_clear).performClick()

        editor(8000002)
        await { ShadowDialog.getLatestDialog() is AuditTipsDialog }
        assertNotNull(findContaining(shownDialog().window!!.decorView, "二甲双胍缓释片"))
    }
}
