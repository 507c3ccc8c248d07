package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.content.Intent
import android.widget.TextView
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
        val main = startSignedIn()   // the start keeps the clinic's services
        // as the prescription card in the chat opens it
        val detail = open(WesternPrescriptionDetailActivity::class.java,
            Intent(main, WesternPrescriptionDetailActivity::class.java).putExtra("orderNo", "7000002"))
        val pass = detail.findViewById<TextView>(R.id.tvSubmit)
        await { pass.text.toString() == "通过" }

        pass.performClick()
        await { toastText() == "操作成功" }
        assertEquals(1, server.lastBody("api/applet/prescription/audit")!!.get("param2").asInt)
        await { pass.text.toString() != "通过" }
        assertNotEquals("通过", pass.text.toString())   // audited: it offers the renewal
    }
}
