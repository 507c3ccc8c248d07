/*
 * Drives the doctor app's live screens as the host under Robolectric. Every test signs in and
 * reaches the lives screen through openLives. Meetings are seeded by adding a LiveArea.Live to the
 * server's store before that screen loads, while the one-key start lets the app create its own
 * live. startFrom and startLive confirm the privacy agreement when agreed() reports it unaccepted,
 * and pushScreen then opens the push activity, whose meeting, camera or JC fragment the test taps.
 * Server state is read on the seeded object or through lives(), which copies the list under the
 * store's lock.
 */
package com.zenrilix.doctorapp.ui.main.live

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.zenrilix.common.PermissionDescriptionActivity
import com.zenrilix.doctorapp.AppTest
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.live.fragment.LivePushCameraFragment
import com.zenrilix.doctorapp.ui.main.live.fragment.LivePushJCFragment
import com.zenrilix.doctorapp.ui.main.live.fragment.LivePushMeetingFragment
import com.zenrilix.doctorapp.ui.main.sl.SlFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.zenrilix.doctorapp.ShadowPdfRenderer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import standin.backend.BackendServer
import standin.backend.FileArea
import standin.backend.LiveArea
import standin.backend.Reply
import standin.backend.Seed

/** Hosting a live: a meeting with its courseware and invitation link, and the barrage of a camera live.
 *  The streaming SDK's licence is refused, so no picture goes out; the tests show how far the app gets. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class LiveHostTest : AppTest() {

    /**
     * Looked up afresh on each call from the seeded doctor's mobile. The tests build stream names
     * of the form "LVM<id>_n" from it and use it to pick out the live the app created.
     */
    private fun doctorId() = server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id()

    /** The server's lives as they stand: its routes change them under the store's lock. */
    private fun lives() = synchronized(server.store()) { LiveArea.lives(server.store()).toList() }

    /**
     * Runs before every test, so the push screen finds both permissions granted. The microphone
     * test withdraws RECORD_AUDIO again after this has run.
     */
    @Before
    fun grantCameraAndMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** Start, the cloud-clinic tab, the "直播" grid item. */
    private fun openLives(): LiveMainActivity {
        val main = startSignedIn()
        tap(main.findViewById<View>(R.id.navigation_sl))
        idle()
        val sl = main.supportFragmentManager.fragments.first { it is SlFragment }
        await { find(sl.view, "直播") != null }
        // The grid item is found by its label, and the tap goes to the label's parent, the cell
        // that holds it.
        tap(find(sl.view, "直播")!!.parent as View)
        return open(LiveMainActivity::class.java, nextStarted(main))
    }

    /** The push screen [from] started, passing over other screens it started before. */
    private fun pushScreen(from: android.app.Activity): LiveNewPushActivity {
        // Each pass consumes one started intent. Only an intent naming LiveNewPushActivity ends
        // the loop and is built; the others are dropped.
        while (true) {
            val next = nextStarted(from)
            if (next.component?.className == LiveNewPushActivity::class.java.name) return open(LiveNewPushActivity::class.java, next)
        }
    }

    /** Agrees to the live agreement if it is asked for. */
    private fun agreeIfAsked(agreed: Boolean) {
        // agreed is the flag as it stood before the start tap. When it was false, the dialog just
        // shown is the agreement, and its confirm button is tapped.
        if (!agreed) tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))
    }

    /** The lives list's row of the live titled [title]. */
    private fun rowOf(lives: LiveMainActivity, title: String): View {
        await { find(lives.window.decorView, title) != null }
        var row = find(lives.window.decorView, title)!!
        // Climbs from the title's text view until its parent is rvPreview, so the view returned is
        // the list item's root, where the row's buttons such as tvShareMeeting and tvStartLive are
        // found.
        while ((row.parent as View).id != R.id.rvPreview) row = row.parent as View
        return row
    }

    /** A row's 开始直播 (the privacy agreement if asked): the push screen. */
    private fun startFrom(lives: LiveMainActivity, row: View): LiveNewPushActivity {
        // Read before the tap, because agreeIfAsked needs to know whether this tap is the one that
        // raises the agreement.
        val agreed = agreed()
        tap(row.findViewById<View>(R.id.tvStartLive))
        idle()
        agreeIfAsked(agreed)
        return pushScreen(lives)
    }

    /** The lives list's 开始直播 → the start dialog's 开始 (the privacy agreement if asked): the push screen. */
    private fun startLive(): LiveNewPushActivity {
        val lives = openLives()
        tap(lives.findViewById<View>(R.id.tvStartLive))
        idle()
        val start = lives.supportFragmentManager.findFragmentByTag("StartLiveDialog") as DialogFragment
        val agreed = agreed()
        tap(start.requireView().findViewById<View>(R.id.tvStart))
        idle()
        agreeIfAsked(agreed)
        return pushScreen(lives)
    }

    /** The barrage list's lines, "name：text". */
    private fun lines(host: View): List<String> {
        // Each position gets a freshly created and bound holder instead of a laid-out child being
        // read, so every item is read whether or not it is on screen. Each item view is expected
        // to be a single TextView.
        val list = host.findViewById<RecyclerView>(R.id.rv_msg)
        @Suppress("UNCHECKED_CAST") val a = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until a.itemCount).map { i ->
            val holder = a.createViewHolder(list, a.getItemViewType(i))
            a.bindViewHolder(holder, i)
            (holder.itemView as android.widget.TextView).text.toString()
        }
    }

    private fun agreed() = com.zenrilix.common.storage.AppConfigManager.getConfig().isLiveAgreePrivacy

    @Test
    fun aMeetingIsSharedByLinkThenHostedWithItsCoursewareWhileTheLicenceKeepsThePictureOff() {
        // A scheduled meeting (liveType 2) owned by the signed-in doctor, with one courseware file
        // on the file host, so its row carries the share and start buttons.
        val meeting = LiveArea.Live().apply {
            streamName = "LVM${doctorId()}_1"; doctorId = doctorId(); title = "心衰诊疗病例讨论会"; liveType = 2
            status = LiveArea.SCHEDULED; preTime = "2026-12-20 19:00"; anchorName = Seed.DOCTOR_NAME
            docUrlList.add(FileArea.HOST + Seed.COURSEWARE_PATH)
        }
        // Added straight to the store before the lives screen opens, so the screen's first fetch
        // already lists it.
        LiveArea.lives(server.store()).add(meeting)
        val lives = openLives()
        val row = rowOf(lives, "心衰诊疗病例讨论会")

        tap(row.findViewById<View>(R.id.tvShareMeeting))   // the link others join by
        // The share button puts the link on the clipboard, and the text of the clip's first item
        // is checked.
        val clip = (lives.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertTrue(clip.toString(), clip.endsWith("type=live&id=${doctorId()}&streamName=${meeting.streamName}"))

        val push = startFrom(lives, row)
        val host = push.supportFragmentManager.fragments.first { it is LivePushMeetingFragment }.requireView()
        val dir = push.getExternalFilesDir(null)!!
        // The courseware is downloaded into the app's external files directory. The wait ends once
        // any .pdf is there, and single then also requires that exactly one was written.
        await { dir.listFiles { f -> f.name.endsWith(".pdf") }!!.isNotEmpty() }
        val courseware = dir.listFiles { f -> f.name.endsWith(".pdf") }!!.single()
        assertArrayEquals(FileArea.bytes(server.store(), Seed.COURSEWARE_PATH), courseware.readBytes())
        await { host.findViewById<ViewPager2>(R.id.vpCourseware).adapter != null }
        assertEquals(1, host.findViewById<ViewPager2>(R.id.vpCourseware).adapter!!.itemCount)   // its one page

        // Start turns the seeded record ON_AIR at the server, and the online count then appears as
        // "1 人正在观看".
        tap(host.findViewById<View>(R.id.tvStart))
        await { meeting.status == LiveArea.ON_AIR && findContaining(host, "人正在观看") != null }
        assertEquals(LiveArea.ON_AIR, meeting.status)
        assertEquals("1 人正在观看", host.findViewById<android.widget.TextView>(R.id.tvOnlineCount).text.toString())

        // Close raises a confirm dialog. Confirming ends the live, and the server record becomes
        // REPLAY.
        tap(host.findViewById<View>(R.id.ivClose))
        idle()
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))
        await { meeting.status == LiveArea.REPLAY }
        assertEquals(LiveArea.REPLAY, meeting.status)
    }

    @Test
    fun aMeetingSwitchedToTheCameraGoesOnAirAsACameraLive() {
        val meeting = LiveArea.Live().apply {
            streamName = "LVM${doctorId()}_2"; doctorId = doctorId(); title = "高血压随访讲座"; liveType = 2
            status = LiveArea.SCHEDULED; anchorName = Seed.DOCTOR_NAME; docUrlList.add(FileArea.HOST + Seed.COURSEWARE_PATH)
        }
        LiveArea.lives(server.store()).add(meeting)
        val lives = openLives()
        val push = startFrom(lives, rowOf(lives, "高血压随访讲座"))
        // ivQuit on the meeting fragment swaps in LivePushCameraFragment within the same push
        // activity, which the next line looks up.
        tap(push.supportFragmentManager.fragments.first { it is LivePushMeetingFragment }.requireView().findViewById<View>(R.id.ivQuit))
        idle()
        val camera = push.supportFragmentManager.fragments.first { it is LivePushCameraFragment }.requireView()

        tap(camera.findViewById<View>(R.id.ivOpenPdf))   // courseware: the document picker, for PDF and PPT
        idle()
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOpen))
        // The document picker is started for a result by the push activity, so it is read from
        // that activity's shadow rather than through nextStarted.
        val picker = shadowOf(push).nextStartedActivityForResult.intent
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, picker.action)
        assertTrue(picker.getStringArrayExtra(android.content.Intent.EXTRA_MIME_TYPES)!!.contains("application/pdf"))

        tap(camera.findViewById<View>(R.id.tvStart))
        await { meeting.status == LiveArea.ON_AIR && camera.findViewById<View>(R.id.rlMsgList).visibility == View.VISIBLE }
        // If the live is not on air, the message shows the startPre requests the server received
        // and the last toast.
        assertEquals(server.requests("api/live/startPre").toString() + toastText(), LiveArea.ON_AIR, meeting.status)
        tap(camera.findViewById<View>(R.id.ivClose))
        idle()
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))
        await { meeting.status == LiveArea.REPLAY }
        assertEquals(LiveArea.REPLAY, meeting.status)
    }

    @Test
    fun aSlideDraggedPartWayAndLetGoLeavesTheNextButtonOnTheSlideAfterTheOneShown() {
        val deck = "files/live/deck.pdf"   // a three-page courseware on the file host
        val pdf = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R 5 0 R]/Count 3>>endobj\n"
            + (3..5).joinToString("") { "$it 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n" }
            + "trailer<</Root 1 0 R>>\n%%EOF\n").toByteArray(Charsets.US_ASCII)
        // The PDF built above has three page objects (3, 4 and 5), each 200 by 100 points, under
        // one Pages node with Count 3. This route serves it, and the class's @Config replaces the
        // platform PdfRenderer with the ShadowPdfRenderer shadows.
        server.route("GET", deck, BackendServer.Style.API) { Reply.file(pdf, "application/pdf") }
        val meeting = LiveArea.Live().apply {
            streamName = "LVM${doctorId()}_3"; doctorId = doctorId(); title = "糖尿病用药讲座"; liveType = 2
            status = LiveArea.SCHEDULED; anchorName = Seed.DOCTOR_NAME; docUrlList.add(FileArea.HOST + deck)
        }
        LiveArea.lives(server.store()).add(meeting)
        val lives = openLives()
        val host = startFrom(lives, rowOf(lives, "糖尿病用药讲座")).supportFragmentManager.fragments.first { it is LivePushMeetingFragment }.requireView()
        val pager = host.findViewById<ViewPager2>(R.id.vpCourseware)
        await { pager.adapter?.itemCount == 3 }
        idle()

        // a finger drags the first slide a quarter of the way, holds, and lets go: it settles back on the first
        val at = IntArray(2).also { pager.getLocationInWindow(it) }
        // The finger starts three quarters of the way across the pager and halfway down, in window
        // coordinates.
        val x = at[0] + pager.width * 3 / 4f
        val y = at[1] + pager.height / 2f
        val t = SystemClock.uptimeMillis()
        // There are eleven events 50 ms apart: a DOWN, then MOVEs, each 1/40 of the width further
        // left, so the last of them is a quarter across. On a 400 px pager that is 10 px steps
        // reaching 100 px. A MOVE at 1000 ms on the same spot holds the finger still before the UP
        // at 1050 ms, so little speed is left at release.
        val drag = (0..10).map { i ->
            MotionEvent.obtain(t, t + i * 50L, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x - i * pager.width / 40f, y, 0)
        } + MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x - pager.width / 4f, y, 0) +
            MotionEvent.obtain(t, t + 1050, MotionEvent.ACTION_UP, x - pager.width / 4f, y, 0)
        // Each event goes through the root view, as a real touch would. The main looper then runs
        // 16 ms, so the pager's scroll and settling advance between events.
        drag.forEach { pager.rootView.dispatchTouchEvent(it); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        idle()
        assertEquals(0, pager.currentItem)

        // After the snap-back, next must count from the slide shown, the first, so it lands on the
        // second of three.
        tap(host.findViewById<View>(R.id.ivNextPage))
        assertEquals("2/3", host.findViewById<TextView>(R.id.tvPage).text.toString())
    }

    @Test
    fun theHostSeesWhoEntersAndTheBarrageBothWays() {
        // startLive is the one-key start, so the push screen holds LivePushJCFragment and the app
        // makes its own live at the server.
        val push = startLive()
        val host = push.supportFragmentManager.fragments.first { it is LivePushJCFragment }.requireView()
        tap(host.findViewById<View>(R.id.tvStart))
        await { lives().any { it.doctorId == doctorId() && it.status == LiveArea.ON_AIR } }
        // That live is found by owner and ON_AIR status, since the test did not seed it. Its
        // groupId is the room the patient joins below.
        val live = lives().first { it.doctorId == doctorId() && it.status == LiveArea.ON_AIR }
        await { host.findViewById<View>(R.id.rlMsgList).visibility == View.VISIBLE }

        val patient = server.store().patientsOf(doctorId(), false)[0]
        val name = patient.info.get("patientName").asString
        // The patient enters the live's group from the server side. The host's list then gets an
        // entry line: the name, a full-width colon and "进入直播间".
        V2TIMManager.getInstance().serverJoinGroup(patient.id().toString(), name, "", live.groupId)
        await { "$name：进入直播间" in lines(host) }
        assertTrue(lines(host).toString(), "$name：进入直播间" in lines(host))

        // tvInputTips opens the send dialog. The text is sent with btn_send and comes back as a
        // line under the doctor's seeded name.
        tap(host.findViewById<View>(R.id.tvInputTips))
        idle()
        val send = ShadowDialog.getLatestDialog()
        send.findViewById<EditText>(R.id.et_input_message).setText("大家好，开始答疑")
        tap(send.findViewById<View>(R.id.btn_send))
        await { "${Seed.DOCTOR_NAME}：大家好，开始答疑" in lines(host) }
        assertTrue(lines(host).toString(), "${Seed.DOCTOR_NAME}：大家好，开始答疑" in lines(host))

        // A custom message in the JSON the barrage reads, with businessID TUIBarrage, message,
        // userId and userName. It is delivered into the group as if the patient had sent it and
        // shows as "name：message".
        val json = "{\"businessID\":\"TUIBarrage\",\"message\":\"血压高能吃什么\",\"userId\":\"${patient.id()}\",\"userName\":\"$name\"}"
        val message = V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray())
        V2TIMManager.getInstance().serverDeliverMessage(patient.id().toString(), name, "", live.groupId, message)
        await { "$name：血压高能吃什么" in lines(host) }
        assertTrue(lines(host).toString(), "$name：血压高能吃什么" in lines(host))
    }

    @Test
    fun withTheCameraAlreadyAllowedTheLiveExplainsWhyItAsksForTheMicrophone() {
        // @Before granted both permissions. Withdrawing only RECORD_AUDIO leaves the camera
        // allowed, so the next screen the push activity starts is the explanation for the
        // microphone.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val ask = open(PermissionDescriptionActivity::class.java, nextStarted(startLive())).window.decorView
        assertNotNull(find(ask, "录音权限使用说明"))
        assertNotNull("the microphone's reason, not the camera's", findContaining(ask, "语音输入"))
    }
}
