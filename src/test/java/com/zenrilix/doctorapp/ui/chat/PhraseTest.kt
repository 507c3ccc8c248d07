/*
 * Drives the doctor's phrase screens under Robolectric and checks both the views and what the
 * backend kept. openPhrases goes from a patient's message through the chat's "常用语" button to the
 * list, and openEditMode taps "编辑" on that list. Each test therefore starts from a freshly loaded
 * list of the two seeded phrases, in the order "您好，请详细描述一下您的症状和持续时间。" then "请按时服药，一周后复诊。".
 * phrases() reads the backend's order after each action.
 */
package com.zenrilix.doctorapp.ui.chat

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.chat.commonwords.AddPhraseActivity
import com.zenrilix.doctorapp.ui.chat.commonwords.PhraseActivity
import com.zenrilix.doctorapp.ui.chat.commonwords.PhraseAdapter
import com.zenrilix.doctorapp.view.LinesEditView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.backend.AuthArea
import standin.backend.Ledger

/** The doctor's common phrases, kept from the chat's quick button "常用语". */
class PhraseTest : ChatAppTest() {

    /** The phrases at the backend, in their order. */
    private fun phrases(): List<String> = Ledger.of(server.store()).book(doctor().id()).phrases.map { it["content"].asString }

    /** Start, the patient writes, the doctor opens the chat and taps "常用语": the phrase list. */
    private fun openPhrases(): ActivityController<PhraseActivity> {
        val activity = openChat("王芳", "饭后能吃药吗")
        // With checkActivities on, Robolectric throws when an activity is started that the merged
        // manifest does not declare, so a wrong target fails at once. The add test turns it off
        // before it reaches the picker.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val layout = chat(activity).getMBinding().chatLayout
        await { find(layout.inputLayout, "常用语") != null }
        tap(find(layout.inputLayout, "常用语")!!)
        // The list is built from the intent the chat started and run through setup(). The
        // controller itself is returned so that a caller can pause and resume the list.
        val phrases = Robolectric.buildActivity(PhraseActivity::class.java, nextStarted(activity)).setup()
        await { find(phrases.get().window.decorView, "请按时服药，一周后复诊。") != null }
        return phrases
    }

    /** The phrase list switched to edit mode ("编辑"). */
    private fun openEditMode(): PhraseActivity {
        val phrases = openPhrases().get()
        tap(find(phrases.window.decorView, "编辑")!!)
        // "编辑" starts another PhraseActivity rather than switching the list in place, and that new
        // screen is the one returned.
        val edit = open(PhraseActivity::class.java, nextStarted(phrases))
        await { find(edit.window.decorView, "请按时服药，一周后复诊。") != null }
        return edit
    }

    @Test
    fun anAddedPhraseWithAPictureIsListed() {
        val phrases = openPhrases()
        tap(phrases.get().findViewById<View>(R.id.tvAdd))
        val add = open(AddPhraseActivity::class.java, nextStarted(phrases.get()))
        // Pausing the list here lets the resume() further down run it back through onResume, as
        // returning from the add screen would.
        phrases.pause()
        add.findViewById<LinesEditView>(R.id.tim_message_input).setContentText("饭后半小时服用。")
        // the picker's screen is declared in its library's manifest, which this build does not merge
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        tap(find(add.window.decorView, "上传图片")!!.parent as View)
        // Taking the picker's intent off the queue keeps it from being read as a later start; the
        // picker itself is never built.
        nextStarted(add)                                                  // the picker's screen
        // The chosen file is handed straight to the picker library's result listener, as a pick
        // would be, with the path of the file photo(add) gives.
        val media = LocalMedia()
        media.realPath = photo(add).path
        media.mimeType = "image/png"
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        // Waiting until the backend holds an upload, then idling, lets the picture's URL reach the
        // screen before tv_send is tapped.
        await { AuthArea.of(server.store()).uploadsOf(doctor().id()).isNotEmpty() }
        idle()
        tap(add.findViewById<View>(R.id.tv_send))
        await { add.isFinishing }

        phrases.resume()                                                  // back on the list, which reloads
        val root = phrases.get().window.decorView
        await { find(root, "饭后半小时服用。") != null }
        val row = rowOf(find(root, "饭后半小时服用。")!!)
        assertEquals(1, row.findViewById<ViewGroup>(R.id.llPhraseImages).childCount)
        // The new phrase sits first in the backend's list, and its first picture URL must equal
        // the URL of the doctor's first upload.
        val kept = Ledger.of(server.store()).book(doctor().id()).phrases[0]
        assertEquals(AuthArea.of(server.store()).uploadsOf(doctor().id())[0].url, kept["pictureUrlList"].asJsonArray[0].asString)
    }

    @Test
    fun aDraggedPhraseKeepsItsPlaceAtTheBackend() {
        val edit = openEditMode()
        val list = edit.findViewById<RecyclerView>(R.id.rvPhrase)
        // Dragging row 0 onto row 1 swaps the two seeded phrases, so the phrase that was second
        // must come first. The backend is polled because the save reaches it asynchronously.
        drag(list, 0, 1)
        await { phrases()[0] == "请按时服药，一周后复诊。" }
        assertEquals(listOf("请按时服药，一周后复诊。", "您好，请详细描述一下您的症状和持续时间。"), phrases())
    }

    @Test
    fun aDeletedPhraseIsGone() {
        val edit = openEditMode()
        val root = edit.window.decorView
        tap(rowOf(find(root, "请按时服药，一周后复诊。")!!).findViewById<View>(R.id.ivDelete))
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))
        await { find(root, "请按时服药，一周后复诊。") == null }
        assertEquals(null, find(root, "请按时服药，一周后复诊。"))
        assertEquals(listOf("您好，请详细描述一下您的症状和持续时间。"), phrases())
    }

    /** What the list's touch helper does when a finger long-presses row [from], drags it onto row [to] and lets go
     *  (a touch drag does not end under Robolectric: the helper's auto-scroll frames keep coming). */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        // The drag is played through the adapter's draggable-module callback directly, in the
        // order ItemTouchHelper calls it: select, then move, then clear. onMoved runs only when
        // onMove accepts the swap.
        val helper = (list.adapter as PhraseAdapter).draggableModule.itemTouchHelperCallback
        val moved = list.findViewHolderForAdapterPosition(from)!!
        val target = list.findViewHolderForAdapterPosition(to)!!
        assertTrue("rows are dragged on a long press", helper.isLongPressDragEnabled)
        helper.onSelectedChanged(moved, ItemTouchHelper.ACTION_STATE_DRAG)
        if (helper.onMove(list, moved, target)) helper.onMoved(list, moved, from, target, to, 0, 0)
        // clearView ends the drag as lifting the finger would, and idle() lets the work it starts
        // run.
        helper.clearView(list, moved)
        idle()
    }
}
