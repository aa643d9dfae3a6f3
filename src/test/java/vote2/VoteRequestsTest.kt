/*
 * Tests that the vote requests read their Params2 once, at construction, and name their command.
 */
package vote2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class VoteRequestsTest {

    @Test
    fun requestsCopyTheirParamsOnceAndNameTheirCommand() {
        var meeting = "m1"
        val params = object : ParticipateVoteRequest2.Params2 {
            override fun getMeetingId() = meeting
            override fun getUserId() = "u1"
            override fun getSelectedUserIds() = arrayListOf("u2", "u3")
        }
        val request = ParticipateVoteRequest2(params)
        // Changing the source after construction does not change meetingId2, so the value was
        // copied when the request was built.
        meeting = "m2"
        assertEquals("m1", request.meetingId2)
        assertEquals(listOf("u2", "u3"), request.selectedUserIds)
        assertEquals("VC.ParticipateVote", request.getTaskSource().name)
        // The two request types use different task sources.
        assertNotEquals(request.getTaskSource(), ClearUserVoteRequest2.KEY)

        val pull = PullVoteStatisticListRequest2(object : PullVoteStatisticListRequest2.Params2 {
            override fun getMeetingId() = "m1"
            override fun getUserId(): String? = null
        })
        // A null user id becomes an empty string.
        assertEquals("", pull.userId)
    }
}
