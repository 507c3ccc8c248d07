/*
 * Drives the chat screen against the test backend: each test opens a chat with a seeded patient,
 * has that patient deliver cards as custom JSON messages, taps each card or one of its views, and
 * checks the Intent the chat then started. The private openChat sets the patient and chat fields
 * that tap and patientId read, so it must run first in every test. tap waits for the card's text
 * to appear in the message list, picks the view to tap, and returns the next started Intent, so
 * several cards can be checked one after another in the same chat. Some tests also read request
 * bodies the backend recorded, or open the started page and check what it loaded.
 */
package com.zenrilix.doctorapp.ui.chat

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import com.zenrilix.common.network.Host
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.doctorapp.common.widget.browser.X5WebView
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.checklist.ChecklistDetailActivity
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionDetailActivity
import com.zenrilix.doctorapp.ui.main.live.LiveMainActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.WesternMedicinePrescriptionActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.SettingServiceTimeActivity
import com.zenrilix.doctorapp.ui.webview.LongRxAssessmentWebDialogActivity
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import com.zenrilix.doctorapp.ui.webview.WebViewTitleEducationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.backend.AuthArea
import standin.backend.Store

/** The custom message cards in the chat, each tapped where it links: the screen it opens.
 *  Seed: 7000001 张丽's herb prescription, 7000002 陈强's Western one, 8000001 王芳's pre-prescription (高血压). */
class ChatCardsTest : ChatAppTest() {

    /**
     * Set by openChat; every tap delivers into this activity and reads the next Intent it starts.
     */
    private lateinit var chat: ChatNewActivity
    /**
     * The patient whose chat is open; tap delivers each card as this patient.
     */
    private lateinit var patient: Store.Patient
    /**
     * The patient's id as text, the form in which card JSON and the started screens' extras carry
     * it.
     */
    private val patientId get() = patient.id().toString()

    /** The chat with [name], its enquiry loaded. Screens it starts must be declared, as on a device. */
    private fun openChat(name: String) {
        // Set before the chat opens, so later helper calls can deliver as this patient.
        patient = patient(name)
        chat = openChat(name, "医生您好")
        // Waits for the enquiry detail request so the chat has loaded the patient's enquiry before
        // any card arrives; idle then lets that result bind.
        await { server.requests("api/applet/doctor/enquiry-patient/detail").isNotEmpty() }
        idle()
        // With checkActivities(true), Robolectric throws when an activity not declared in the
        // manifest is started, so each tapped Intent must resolve to a real screen.
        shadowOf(chat.application).checkActivities(true)
    }

    /** The patient's card [json] arrives; in the card showing [text], the view [id] is tapped, else the nearest
     *  view around that text that takes taps. The screen started. */
    private fun tap(json: String, text: String, id: Int = 0): Intent {
        // custom = true sends the JSON as a custom message's bytes, which the chat renders as a
        // card rather than as plain text.
        deliver(patient, json, custom = true)
        val list = chat(chat).getMBinding().chatLayout.messageLayout
        // Cards are laid out asynchronously, so the search repeats until some view in the message
        // list contains the text.
        await { findContaining(list, text) != null }
        var target: View = findContaining(list, text)!!
        if (id != 0) {
            // With an id, the view is looked up in the whole list row that holds the text, because
            // the button need not be an ancestor of the text view.
            target = rowOf(target).findViewById(id)
        } else {
            // Without an id, climbs from the text view one parent at a time to the first view with
            // a click listener, so the card's clickable container is tapped.
            while (!target.hasOnClickListeners()) target = target.parent as View
        }
        tap(target)
        // nextStarted gives the next Intent the chat started, so each tap in a test reads its own
        // screen.
        return nextStarted(chat)
    }

    /**
     * Six cards in one chat: type 4 cards split by prescription type, 201 and 101 review notices
     * split by drugType, then 301 and 5001. Western screens get orderNo as a String and herbal
     * ones as a Long, as the two getExtra calls show.
     */
    @Test
    fun prescriptionCardsOpenTheirPrescriptionDetail() {
        openChat("张丽")
        // The raw string starts with a quote, so splicing it into the card JSON yields a complete
        // drugs member.
        val drugs = """"drugs":[{"name":"阿莫西林胶囊","amount":"2"}]"""
        var opened = tap("""{"version":1,"type":"4","allBean":{"prescription":{"type":"1","orderNo":"7000002",$drugs}}}""",
            "阿莫西林胶囊", R.id.btn_view_prescription)
        assertEquals(WesternPrescriptionDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("7000002", opened.getStringExtra("orderNo"))
        opened = tap("""{"version":1,"type":"4","allBean":{"prescription":{"type":"2","dosageType":"1","orderNo":"7000001"},
            "patient":{"name":"张丽"}}}""", "张丽的定制调理方案", R.id.btn_view_prescription)
        assertEquals(HerbsPrescriptionDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(7000001L, opened.getLongExtra("orderNo", 0))
        opened = tap("""{"type":"201","title":"处方审核","content":"全科医生已审核通过您的处方",
            "extData":{"drugType":1,"prescriptionNO":"7000002"}}""", "全科医生已审核通过", R.id.ll_info)
        assertEquals(WesternPrescriptionDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("7000002", opened.getStringExtra("orderNo"))
        opened = tap("""{"type":"101","title":"处方审核","content":"全科医生已审核您的中药处方",
            "extData":{"drugType":2,"prescriptionNO":"7000001"}}""", "全科医生已审核您的中药处方", R.id.ll_info)
        assertEquals(HerbsPrescriptionDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(7000001L, opened.getLongExtra("orderNo", 0))
        // This tap has no id, and its text does not appear in the JSON, so the card renders that
        // text itself and the tap climbs to its clickable ancestor.
        opened = tap("""{"version":1,"type":"301","doctorType":"1","orderNo":"7000001","patientId":"$patientId"}""", "患者超时未下单")
        assertEquals(HerbsPrescriptionDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(7000001L, opened.getLongExtra("orderNo", 0))
        opened = tap("""{"version":1,"type":"5001","doctorSideContent":"处方已开具","prescription":"7000002"}""", "处方已开具")
        assertEquals(WesternPrescriptionDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("7000002", opened.getStringExtra("orderNo"))
    }

    /**
     * The consultation card's link carries status=2 after the orderNo; only the URL's ending is
     * checked.
     */
    @Test
    fun aConsultationCardOpensItsOrderWithItsStatus() {
        openChat("王芳")
        val opened = tap("""{"version":1,"type":"2","allBean":{"orderNo":"7000009","cases":"头晕三天","patient":{"name":"王芳"}}}""",
            "头晕三天", R.id.tv_info)
        assertTrue(opened.getStringExtra("url")!!.endsWith("/order/serviceDetail?orderNo=7000009&status=2"))
    }

    /**
     * No id is given, so the tap lands on the first clickable ancestor of the complaint text, and
     * the page URL carries the caseNo.
     */
    @Test
    fun aMedicalRecordCardOpensTheRecordsCreatePage() {
        openChat("王芳")
        val opened = tap("""{"version":1,"type":"3","allBean":{"caseNo":"C9001","cases":"上呼吸道感染","caseComplaint":"咳嗽一周",
            "patient":{"name":"王芳"}}}""", "咳嗽一周")
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        val url = opened.getStringExtra("url")!!
        assertTrue(url, url.endsWith("/doctorh5/#/patient/medicalRecordCreate?caseNo=C9001"))
    }

    /**
     * An empty amount must still let the card render and its button open the Western detail.
     */
    @Test
    fun aPrescriptionCardWithADrugWithoutQuantityStillOpensItsDetail() {
        openChat("张丽")
        deliver(patient, """{"version":1,"type":"4","allBean":{"prescription":{"type":"1","orderNo":"7000002",
            "drugs":[{"name":"阿莫西林胶囊","amount":""}]}}}""", custom = true)
        val list = chat(chat).getMBinding().chatLayout.messageLayout
        await { findContaining(list, "阿莫西林胶囊") != null }
        idle()   // the card's drug list is laid out
        // Tapped directly rather than through tap, so idle can run between the text appearing and
        // the button lookup.
        tap(rowOf(findContaining(list, "阿莫西林胶囊")!!).findViewById(R.id.btn_view_prescription))
        assertEquals(WesternPrescriptionDetailActivity::class.java.name, nextStarted(chat).component!!.className)
    }

    /**
     * Types 205 and 210 carry their content as JSON escaped inside a string, and only 205's drug
     * URL adds scene=drugNotice. Type 5017 opens the live screen at pageId 1.
     */
    @Test
    fun drugArticleAndLiveCardsOpenTheirPages() {
        openChat("王芳")
        var opened = tap("""{"type":"205","title":"药品到货提醒","content":"[{\"name\":\"苯磺酸氨氯地平片\",\"spuCode\":\"SPU1001\"}]"}""",
            "苯磺酸氨氯地平片")
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("url")!!.endsWith("/drug/drugDetail?merchantSpu=SPU1001&scene=drugNotice"))
        opened = tap("""{"type":"210","title":"药品上新","content":"{\"desc\":\"诊室新增二甲双胍缓释片\",\"name\":\"二甲双胍缓释片\",\"spuCode\":\"SPU1002\"}"}""",
            "诊室新增二甲双胍缓释片")
        assertTrue(opened.getStringExtra("url")!!.endsWith("/drug/drugDetail?merchantSpu=SPU1002"))
        opened = tap("""{"type":"100","title":"义诊报名","url":"https://h5.example/regist"}""", "义诊报名", R.id.ll_regist)
        assertEquals("https://h5.example/regist", opened.getStringExtra("url"))
        opened = tap("""{"type":"2203","data":{"patientEduId":3301,"title":"高血压患者的饮食"}}""", "高血压患者的饮食", R.id.ll_item)
        assertEquals(WebViewTitleEducationActivity::class.java.name, opened.component!!.className)
        assertEquals(3301L, opened.getLongExtra("patientEduId", 0))
        assertTrue(opened.getStringExtra("url")!!.endsWith("/article/patientEduArtDetail?id=3301"))
        opened = tap("""{"type":"5017","data":{"title":"直播预告","desc":"今晚八点讲高血压"}}""", "直播预告")
        assertEquals(LiveMainActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra("pageId", 0))
    }

    /**
     * All three are type 700 system notices routed by extensionData.extType: 9 opens the checklist
     * with extText as a Long order number, 6 opens the service time settings, and 16 opens the
     * long prescription assessment.
     */
    @Test
    fun systemNoticesOpenTheChecklistTheServiceTimeAndTheLongPrescriptionAssessment() {
        openChat("王芳")
        var opened = tap("""{"version":1,"type":"700","role":"system","text":"患者已支付检查单",
            "extensionData":{"extType":"9","extText":"8801"}}""", "患者已支付检查单")
        assertEquals(ChecklistDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(8801L, opened.getLongExtra("orderCheckOrderNo", 0))
        opened = tap("""{"version":1,"type":"700","role":"system","text":"您还未设置出诊时间，",
            "extensionData":{"extType":"6"}}""", "您还未设置出诊时间")
        assertEquals(SettingServiceTimeActivity::class.java.name, opened.component!!.className)
        opened = tap("""{"version":1,"type":"700","role":"system","title":"长期处方评估","text":"请完成患者的长期处方评估",
            "extensionData":{"extType":"16","extText":"8000001","rxNO":"8000001"}}""", "请完成患者的长期处方评估", R.id.tv_action)
        assertEquals(LongRxAssessmentWebDialogActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("url")!!.endsWith("prescription/longTermAssessment?id=8000001"))
        // Opening the assessment also posts its number to the backend; lastBody reads the recorded
        // request, whose preRxNo must equal it as a number.
        assertEquals(8000001L, server.lastBody("api/medSurvey/dr/getLongRxEvaluationDetail")!!["preRxNo"].asLong)
    }

    /**
     * Type 5014 opens the Western prescription editor with a parcelable WesternBusinessData that
     * holds the prePrescriptionNo and the open chat's patient id. Type 5018's upload button opens
     * the offline record page with the diagnosis passed as name.
     */
    @Test
    fun preparedDrugRequestsOpenTheEditorAndTheRecordUpload() {
        openChat("王芳")
        var opened = tap("""{"version":1,"type":"5014","prescrInfo":{"prePrescriptionNo":8000001}}""", "专属助理已将患者购药需求整理完成")
        assertEquals(WesternMedicinePrescriptionActivity::class.java.name, opened.component!!.className)
        val data = opened.getParcelableExtra<BasicRequest.WesternBusinessData>("busData")!!
        assertEquals(8000001L, data.prePrescriptionNo)
        assertEquals(patientId, data.loginPatientId)
        opened = tap("""{"version":1,"type":"5018","title":"预处方单","text":"请帮患者上传线下病历","status":1,
            "diagnosis":"高血压","prePrescriptionNo":"8000001"}""", "预处方单", R.id.tvUp)
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("url")!!.contains("patient/medicalRecordOfflineBuild?loginUserId=$patientId"))
        assertTrue(opened.getStringExtra("url")!!.endsWith("&type=preprescription&name=高血压&prePrescriptionNo=8000001"))
    }

    /**
     * Face authentication is set false and a withdrawal is applied before the chat opens, so the
     * notice's signNo matches a stored application.
     */
    @Test
    fun aWithdrawalNoticeOpensTheSigningsFaceCheckPage() {
        val doctor = doctor()
        doctor.info.addProperty("authFaceStatus", false)
        val signNo = AuthArea.of(server.store()).applyWithdrawal(doctor.id())
        openChat("王芳")
        val link = tap("""{"type":"216","title":"提现待认证","content":"请完成人脸认证","userId":"${doctor.id()}",
            "extData":{"signNo":"$signNo","doctorId":"${doctor.id()}"}}""", "提现待认证", R.id.tvGo)
        // The Intent is resolved through the package manager instead of being read from its
        // component, then given the resolved class so open can start the page.
        val target = chat.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(WebViewActivity::class.java.name, target.name)
        shadowOf(chat.application).grantPermissions(Manifest.permission.CAMERA)
        val page = open(WebViewActivity::class.java, link.setClassName(target.packageName, target.name))
        // The X5WebView's inner view is cast to the platform WebView so its Robolectric shadow can
        // report the last URL loaded.
        val web = page.findViewById<X5WebView>(R.id.mWebView).view as android.webkit.WebView
        // The expected URL is the H5 base plus the authentication path with doctorId and signNo,
        // with path set to the encoded sign page URL for that signNo.
        assertEquals(Host.getH5BaseUrl() + "/credit/authentication?doctorId=${doctor.id()}&signNo=$signNo&path="
            + Uri.encode("http://sign.clinic-test.example/face/$signNo"), shadowOf(web).lastLoadedUrl)
    }
}
