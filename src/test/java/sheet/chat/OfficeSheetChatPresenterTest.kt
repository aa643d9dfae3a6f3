/*
 * Tests OfficeSheetChatPresenter, which listens to an OfficeChatInputAdapter while attached. It
 * adds sheet context to outgoing queries, reports each send through one callback and the end of an
 * answer through another. Answers are matched to queries by id, and a send result swaps a query's
 * local id for its server id. The TorteTroStateTracker marks rounds that report nothing. The
 * account is set to me before attach, matching the default sender of built messages, and cleared
 * after destroy.
 */
package sheet.chat

import app.aichat.TimedFlag
import com.valreria.evdanix.chat.bean.LocalMessageStatus
import com.valreria.im.bean.message.Message
import com.valreria.office.GarviRixParam
import com.valreria.office.plugins.inputv2.adapter.OfficeChatInputAdapter
import com.valreria.office.plugins.inputv2.coordinator.document.TorteTroStateTracker
import com.valreria.platform.service.AccountService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfficeSheetChatPresenterTest {
    private val adapter = OfficeChatInputAdapter()
    private val tracker = TorteTroStateTracker()
    private val results = ArrayList<String>()
    private val sends = ArrayList<String>()
    /**
     * The supplier's param carries slides and meta-1; the last two lambdas collect report and send
     * events.
     */
    private val presenter = OfficeSheetChatPresenter(
        adapter, { GarviRixParam("slides", "sheet", "meta-1", "v1") }, tracker, { results.add(it) }, { sends.add(it) }
    )

    @Before
    fun attach() {
        AccountService.update("me", false)
        presenter.attach(this)
    }

    @After
    fun detach() {
        presenter.destroy()
        // Clearing the account keeps one test's user from leaking into the next.
        AccountService.update(null, false)
    }

    /**
     * Messages default to sender me in the sheet detail conversation; an answer sets sender bot
     * and a replyId equal to its query's id.
     */
    private fun message(
        id: String?, local: String? = null, sender: String = "me", replyId: String? = null, conversation: String = "c-sheets-detail"
    ) = Message().apply {
        messageId = id; localMessageId = local; senderId = sender; this.replyId = replyId; conversationId = conversation
    }

    @Test
    fun aSheetSendCarriesTheSheetContextAndItsAnswerEndReportsOnce() {
        presenter.setChatId("""{"spreadsheetToken":"tok","selected":{"plainText":"A1"}}""")
        presenter.setLoading(true)
        val query = message(null, local = "local-1")
        adapter.send(query)
        // The selection's plainText becomes reference_text on the query itself.
        assertEquals("A1", query.ext["reference_text"])
        assertTrue(query.ext["office_sheet_ref_block_info"]!!.contains("\"artifact_meta_id\":\"meta-1\""))
        assertEquals(listOf("sheet_send"), sends)

        // The send result maps local-1 to q-1, so the answer replying to q-1 matches the query.
        adapter.onSendResult(message("q-1", local = "local-1"))
        val answer = message("a-1", sender = "bot", replyId = "q-1")
        adapter.onReceive(answer)
        adapter.onStreamEnd(answer)
        // A second stream end for the same answer adds nothing, so each round reports once.
        adapter.onStreamEnd(answer)
        assertEquals(listOf("stream_end#without_ai_edit"), results)
    }

    @Test
    fun anAnswerToAnotherQueryOrDuringAnAiEditReportsNothing() {
        // Outside a sheet conversation only the ids match an answer to the query.
        adapter.send(message("q-1", conversation = "conv"))
        adapter.onStreamEnd(message("a-9", sender = "bot", replyId = "q-other", conversation = "conv"))
        assertEquals(emptyList<String>(), results)

        // Preparing the tracker before the send marks the round as one that is not reported, and
        // the tracker is inactive again when the round ends.
        tracker.prepareTorteTro()
        adapter.send(message("q-2"))
        adapter.onStreamEnd(message("a-2", sender = "bot", replyId = "q-2"))
        assertEquals(emptyList<String>(), results)
        assertEquals(false, tracker.isTorteTroActive())
    }

    @Test
    fun aFailedAnswerEndsTheRoundFoundAfterTheAbilityTurnsOn() {
        // The send happened before this presenter listened: the ability turning on finds the pair.
        presenter.destroy()
        // The query is sent and answered while detached, so no report can happen yet.
        adapter.send(message("q-1"))
        adapter.onReceive(message("a-1", sender = "bot", replyId = "q-1"))
        presenter.attach(this)
        // Turning the ability on makes the reattached presenter find the earlier query and answer.
        adapter.setAbility(TimedFlag(true))

        // A failed status on the answer ends the round as message_finished rather than stream_end.
        adapter.onReceive(message("a-1", sender = "bot", replyId = "q-1").apply { messageStatusLocal = LocalMessageStatus.FAILED })
        assertEquals(listOf("message_finished#without_ai_edit"), results)
    }
}
