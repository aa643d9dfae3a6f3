/*
 * A mutable holder whose fields are set one by one after construction. It defaults to zero, null,
 * false or an empty option list, and nothing here checks that pick limits or vote counts agree.
 */
package com.ss.android.lark.vote.message.content

import com.bytedance.lark.pb.vote.v1.VoteScopeType
import com.bytedance.lark.pb.vote.v1.VoteStatus
import com.ss.android.lark.chat.export.entity.message.Content

/** A poll message as the messenger shows it. */
class VoteContent : Content() {
    var topic: String? = null
    var minPickNum: Long = 0
    var maxPickNum: Long = 0
    var status: VoteStatus? = null
    var initiator: Long = 0
    /** True when who voted for what is shown. */
    var isRealName: Boolean = false
    var uuid: Long = 0
    var scopeId: String? = null
    var scopeType: VoteScopeType? = null
    var containerType: Int? = null
    var expectVoteNum: Long = 0
    var actualVoteNum: Long = 0
    var voteId: Long = 0
    var isVoted: Boolean = false
    var options: List<VoteOption> = emptyList()
}
