/*
 * Tests VoteMessageHandler, which turns a vote protobuf into the chat's VoteContent. poll() builds
 * a three-option poll with id 42 in chat1, and chatChatters gives that chat two members. The
 * handler looks up the poll's VotedInfo in the entity by content id. Counts, chosen options,
 * option ids and voters are then merged onto the options, and each voter id is resolved to a
 * VoteUser.
 */
package vote.message.parser

import com.bytedance.lark.pb.basic.v1.Chatter
import com.bytedance.lark.pb.basic.v1.Content
import com.bytedance.lark.pb.basic.v1.Entity
import com.bytedance.lark.pb.vote.v1.VoteContent
import com.bytedance.lark.pb.vote.v1.VoteOption
import com.bytedance.lark.pb.vote.v1.VoteScopeType
import com.bytedance.lark.pb.vote.v1.VoteStatus
import com.bytedance.lark.pb.vote.v1.VotedIndexInfo
import com.bytedance.lark.pb.vote.v1.VotedInfo
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.export.entity.message.MessageType
import com.ss.android.lark.vote.message.content.VoteUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VoteMessageHandlerTest {

    private val options = listOf(VoteOption("Tea"), VoteOption("Coffee"), VoteOption("Water"))

    private fun poll(status: VoteStatus) =
        VoteContent(42L, "Drinks?", 1, 2, status, 7L, true, "chat1", VoteScopeType.IM_CHAT, 0, options)

    /**
     * Ann's tag list holds a blank tag that the parsed user drops. Member 12 has no name and no
     * tags, so the name comes from the entity's own chatter and the tags become an empty list.
     */
    private val chatChatters = mapOf("chat1" to Entity.ChatChatters(mapOf(
        "11" to Chatter("", "Ann A.", "a1", "t1", listOf("admin", " ")),
        "12" to Chatter("", "", "a2", "t1", null),
    )))

    @Test
    fun theRegisteredTranslatorParsesAVotedPollWithItsOptionsAndVoters() {
        // The factory registers exactly one translator, and it is this handler.
        val handler = VoteMessageHandlerFactory().create(Unit).single() as VoteMessageHandler
        assertEquals(MessageType.VOTE, handler.getMessageType())
        assertEquals("[Poll]", handler.getDisplayText(RuntimeEnvironment.getApplication(), com.ss.android.lark.vote.message.content.VoteContent()))

        // Index infos arrive out of order and one of them points past the options.
        val voted = VotedInfo(9L, 5, 3, true, listOf(1L), listOf(
            VotedIndexInfo(1, 2, listOf(11L, 12L)), VotedIndexInfo(0, 1, listOf(13L)), VotedIndexInfo(5, 4, null)))
        // VotedInfo is keyed by the content's poll id, 42.
        val entity = Entity(mapOf("12" to Chatter("Bo", null, null, "t1", null)), chatChatters, mapOf(42L to voted))

        val content = handler.parseContent(entity, Message(), Content(poll(VoteStatus.OPEN)))!!
        // The vote id and expected count come from VotedInfo (9 and 5), not from the poll
        // content's own id 42.
        assertEquals(9L, content.voteId)
        assertEquals(5L, content.expectVoteNum)
        assertTrue(content.isVoted)
        assertEquals(listOf("Tea", "Coffee", "Water"), content.options.map { it.content })
        // Index info 1 lands on option 1 and 0 on option 0, while index 5 is dropped. Option 2
        // gets no info and defaults to id 0 and count 0. Every option carries the total of 3.
        assertEquals(listOf(0L, 1L, 0L), content.options.map { it.optionId })
        assertEquals(listOf(1L, 2L, 0L), content.options.map { it.votedNum })
        assertEquals(listOf(3L, 3L, 3L), content.options.map { it.countSum })
        // Only option 1 is chosen, from the chosen list [1]. Because the user has voted, no option
        // takes a vote, although the poll is open.
        assertEquals(listOf(false, true, false), content.options.map { it.chosen })
        assertTrue(content.options.none { it.canVote })
        // Alias stands in for an empty name, then the entity's own chatter; an unknown voter
        // is left out.
        assertEquals(listOf(VoteUser("11", "Ann A.", "a1", "t1", listOf("admin")), VoteUser("12", "Bo", "a2", "t1", emptyList())),
            content.options[1].users)
        // Option 0's only voter, 13, is in neither chatter map, so its list is empty.
        assertEquals(emptyList<VoteUser>(), content.options[0].users)
    }

    @Test
    fun theVotersAfterAnUnknownOneAreStillListed() {
        val voted = VotedInfo(9L, 5, 2, false, emptyList(), listOf(VotedIndexInfo(0, 2, listOf(13L, 11L))))
        val content = VoteMessageHandler().parseContent(Entity(null, chatChatters, mapOf(42L to voted)), Message(), Content(poll(VoteStatus.OPEN)))!!
        // Voter 13 is unknown, but the lookup goes on and still lists 11.
        assertEquals(listOf("11"), content.options[0].users.map { it.id })
    }

    @Test
    fun aPollWithoutVotingStateTakesVotesOnlyWhileOpen() {
        val handler = VoteMessageHandler()
        val entity = Entity(null, chatChatters, null)
        // Without VotedInfo the content keeps its own id 42, option ids are the indices 0 to 2,
        // and every count is zero.
        val open = handler.parseContent(entity, Message(), Content(poll(VoteStatus.OPEN)))!!
        assertEquals(42L, open.voteId)
        assertFalse(open.isVoted)
        assertEquals(listOf(0L, 1L, 2L), open.options.map { it.optionId })
        assertTrue(open.options.all { it.canVote && it.votedNum == 0L })

        // A closed poll offers no vote; the translated path with a null translation parses the
        // same way.
        val closed = handler.parseTranslatedContent(entity, Message(), Content(poll(VoteStatus.CLOSE)), null)!!
        assertTrue(closed.options.none { it.canVote })

        // Content without a poll, or a parse without an entity, gives null.
        assertNull(handler.parseContent(entity, Message(), Content(null)))
        assertNull(VoteContentParser().parse(null, Content(poll(VoteStatus.OPEN))))
    }
}
