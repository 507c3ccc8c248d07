package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.content.Intent
import android.widget.TextView
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import standin.backend.Seed

/** A prescription waiting for this doctor's audit (family-doctor renewal, seed: 陈强's 7000002). */
class PrescriptionAuditTest : PrescriptionTest() {

    @Test
    fun theDoctorPassesAPrescriptionWaitingForTheirAudit() {
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).clinic.addProperty("familyDoctorService", true)
        val main = startSignedIn()
        await { DoctorDao.getDoctorClinicData()?.familyDoctorService == true }   // the start keeps the clinic's services
        // as the prescription card in the chat opens it
        val intent = Intent(main, WesternPrescriptionDetailActivity::class.java).putExtra("orderNo", "7000002")
        val pass = open(WesternPrescriptionDetailActivity::class.java, intent).findViewById<TextView>(R.id.tvSubmit)
        await { pass.text.toString() == "通过" }
        assertEquals("通过", pass.text.toString())

        tap(pass)
        await { toastText() == "操作成功" }
        assertEquals("操作成功", toastText())
        assertEquals(1, server.lastBody("api/applet/prescription/audit")!!.get("param2").asInt)
        // opened again, the backend has it audited: no verdict is offered
        val again = open(WesternPrescriptionDetailActivity::class.java, intent)
        await { again.findViewById<TextView>(R.id.tv_number).text.toString() == "7000002" }
        assertNotEquals("通过", again.findViewById<TextView>(R.id.tvSubmit).text.toString())
        assertNotEquals("不通过", again.findViewById<TextView>(R.id.tvShowDetail).text.toString())
    }
}
