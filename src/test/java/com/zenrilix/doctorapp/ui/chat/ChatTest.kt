/*
 * Robolectric tests of the chat with a patient, opened from a row of the Messages tab via the base
 * class's openChat. They cover text in both directions, accepting a waiting consultation, the
 * in-service countdown and ending it, common phrases, refunds, which prescription editor opens,
 * drafts, event bus clean-up, the assistant's quick replies and recommended examinations. Each
 * test arranges orders or doctor settings in the backend store first, then acts in the chat. The
 * outcome is checked in the views, in the intents the chat started, or in the order, ledger or
 * request body the backend kept.
 */
package com.zenrilix.doctorapp.ui.chat

import android.view.View
import android.widget.TextView
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionActivity
import com.zenrilix.doctorapp.ui.main.chatList.HomeFragment
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Ledger

/** The chat with a patient, opened from a row of the Messages tab. */
class ChatTest : ChatAppTest() {

    @Test
    fun sendsTextAndShowsThePatientsReply() {
        val activity = openChat("王芳", "医生，我头晕")
        val layout = chat(activity).getMBinding().chatLayout
        // The patient's message that opened the chat is shown in the message list.
        await { find(layout.messageLayout, "医生，我头晕") != null }
        assertNotNull(find(layout.messageLayout, "医生，我头晕"))

        layout.inputLayout.inputText.setText("请测一下血压")
        tap(find(layout.inputLayout, "发送")!!)
        await { find(layout.messageLayout, "请测一下血压") != null }
        assertNotNull(find(layout.messageLayout, "请测一下血压"))
        // Sending clears the input.
        assertEquals("", layout.inputLayout.inputText.text.toString())

        // A later message from the patient appears in the open chat without reopening it.
        deliver(patient("王芳"), "140/90")
        await { find(layout.messageLayout, "140/90") != null }
        assertNotNull(find(layout.messageLayout, "140/90"))
    }

    @Test
    fun aWaitingConsultationIsAcceptedOnItsOrderPage() {
        val activity = openChat("王芳", "请帮我看看")
        val layout = chat(activity).getMBinding().chatLayout
        // "接诊" is shown while the consultation waits, and its parent takes the tap.
        await { find(layout, "接诊") != null }
        tap(find(layout, "接诊")!!.parent as View)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // The chat's consultation is the latest enquiry between this doctor and patient, so its
        // order number must be in the page's address.
        val order = Ledger.of(server.store()).latestEnquiry(doctor().id(), patient("王芳").id())
        val url = page.getStringExtra("url")!!
        assertTrue(url, url.contains("/order/serviceDetail?orderNo=${order.orderNo}&status=1"))
    }

    @Test
    fun theConsultationInServiceCountsDownAndIsFinished() {
        val ledger = Ledger.of(server.store())
        val chen = patient("陈强")
        val order = ledger.placeEnquiry(doctor().id(), chen.id(), Ledger.IN_SERVICE)
        // Received by this doctor, so the chat shows his controls: "立即结束" and the countdown.
        order.receiveDoctorId = doctor().id()
        val activity = openChat("陈强", "药快吃完了")
        val fragment = chat(activity)
        await { find(activity.window.decorView, "立即结束") != null && findContaining(activity.window.decorView, "后自动结束") != null }
        val countdown = findContaining(activity.window.decorView, "后自动结束")?.text.toString()   // a day after it began
        // The order was placed moments ago and ends a day after it began, so under 24 hours
        // remain. For example, 30 seconds elapsed leaves 23 hours 59 minutes, which matches "将于
        // 23小时59分钟后自动结束".
        assertTrue(countdown, countdown.matches(Regex(".*将于 23小时\\d+分钟后自动结束")))

        tap(find(activity.window.decorView, "立即结束")!!)
        val confirm = ShadowDialog.getLatestDialog()
        // The bar's "立即结束" only asks; the dialog's button of the same label ends the consultation.
        tap(find(confirm.window!!.decorView, "立即结束")!!)
        // The ending goes through the backend, so the order's status is polled.
        await { order.status == Ledger.FINISHED }
        assertEquals(Ledger.FINISHED, order.status)
        assertNotNull(fragment)
    }

    @Test
    fun aPickedCommonPhraseGoesIntoTheInput() {
        val activity = openChat("王芳", "饭后能吃药吗")
        val layout = chat(activity).getMBinding().chatLayout
        await { find(layout.inputLayout, "常用语") != null }
        tap(find(layout.inputLayout, "常用语")!!)
        // "常用语" opens the phrase list as a separate screen.
        val phrases = open(com.zenrilix.doctorapp.ui.chat.commonwords.PhraseActivity::class.java, nextStarted(activity))
        await { find(phrases.window.decorView, "请按时服药，一周后复诊。") != null }
        tap(rowOf(find(phrases.window.decorView, "请按时服药，一周后复诊。")!!))
        idle()
        // Picking a phrase returns to the chat and puts the phrase into the input, not into the
        // message list.
        assertEquals("请按时服药，一周后复诊。", layout.inputLayout.inputText.text.toString())
    }

    @Test
    fun thePaidConsultationIsRefunded() {
        val ledger = Ledger.of(server.store())
        val chen = patient("陈强")
        val order = ledger.placeEnquiry(doctor().id(), chen.id(), Ledger.IN_SERVICE)
        order.receiveDoctorId = doctor().id()
        val activity = openChat("陈强", "我想退费")
        val root = activity.window.decorView
        await { find(root, "退费") != null }
        tap(find(root, "退费")!!)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog shows the amount to refund before anything is sent.
        assertEquals("20元", dialog.findViewById<TextView>(R.id.tvAmount).text.toString())
        tap(dialog.findViewById<View>(R.id.tvSubmit))
        await { order.refunded > 0 }
        assertEquals(20.0, order.refunded, 0.0)
        // The refund returns 20 in full and leaves the order's actual price at 0.
        assertEquals(0.0, order.actualPrice, 0.0)
    }

    /** 王芳 writes [text]; in her chat, its consultation loaded, 处方 from the "+" panel: the editor started. */
    private fun prescribeInChat(text: String): android.content.Intent {
        val activity = openChat("王芳", text)
        val layout = chat(activity).getMBinding().chatLayout
        // The "+" panel's actions need the enquiry's detail, so the request is awaited and its
        // answer bound before the panel is opened.
        await { server.requests("api/applet/doctor/enquiry-patient/detail").isNotEmpty() }
        idle()
        tap(find(layout.inputLayout, "+")!!)
        tap(find(layout.inputLayout, "处方")!!.parent as View)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))   // the patient has no real name yet
        // The intent of the editor screen the confirmation started.
        return nextStarted(activity)
    }

    @Test
    fun thePrescriptionActionOpensTheClinicsDefaultEditor() {
        val editor = prescribeInChat("请给我开点降压药")
        // With no clinic setting changed, the Western medicine editor opens.
        assertEquals(com.zenrilix.doctorapp.ui.main.medicineprescription.WesternMedicinePrescriptionActivity::class.java.name,
            editor.component!!.className)
    }

    @Test
    fun thePrescriptionActionOpensTheHerbEditorForTheChatsPatientWhereTheClinicPrescribesHerbs() {
        // With the clinic's defaultPrescriptionType set to 2, the herb editor opens instead.
        doctor().clinic.addProperty("defaultPrescriptionType", 2)
        val herbs = open(HerbsPrescriptionActivity::class.java, prescribeInChat("想吃中药调理"))
        // The name is bound asynchronously, so it is awaited before comparing.
        await { herbs.findViewById<TextView>(R.id.tvPatientNameNotRealName).text.isNotEmpty() }
        assertEquals("王芳", herbs.findViewById<TextView>(R.id.tvPatientNameNotRealName).text.toString())
    }

    @Test
    fun anUnsentTextIsKeptAsTheDraftForTheNextVisit() {
        val activity = openChat("王芳", "还在吗")
        val first = chat(activity)
        first.getMBinding().chatLayout.inputLayout.inputText.setText("明天上午复查血压")
        // Leaving the chat with text still in the input stores it as the conversation's draft.
        activity.onBackPressed()
        idle()
        // Reopened with the first screen's intent, so it is the same conversation.
        val again = open(ChatNewActivity::class.java, activity.intent)
        val input = chat(again).getMBinding().chatLayout.inputLayout.inputText
        await { input.text.toString() == "明天上午复查血压" }
        assertEquals("明天上午复查血压", input.text.toString())
    }

    @Test
    fun theChatsMessageRowsAreLetGoByTheEventBusWhenTheChatCloses() {
        val main = startSignedIn()
        tap(main.findViewById<View>(R.id.navigation_home))
        idle()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        deliver(patient("王芳"), "医生，我头晕")
        await { find(home.view, "王芳") != null }
        idle()   // the list rebinds its rows as the conversation changes
        tap(find(home.view, "王芳")!!.parent.parent as View)
        // Built through a controller, so the test can drive the screen down to destroy itself.
        val screen = Robolectric.buildActivity(ChatNewActivity::class.java, nextStarted(main)).setup()
        val list = chat(screen.get()).getMBinding().chatLayout.messageLayout
        await { find(list, "医生，我头晕") != null }
        // The row's view holder is the object registered on the default EventBus.
        val row = list.getChildViewHolder(rowOf(find(list, "医生，我头晕")!!))
        assertTrue(EventBus.getDefault().isRegistered(row))
        screen.pause().stop().destroy()
        // Destroying the screen unregisters the row's holder.
        assertFalse(EventBus.getDefault().isRegistered(row))
    }

    @Test
    fun aServerQuickReplyGoesIntoTheAssistantChat() {
        val main = startSignedIn()
        tap(main.findViewById<View>(R.id.navigation_home))
        // The assistant entry is shown only after the home screen's data arrives.
        await { main.findViewById<View>(R.id.dbExclusiveNurse).visibility == View.VISIBLE }
        tap(main.findViewById<View>(R.id.dbExclusiveNurse))
        var intent = nextStarted(main)
        while (intent.component?.className != ChatNewActivity::class.java.name) intent = nextStarted(main)   // earlier starts passed over
        val activity = open(ChatNewActivity::class.java, intent)
        val root = activity.window.decorView
        await { find(root, "稍等") != null }
        // Among the server's quick replies, one marked "停用" is left out of the list.
        assertEquals("a stopped reply is not offered", null, find(root, "停用"))
        tap(rowOf(find(root, "稍等")!!))
        await { find(root, "您好，医生正在接诊中，请稍等片刻。") != null }   // delivered into the assistant's IM group
        assertNotNull(find(root, "您好，医生正在接诊中，请稍等片刻。"))
        val book = Ledger.of(server.store()).book(doctor().id())
        // The reply was also recorded in the assistant chat of the doctor's book.
        assertTrue(book.nurseChat.any { it["text"].asString == "您好，医生正在接诊中，请稍等片刻。" })
    }

    @Test
    fun recommendedExaminationsAreSentAsACheckOrder() {
        val activity = openChat("王芳", "需要做哪些检查")
        val layout = chat(activity).getMBinding().chatLayout
        await { server.requests("api/applet/doctor/enquiry-patient/detail").isNotEmpty() }
        idle()
        tap(find(layout.inputLayout, "+")!!)
        tap(find(layout.inputLayout, "推荐检查")!!.parent as View)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))   // the patient has no real name yet
        val checks = open(com.zenrilix.doctorapp.checklist.ChecklistActivity::class.java, nextStarted(activity))
        val root = checks.window.decorView
        // Opens the list of examinations to pick from.
        tap(checks.findViewById<View>(R.id.tvAddCheckList))
        await { find(root, "血常规") != null }
        tap(rowOf(find(root, "血常规")!!))
        idle()
        tap(checks.findViewById<View>(R.id.tvIcon))   // the picked list: one taken off is unpicked
        idle()
        val picked = ShadowDialog.getLatestDialog()
        // Deleting the only picked item in the dialog leaves nothing picked, so the count badge is
        // hidden.
        tap(rowOf(find(picked.window!!.decorView, "血常规")!!).findViewById<View>(R.id.ivDelete))
        idle()
        assertFalse(checks.findViewById<View>(R.id.tvNum).isShown)
        picked.dismiss()
        // Picks 血常规 again, so the order sent below is not empty.
        tap(rowOf(find(root, "血常规")!!))
        idle()
        tap(checks.findViewById<View>(R.id.tvConfirm))
        // After confirming, the send button and the picked examination must both be shown before
        // sending.
        await { checks.findViewById<View>(R.id.tvSend)?.isShown == true && find(root, "血常规") != null }
        tap(checks.findViewById<View>(R.id.tvSend))
        await { server.lastBody("api/orderCheck/saveOrderCheck") != null }
        val order = server.lastBody("api/orderCheck/saveOrderCheck")!!
        assertTrue(order.toString(), order.toString().contains("CK1001"))
        // The saved check order contains CK1001 and is made out for the chat's patient.
        assertEquals(patient("王芳").id(), order["patientId"].asLong)
    }
}
