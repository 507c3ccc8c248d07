package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.MainActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity
import com.zenrilix.doctorapp.ui.main.sl.PrescriptionManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import standin.backend.PrescriptionArea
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
        passTheAudit(pass)
        // opened again, the backend has it audited: no verdict is offered
        val again = open(WesternPrescriptionDetailActivity::class.java, intent)
        await { again.findViewById<TextView>(R.id.tv_number).text.toString() == "7000002" }
        assertNotEquals("通过", again.findViewById<TextView>(R.id.tvSubmit).text.toString())
        assertNotEquals("不通过", again.findViewById<TextView>(R.id.tvShowDetail).text.toString())
    }

    /** 吴刚, the general doctor, passes his prescription for 郑华 (seed 7800002, its banner counting down to the audit's
     *  expiry) from 云诊 → 处方管理; back on 消息
     *  his 处方审核 tile counts none. */
    @Test
    fun theGeneralDoctorPassesByFingerAndHisTileCountsNone() {
        val main = Robolectric.buildActivity(MainActivity::class.java, passwordLogin(Seed.GENERAL_MOBILE)).setup()
        val tile = main.get().findViewById<TextView>(R.id.tvGeneralPreNum)
        await { tile.text.toString() == "1" }
        tap(main.get().findViewById(R.id.navigation_sl))
        await { find(laidOut(main.get()), "处方管理") != null }
        tap(find(main.get().window.decorView, "处方管理")!!.parent as View)
        val manager = open(PrescriptionManagerActivity::class.java, nextStarted(main.get()))
        tap(manager.findViewById(R.id.tv_pm_history))
        await { find(laidOut(manager), "郑华") != null }
        tap(rowOf(find(laidOut(manager), "郑华")!!).findViewById(R.id.tv_look))
        val detail = open(WesternPrescriptionDetailActivity::class.java, nextStarted(manager))
        val pass = detail.findViewById<TextView>(R.id.tvSubmit)
        await { pass.text.toString() == "通过" }
        val banner = detail.findViewById<TextView>(R.id.tvPreStatus)   // whose audit it waits for, counting down
        val countdown = Regex("处方已开出，待吴刚医生审核 +\\d+(天|小时).*")
        await { banner.text.matches(countdown) }
        assertTrue(banner.text.toString(), banner.text.matches(countdown))

        tap(pass)
        await { toastText() == "操作成功" }
        assertEquals(1, PrescriptionArea.issued(server.store(), "7800002")!!.get("auditStatus").asInt)
        await { banner.text.toString() == "您开具的处方吴刚医生已审核通过" }   // the detail reloaded; no countdown writes over it
        idle()
        assertEquals("您开具的处方吴刚医生已审核通过", banner.text.toString())
        detail.finish()
        manager.finish()
        main.pause().resume()   // back on the main screen
        tap(main.get().findViewById(R.id.navigation_home))
        await { tile.text.toString() == "0" }
        assertEquals(View.GONE, tile.visibility)
    }
}
