package com.zenrilix.doctorapp.ui.main.sl

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenrilix.doctorapp.AppTest
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Prescription management (cloud-clinic grid "处方管理"): history prescriptions and templates. */
class PrescriptionManagerTest : AppTest() {

    /** The screen as the cloud-clinic grid's item 3 opens it (SlFragment). */
    private fun openManager(): PrescriptionManagerActivity {
        keepLogin()
        return open(PrescriptionManagerActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PrescriptionManagerActivity::class.java))
    }

    private fun rowOf(view: View): View {
        var v = view
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    @Test
    fun historyOpensTheDetailAndBecomesATemplate() {
        val manager = openManager()
        manager.findViewById<View>(R.id.tv_pm_history).performClick()
        await { find(manager.window.decorView, "急性上呼吸道感染") != null }
        val row = rowOf(find(manager.window.decorView, "急性上呼吸道感染")!!)

        row.findViewById<View>(R.id.tv_look).performClick()
        val detail = open(WesternPrescriptionDetailActivity::class.java, nextStarted(manager))
        await { findContaining(detail.window.decorView, "阿莫西林胶囊") != null }
        assertNotNull(findContaining(detail.window.decorView, "阿莫西林胶囊"))

        row.findViewById<View>(R.id.tv_submit).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et).setText("感冒方")
        dialog.findViewById<View>(R.id.btn_agree_high_opion).performClick()
        await { find(manager.window.decorView, "已设为常用") != null }
        assertNotNull(find(manager.window.decorView, "已设为常用"))
        assertEquals("感冒方", server.lastBody("api/applet/prescription/order/common/insert")!!.get("prescriptionName").asString)
    }
}
