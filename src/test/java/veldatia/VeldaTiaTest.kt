/*
 * Checks the mail request timing reporter. injectEvent adds a start_req stage, which carries the
 * request's size, to a request builder when the command matches that builder's request type.
 * reportResponse turns the stages in a response into one cost event, logged under the Statistics
 * tag. sent() reads those log lines, each an event name and a space followed by JSON params.
 */
package veldatia

import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.email.client.v1.FFIEvent
import com.bytedance.lark.pb.email.client.v1.MailDraft
import com.bytedance.lark.pb.email.client.v1.MailGetMessageListRequest
import com.bytedance.lark.pb.email.client.v1.MailGetMessageListResponse
import com.bytedance.lark.pb.email.client.v1.MailSendDraftRequest
import com.bytedance.lark.pb.email.client.v1.MailSendDraftResponse
import com.bytedance.lark.pb.email.client.v1.MailGetThreadListRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VeldaTiaTest {
    private fun stage(name: String, millis: Long) =
        FFIEvent.FFIEventBuilder().setStageName(name).setTimestampMillis(millis).build()

    private fun sent(event: String) = ShadowLog.getLogsForTag("Statistics").filter { it.msg.startsWith("$event ") }
        .map { JSONObject(it.msg.substringAfter(' ')) }

    @Test
    fun theRequestCarriesItsStartAndTheResponsesStagesAreSentAsCosts() {
        val builder = MailGetMessageListRequest.Builder().apply {
            pageToken = "ab"
            labelIds = mutableListOf("x", "yz")
        }
        VeldaTia.injectEvent(Command.MAIL_GET_MESSAGE_LIST_FROM_DB, builder)
        // the start event travels inside the encoded request
        val request = MailGetMessageListRequest.ADAPTER.decode(builder.build().encode())
        val start = request.ffi_event.single()
        assertEquals("start_req", start.stage_name)
        // The size is 5: page token "ab" has 2 characters and label ids "x" and "yz" have 3
        // together.
        assertEquals("req_size" to 5L, start.object_info.name to start.object_info.size_byte)

        val startMillis = start.timestamp_millis
        VeldaTia.reportResponse(MailGetMessageListResponse(request.ffi_event + listOf(
            stage("start_handle", startMillis + 30), stage("end_handle", startMillis + 80))))

        val params = sent("mail_get_message_list").single()
        // req_cost is start_handle minus the start_req timestamp, here 30. The total cost depends
        // on the clock, so it is only checked to be non-negative.
        assertEquals(30L, params.getLong("req_cost"))
        assertEquals(5L, params.getLong("req_size"))
        assertTrue(params.getLong("cost") >= 0)
    }

    @Test
    fun draftSizeSumsSubjectSummaryAndBody() {
        val builder = MailSendDraftRequest.Builder().apply {
            draft = MailDraft("Hi", "sum", "<p>x</p>", okio.ByteString.EMPTY)
        }
        VeldaTia.injectEvent(Command.MAIL_SEND_DRAFT, builder)
        // The size is 13: subject "Hi" (2), summary "sum" (3) and body "<p>x</p>" (8).
        assertEquals(13L, builder.ffi_event.single().object_info.size_byte)
    }

    @Test
    fun aMismatchedBuilderOrAMissingStageSendsNothing() {
        val builder = MailGetThreadListRequest.Builder()
        VeldaTia.injectEvent(Command.MAIL_SEND_DRAFT, builder)
        // A thread-list builder paired with the send-draft command gets no event.
        assertTrue(builder.ffi_event.isEmpty())

        VeldaTia.reportResponse(MailSendDraftResponse(listOf(stage("start_req", 1), stage("end_handle", 5))))
        // Without a start_handle stage the response produces no event.
        assertTrue(sent("mail_send_draft").isEmpty())
    }
}
