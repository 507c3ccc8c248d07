/*
 * Exercises the pre-prescription screens against the backend's seeded data. It covers the list
 * reached from the Messages tab with its remind, void and contact-assistant actions, the detail
 * with editing and template saving, and the western prescription editor opened for a consultation.
 * openList is the shared entry: it returns the list activity together with the view of its
 * AllPrePrescriptionFragment, where rows are found by their text. Each action is checked on screen
 * and in what the backend recorded: request counts, last request bodies, the ledger and the extras
 * of started activities.
 */
package com.zenrilix.doctorapp.ui.chat

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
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
import org.junit.Assert.assertSame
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
        tap(main.findViewById<View>(R.id.navigation_home))
        idle()
        // The Messages tab's fragment is looked up only after the tab tap and idle() have let it
        // attach.
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }
        tap(home.requireView().findViewById<View>(R.id.flPreRecord))
        val list = open(PrePrescriptionListActivity::class.java, nextStarted(main))
        val all = list.supportFragmentManager.fragments.first { it is AllPrePrescriptionFragment }.requireView()
        // laidOut runs a layout pass on each poll, because a RecyclerView creates its rows only
        // while laying out.
        await { laidOut(list); findContaining(all, "高血压") != null }
        return list to all
    }

    @Test
    fun theListRemindsThePatientAndVoidsOne() {
        val (list, all) = openList()
        // The row is found again on every use, because each action can rebind the list and leave a
        // held row view stale.
        val row = { laidOut(list); rowOf(findContaining(all, "高血压")!!) }
        assertNotNull(findContaining(row(), "苯磺酸氨氯地平片"))
        assertEquals("待上传病历", row().findViewById<TextView>(R.id.tvStatus).text.toString())

        // tvRight2 reminds the patient once its dialog is confirmed. It must toast "提醒患者成功", start
        // the chat and send exactly one remindPatient request.
        tap(row().findViewById<View>(R.id.tvRight2))
        tap(shownDialog().findViewById<View>(R.id.tvConfirm))
        await { toastText() == "提醒患者成功" }
        assertEquals(ChatNewActivity::class.java.name, nextStarted(list).component!!.className)
        assertEquals(1, server.requests("api/applet/prePrescriptionAudit/remindPatient").size)

        // After tvRight4 and its confirm, the row must show "已作废" and no longer offer the remind
        // button.
        tap(row().findViewById<View>(R.id.tvRight4))
        tap(shownDialog().findViewById<View>(R.id.tvConfirm))
        await { row().findViewById<TextView>(R.id.tvStatus).text.toString() == "已作废" }
        assertEquals(View.GONE, row().findViewById<View>(R.id.tvRight2).visibility)
        // the server keeps it voided: its detail shows no void button any more
        tap(row())
        val detail = open(PrePrescriptionDetailActivity::class.java, nextStarted(list))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tvVoidPrescription).visibility)
    }

    @Test
    fun aRemindFromTheListOfAllPatientsOpensThatPatientsChat() {
        val (list, all) = openList()
        laidOut(list)
        tap(rowOf(findContaining(all, "高血压")!!).findViewById<View>(R.id.tvRight2))
        tap(shownDialog().findViewById<View>(R.id.tvConfirm))
        await { toastText() == "提醒患者成功" }
        // The started chat carries a ChatInfo whose id is 王芳's patient id as text, so a remind
        // sent from the list of all patients reaches that patient's chat.
        val chat = nextStarted(list).getSerializableExtra("chatInfo") as ChatInfo
        assertEquals(patient("王芳").id().toString(), chat.id)
    }

    @Test
    fun theDetailIsEditedResubmittedAndSavedAsTemplate() {
        val (list, all) = openList()
        tap(rowOf(findContaining(all, "高血压")!!))
        val detail = open(PrePrescriptionDetailActivity::class.java, nextStarted(list))
        // "x2" shows the drug's amount of 2. One tap on iv_drugs_add makes it 3, which the update
        // body and then the detail's "x3" must show.
        await { find(laidOut(detail), "x2") != null }
        assertNotNull(find(laidOut(detail), "x2"))

        tap(detail.findViewById<View>(R.id.tvSubmit))
        // The request intent is only peeked, not taken, so it stays for nextStarted and can later
        // be handed to receiveResult together with the editor's result.
        val request = shadowOf(detail).peekNextStartedActivityForResult().intent
        val modify = open(ModifyPrePrescriptionActivity::class.java, nextStarted(detail))
        await { findContaining(laidOut(modify), "苯磺酸氨氯地平片") != null }
        val row = { rowOf(findContaining(laidOut(modify), "苯磺酸氨氯地平片")!!) }
        tap(row().findViewById<View>(R.id.iv_drugs_add))
        tap(row().findViewById<View>(R.id.tv_consumption))   // the server's frequencies, no editor opened before
        tap(rowOf(find(shownDialog().window!!.decorView, "每日2次")!!))
        tap(modify.findViewById<View>(R.id.tvSubmit))
        await { modify.isFinishing }
        val drug = server.lastBody("api/applet/prePrescriptionAudit/update")!!.getAsJsonArray("westernDrugs")[0].asJsonObject
        assertEquals(3, drug.get("amount").asInt)
        assertEquals("每日2次", drug.get("usageFrequency").asString)
        // Robolectric does not route a finished activity's result back by itself, so it is
        // delivered here, and the detail must then show the new amount.
        shadowOf(detail).receiveResult(request, android.app.Activity.RESULT_OK, shadowOf(modify).resultIntent)
        assertNotNull(find(laidOut(detail), "x3"))

        // The title bar's right view opens the naming dialog. The typed name must arrive as
        // prescriptionName in the common insert request.
        tap(detail.findViewById<TitleBar>(R.id.titleBar).rightView)
        val name = shownDialog()
        name.findViewById<EditText>(R.id.etName).setText("降压预处方")
        tap(name.findViewById<View>(R.id.tvConfirm))
        await { toastText() == "已设为处方模板" }
        assertEquals("降压预处方", server.lastBody("api/applet/prescription/order/common/insert")!!.get("prescriptionName").asString)
    }

    @Test
    fun aDetailSavedAsTemplateIsNotOfferedForSavingAgain() {
        keepLogin()
        // The detail is opened straight from a "prePrescriptionNo" extra, without going through
        // the list.
        val detail = open(PrePrescriptionDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            PrePrescriptionDetailActivity::class.java).putExtra("prePrescriptionNo", "8000001"))
        await { find(laidOut(detail), "x2") != null }
        tap(detail.findViewById<TitleBar>(R.id.titleBar).rightView)
        val name = shownDialog()
        name.findViewById<EditText>(R.id.etName).setText("降压预处方")
        tap(name.findViewById<View>(R.id.tvConfirm))
        await { toastText() == "已设为处方模板" }
        tap(detail.findViewById<TitleBar>(R.id.titleBar).rightView)
        // The newest dialog is still the first naming dialog, so the second tap on the right view
        // opened no new one.
        assertSame(name, shownDialog())   // no naming dialog again
    }

    @Test
    fun aPreparedRequestAcceptsTheConsultationAndWarnsOfInsuranceRestrictions() {
        keepLogin()
        val doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id()
        // The order is the latest enquiry between the doctor and 王芳. Its status shows whether
        // opening the editor accepted the consultation.
        val wang = server.store().patientsOf(doctor, false).first { it.info["patientName"].asString == "王芳" }.id().toString()
        val order = Ledger.of(server.store()).latestEnquiry(doctor, wang.toLong())
        // as the chat's "购药需求" card (CustomMsgType5014) opens the editor
        val editor = { preNo: Long ->
            open(WesternMedicinePrescriptionActivity::class.java, WesternMedicinePrescriptionActivity.newIntent(
                RuntimeEnvironment.getApplication(), BasicRequest.WesternBusinessData().apply {
                    // business is sent as the enum's ordinal, and the patient's id goes as text
                    // into both loginPatientId and enquiryInfo.
                    business = PrescribingBus.CONSULTATION_PRESCRIBING.ordinal
                    loginPatientId = wang
                    prePrescriptionNo = preNo
                    enquiryInfo = BasicResponse.EnquiryInfo().apply { patientId = wang; orderNo = order.orderNo; registrationFee = 20.0 }
                }))
        }
        val plain = editor(8000001)
        await { findContaining(laidOut(plain), "苯磺酸氨氯地平片") != null }
        // With 8000001 loaded, the enquiry must be IN_SERVICE, and no AuditTipsDialog may be the
        // latest dialog.
        assertEquals(Ledger.IN_SERVICE, order.status)
        assertFalse(ShadowDialog.getLatestDialog() is AuditTipsDialog)   // nothing the insurance restricts
        tap(plain.findViewById<View>(R.id.tv_clear))

        editor(8000002)
        // Opening 8000002 must bring up an AuditTipsDialog that names 二甲双胍缓释片.
        await { ShadowDialog.getLatestDialog() is AuditTipsDialog }
        assertNotNull(findContaining(shownDialog().window!!.decorView, "二甲双胍缓释片"))
    }

    @Test
    fun theListsContactAssistantOpensTheServiceGroupChat() {
        val (list, _) = openList()
        tap(find(list.findViewById(R.id.titleBar), "联系助理")!!)
        // The assistant chat is titled "我的助理", and its id is the doctor's serviceGroupId in the
        // ledger.
        val chat = nextStarted(list).getSerializableExtra("chatInfo") as ChatInfo
        assertEquals("我的助理", chat.chatName)
        assertEquals(Ledger.of(server.store()).book(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id()).serviceGroupId, chat.id)
    }
}
