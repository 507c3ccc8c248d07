/*
 * Tests the live main screen opened from the cloud-clinic grid: scheduling and cancelling, the
 * live list's delete and replay, publishing a scheduled live, dialogs across recreation, one-key
 * hosting with sharing, and watching others' lives. Lives are seeded through live(), which adds
 * records straight to the server's store before openLives loads the screen. They are read back
 * through lives() or on the seeded object. hostALive grants the camera and microphone itself and
 * carries a one-key start up to an on-air pusher. Several tests rely on a replay titled "高血压的日常管理"
 * that the store holds without being seeded here.
 */
package com.zenrilix.doctorapp.ui.main.live

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.zenrilix.doctorapp.AppTest
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.live.fragment.LivePlayerJCFragment
import com.zenrilix.doctorapp.ui.main.live.fragment.LivePlayerMeetingFragment
import com.zenrilix.doctorapp.ui.main.live.fragment.LivePushJCFragment
import com.zenrilix.doctorapp.ui.main.sl.SlFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.LiveArea
import standin.backend.Seed
import standin.backend.Store
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Live talks, opened from the cloud-clinic grid. */
class LiveTest : AppTest() {

    private fun doctor(): Store.Doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE)

    /** The server's lives as they stand: its routes change them under the store's lock. */
    private fun lives() = synchronized(server.store()) { LiveArea.lives(server.store()).toList() }

    /**
     * Builds and stores a live of liveType 1, with the title doubling as anchor name. The stream
     * name numbers it after the store's current count: with two lives already stored, the next is
     * "LVT<id>_3". Only an ON_AIR live gets a groupId ("LIVE_" plus the stream name), and only a
     * REPLAY gets a videoUrl; other statuses get neither.
     */
    private fun live(doctorId: String, title: String, status: Int): LiveArea.Live {
        val l = LiveArea.Live()
        l.streamName = "LVT${doctorId}_${lives().size + 1}"
        l.doctorId = doctorId
        l.title = title
        l.liveType = 1
        l.status = status
        l.anchorName = title
        if (status == LiveArea.ON_AIR) l.groupId = "LIVE_" + l.streamName
        if (status == LiveArea.REPLAY) l.videoUrl = "https://vod.example/live/${l.streamName}.mp4"
        LiveArea.lives(server.store()).add(l)
        return l
    }

    /** Start, the cloud-clinic tab, the "直播" grid item: the live main screen. */
    private fun openLives(): LiveMainActivity {
        val main = startSignedIn()
        tap(main.findViewById<View>(R.id.navigation_sl))
        idle()
        val sl = main.supportFragmentManager.fragments.firstOrNull { it is SlFragment } ?: throw AssertionError("no cloud-clinic tab")
        await { find(sl.view, "直播") != null }
        tap(find(sl.view, "直播")!!.parent as View)
        return open(LiveMainActivity::class.java, nextStarted(main))
    }

    /** The next activity of [type] that [from] started (earlier starts of other screens are passed over). */
    private fun nextStartedOf(from: android.app.Activity, type: Class<*>): android.content.Intent {
        // Each pass consumes one started intent. The loop returns the first intent whose component
        // is [type].
        while (true) {
            val next = nextStarted(from)
            if (next.component?.className == type.name) return next
        }
    }

    /** The wheels of a picker, in their order. */
    private fun wheels(v: View): List<NumberPicker> =
        if (v is NumberPicker) listOf(v) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { wheels((v as ViewGroup).getChildAt(it)) }

    /** Taps the "直播列表" tab. */
    private fun showLiveList(lives: LiveMainActivity) = tap(find(lives.findViewById(R.id.tabLayout), "直播列表")!!)

    /** The row (item root) showing [title] under [root]. */
    private fun row(root: View, title: String): View? {
        // Returns null when the title is not shown. Otherwise it climbs until the parent is one of
        // the two lists, rvPreview or rvLiveList, or stops at the topmost View if neither is an
        // ancestor.
        var v: View? = find(root, title) ?: return null
        while (v!!.parent is View && (v.parent as View).id != R.id.rvPreview && (v.parent as View).id != R.id.rvLiveList) v = v.parent as View
        return v
    }

    @Test
    fun myScheduleAndTheLiveListLetMeCancelAndDelete() {
        // Both lives belong to the signed-in doctor, so both rows carry the doctor's own controls:
        // cancel on the scheduled one and delete on the replay.
        val scheduled = live(doctor().id(), "糖尿病饮食讲座", LiveArea.SCHEDULED)
        val replay = live(doctor().id(), "上周答疑回放", LiveArea.REPLAY)
        val lives = openLives()
        val root = lives.window.decorView
        await { find(root, "糖尿病饮食讲座") != null }
        tap(row(root, "糖尿病饮食讲座")!!.findViewById<View>(R.id.tvCancel))
        idle()
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))
        await { scheduled.status == LiveArea.CANCELED }
        // On failure the message shows the cancelPreLive requests the server received.
        assertEquals(server.requests("api/live/cancelPreLive").toString(), LiveArea.CANCELED, scheduled.status)

        showLiveList(lives)
        await { find(root, "上周答疑回放") != null && find(root, "高血压的日常管理") != null }
        tap(row(root, "上周答疑回放")!!.findViewById<View>(R.id.tvDelete))
        idle()
        // Delete asks through an AlertDialog, and its positive button confirms.
        tap((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        // Both the store flag and the row's disappearance are awaited, so the list has refreshed
        // after the delete.
        await { replay.deleted && find(root, "上周答疑回放") == null }
        assertTrue(replay.deleted)
        assertNotNull("others' replays stay", find(root, "高血压的日常管理"))

        tap(row(root, "高血压的日常管理")!!.findViewById<View>(R.id.tvLook))   // 回看: the recording
        val video = nextStarted(lives)
        // The replay opens the video player, and its "videoUrl" extra is the record's videoUrl.
        assertEquals(com.tencent.qcloud.tim.uikit.component.video.videoview.VideoActivity::class.java.name, video.component!!.className)
        assertEquals(lives().first { it.title == "高血压的日常管理" }.videoUrl, video.getStringExtra("videoUrl"))
    }

    @Test
    fun aScheduledLiveIsPublishedAndListed() {
        val lives = openLives()
        tap(lives.findViewById<View>(R.id.tvPrepareLive))
        idle()
        // The schedule form is a dialog fragment found by its tag. Title and time each open a
        // dialog of their own.
        val create = lives.supportFragmentManager.findFragmentByTag("CreateLiveDialog") as DialogFragment
        val form = create.requireView()
        tap(form.findViewById<View>(R.id.clTitle))
        idle()
        val titleDialog = ShadowDialog.getLatestDialog()
        titleDialog.findViewById<EditText>(R.id.etTitle).setText("春季过敏防治")
        tap(titleDialog.findViewById<View>(R.id.tvConfirm))
        tap(form.findViewById<View>(R.id.clTime))   // the time picker: the day after tomorrow, 15:30
        idle()
        val picker = ShadowDialog.getLatestDialog()
        val at = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2); set(Calendar.HOUR_OF_DAY, 15); set(Calendar.MINUTE, 30) }
        // wheels collects pickers depth-first in child order, and they are set to year, month,
        // day, hour and minute. Calendar.MONTH counts from 0, so one is added for the month wheel.
        // zip stops at the shorter list, so any wheel after the fifth is left alone.
        wheels(picker.window!!.decorView).zip(listOf(at.get(Calendar.YEAR), at.get(Calendar.MONTH) + 1, at.get(Calendar.DAY_OF_MONTH), 15, 30))
            .forEach { (wheel, value) -> wheel.value = value }
        tap(picker.findViewById<View>(R.id.tv_finish))
        // This is the expected preTime, in the same yyyy-MM-dd HH:mm form that the server record
        // and the list row both carry.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(at.time)
        tap(form.findViewById<View>(R.id.tvIssuance))

        await { lives().any { it.title == "春季过敏防治" } }
        val published = lives().firstOrNull { it.title == "春季过敏防治" }
            ?: throw AssertionError("not published: " + server.requests("api/live/savePreLive") + " " + toastText())
        assertEquals(LiveArea.SCHEDULED, published.status)
        assertEquals(time, published.preTime)
        assertEquals(doctor().id(), published.doctorId)
        await { find(lives.window.decorView, "春季过敏防治") != null }
        assertNotNull(find(row(lives.window.decorView, "春季过敏防治")!!, time))
    }

    /** On 直播, [button] opens the dialog tagged [tag]; the screen is recreated with it showing (turned, or restored
     *  after the process was ended): the dialog has closed, and [button] opens it again, built down to [inner]. */
    private fun dialogClosesOnRecreateAndOpensAgain(button: Int, tag: String, inner: Int) {
        // openLives goes through the main screen. A second LiveMainActivity is then built from its
        // intent by Robolectric, because recreate is only available on the controller this
        // returns.
        val screen = Robolectric.buildActivity(LiveMainActivity::class.java, openLives().intent).setup()
        idle()
        tap(screen.get().findViewById<View>(button))
        idle()
        // recreate destroys this activity and builds a new one in its place, which screen.get then
        // returns.
        screen.recreate()
        idle()
        val lives = screen.get()
        assertEquals(null, lives.supportFragmentManager.findFragmentByTag(tag))
        tap(lives.findViewById<View>(button))
        idle()
        val dialog = lives.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        // The inner view shows that the reopened dialog built its layout.
        assertNotNull(dialog.requireView().findViewById<View>(inner))
    }

    @Test
    fun theScheduleDialogOpenWhenTheScreenIsRecreatedClosesAndOpensAgain() =
        dialogClosesOnRecreateAndOpensAgain(R.id.tvPrepareLive, "CreateLiveDialog", R.id.tvIssuance)

    @Test
    fun theOneKeyStartDialogOpenWhenTheScreenIsRecreatedClosesAndOpensAgain() =
        dialogClosesOnRecreateAndOpensAgain(R.id.tvStartLive, "StartLiveDialog", R.id.tvStart)

    /** The one-key start up to the pusher: the server puts the live on air (the pusher itself is refused its licence, which the app does not check). */
    private fun hostALive(): LivePushJCFragment {
        // This class has no @Before, so the pusher's camera and microphone are granted here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val lives = openLives()
        tap(lives.findViewById<View>(R.id.tvStartLive))
        idle()
        val start = lives.supportFragmentManager.findFragmentByTag("StartLiveDialog") as DialogFragment
        // Read before the start tap. When it is false, that tap raises the agreement, whose
        // confirm is then pressed.
        val agreed = com.zenrilix.common.storage.AppConfigManager.getConfig().isLiveAgreePrivacy
        tap(start.requireView().findViewById<View>(R.id.tvStart))
        idle()
        if (!agreed) tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))   // the live agreement
        val push = open(LiveNewPushActivity::class.java, nextStartedOf(lives, LiveNewPushActivity::class.java))
        val host = push.supportFragmentManager.fragments.firstOrNull { it is LivePushJCFragment } as LivePushJCFragment?
            ?: throw AssertionError("no pusher: " + push.supportFragmentManager.fragments)
        tap(host.requireView().findViewById<View>(R.id.tvStart))
        // The live is made by the app's start request, so it is found by owner and status. A
        // failure names the start requests and the last toast.
        await { lives().any { it.doctorId == doctor().id() && it.status == LiveArea.ON_AIR } }
        if (lives().none { it.doctorId == doctor().id() && it.status == LiveArea.ON_AIR }) {
            throw AssertionError("not on air: " + server.requests("api/live/start") + " " + toastText())
        }
        idle()   // the answer reaches the pusher
        return host
    }

    @Test
    fun hostingGoesOnAirAtTheServerAndClosingMakesAReplay() {
        val host = hostALive()
        val live = lives().first { it.doctorId == doctor().id() && it.status == LiveArea.ON_AIR }
        // The one-key start's live carries this title at the server.
        assertEquals("全球医学论坛", live.title)
        val view = host.requireView()
        await { view.findViewById<View>(R.id.rlAnchorInfo).visibility == View.VISIBLE }   // the countdown ran out

        tap(view.findViewById<View>(R.id.ivClose))
        idle()
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))
        await { live.status == LiveArea.REPLAY }
        assertEquals(LiveArea.REPLAY, live.status)
    }

    @Test
    fun theHostSharesTheLiveWithAllPatients() {
        val host = hostALive()
        val live = lives().first { it.doctorId == doctor().id() && it.status == LiveArea.ON_AIR }
        // ivShare opens a sheet whose tvAllPatient sends the live to the doctor's patients.
        tap(host.requireView().findViewById<View>(R.id.ivShare))
        idle()
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAllPatient))
        // 3 is the number of the doctor's patients in the store, as the set comparison after it
        // confirms.
        await { live.sharedWith.size == 3 }
        assertEquals(server.requests("api/live/sendLive").toString() + ShadowDialog.getLatestDialog(), 3, live.sharedWith.size)
        assertEquals(server.store().patientsOf(doctor().id(), false).map { it.id() }.toSet(), live.sharedWith)
    }

    @Test
    fun watchingALiveFetchesItsAddressAndCountsLikes() {
        val partner = server.store().doctorByMobile(Seed.PARTNER_MOBILE)
        // This live on air belongs to the partner doctor. Putting the partner into its group means
        // the room exists with its host in it before the signed-in doctor watches.
        val onAir = live(partner.id(), "周文医生答疑直播", LiveArea.ON_AIR)
        V2TIMManager.getInstance().serverJoinGroup(partner.id(), Seed.PARTNER_NAME, "", onAir.groupId)
        val lives = openLives()
        showLiveList(lives)
        val root = lives.window.decorView
        await { find(root, "周文医生答疑直播") != null }
        // tvLook on an on-air row opens the player, and liveType 1 gives the JC player fragment.
        tap(row(root, "周文医生答疑直播")!!.findViewById<View>(R.id.tvLook))
        val player = open(LiveNewPlayerActivity::class.java, nextStartedOf(lives, LiveNewPlayerActivity::class.java))
        val watch = player.supportFragmentManager.fragments.first { it is LivePlayerJCFragment }
        // The player asks the server for the pull address, and the like is tapped only once that
        // request is seen.
        await { server.requests("api/live/getPullFlvUrl").isNotEmpty() }
        tap(watch.requireView().findViewById<View>(R.id.ivLikeIcon))
        await { onAir.likes > 0 }
        assertEquals(1, onAir.likes)

        V2TIMManager.getInstance().serverDismissGroup(onAir.groupId)   // the live ends: its room is dismissed
        // The player answers the dismissed room by starting LiveFinishActivity.
        assertEquals(LiveFinishActivity::class.java.name, nextStartedOf(player, LiveFinishActivity::class.java).component!!.className)
    }

    /** The meeting player enters the room only once the stream plays, which the refused licence never lets it. */
    @Test
    fun watchingAMeetingStopsAtTheRefusedLicence() {
        val partner = server.store().doctorByMobile(Seed.PARTNER_MOBILE)
        // Setting liveType 2 after live() makes it a meeting, so the player shows
        // LivePlayerMeetingFragment.
        val onAir = live(partner.id(), "周文医生病例讨论会", LiveArea.ON_AIR).apply { liveType = 2 }
        V2TIMManager.getInstance().serverJoinGroup(partner.id(), Seed.PARTNER_NAME, "", onAir.groupId)
        val lives = openLives()
        showLiveList(lives)
        await { find(lives.window.decorView, "周文医生病例讨论会") != null }
        tap(row(lives.window.decorView, "周文医生病例讨论会")!!.findViewById<View>(R.id.tvLook))
        val player = open(LiveNewPlayerActivity::class.java, nextStartedOf(lives, LiveNewPlayerActivity::class.java))
        assertTrue(player.supportFragmentManager.fragments.any { it is LivePlayerMeetingFragment })
        await { server.requests("api/live/getPullFlvUrl").isNotEmpty() }
        idle()
        var code = 0
        // Asked as the signed-in user after the address was fetched. onError records the code,
        // while onSuccess leaves code at 0, which fails the assertion.
        V2TIMManager.getGroupManager().getGroupMemberList(onAir.groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(r: V2TIMGroupMemberInfoResult) {}
                override fun onError(c: Int, desc: String) { code = c }
            })
        idle()
        assertEquals("not in the room", 10007, code)
    }

    @Test
    fun anotherDoctorsReplayIsNotDeleted() {
        val lives = openLives()
        showLiveList(lives)
        val root = lives.window.decorView
        await { find(root, "高血压的日常管理") != null }
        // The delete goes to the server for a live this doctor does not own. The server answers
        // "直播不存在", and nothing is marked deleted.
        tap(row(root, "高血压的日常管理")!!.findViewById<View>(R.id.tvDelete))
        idle()
        tap((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        await { toastText() == "直播不存在" }
        assertEquals("直播不存在", toastText())
        assertTrue(lives().none { it.deleted })
    }
}
