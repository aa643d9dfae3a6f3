/*
 * Tests the poll rules of MeetingVoteModel and the two dialog view models that read the same
 * meeting's polls. Each test instance has its own meeting id, and poll() creates a three-option
 * poll as "host" and returns its id. Voting is checked against the option count, the pick limit,
 * one vote per user and the poll's state. The list view model is checked for its newest-first
 * paging.
 */
package vote

import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.UserVoteInfo
import com.ss.vc.core.inmeeting.module.vote.model.MeetingVoteModel
import com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog.UserVoteViewModel
import com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog.VoteListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules of a meeting's polls. */
class MeetingVoteModelTest {
    /**
     * The nanoTime suffix gives each test instance a meeting id that no other test uses.
     */
    private val model = MeetingVoteModel.of("rules-" + System.nanoTime())

    private fun poll(maxPick: Int = 1) = model.create("host", MeetingVoteInfo().apply {
        voteTopic = "Pick"
        options = listOf("A", "B", "C")
        maxPickNum = maxPick
    }).voteId!!

    @Test(expected = IllegalArgumentException::class)
    fun aPollNeedsTwoOptions() {
        model.create("host", MeetingVoteInfo().apply { options = listOf("A") })
    }

    @Test
    fun eachUserVotesOnceWithinThePollsLimits() {
        val id = poll(maxPick = 2)
        // With maxPick 2, a vote is refused when it is empty, has three picks, or names index 3
        // past the options. A user's second vote is refused too.
        assertFalse(model.vote(id, "u1", emptyList()))
        assertFalse(model.vote(id, "u1", listOf(0, 1, 2)))
        assertFalse(model.vote(id, "u1", listOf(3)))
        assertTrue(model.vote(id, "u1", listOf(0, 2)))
        assertFalse(model.vote(id, "u1", listOf(1)))
        // The duplicate pick counts once: u1's picks 0 and 2 give [1,0,1], and u2 adds one to
        // option 2, giving [1,0,2].
        assertTrue(model.vote(id, "u2", listOf(2, 2)))

        val stat = model.statistic(id, "u1")!!
        assertEquals(listOf(1, 0, 2), stat.optionCounts)
        assertEquals(UserVoteInfo.ChooseStatus.SUCCESS, stat.chooseStatus)
        // The voters of option 2 come back in the order they voted.
        assertEquals(listOf("u1", "u2"), model.voters(id, 2).map { it.userId })
    }

    @Test
    fun aClosedOrAnnouncedPollTakesNoVotes() {
        val closed = poll()
        model.close(closed)
        assertFalse(model.vote(closed, "u1", listOf(0)))
        val announced = poll()
        model.publish(announced)
        assertFalse(model.vote(announced, "u1", listOf(0)))
        // Only the published poll counts; closing a poll does not add to publishedCount.
        assertEquals(1, model.publishedCount)
        assertEquals(MeetingVoteInfo.VoteStatus.PUBLISH, model.statistic(announced, "u1")?.voteInfo?.voteStatus)
    }

    @Test
    fun backClosesAnOpenDialogOnly() {
        val vm = UserVoteViewModel(model.meetingId, "u1")
        // hideDialog reports whether it closed a dialog, so back is not consumed when nothing is
        // shown.
        assertFalse(vm.hideDialog())
        vm.show(poll())
        assertTrue(vm.hideDialog())
        assertFalse(vm.uiState.isShow)
    }

    @Test
    fun thePollListGrowsPageByPageNewestFirst() {
        // PAGE_SIZE + 2 polls make one full page plus two older ones.
        val ids = (1..VoteListViewModel.PAGE_SIZE + 2).map { poll() }
        val list = VoteListViewModel(model.meetingId, "host").apply { show() }
        val shown = list.uiState.voteList!!
        assertEquals(ids.reversed().take(VoteListViewModel.PAGE_SIZE), shown.map { it.voteInfo!!.voteId })

        // Loading more returns the two oldest polls and appends them to the same list instance
        // already shown. lastSeqId then moves to the oldest id.
        list.uiState.onLoadMore!!(list.uiState.lastSeqId)
        assertEquals(listOf(ids[1], ids[0]), list.uiState.voteMoreList!!.map { it.voteInfo!!.voteId })
        assertEquals(ids.reversed(), shown.map { it.voteInfo!!.voteId })
        assertEquals(ids[0], list.uiState.lastSeqId)

        // Loading past the end gives an empty page and leaves the shown list unchanged.
        list.uiState.onLoadMore!!(list.uiState.lastSeqId)
        assertTrue(list.uiState.voteMoreList!!.isEmpty() && shown.size == ids.size)
    }

    @Test
    fun aMeetingWithoutPollsListsNoneAndAsksNoMore() {
        val list = VoteListViewModel(model.meetingId, "host").apply { show() }
        // With no polls, lastSeqId is NO_POLL, and a load-more call from it still leaves the list
        // empty.
        assertEquals(VoteListViewModel.NO_POLL, list.uiState.lastSeqId)
        list.uiState.onLoadMore!!(list.uiState.lastSeqId)
        assertTrue(list.uiState.voteList!!.isEmpty())
    }
}
