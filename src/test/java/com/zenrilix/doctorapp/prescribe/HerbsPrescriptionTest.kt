package com.zenrilix.doctorapp.prescribe

import android.content.Context
import android.content.Intent
import com.zenrilix.common.ui.titlebar.TitleBar
import android.view.View
import android.widget.EditText
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.PrescribingBus
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionActivity
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionDetailActivity
import org.junit.Assert.assertEquals
import com.zenrilix.doctorapp.ui.main.medicineprescription.PrescriptionTest
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.backend.Seed

/** Chinese-herb prescriptions: written from the chat's prescription button and sent; a sent one's detail. */
class HerbsPrescriptionTest : PrescriptionTest() {

    /** The intent the chat's prescription button builds when the clinic prescribes herbs (ChatLayoutHelper). */
    private fun herbsIntent(from: Context, patientId: Long) =
        HerbsPrescriptionActivity.newInstance(from, HerbsPrescription.BusinessData().apply {
            this.patientId = patientId
            business = PrescribingBus.NORMAL.ordinal
            enquiryInfo = BasicResponse.EnquiryInfo().apply { this.patientId = patientId.toString() }
        })

    @Test
    fun writeAndSend() {
        keepLogin()
        val patient = server.store().patientsOf(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id(), false)[0]
        val herbs = open(HerbsPrescriptionActivity::class.java, herbsIntent(RuntimeEnvironment.getApplication(), patient.id()))
        herbs.findViewById<EditText>(R.id.etDiagnosis).setText("眩晕病")
        herbs.findViewById<EditText>(R.id.etDialectical).setText("肝阳上亢证")

        addHerb(herbs, "天麻", 10)
        assertNotNull(findContaining(laidOut(herbs), "天麻"))
        herbs.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvComplete).performClick()
        idle()
        find(herbs.window.decorView, "发送处方")!!.performClick()
        await { toastText() == "发送处方成功" }
        assertEquals("发送处方成功", toastText())

        // the prescription card in the chat opens it: the seed holds two earlier prescriptions
        val detail = open(HerbsPrescriptionDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HerbsPrescriptionDetailActivity::class.java).putExtra("orderNo", 7000003L))
        assertNotNull(findContaining(laidOut(detail), "天麻"))
        assertNotNull(find(detail.window.decorView, "肝阳上亢证"))
    }

    @Test
    fun aHerbPrescriptionIsSavedAsCommonAndVoided() {
        keepLogin()
        // as the herb prescription card in the chat opens it: the seed's earlier herb prescription
        val detail = open(HerbsPrescriptionDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HerbsPrescriptionDetailActivity::class.java).putExtra("orderNo", 7000001L))
        assertNotNull(findContaining(laidOut(detail), "天麻"))

        detail.findViewById<TitleBar>(R.id.title_bar).rightView.performClick()
        val name = shownDialog()
        name.findViewById<EditText>(R.id.etName).setText("平肝方")
        name.findViewById<View>(R.id.tvConfirm).performClick()
        await { toastText() == "已设为处方模板" }
        assertEquals("平肝方", server.lastBody("api/applet/prescription/order/common/insert")!!.get("prescriptionName").asString)

        detail.findViewById<View>(R.id.prescription_abandon).performClick()
        shownDialog().findViewById<View>(R.id.btn_agree_high_opion).performClick()
        await { detail.findViewById<View>(R.id.prescription_abandon).visibility == View.GONE }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.iv_rotate).visibility)
        assertEquals(1, server.requests("api/applet/prescription/order/invalid").size)
    }
}
