/*
 * Plays out a collaboration group in which a partner doctor's medication-suggestion card arrives
 * through the IM SDK, then drives the seeded doctor's adopt and refuse paths. openGroup marks the
 * doctor as self-employed and delivers the card as a custom message into a group id built from the
 * patient's and partner's ids. It then opens that conversation from the home list. openCard taps
 * the card's 查看详情 to open the prescription detail. Each test acts on the detail, waits for it to
 * finish, and opens the card again to see the state the server now reports.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tencent.imsdk.v2.V2TIMManager
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity
import com.zenrilix.doctorapp.ui.chat.ChatNewFragment
import com.zenrilix.doctorapp.ui.main.chatList.HomeFragment
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.backend.PrescriptionArea
import standin.backend.Seed

/** A specialist's medication suggestion in a collaboration group, which the doctor there, a platform doctor, adopts
 *  or refuses (seed: 周文's 7800001 for 孙悦). */
class MedicationSuggestionTest : PrescriptionTest() {

    /** 周文 sends his suggestion's card into the group; the doctor opens the group on the Messages tab. */
    private fun openGroup(): ChatNewActivity {
        // The flag is set before startSignedIn, so it is already in the doctor's info when the app
        // signs in.
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("isSelfEmployedDoctor", true)
        val partner = server.store().doctorByMobile(Seed.PARTNER_MOBILE)
        // The group's patient is found by name among the partner's patients, and its id goes into
        // the group id below.
        val sun = server.store().patientsOf(partner.id(), false).first { it.info["patientName"].asString == "孙悦" }
        val main = startSignedIn()
        tap(main.findViewById<View>(R.id.navigation_home))
        idle()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // The card carries the seeded suggestion's order number and audit status 0, and its
        // description "[用药建议]" is the text the home list shows for the conversation.
        val card = """{"version":1,"type":"4","allBean":{"title":"用药建议","openRxType":1,"openRxAuditStatus":0,
            "prescription":{"orderNo":"${Seed.SUGGESTION_NO}","type":"1","drugs":[{"name":"苯磺酸氨氯地平片","amount":"1"}]}}}"""
        V2TIMManager.getInstance().serverDeliverMessage(partner.id(), Seed.PARTNER_NAME, "", "GROUP${sun.id()}@${partner.id()}",
            V2TIMManager.getMessageManager().createCustomMessage(card.toByteArray(), "[用药建议]", null))
        await { find(home.view, "[用药建议]") != null }
        idle()   // the list rebinds its rows as the conversation changes
        // The conversation row is the grandparent of the matched text, and tapping it starts the
        // chat, which is then opened from the captured intent.
        tap((find(home.view, "[用药建议]")!!.parent.parent as View))
        return open(ChatNewActivity::class.java, nextStarted(main))
    }

    /** The card's "查看详情": the suggestion's detail. */
    private fun openCard(chat: ChatNewActivity): WesternPrescriptionDetailActivity {
        val list = (chat.supportFragmentManager.fragments.first { it is ChatNewFragment } as ChatNewFragment)
            .getMBinding().chatLayout.messageLayout
        await { find(list, "查看详情") != null }
        tap(find(list, "查看详情")!!)
        return open(WesternPrescriptionDetailActivity::class.java, nextStarted(chat))
    }

    @Test
    fun theBannerLeadsToTheSuggestionWhichTheDoctorAdopts() {
        val chat = openGroup()
        val banner = (chat.supportFragmentManager.fragments.first { it is ChatNewFragment } as ChatNewFragment)
            .getMBinding().tvCollaborationPrescriptionBanner
        // The banner becomes visible asynchronously, so its text is read only after the wait.
        await { banner.visibility == View.VISIBLE }
        assertEquals("周文医生的用药建议待您开具处方", banner.text.toString())
        tap(banner)
        val detail = openCard(chat)
        val adopt = detail.findViewById<TextView>(R.id.tvSubmit)
        await { adopt.text.toString() == "采纳用药建议，开具处方" }
        tap(adopt)
        await { detail.isFinishing }   // back in the group
        // Adopting posts an audit with openRxAuditStatus 1.
        assertEquals(1, server.lastBody("api/medSurvey/dr/medicationSuggestion/audit")!!["openRxAuditStatus"].asInt)
        // the card opened again: the prescription is open
        val again = openCard(chat)
        await { again.findViewById<TextView>(R.id.tvPrescriptionState).text.toString() == "已开处方，患者可下单" }
        assertEquals("已开处方，患者可下单", again.findViewById<TextView>(R.id.tvPrescriptionState).text.toString())
        assertEquals("查看处方", again.findViewById<TextView>(R.id.tvSubmit).text.toString())
    }

    @Test
    fun theDoctorRefusesTheSuggestionWithAReason() {
        val chat = openGroup()
        val detail = openCard(chat)
        val refuse = detail.findViewById<TextView>(R.id.tvShowDetail)
        // The refuse button's label appears once the detail has loaded.
        await { refuse.text.toString() == "拒绝开方" }
        tap(refuse)
        val dialog = shownDialog()
        dialog.findViewById<EditText>(R.id.etContent).setText("请补充近三个月的血压记录")
        tap(dialog.findViewById<View>(R.id.tvConfirm))
        await { detail.isFinishing }
        val again = openCard(chat)
        await { again.findViewById<TextView>(R.id.tvPrescriptionState).text.toString() == "拒绝开方" }
        assertEquals("拒绝开方", again.findViewById<TextView>(R.id.tvPrescriptionState).text.toString())
        assertEquals("请补充近三个月的血压记录", again.findViewById<TextView>(R.id.tvSuggestionRefuseReason).text.toString())
    }

    @Test
    fun aSuggestionRefusedUntilARecordComesOffersToUploadIt() {
        // The issued suggestion is changed in the store before openGroup, so the detail opened
        // later reads the refused state and its reason.
        PrescriptionArea.issued(server.store(), Seed.SUGGESTION_NO.toString())!!.apply {
            addProperty("openRxAuditStatus", 21)   // refused until a medical record is supplied
            addProperty("openRxAuditDesc", "请补充近三个月的血压记录")
        }
        val detail = openCard(openGroup())
        await { detail.findViewById<TextView>(R.id.tvPrescriptionState).text.toString() == "拒绝开方" }
        // The upload link is searched for within the parent of rvSuggest.
        tap(find(detail.findViewById<View>(R.id.rvSuggest).parent as View, "帮患者上传病历")!!)
        // The opened url carries the suggestion's order number as rxNo.
        assertTrue(nextStarted(detail).getStringExtra("url")!!.contains("patient/medicalRecordOfflineBuild?rxNo=${Seed.SUGGESTION_NO}"))
    }
}
