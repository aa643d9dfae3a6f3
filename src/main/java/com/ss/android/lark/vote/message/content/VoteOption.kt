package com.ss.android.lark.vote.message.content

/** One option of a poll with its votes: how many chose it of all votes, who, and the user's part. */
data class VoteOption(
    val optionId: Long,
    val content: String,
    val countSum: Long,
    val votedNum: Long,
    val users: ArrayList<VoteUser>,
    val chosen: Boolean,
    val canVote: Boolean,
)
