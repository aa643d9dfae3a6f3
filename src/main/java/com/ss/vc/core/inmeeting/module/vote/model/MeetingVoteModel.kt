/*
 * One model per meeting id from the companion's synchronized map, holding polls in creation order
 * and, per poll, each voter's chosen indexes. create numbers polls "1", "2", "3" and opens them;
 * vote records a voter once; close and publish change status; statistic and statistics compute
 * counts from the votes on each read. Instance methods take no lock, and nothing removes a model
 * from the companion map.
 */
package com.ss.vc.core.inmeeting.module.vote.model

import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.UserVoteInfo
import com.ss.android.vc.entity.vote.VoteStatisticInfo
import vote.model.ChatterItem

/**
 * The polls of one meeting as this client holds them: each poll with its options, who chose what,
 * and the roles of the meeting's users. The poll dialogs' view models read and change it.
 */
class MeetingVoteModel private constructor(val meetingId: String) {
    private val polls = LinkedHashMap<String, MeetingVoteInfo>()
    /** Per poll: each voter's id and the option indexes the voter chose. */
    private val votes = HashMap<String, LinkedHashMap<String, List<Int>>>()
    private val names = HashMap<String, String>()
    /** Per poll and user: the statistic handed out, refreshed in place so its holders see the news. */
    private val statistics = HashMap<Pair<String, String>, VoteStatisticInfo>()
    private val hosts = HashSet<String>()
    private val coHosts = HashSet<String>()
    /**
     * Counts per model, so polls of different meetings may share ids; statistics parses the ids
     * back to ints to order them.
     */
    private var lastId = 0

    /** Opens the new-poll dialog; set by the meeting screen that shows it. */
    var onOpenCreate: (() -> Unit)? = null

    /** Opens the detail of a poll, given its id; set by the meeting screen that shows it. */
    var onOpenDetail: ((String) -> Unit)? = null

    fun setUserName(userId: String, name: String) {
        names[userId] = name
    }

    fun setHost(userId: String) {
        hosts.add(userId)
    }

    fun setCoHost(userId: String) {
        coHosts.add(userId)
    }

    fun isHost(userId: String): Boolean = userId in hosts

    fun isCoHost(userId: String): Boolean = userId in coHosts

    /** Starts the poll [info] of [ownerId]: it gets an id and is open for votes. */
    fun create(ownerId: String, info: MeetingVoteInfo): MeetingVoteInfo {
        // Throws IllegalArgumentException before any change, so a refused poll takes no id.
        require(info.options.size >= 2) { "a poll needs two options or more" }
        lastId++
        info.voteId = lastId.toString()
        info.voteOwnerId = ownerId
        info.voteStatus = MeetingVoteInfo.VoteStatus.OPEN
        if (info.setting == null) info.setting = MeetingVoteInfo.VoteSetting()
        // E.g. with three options a pick count of 0 becomes 1 and 5 becomes 3.
        info.maxPickNum = info.maxPickNum.coerceIn(1, info.options.size)
        // info itself is kept and returned, so later changes the caller makes to it show in the
        // model.
        polls[info.voteId!!] = info
        votes[info.voteId!!] = LinkedHashMap()
        return info
    }

    /**
     * [userId] chooses the options at [indexes] of the poll. Refused (false) when the poll is not
     * open, the user voted already, or the choice is empty, out of range or over the poll's most.
     */
    fun vote(voteId: String, userId: String, indexes: List<Int>): Boolean {
        val poll = polls[voteId] ?: return false
        val voters = votes.getValue(voteId)
        // Duplicates collapse first: e.g. [1, 1] counts as the single choice 1.
        val choice = indexes.distinct()
        // A second vote is refused rather than replacing the first.
        if (poll.voteStatus != MeetingVoteInfo.VoteStatus.OPEN || userId in voters) return false
        if (choice.isEmpty() || choice.size > poll.maxPickNum || choice.any { it !in poll.options.indices }) return false
        voters[userId] = choice
        return true
    }

    /** Ends the poll's voting. */
    fun close(voteId: String) {
        // Only an open poll closes; a published poll stays published.
        polls[voteId]?.takeIf { it.voteStatus == MeetingVoteInfo.VoteStatus.OPEN }?.voteStatus =
            MeetingVoteInfo.VoteStatus.CLOSE
    }

    /** Announces the poll's results to the meeting; an open poll closes first. */
    fun publish(voteId: String) {
        val poll = polls[voteId] ?: return
        // Open or closed, the status moves straight to published; voting then stops, as vote
        // accepts only open polls.
        poll.voteStatus = MeetingVoteInfo.VoteStatus.PUBLISH
        poll.setting?.voteStatPublish = true
    }

    /** How many polls are announcing their results. */
    val publishedCount: Int
        get() = polls.values.count { it.voteStatus == MeetingVoteInfo.VoteStatus.PUBLISH }

    /** The poll with its counts and [userId]'s choice; null for a poll the meeting doesn't have. */
    fun statistic(voteId: String, userId: String): VoteStatisticInfo? {
        val poll = polls[voteId] ?: return null
        val voters = votes.getValue(voteId)
        return statistics.getOrPut(voteId to userId) { VoteStatisticInfo() }.apply {
            voteInfo = poll
            // E.g. votes {a: [0], b: [0, 2]} on three options give counts [2, 0, 1].
            optionCounts = poll.options.indices.map { i -> voters.values.count { i in it } }
            chosenIndexes = voters[userId] ?: emptyList()
            // A user who has not voted gets an empty choice and UNKNOWN_CHOOSE.
            chooseStatus = if (userId in voters) UserVoteInfo.ChooseStatus.SUCCESS else UserVoteInfo.ChooseStatus.UNKNOWN_CHOOSE
            dataSubType = if (poll.voteStatus == MeetingVoteInfo.VoteStatus.PUBLISH) {
                VoteStatisticInfo.VoteDataType.MEETING_VOTE_JOIN_NOTICE
            } else {
                VoteStatisticInfo.VoteDataType.MEETING_VOTE_PARTICIPATE
            }
        }
    }

    /**
     * A page of the meeting's polls as [userId] sees them, newest first: at most [count] polls started
     * before the poll [afterSeqId] (a poll's id is its seq id), from the newest when it is null.
     */
    fun statistics(userId: String, afterSeqId: String?, count: Int): List<VoteStatisticInfo> {
        // A null or non-numeric afterSeqId starts from the newest; e.g. polls 1 to 5 with "4" and
        // count 2 give polls 3 then 2.
        val after = afterSeqId?.toIntOrNull() ?: Int.MAX_VALUE
        return polls.keys.map { it.toInt() }.filter { it < after }.sortedDescending().take(count)
            .mapNotNull { statistic(it.toString(), userId) }
    }

    /** Those who chose the option at [index] of the poll, in the order they voted. */
    fun voters(voteId: String, index: Int): List<ChatterItem> =
        votes[voteId].orEmpty().filterValues { index in it }.keys.map { ChatterItem(it, names[it] ?: it) }

    companion object {
        /**
         * Locked in of, so two threads asking for one meeting get the same model.
         */
        private val models = HashMap<String, MeetingVoteModel>()

        /** The polls of the meeting [meetingId], one model a meeting. */
        @JvmStatic
        fun of(meetingId: String): MeetingVoteModel = synchronized(models) {
            models.getOrPut(meetingId) { MeetingVoteModel(meetingId) }
        }
    }
}
