package statistics.params

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChatStatisticsTest {

    private fun sent() = ShadowLog.getLogsForTag("Statistics").map { it.msg }

    @Test
    fun aVoteClickIsSentWithItsParameters() {
        ChatStatistics.sendVoteCardClick(VoteIdParam("v7").plus(ItemNumParam("3")).plus(AnonymousParam("true")))

        assertEquals(listOf("im_chat_vote_card_click {\"vote_id\":\"v7\",\"item_num\":\"3\",\"is_anonymous\":\"true\"}"), sent())
    }

    @Test
    fun aVoteCardViewIsNotSentAsAClick() {
        ChatStatistics.sendVoteCardView(VoteIdParam("v7"))

        assertEquals(listOf("im_chat_vote_card_view {\"vote_id\":\"v7\"}"), sent())
    }

    @Test
    fun aLaterParameterWithTheSameKeyWins() {
        ChatStatistics.sendPlusClick(VoteIdParam("v1").plus(VoteIdParam("v2")))

        assertEquals(listOf("im_chat_input_plus_click {\"vote_id\":\"v2\"}"), sent())
    }
}
