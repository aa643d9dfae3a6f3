/*
 * Builds a card-info response holding one meeting card, converts it with
 * VideoChatCardInfoConverter, and checks the card's meeting, its people and whether it counts as
 * external. A helper varies the tenant list, which decides the external flag; other tests drop the
 * host type or send an empty or null response.
 */
package vc.cardinfo.convert

import com.ss.android.lark.pb.entities.VideoChatContent
import com.ss.android.lark.pb.videochat.PullVCCardInfoResponse
import com.ss.android.vc.entity.PSTNInfo
import com.ss.android.vc.entity.Participant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import vc.cardinfo.convert.VideoChatCardInfoConverter

/** A meeting card's refresh from the server: the card's meeting, its people, and whether it is external. */
class CardInfoConverterTest {
    /**
     * Every helper person is a PSTN-bound participant on the call, so the bind type and status
     * checks apply to each.
     */
    private fun person(id: String, tenant: String) = VideoChatContent.Participant().apply {
        muser_id = id
        mtenant_id = tenant
        mbind_type = VideoChatContent.BindType.PSTN
        mstatus = VideoChatContent.ParticipantStatus.ON_THE_CALL
    }

    /**
     * The tenant list passed in is the only thing that differs between calls, so changes in
     * isExternal come from it alone.
     */
    private fun response(tenants: List<Long>?) = PullVCCardInfoResponse().apply {
        mis_more = false
        mvideo_chat_content = VideoChatContent().apply {
            mtype = VideoChatContent.Type.MEETING_CARD
            mmeeting_card = VideoChatContent.MeetingCard().apply {
                mmeeting_id = "m1"
                mtopic = "Review"
                mhost_type = VideoChatContent.ParticipantType.LARK_USER
                mis_locked = true
                // The null between the two people is skipped, as the id list check below shows.
                mparticipants = listOf(person("a", "t1"), null, person("b", "t2"))
                mall_participant_tenant = tenants
            }
        }
    }

    @Test
    fun aCardKeepsItsMeetingAndPeopleAndIsExternalByItsTenants() {
        // With no tenant list the card is treated as external.
        val entity = VideoChatCardInfoConverter().convert(response(null))!!

        val card = entity.content.mireTor
        // A MEETING_CARD content type comes out as type 1.
        assertEquals(1, entity.content.type)
        assertEquals("Review", card.topic)
        assertTrue(card.isLocked)
        assertEquals(listOf("a", "b"), card.participants.map { it.id })
        assertEquals(PSTNInfo.BindType.PSTN, card.participants[0].bindType)
        assertEquals(Participant.Status.ON_THE_CALL, card.participants[0].status)
        assertTrue(card.isExternal)

        // Two entries of the same tenant id make the card internal.
        assertFalse(VideoChatCardInfoConverter().convert(response(listOf(7L, 7L)))!!.content.mireTor.isExternal)
    }

    @Test
    fun aCardWithoutAHostTypeIsStillConverted() {
        // A missing host type must not stop the conversion; the topic still comes through.
        val response = response(null).apply { mvideo_chat_content.mmeeting_card.mhost_type = null }
        assertEquals("Review", VideoChatCardInfoConverter().convert(response)!!.content.mireTor.topic)
    }

    @Test
    fun anEmptyResponseGivesAnEmptyContentAndNoneGivesNull() {
        // A response with no content still gives an entity, but its card is null; only a null
        // response gives null.
        val entity = VideoChatCardInfoConverter().convert(PullVCCardInfoResponse())!!
        assertNull(entity.content.mireTor)
        assertNull(VideoChatCardInfoConverter().convert(null))
    }
}
