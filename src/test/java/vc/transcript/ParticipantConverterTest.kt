/*
 * Feeds hand-built transcript participant responses to ParticipantConverter and checks the meeting
 * id and the speakers it returns.
 */
package vc.transcript

import com.ss.android.lark.pb.videoconference.v1.ByteviewUser
import com.ss.android.lark.pb.videoconference.v1.GetTranscriptParticipantListResponse
import com.ss.android.lark.pb.videoconference.v1.PstnInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ParticipantConverterTest {
    // Job: the transcript's participants from the server become the program's speakers, in order: the
    // meeting user, or the phone line of one who dialled in.
    @Test
    fun participantsKeepTheirOrderWithUserAndPhoneLine() {
        val response = GetTranscriptParticipantListResponse().apply {
            meeting_id = "m1"
            // The first entry has only a user and the second only a phone line, so each converted
            // speaker should have exactly one side set.
            user_info_list = listOf(
                GetTranscriptParticipantListResponse.TranscriptUserInfo().apply {
                    user = ByteviewUser().apply { user_id = "u1"; device_id = "d1"; user_type = 1 }
                },
                GetTranscriptParticipantListResponse.TranscriptUserInfo().apply {
                    pstn_info = PstnInfo().apply { main_address = "+1 555 0100"; display_name = "Phone" }
                },
            )
        }

        val result = ParticipantConverter().convert(response)!!

        assertEquals("m1", result.meetingId)
        val users = result.users!!
        // Order is kept: index 0 is the user entry, and it has no phone info.
        assertEquals("u1", users[0].dravinixUser!!.userId)
        assertNull(users[0].pstnInfo)
        assertNull(users[1].dravinixUser)
        // The phone entry's main address comes through unchanged.
        assertEquals("+1 555 0100", users[1].pstnInfo!!.mainAddress)
    }

    // No answer gives no result, and an answer without a list keeps its users unset rather than empty.
    @Test
    fun missingAnswerOrListStaysNull() {
        assertNull(ParticipantConverter().convert(null))
        assertNull(ParticipantConverter().convert(GetTranscriptParticipantListResponse())!!.users)
    }
}
