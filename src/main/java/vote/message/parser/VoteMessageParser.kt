/*
 * Converts protobuf vote content and its entity into the app's VoteContent model.
 * convertVoteContent copies the poll fields and then picks one of two option builders. If a
 * VotedInfo entry is keyed by the poll uuid, options carry vote counts, voter lists and chosen
 * flags. Without one, each option has zero counts and can be voted on only while the poll is OPEN.
 * Voter names come from the first chat's chatter map, with the entity's chatter map as a name
 * fallback.
 */
package vote.message.parser

import app.report7.ModuleLogger
import com.bytedance.lark.pb.basic.v1.Chatter
import com.bytedance.lark.pb.basic.v1.Content
import com.bytedance.lark.pb.basic.v1.Entity
import com.bytedance.lark.pb.vote.v1.VoteContent
import com.bytedance.lark.pb.vote.v1.VotedIndexInfo
import com.bytedance.lark.pb.vote.v1.VotedInfo
import com.ss.android.lark.log.Log
import com.ss.android.lark.parser.internal.TagDataParser
import com.ss.android.lark.vote.message.content.VoteOption
import com.ss.android.lark.vote.message.content.VoteUser

object VoteMessageParser {

    fun convertVoteContent(entity: Entity?, content: Content?): com.ss.android.lark.vote.message.content.VoteContent? {
        // A missing entity, content or vote_content gives null instead of a partly filled model.
        if (entity == null || content == null) {
            return null
        }

        val voteContent = com.ss.android.lark.vote.message.content.VoteContent()
        val originalVoteContent = content.vote_content ?: return null
        val votedInfo = entity.voted_infos[originalVoteContent.uuid]
        // Only the first map value in iteration order is used, and with no chat entries every
        // voter lookup misses, so voter lists come back empty.
        val senderChatters =
                if (entity.chat_chatters.values.isNotEmpty()) entity.chat_chatters.values.toList()[0].chatters else emptyMap()

        voteContent.topic = originalVoteContent.topic
        voteContent.minPickNum = originalVoteContent.min_pick_num.toLong()
        voteContent.maxPickNum = originalVoteContent.max_pick_num.toLong()
        voteContent.status = originalVoteContent.status
        voteContent.initiator = originalVoteContent.initiator.toLong()
        voteContent.isRealName = originalVoteContent.is_public
        voteContent.uuid = originalVoteContent.uuid.toLong()
        voteContent.scopeId = originalVoteContent.scope_id
        voteContent.scopeType = originalVoteContent.scope_type
        voteContent.containerType = originalVoteContent.container_type
        val sb = StringBuilder()
        sb.append("initiator: ").append(voteContent.initiator).append(", uuid: ").append(voteContent.uuid).append(", has_voted_info: ").append(votedInfo != null)
        ModuleLogger.markLocation("modules/biz/im/vote/", "VoteLarkMessageParser", "41")
        Log.i("VoteLarkMessageParser", sb.toString())

        // The voted-info lookup decides which option builder runs and whether the expect and
        // actual vote counts are filled in.
        if (votedInfo != null) {
            voteContent.expectVoteNum = votedInfo.voter_number.toLong()
            voteContent.actualVoteNum = votedInfo.voted_number.toLong()
            voteContent.voteId = votedInfo.vote_id.toLong()
            voteContent.isVoted = votedInfo.is_voted
            voteContent.options = buildVotedOptions(
                votedInfo,
                isOpen(originalVoteContent),
                originalVoteContent.options,
                senderChatters,
                entity.chatters
            )
        } else {
            // Without voted info the uuid is also used as voteId, and the expect and actual counts
            // keep whatever the new VoteContent started with.
            voteContent.voteId = originalVoteContent.uuid.toLong()
            voteContent.isVoted = false
            voteContent.options = buildUnvotedOptions(
                isOpen(originalVoteContent),
                originalVoteContent.options
            )
        }

        val sb4 = StringBuilder()
        sb4.append("voteId: ").append(voteContent.voteId).append(", expectVoteNum: ").append(voteContent.expectVoteNum).append(", actualVoteNum: ").append(voteContent.actualVoteNum).append(", isVoted: ").append(voteContent.isVoted)
        ModuleLogger.markLocation("modules/biz/im/vote/", "VoteLarkMessageParser", "63")
        Log.i("VoteLarkMessageParser", sb4.toString())

        val initiatorChatter = senderChatters[originalVoteContent.initiator.toString()]

        return voteContent
    }

    private fun isOpen(content: VoteContent): Boolean {
        return content.status == com.bytedance.lark.pb.vote.v1.VoteStatus.OPEN
    }

    private fun buildVotedOptions(
            votedInfo: VotedInfo,
            isOpen: Boolean,
            options: List<com.bytedance.lark.pb.vote.v1.VoteOption>,
            senderChatters: Map<String, Chatter>,
            chatters: Map<String, Chatter>
    ): List<VoteOption> {
        val builtOptions = ArrayList<VoteOption>()

        // 排序
        val votedIndexes = votedInfo.voted_indexes
        val votedIndexInfo = votedInfo.voted_index_info
        // Option i is paired with the slot for index i. For example, infos with index 2 (count 3)
        // and index 0 (count 5) give the two-slot list [index 0, null], because index 2 falls
        // outside the slot range and is dropped.
        val sortedIndexInfo = sortIndexInfos(votedIndexInfo)
        val size = options.size

        // The sum is taken over the slotted list, so dropped infos are not counted, which gives
        // countSum 5 in the example above.
        val countSum = sumCounts(sortedIndexInfo)
        ModuleLogger.markLocation("modules/biz/im/vote/", "VoteLarkMessageParser", "92")
        Log.i("VoteLarkMessageParser", "option_size: $size")
        for (i in 0 until size) {
            // Options past the end of the slot list, or slots never filled, get a null info, which
            // gives id 0, count 0 and no voters.
            val indexInfo = sortedIndexInfo.getOrNull(i)
            // 选项Id
            val optionId = getIndex(indexInfo)
            // 选项内容
            val optionContent = getContent(options[i])
            val votedNum = getCount(indexInfo)
            // 选项已投票用户列表
            val votedUsers = buildVoteUsers(indexInfo?.users, senderChatters, chatters)
            // 该选项是否已投票
            val chosen = containsIndex(getIndex(indexInfo), votedIndexes)
            // 选项是否可以投票
            var canVote = true
            // Voting is locked on every option once the current user has voted or the poll is not
            // OPEN.
            if (votedInfo.is_voted || !isOpen) {
                canVote = false
            }

            builtOptions.add(
                VoteOption(optionId, optionContent, countSum, votedNum, votedUsers, chosen, canVote)
            )
        }
        return builtOptions
    }

    private fun buildUnvotedOptions(
            isOpen: Boolean,
            options: List<com.bytedance.lark.pb.vote.v1.VoteOption>
    ): List<VoteOption> {
        val builtOptions = ArrayList<VoteOption>()

        val size = options.size
        ModuleLogger.markLocation("modules/biz/im/vote/", "VoteLarkMessageParser", "122")
        Log.i("VoteLarkMessageParser", "option_size: $size")

        for (i in 0 until size) {
            // 选项Id
            val optionId = i.toLong()
            // 选项内容
            val optionContent = getContent(options[i])
            builtOptions.add(
                VoteOption(optionId, optionContent, 0, 0, ArrayList(), false, isOpen)
            )
        }
        return builtOptions
    }

    fun buildVoteUsers(
            indexes: List<Long>?,
            senderChatters: Map<String, Chatter>?,
            chatters: Map<String, Chatter>?
    ): ArrayList<VoteUser> {
        val users = ArrayList<VoteUser>()

        // A null id list goes straight to the outer elvis and returns an empty list.
        indexes?.forEach { index ->
            if (senderChatters == null) {
                // This returns from the whole function, not just this iteration, and gives back
                // the users added so far.
                return users
            }

            // Ids missing from the sender map are skipped. The entity's chatter map only supplies
            // a fallback name and never adds a user by itself.
            senderChatters[index.toString()]?.let { chatter ->
                val mChatter = chatters?.get(index.toString())
                // The name falls back from the chatter's name to its alias and then to the entity
                // chatter's name, which can still be null.
                val name =
                        if (chatter.name.isNullOrEmpty()) chatter.alias else chatter.name
                val displayName = if (name.isNullOrEmpty()) mChatter?.name else name
                users.add(
                    VoteUser(
                        index.toString(),
                        displayName,
                        chatter.avatar_key,
                        chatter.tenant_id,
                        TagDataParser.parseTagData(chatter.tag_info)
                    )
                )
            } ?: return@forEach
        } ?: return users
        return users
    }

    fun getContent(option: com.bytedance.lark.pb.vote.v1.VoteOption): String {
        return option.content
    }

    fun getIndex(option: VotedIndexInfo?): Long {
        return if (option != null) option.index.toLong() else 0
    }

    fun getCount(option: VotedIndexInfo?): Long {
        return if (option != null) option.count.toLong() else 0
    }

    fun sumCounts(options: List<VotedIndexInfo?>): Long {
        var count: Long = 0
        for (option in options) {
            count += getCount(option)
        }
        return count
    }

    /**
     * Linear search over the user's voted indexes.
     */
    fun containsIndex(index: Long, indexList: List<Long>): Boolean {
        return indexList.contains(index)
    }

    fun sortIndexInfos(votedIndexInfos: List<VotedIndexInfo>): List<VotedIndexInfo? > {
        // The slot count equals the number of infos, so only indexes in 0 until size are kept. A
        // later info with the same index overwrites the earlier one.
        val tempResult = arrayOfNulls<VotedIndexInfo>(votedIndexInfos.size)
        for (votedIndexInfo in votedIndexInfos) {
            val position = votedIndexInfo.index.toLong()
            if (position >= 0 && position < tempResult.size) {
                tempResult.set(position.toInt(), votedIndexInfo)
            }
        }
        return tempResult.toList()
    }

}
