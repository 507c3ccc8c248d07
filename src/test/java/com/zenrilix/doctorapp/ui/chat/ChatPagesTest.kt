package com.zenrilix.doctorapp.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.imsdk.v2.V2TIMManager
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.im.history.HistoryMessageActivity
import com.zenrilix.doctorapp.ui.collaboration.CollaborationGroupSettingsActivity
import com.zenrilix.doctorapp.ui.main.chatList.HomeFragment
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import standin.backend.Reply
import standin.backend.Seed

/** The pages the chat opens: the patient's record, health data and follow-up (H5), and a collaboration group's
 *  settings. */
class ChatPagesTest : ChatAppTest() {

    /** Start, [from] writes [text] (in [group] when given), the doctor taps the row on the Messages tab: the
     *  chat, its patient's profile loaded. Screens it starts must be declared, as on a device. */
    private fun openChat(from: String, name: String, text: String, group: String? = null): ChatNewActivity {
        val asked = server.requests("api/applet/doctor/patient/detail").size
        val main = startSignedIn()
        tap(main.findViewById<View>(R.id.navigation_home))
        idle()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        V2TIMManager.getInstance().serverDeliverMessage(from, name, "", group,
            V2TIMManager.getMessageManager().createTextMessage(text))
        await { find(home.view, text) != null }
        idle()   // the list rebinds its rows as the conversation changes
        tap(find(home.view, text)!!.parent.parent as View)
        val chat = open(ChatNewActivity::class.java, nextStarted(main))
        await { server.requests("api/applet/doctor/patient/detail").size > asked }
        idle()
        shadowOf(chat.application).checkActivities(true)
        return chat
    }

    /** The web page [tap] opens from [chat]: its address. */
    private fun page(chat: ChatNewActivity, tap: () -> Unit): String {
        tap()
        val page = nextStarted(chat)
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        return page.getStringExtra("url")!!
    }

    @Test
    fun theRecordFollowUpAndHealthDataPagesOpenForThePatient() {
        val wang = patient("王芳")
        wang.info.addProperty("healthAuthStatus", 1)   // she has let the doctor see her health data
        val chat = openChat(wang.id().toString(), "王芳", "我的病历在哪里看")
        val input = chat(chat).getMBinding().chatLayout.inputLayout
        var url = page(chat) {
            tap(find(input, "+")!!)
            tap(find(input, "病历")!!.parent as View)
        }
        assertTrue(url, url.contains("/patient/medicalRecordOfflineBuild?patientId=${wang.id()}&patientName=王芳"))
        url = page(chat) { tap(rowOf(find(input, "病历记录")!!)) }
        assertTrue(url, url.contains("/patient/detail?patientId=${wang.id()}&tab=casebook"))
        url = page(chat) { tap(rowOf(find(input, "健康数据")!!)) }
        assertTrue(url, url.endsWith("/patient/healthData?patientId=${wang.id()}"))

        val chen = openChat(patient("陈强").id().toString(), "陈强", "我没有授权健康数据")
        assertNull("offered only with the patient's authorisation", find(chat(chen).getMBinding().chatLayout.inputLayout, "健康数据"))
    }

    @Test
    fun aGroupTheBackendOpensAfterTheStartOffersThePrescription() {
        val wang = patient("王芳")   // her chat, opened as a group, becomes the doctor's collaboration group
        val chat = openChat(wang.id().toString(), "王芳", "请两位医生看看", "GROUP${wang.id()}@${doctor().id()}")
        val input = chat(chat).getMBinding().chatLayout.inputLayout
        await { find(input, "开处方") != null }   // once the group's detail names the doctor its specialist
        assertTrue(find(input, "开处方") != null)
    }

    @Test
    fun aGroupOfAPatientNewAfterTheStartOffersThePrescriptionAndIsListedByItsName() {
        val liu = server.store().bindPatient(doctor().id(), "刘洋", "L", "13900000004")
        val main = startSignedIn()
        tap(main.findViewById<View>(R.id.navigation_home))
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        V2TIMManager.getInstance().serverDeliverMessage(liu.id().toString(), "刘洋", "", "GROUP${liu.id()}@${doctor().id()}",
            V2TIMManager.getMessageManager().createTextMessage("请医生看看我的检查单"))
        await { find(home.view, "请医生看看我的检查单") != null }
        idle()   // the list rebinds its rows as the conversation changes
        tap(find(home.view, "请医生看看我的检查单")!!.parent.parent as View)
        val chat = open(ChatNewActivity::class.java, nextStarted(main))
        val offered = { chat.supportFragmentManager.fragments.any { it is ChatNewFragment }
                && find(chat(chat).getMBinding().chatLayout.inputLayout, "开处方") != null }
        await(offered)
        assertTrue(offered())

        // the backend named the group as the chat opened it: the Messages tab shows its name
        val name = "刘洋-${Seed.DOCTOR_NAME} 咨询室"
        await { find(home.view, name) != null }
        assertTrue(find(home.view, name) != null)
    }

    @Test
    fun theGroupSettingsShowTheCollaborationsMembersAndPatient() {
        doctor().info.addProperty("isSelfEmployedDoctor", true)   // a platform doctor in 周文's group with 孙悦
        val partner = server.store().doctorByMobile(Seed.PARTNER_MOBILE)
        val sun = server.store().patientsOf(partner.id(), false).first { it.info["patientName"].asString == "孙悦" }
        sun.info.addProperty("patientNote", "青霉素过敏")
        val chat = openChat(partner.id(), Seed.PARTNER_NAME, "请看一下孙悦的血压记录", "GROUP${sun.id()}@${partner.id()}")
        tap(chat(chat).getMBinding().chatLayout.titleBar.rightIcon)
        val intent = nextStarted(chat)
        assertEquals(CollaborationGroupSettingsActivity::class.java.name, intent.component!!.className)
        val settings = open(CollaborationGroupSettingsActivity::class.java, intent)
        val container = settings.findViewById<ViewGroup>(R.id.memberContainer)
        await { container.childCount > 0 }
        val members = (0 until container.childCount).map { container.getChildAt(it) as ViewGroup }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .map { it.findViewById<TextView>(R.id.tvName).text.toString() + "/" + it.findViewById<TextView>(R.id.tvRole).text }
        assertEquals(listOf("周文/专科医生", "${Seed.DOCTOR_NAME}/平台医生", "孙悦/患者"), members)
        assertEquals("孙悦-周文 咨询室", settings.findViewById<TextView>(R.id.tvGroupName).text.toString())
        assertEquals("青霉素过敏", settings.findViewById<TextView>(R.id.tvPatientRemark).text.toString())
        tap(settings.findViewById<View>(R.id.rowChatRecord))
        assertEquals(HistoryMessageActivity::class.java.name, nextStarted(settings).component!!.className)
    }

    private val sunsGroup get() = server.store().doctorByMobile(Seed.PARTNER_MOBILE).let { partner ->
        "GROUP${server.store().patientsOf(partner.id(), false).first { it.info["patientName"].asString == "孙悦" }.id()}@${partner.id()}"
    }

    /** 周文 writes in his collaboration group with 孙悦, the doctor (a platform doctor there) opens it: the chat. */
    private fun openSunsGroup(): ChatNewActivity {
        doctor().info.addProperty("isSelfEmployedDoctor", true)
        return openChat(server.store().doctorByMobile(Seed.PARTNER_MOBILE).id(), Seed.PARTNER_NAME, "请看一下孙悦的血压记录", sunsGroup)
    }

    @Test
    fun theGroupSettingsClosedBeforeTheGroupsDetailAnswersBuildNothing() {
        val chat = openSunsGroup()
        tap(chat(chat).getMBinding().chatLayout.titleBar.rightIcon)
        val intent = nextStarted(chat)
        val detail = "api/message/enquiryConversationDetail/$sunsGroup"
        val asked = server.requests(detail).size
        synchronized(server.store()) {   // the backend answers only after the doctor has left the screen
            Robolectric.buildActivity(CollaborationGroupSettingsActivity::class.java, intent).setup().pause().stop().destroy()
        }
        await { server.requests(detail).size > asked }
        idle()   // the answer arrives: nothing is drawn on the closed screen (a member's photo loaded there would crash)
    }

    @Test
    fun theGroupSettingsShowNoOtherPatientsRemarkWhenThePatientsDetailFails() {
        val group = openSunsGroup()
        val wang = patient("王芳")
        wang.info.addProperty("patientNote", "血压偏高")
        openChat(wang.id().toString(), "王芳", "医生您好")   // a chat opened over the group's: her detail is kept
        val host = server.requests("api/applet/doctor/patient/detail").last().host
        server.route(host, "POST", "api/applet/doctor/patient/detail", BackendServer.Style.LEGACY) { Reply.fail(500, "服务器异常") }
        tap(chat(group).getMBinding().chatLayout.titleBar.rightIcon)   // back in the group's chat
        val settings = open(CollaborationGroupSettingsActivity::class.java, nextStarted(group))
        val remark = settings.findViewById<TextView>(R.id.tvPatientRemark)
        await { remark.text.toString() != "加载中..." }
        assertEquals("暂无备注", remark.text.toString())
    }
}
