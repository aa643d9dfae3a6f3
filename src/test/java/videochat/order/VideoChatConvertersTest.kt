/*
 * Checks two converters from protobuf answers to entities. The display order converter turns the
 * host's order into a list of users, keeps each user once in first-seen order, drops entries with
 * no user id, and turns a missing answer into an empty order with the UNKNOWN action. The phone
 * quota mapper copies its three fields and gives null when there is no answer.
 */
package videochat.order

import com.ss.android.lark.pb.videochat.CheckEnterprisePhoneQuotaResponse
import com.ss.android.lark.pb.videoconference.v1.ByteviewUser
import com.ss.android.lark.pb.videoconference.v1.VideoChatDisplayOrderInfo
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.customgridorder.VideoChatOrderAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import videochat.phonequota.PhoneQuotaMapper

class VideoChatConvertersTest {
    /**
     * Builds a protobuf user with the given ids and user_type 1, which the converter turns into
     * the participant type the expected users carry.
     */
    private fun user(id: String?, device: String) = ByteviewUser().apply {
        user_id = id
        device_id = device
        user_type = 1
    }

    @Test
    fun theHostsOrderKeepsEachUserOnceInOrderAndDropsThoseWithoutId() {
        val pb = VideoChatDisplayOrderInfo().apply {
            action = VideoChatDisplayOrderInfo.Action.HOST_SYNC
            // The input is u2, a null id, u1 and u2 again, so the expected order is u2 then u1:
            // the null entry is dropped and the second u2 is skipped.
            order_list = listOf(user("u2", "d2"), user(null, "d0"), user("u1", "d1"), user("u2", "d2"))
            version_id = 7L
            has_more = false
        }
        val entity = VideoChatDisplayOrderConverter().convert(pb)
        assertEquals(VideoChatOrderAction.HOST_SYNC, entity.action)
        assertEquals(
            listOf(DravinixUser("u2", "d2", ParticipantType.LARK_USER), DravinixUser("u1", "d1", ParticipantType.LARK_USER)),
            entity.orderList,
        )
        assertEquals(7L, entity.versionId)
        assertEquals(false, entity.hasMore)
        // indexBegin is never set on the protobuf, so it comes through as null.
        assertNull(entity.indexBegin)
    }

    @Test
    fun noOrderGivesAnEmptyUnknownOne() {
        val entity = VideoChatDisplayOrderConverter().convert(null)
        assertEquals(VideoChatOrderAction.UNKNOWN, entity.action)
        assertTrue(entity.orderList.isEmpty())
    }

    @Test
    fun thePhoneQuotaAnswerBecomesItsEntity() {
        val mapper = PhoneQuotaMapper()
        assertNull(mapper.convert(null))
        val entity = mapper.convert(CheckEnterprisePhoneQuotaResponse().apply {
            mdate = "2026-12"
            mavailable_enterprise_phone_amount = 120L
            mdepartment_name = "Sales"
        })!!
        assertEquals("2026-12", entity.date)
        assertEquals(120L, entity.availableEnterprisePhoneAmount)
        assertEquals("Sales", entity.departmentName)
    }
}
