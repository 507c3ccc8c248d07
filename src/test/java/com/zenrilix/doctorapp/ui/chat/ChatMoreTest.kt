/*
 * Robolectric tests that open a patient's chat from the Messages tab and drive its "more" panel,
 * media sending, history screens, fee and call actions, cards and group chats. Each test then
 * checks the result in three places: the views, the intents the chat started, and what the backend
 * store or the IM server recorded. The helpers build on each other: more() resets the input and
 * taps a panel item, and nextStarted() skips unrelated starts to reach a screen of one class.
 * hold() presses a view while the main looper's clock runs, and imMessages() reads back what the
 * IM server kept.
 */
package com.zenrilix.doctorapp.ui.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.tencent.liteav.tuicallkit.VideoCallActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.im.history.HistoryMessageActivity
import com.zenrilix.doctorapp.im.history.TransferHistoryActivity
import com.zenrilix.doctorapp.ui.main.chatList.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import standin.backend.HistoryArea
import standin.backend.Ledger
import standin.backend.Seed
import standin.backend.Store
import java.io.File
import java.time.Duration

/** The chat's media, history and the jobs of its "more" panel, from a chat opened on the Messages tab. */
class ChatMoreTest : ChatAppTest() {

    /** The messages of the IM conversation with [p], oldest first, as the IM server holds them. */
    private fun imMessages(p: Store.Patient): List<V2TIMMessage> {
        // Stays null until a callback runs, which is what the await below polls for. An error is
        // turned into an empty list so that a failing query still ends the wait.
        var got: List<V2TIMMessage>? = null
        // At most 50 messages are fetched, so a longer conversation yields only its latest 50. The
        // reversal gives the oldest-first order the doc comment promises.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(p.id().toString(), 50, null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>) { got = list.reversed() }
                override fun onError(code: Int, desc: String?) { got = emptyList() }
            })
        await { got != null }
        return got!!
    }

    /** The next started screen of [type] (earlier starts passed over). */
    private fun nextStarted(from: Activity, type: Class<*>): Intent {
        // Each recorded start is taken in turn and dropped unless its component is [type].
        // Implicit starts such as a dial intent have no component, so they are always skipped.
        var intent = nextStarted(from)
        while (intent.component?.className != type.name) intent = nextStarted(from)
        return intent
    }

    /** Taps [title] in the input's "more" panel (the field cleared first: a kept draft hides "+"). */
    private fun more(input: com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout, title: String) {
        // setHide also resets the input before "+" is tapped, so repeated calls in one test, as in
        // the picture and video loop, start from the same state.
        input.inputText.setText("")
        input.setHide()
        tap(find(input, "+")!!)
        // The tap goes to the label's parent, the panel item, not to the text view itself.
        tap(find(input, title)!!.parent as View)
    }

    /**
     * Presses [view] for [millis] of simulated time: DOWN at time 0, then the main looper runs
     * every timer due within that span, then UP at eventTime [millis]. The final idle runs
     * whatever the release posted. In the voice test, 500 yields the too-short toast and 3000
     * yields a 3-second sound.
     */
    private fun hold(view: View, millis: Long) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        view.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only the doctor's last three messages are checked, so the 500 ms press must have sent
     * nothing.
     */
    @Test
    fun aPictureAVideoFromTheAlbumAndAHeldVoiceGoToThePatient() {
        val wang = patient("王芳")
        val activity = openChat("王芳", "我把化验单拍给您")
        val input = chat(activity).getMBinding().chatLayout.inputLayout
        // The bytes only need to exist; the picture's path is compared later with the sent image
        // element's path.
        val picture = File(activity.cacheDir, "lab.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val video = File(activity.cacheDir, "gait.mp4").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        // The retriever is told the clip lasts 8000 ms, which the sent video element reports as 8
        // seconds and the list shows as "[视频] 8''".
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000")
        // Both files go through the same "图片" item, and picture before video fixes the order
        // asserted below.
        for (file in listOf(picture, video)) {
            more(input, "图片")
            val album = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, album.intent.action)
            // The album's answer is delivered as if the user picked the file: RESULT_OK with the
            // file's URI as data.
            shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            idle()
        }

        // Granted before "语音" is tapped, so the recorder can start when the button is held.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tap(find(input, "语音")!!)
        hold(find(input, "按住说话")!!, 500)
        assertEquals("说话时间太短", toastText())
        // Three seconds held gives a sound element of duration 3, checked below.
        hold(find(input, "按住说话")!!, 3000)
        // Sending goes through the IM SDK asynchronously, so the sound is awaited on the server
        // before the three sent messages are read.
        await { imMessages(wang).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND } }

        val sent = imMessages(wang).filter { it.isSelf }.takeLast(3)   // the IM server keeps earlier tests' messages
        assertEquals(listOf(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO,
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND), sent.map { it.elemType })
        assertEquals(picture.path, sent[0].imageElem.path)
        assertEquals(8, sent[1].videoElem.duration)
        assertEquals(3, sent[2].soundElem.duration)
        val list = chat(activity).getMBinding().chatLayout.messageLayout
        assertNotNull(find(list, "[视频] 8''"))
        assertNotNull(find(list, "[语音] 3''"))
    }

    @Test
    fun theHistoryHoldsWhatWasSaidAndATransferredConsultationShowsItsRecord() {
        // The chat shows the patient's first message, the doctor replies, and the history must
        // list both. A card delivered afterwards must then open a record of the same exchange for
        // the consultation's order.
        val wang = patient("王芳")
        // The order's number is put in the card below, and the record screen must send it back to
        // the backend.
        val order = Ledger.of(server.store()).placeEnquiry(doctor().id(), wang.id(), Ledger.IN_SERVICE)
        val activity = openChat("王芳", "医生，我咳嗽三天了")
        val layout = chat(activity).getMBinding().chatLayout
        layout.inputLayout.inputText.setText("有没有发烧？")
        tap(find(layout.inputLayout, "发送")!!)
        // Runs the send before the history screen asks for messages.
        idle()
        more(layout.inputLayout, "聊天记录")
        val history = open(HistoryMessageActivity::class.java, nextStarted(activity)).window.decorView
        await { find(history, "有没有发烧？") != null }
        val rows = history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
        rows.scrollToPosition(1)   // the older one, above
        // findViewHolderForAdapterPosition returns null until that position is laid out, so the
        // scroll is awaited.
        await { rows.findViewHolderForAdapterPosition(1) != null }
        assertNotNull(find(rows.findViewHolderForAdapterPosition(1)!!.itemView, "医生，我咳嗽三天了"))

        // The card carries the order's number under "inquiryNO" and the title the test looks for.
        val card = """{"version":1,"type":"702","data":{"title":"全科医生转诊记录","inquiryNO":"${order.orderNo}"}}"""
        deliver(wang, card, custom = true)
        await { find(layout.messageLayout, "全科医生转诊记录") != null }
        // "查看详情" is searched within the card's own parent, so the button of this card is tapped.
        tap(find(find(layout.messageLayout, "全科医生转诊记录")!!.parent as View, "查看详情")!!)
        // Other screens may start first; only TransferHistoryActivity's intent is opened.
        val record = open(TransferHistoryActivity::class.java, nextStarted(activity, TransferHistoryActivity::class.java)).window.decorView
        await { find(record, "有没有发烧？") != null }
        assertNotNull(find(record, "医生，我咳嗽三天了"))
        // The record screen asked for the history with the order number as "param".
        assertEquals(order.orderNo, server.lastBody("api/message/getInquiryHistoryMsg")!!["param"].asString)
    }

    @Test
    fun aCardInTheHistoryShowsItsTitle() {
        val wang = patient("王芳")
        val activity = openChat("王芳", "我想开点药")
        // A custom card of type "1" whose allBean names the patient; its history row must read
        // "王芳向您发起了开药申请".
        deliver(wang, """{"version":1,"type":"1","allBean":{"orderNo":"E778","cases":"咳嗽","patient":{"name":"王芳"}}}""", custom = true)
        idle()
        more(chat(activity).getMBinding().chatLayout.inputLayout, "聊天记录")
        val history = open(HistoryMessageActivity::class.java, nextStarted(activity)).window.decorView
        await { find(history, "王芳向您发起了开药申请") != null }
        assertNotNull(find(history, "王芳向您发起了开药申请"))
    }

    @Test
    fun aTipInTheHistoryShowsItsDescription() {
        val wang = patient("王芳")
        val activity = openChat("王芳", "我想约下周复诊")
        // A custom message whose "des" text must appear in the history as a tip.
        deliver(wang, """{"version":1,"type":"0x11312","des":"患者已完成问诊支付"}""", custom = true)
        idle()
        more(chat(activity).getMBinding().chatLayout.inputLayout, "聊天记录")
        val history = open(HistoryMessageActivity::class.java, nextStarted(activity)).window.decorView
        // Waits on the patient's text message, since the history rows arrive together.
        await { find(history, "我想约下周复诊") != null }
        // The id shows the description was bound to the tip view, not to a message bubble.
        assertEquals(R.id.tv_tips, find(history, "患者已完成问诊支付")?.id)
    }

    @Test
    fun aFreeConsultationIsChargedAndAPaidDrugConsultationMadeFree() {
        val ledger = Ledger.of(server.store())
        val chen = patient("陈强")
        // A special fee of 0.0 for 陈强 makes his consultation free, so the chat offers "设置付费".
        ledger.book(doctor().id()).specialFees[chen.id()] = 0.0
        // The in-service order is received by this doctor, so the chat treats it as his.
        ledger.placeEnquiry(doctor().id(), chen.id(), Ledger.IN_SERVICE).receiveDoctorId = doctor().id()
        val activity = openChat("陈强", "谢谢医生")
        await { find(activity.window.decorView, "设置付费") != null }
        tap(find(activity.window.decorView, "设置付费")!!)
        val dialog = ShadowDialog.getLatestDialog()
        val amount = dialog.findViewById<EditText>(R.id.etInputAmount)
        amount.setText("1001")
        // 1001 is not kept: the field ends up empty, while 30 below is accepted.
        assertEquals("", amount.text.toString())
        amount.setText("30")
        tap(dialog.findViewById<View>(R.id.tvSubmit))
        // The fee is written through the backend, so the ledger is polled until it reads 30.
        await { ledger.feeFor(doctor().id(), chen.id()) == 30.0 }
        assertEquals(30.0, ledger.feeFor(doctor().id(), chen.id()), 0.0)

        val wang = patient("王芳")
        val order = ledger.placeEnquiry(doctor().id(), wang.id(), Ledger.IN_SERVICE)
        order.receiveDoctorId = doctor().id()
        // With inquiryType 1, the chat offers "免费交流" instead of a fee.
        order.inquiryType = 1
        val drugs = openChat("王芳", "我要续药")
        await { find(drugs.window.decorView, "免费交流") != null }
        tap(find(drugs.window.decorView, "免费交流")!!)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSubmit))
        await { order.actualPrice == 0.0 }
        // Making the consultation free zeroes its price and refunds the registration fee in full.
        assertEquals(order.registrationFee, order.refunded, 0.0)
    }

    @Test
    fun callingThePatientDialsTheMaskedNumber() {
        val activity = openChat("王芳", "方便电话说吗")
        val input = chat(activity).getMBinding().chatLayout.inputLayout
        // The call action needs the enquiry's detail, so the test waits for that request and lets
        // its answer bind before using the panel.
        await { server.requests("api/applet/doctor/enquiry-patient/detail").isNotEmpty() }
        idle()
        more(input, "拨打电话")
        val dialog = ShadowDialog.getLatestDialog()
        // The confirmation dialog shows the doctor's own mobile.
        assertNotNull(find(dialog.window!!.decorView, "联系电话：" + Seed.DOCTOR_MOBILE))
        tap(find(dialog.window!!.decorView, "确定")!!)
        val dial = nextStarted(activity)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The masked number was asked for with the chat's patient id.
        assertEquals(patient("王芳").id().toString(), server.lastBody("api/privacy-call/get")!!["patientId"].asString)
        // The URI is passed as the assertion message, so a mismatch shows what was dialled.
        assertTrue(dial.data.toString(), dial.data.toString().matches(Regex("tel:0571\\d{8}")))
    }

    @Test
    fun aVideoCallTakesARoomAndInvitesThePatientUntilTheLicenceRefusesTheRoom() {
        val wang = patient("王芳")
        val activity = openChat("王芳", "能视频看看吗")
        val input = chat(activity).getMBinding().chatLayout.inputLayout
        await { server.requests("api/applet/doctor/enquiry-patient/detail").isNotEmpty() }
        idle()
        // Camera and microphone are granted before the tap, so the call screen is started.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        more(input, "视频通话")
        val intent = nextStarted(activity)
        assertEquals(VideoCallActivity::class.java.name, intent.component!!.className)
        // nextStarted only records the intent; the call screen is built and run from it here.
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, intent).setup().get()
        assertNotNull(find(call.window.decorView, "正在呼叫王芳患者\n请耐心等待"))
        // The invitation reaches the IM server asynchronously and is kept there for the patient's
        // id.
        await { V2TIMManager.getInstance().serverPendingInvitations(wang.id().toString()).isNotEmpty() }
        val invite = V2TIMManager.getInstance().serverPendingInvitations(wang.id().toString())[0]
        // The room was requested with the doctor as caller, and the invitation carries room_id
        // 1000.
        assertEquals(doctor().id(), server.lastBody("api/trtc/getRoomId")!!["callerId"].asString)
        assertTrue(invite, invite.contains("\"room_id\":1000"))
        // The room refuses the call, so the screen finishes by itself; the test waits for that.
        await { call.isFinishing }
        assertTrue("the room refuses without a licence and the call ends", call.isFinishing)
    }

    @Test
    fun thePharmacyIsRecommendedThePatientReportedAndTheAssistantsCardSent() {
        val wang = patient("王芳")
        val activity = openChat("王芳", "去哪里买药")
        val input = chat(activity).getMBinding().chatLayout.inputLayout
        await { server.requests("api/applet/doctor/enquiry-patient/detail").isNotEmpty() }
        idle()
        more(input, "推荐石榴药房")
        idle()   // the dialog binds its buttons once attached
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))
        // the IM stand-in logs sent messages under the log's lock
        val pharmacyCardLogged = { HistoryArea.messages(server.store()).let { log -> synchronized(log) { log.any { it.toString().contains("730") } } } }
        await { pharmacyCardLogged() }
        assertTrue(pharmacyCardLogged())

        more(input, "举报")
        idle()
        // Confirms the report dialog; success is shown as the toast "举报成功".
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_ok))
        await { toastText() == "举报成功" }
        // The report sent the chat's patient id to the "feekback" endpoint.
        assertEquals(wang.id().toString(), server.lastBody("api/applet/doctor/feekback")!!["patientId"].asString)

        // The whole row of "助理名片" is tapped, not its label.
        tap(rowOf(find(input, "助理名片")!!))
        idle()
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSend))
        // A lambda, so each poll re-reads what was sent to patients and keeps the "nurseCard"
        // entries.
        val sent = { Ledger.of(server.store()).sentToPatients().filter { it["kind"].asString == "nurseCard" } }
        await { sent().isNotEmpty() }
        assertEquals("赵护士", sent()[0]["text"].asString)
        // The card went to the chat's patient and named the assistant "赵护士".
        assertEquals(wang.id(), sent()[0]["patientId"].asLong)
    }

    @Test
    fun cardsInTheChatOpenTheirOrderAndCheckPages() {
        val zhang = patient("张丽")
        val activity = openChat("张丽", "我已付款")
        val list = chat(activity).getMBinding().chatLayout.messageLayout
        // A card of type "24" for order E777 and a card of type "5016" for check order 8801,
        // delivered in that order.
        for (card in listOf("""{"version":1,"type":"24","allBean":{"orderNo":"E777","registrationFee":"20","patient":{"name":"张丽"}}}""",
                """{"version":1,"type":"5016","orderCheckOrderNo":8801,"categories":[]}""")) {
            deliver(zhang, card, custom = true)
        }
        // findViewById returns the first match in the list, so both cards' views must be present
        // before either is tapped.
        await { list.findViewById<View>(R.id.tvLookDetail) != null && list.findViewById<View>(R.id.tv_text) != null }

        tap(list.findViewById<View>(R.id.tv_text))
        val order = nextStarted(activity)
        assertEquals(com.zenrilix.doctorapp.ui.webview.WebViewActivity::class.java.name, order.component!!.className)
        // The order card opens the web page for its own order number.
        assertTrue(order.getStringExtra("url")!!.endsWith("/order/service_order_detail?orderNo=E777"))
        tap(list.findViewById<View>(R.id.tvLookDetail))
        val check = nextStarted(activity)
        assertEquals(com.zenrilix.doctorapp.checklist.ChecklistDetailActivity::class.java.name, check.component!!.className)
        // The check card passes its number as a long extra; the default 0 would show it was
        // missing.
        assertEquals(8801L, check.getLongExtra("orderCheckOrderNo", 0))
    }

    /** Start, [p] writes [text] in [group], the doctor taps the row on the Messages tab: the group's chat. */
    private fun openGroup(p: Store.Patient, group: String, text: String): ChatNewActivity {
        val main = startSignedIn()
        tap(main.findViewById<View>(R.id.navigation_home))
        idle()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // The message is delivered into [group] from [p], under the name stored in the patient's
        // info.
        V2TIMManager.getInstance().serverDeliverMessage(p.id().toString(), p.info["patientName"].asString, "", group,
            V2TIMManager.getMessageManager().createTextMessage(text))
        await { find(home.view, text) != null }
        idle()   // the list rebinds its rows as the conversation changes
        // The text's grandparent is the conversation row, which holds the click listener.
        tap(find(home.view, text)!!.parent.parent as View)
        val activity = open(ChatNewActivity::class.java, nextStarted(main))
        await { activity.supportFragmentManager.fragments.any { it is ChatNewFragment } }   // after the group conversion
        return activity
    }

    @Test
    fun aGroupsHistoryListsWhatThePatientAndTheDoctorSaid() {
        val wang = patient("王芳")
        // The group id joins the patient's id and the doctor's id.
        val group = "GROUP${wang.id()}@${doctor().id()}"
        val activity = openGroup(wang, group, "请医生看看我的舌苔")
        val input = chat(activity).getMBinding().chatLayout.inputLayout
        input.inputText.setText("舌苔发白吗？")
        tap(find(input, "发送")!!)
        V2TIMManager.getInstance().serverDeliverMessage(wang.id().toString(), "王芳", "", group, V2TIMManager.getMessageManager()
            .createCustomMessage("""{"version":1,"type":"1","allBean":{"orderNo":"E779","patient":{"name":"王芳"}}}""".toByteArray()))
        idle()
        more(input, "聊天记录")
        // Only HistoryMessageActivity's start is opened; others are skipped.
        val history = open(HistoryMessageActivity::class.java, nextStarted(activity, HistoryMessageActivity::class.java)).window.decorView
        await { find(history, "舌苔发白吗？") != null }
        assertEquals(R.id.right_msg, find(history, "舌苔发白吗？")!!.id)   // the doctor's, on the right
        // The doctor's own row in the group history shows no drug purchase entry.
        assertEquals(View.GONE, rowOf(find(history, "舌苔发白吗？")!!).findViewById<View>(R.id.ll_drug_purchase).visibility)
        assertEquals(R.id.left_msg, find(history, "请医生看看我的舌苔")!!.id)   // the patient's, on the left
        // Compares the x positions of the two bubbles on screen: the doctor's starts further right
        // than the patient's.
        assertTrue(IntArray(2).apply { find(history, "舌苔发白吗？")!!.getLocationOnScreen(this) }[0] > IntArray(2).apply { find(history, "请医生看看我的舌苔")!!.getLocationOnScreen(this) }[0])
        assertNotNull(find(history, "王芳向您发起了开药申请"))
        // The group history was loaded from the backend for this group id.
        assertEquals(group, server.lastBody("api/message/page/dr/ptDrGroupMessage")!!["groupId"].asString)
    }

    @Test
    fun aMemberPickedAfterAtIsMentionedInTheGroupMessage() {
        val wang = patient("王芳")
        val group = "GROUP${wang.id()}@${doctor().id()}"
        // 李医生, with id 9001, joins the group before the chat opens, so the "@" picker can offer
        // him.
        V2TIMManager.getInstance().serverJoinGroup("9001", "李医生", "", group)
        val activity = openGroup(wang, group, "请两位医生看看")
        val input = chat(activity).getMBinding().chatLayout.inputLayout
        // Typing "@" in a group chat opens the member picker as a dialog.
        input.inputText.append("@")
        await { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, "李医生") } != null }
        var row = find(ShadowDialog.getLatestDialog().window!!.decorView, "李医生")!!
        // Climbs from the name up to the picker's row, the RecyclerView's direct child, which
        // takes the tap.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        tap(row)
        // Picking the member wrote "@李医生 " into the input, so the appended text makes "@李医生 请会诊".
        input.inputText.append("请会诊")
        tap(find(input, "发送")!!)
        var sent: List<V2TIMMessage>? = null
        // Each poll asks again for the group's last 5 messages and keeps the doctor's own; an
        // error leaves sent null, so polling continues.
        await {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(group, 5, null,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(list: List<V2TIMMessage>) { sent = list.filter { it.isSelf } }
                    override fun onError(code: Int, desc: String?) {}
                })
            sent?.isNotEmpty() == true
        }
        assertEquals("@李医生 请会诊", sent!![0].textElem.text)
        // The message mentions only the picked member's id.
        assertEquals(listOf("9001"), sent!![0].groupAtUserList)
    }
}
