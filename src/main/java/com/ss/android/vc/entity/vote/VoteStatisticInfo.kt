/*
 * Pairs a poll with its counts and the user's choices: optionCounts follows voteInfo's options by
 * position, and chosenIndexes point into that list, so 0 and 2 mean the first and third options.
 */
package com.ss.android.vc.entity.vote

/** A poll with the current user's choice and what kind of notice brought it. */
class VoteStatisticInfo {
    var voteInfo: MeetingVoteInfo? = null
    var chooseStatus: UserVoteInfo.ChooseStatus = UserVoteInfo.ChooseStatus.UNKNOWN_CHOOSE
    var dataSubType: VoteDataType? = null
    /** How many chose each option, in the options' order. */
    var optionCounts: List<Int> = emptyList()
    /** The options the current user chose. */
    var chosenIndexes: List<Int> = emptyList()

    enum class VoteDataType { MEETING_VOTE_JOIN_NOTICE, MEETING_VOTE_PARTICIPATE }
}
