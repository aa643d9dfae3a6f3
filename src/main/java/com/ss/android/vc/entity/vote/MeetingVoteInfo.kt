/*
 * Holds a poll as mutable properties: the ids, topic, status and settings start null, options
 * start empty, and maxPickNum starts at 1, so a new poll allows a single choice.
 */
package com.ss.android.vc.entity.vote

/** A poll of a meeting: its topic, owner, state and settings. */
class MeetingVoteInfo {
    var voteId: String? = null
    var voteTopic: String? = null
    var voteOwnerId: String? = null
    var voteStatus: VoteStatus? = null
    var setting: VoteSetting? = null
    /** The options' texts, in order. */
    var options: List<String> = emptyList()
    /** How many options a voter may choose at most. */
    var maxPickNum: Int = 1

    enum class VoteStatus { CREATE, OPEN, CLOSE, PUBLISH }

    /** Who may take part and who may see the published statistics. */
    class VoteSetting {
        /**
         * Every permission starts false, so a new setting allows nothing until it is changed.
         */
        var allowAttendeeJoin: Boolean = false
        var voteStatPublish: Boolean = false
        var allowAttendeeViewPublishResult: Boolean = false
        /** The poll's owner takes no part in it: the owner's list shows it without a voting status. */
        var ownerNotJoin: Boolean = false
    }
}
