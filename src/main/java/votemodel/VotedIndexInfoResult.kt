package votemodel

import com.bytedance.lark.pb.basic.v1.Entity
import com.bytedance.lark.pb.vote.v1.VotedIndexInfo

/**
 * One page of a poll's voters, as the server answers it: the version of the voting state, the
 * entity with the polls' voting state, and the voters of the paginate index that was asked for.
 */
data class VotedIndexInfoResult(
    val version: Long?,
    val entity: Entity,
    val votedIndexInfo: VotedIndexInfo
)
