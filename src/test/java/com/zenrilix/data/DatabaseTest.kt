/*
 * Checks the chat-draft DAO from the app's database singleton: drafts are keyed by patient id, a
 * later save for the same id replaces its text, and deleteAll empties the table.
 */
package com.zenrilix.data

import com.zenrilix.common.base.BaseApplication
import com.zenrilix.data.entity.ChatDraftEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A chat draft is kept per patient: saving again replaces it, deleting clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DatabaseTest {

    @Test
    fun chatDraftsArePerPatient() {
        val dao = DatabaseManager.getInstance().chatDraft
        dao.saveText(ChatDraftEntity("p1", "first"))
        // Saving p1 again beside a new p2 leaves two rows, not three, and queryText returns the
        // later text for p1.
        dao.saveText(ChatDraftEntity("p1", "second"), ChatDraftEntity("p2", "other"))
        assertEquals("second", dao.queryText("p1")?.text)
        assertEquals(2, dao.queryAll().size)
        dao.deleteAll()
        assertNull(dao.queryAll().firstOrNull())
    }
}
