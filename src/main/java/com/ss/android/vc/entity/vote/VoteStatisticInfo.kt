package com.ss.android.vc.entity.vote

/** A poll with the current user's choice and what kind of notice brought it. */
class VoteStatisticInfo {
    var voteInfo: MeetingVoteInfo? = null
    var chooseStatus: UserVoteInfo.ChooseStatus = UserVoteInfo.ChooseStatus.UNKNOWN_CHOOSE
    var dataSubType: VoteDataType? = null

    enum class VoteDataType { MEETING_VOTE_JOIN_NOTICE, MEETING_VOTE_PARTICIPATE }
}
