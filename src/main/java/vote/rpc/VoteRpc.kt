/*
 * Sends vote requests through the SDK asynchronously and decodes their replies. Each public method
 * fills a request builder, then passes it to SdkSender.asynSendRequestNonWrap together with a
 * Command, the caller's callback and a private parser. That parser turns the reply bytes into the
 * type the callback expects.
 */
package vote.rpc

import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.vote.v1.CloseVoteRequest
import com.bytedance.lark.pb.vote.v1.CloseVoteResponse
import com.bytedance.lark.pb.vote.v1.GetVotedIndexInfoRequest
import com.bytedance.lark.pb.vote.v1.GetVotedIndexInfoResponse
import com.bytedance.lark.pb.vote.v1.Paginate
import com.bytedance.lark.pb.vote.v1.PaginateIndex
import com.bytedance.lark.pb.vote.v1.RetransmitVoteRequest
import com.bytedance.lark.pb.vote.v1.RetransmitVoteResponse
import com.bytedance.lark.pb.vote.v1.VoteRequest
import com.bytedance.lark.pb.vote.v1.VoteResponse
import com.bytedance.lark.pb.vote.v1.VoteScopeType
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.sdk.SdkSender
import votemodel.VotedIndexInfoResult

object VoteRpc {

    /**
     * Asks for one page of voted-index info, with a page size of 10 starting at paginateOffset,
     * for a single chat.
     */
    fun getVotedIndexInfo(
        chatId: Long?,
        paginateOffset: Long?,
        voteId: Long?,
        voterId: String,
        getDataCallback: IGetDataCallback<VotedIndexInfoResult>
    ) {
        val indexes = ArrayList<PaginateIndex>()
        val indexItem = PaginateIndex.Builder()
            .chatId(chatId)
            .paginate(
                Paginate.Builder()
                    .offset(paginateOffset)
                    .count(10)
                    .build()
            )
            .build()
        indexes.add(indexItem)
        val requestBuilder = GetVotedIndexInfoRequest.Builder()
            .apply {
                voteId(voteId)
                paginateIndexes(indexes)
                // voterId is sent as the scope id under IM_CHAT scope; the request has no separate
                // voter field.
                scopeType = VoteScopeType.IM_CHAT
                scopeId = voterId
            }
        // The builder itself is passed rather than a built request; VotedIndexInfoParser decodes
        // the reply.
        SdkSender.asynSendRequestNonWrap(Command.GET_VOTED_INDEX_INFO, requestBuilder, getDataCallback, VotedIndexInfoParser)
    }

    /**
     * Submits the chosen option indexes for voteId within the IM_CHAT scope identified by scopeId.
     */
    fun vote(
        selectedIndexes: List<Long>,
        voteId: Long,
        scopeId: String,
        getDataCallback: IGetDataCallback<VoteResponse>
    ) {
        val request = VoteRequest.Builder().apply {
            this.voteId = voteId
            this.indexes = selectedIndexes
            scopeType = VoteScopeType.IM_CHAT
            this.scopeId = scopeId
        }
        SdkSender.asynSendRequestNonWrap(Command.VOTE, request, getDataCallback, VoteParser)
    }

    /**
     * Only the vote id is sent; the decoded CloseVoteResponse goes to the callback.
     */
    fun closeVote(voteId: Long, getDataCallback: IGetDataCallback<CloseVoteResponse>) {
        val requestBuilder = CloseVoteRequest.Builder().apply {
            this.voteId = voteId
        }
        SdkSender.asynSendRequestNonWrap(Command.CLOSE_VOTE, requestBuilder, getDataCallback, CloseVoteParser)
    }

    /**
     * Follows the same pattern as closeVote, using the retransmit command and parser.
     */
    fun retransmitVote(voteId: Long, getDataCallback: IGetDataCallback<RetransmitVoteResponse>) {
        val requestBuilder = RetransmitVoteRequest.Builder().apply {
            this.voteId = voteId
        }
        SdkSender.asynSendRequestNonWrap(Command.RETRANSMIT_VOTE, requestBuilder, getDataCallback, RetransmitVoteParser)
    }

    /**
     * Each parser decodes the whole byte array with the response type's ADAPTER; decode errors are
     * not caught here.
     */
    private object VoteParser : SdkSender.IParser<VoteResponse> {
        override fun parse(bytes: ByteArray): VoteResponse {
            return VoteResponse.ADAPTER.decode(bytes)
        }
    }

    private object CloseVoteParser : SdkSender.IParser<CloseVoteResponse> {
        override fun parse(bytes: ByteArray): CloseVoteResponse {
            return CloseVoteResponse.ADAPTER.decode(bytes)
        }
    }

    private object RetransmitVoteParser : SdkSender.IParser<RetransmitVoteResponse> {
        override fun parse(bytes: ByteArray): RetransmitVoteResponse {
            return RetransmitVoteResponse.ADAPTER.decode(bytes)
        }
    }

    private object VotedIndexInfoParser : SdkSender.IParser<VotedIndexInfoResult> {
        /**
         * Returns null when the response has no entity; otherwise it combines the version and
         * entity with only the first voted-index info.
         */
        override fun parse(bytes: ByteArray): VotedIndexInfoResult? {
            val resp = GetVotedIndexInfoResponse.ADAPTER.decode(bytes)
            val entity = resp.entity

            if (entity != null) {
                // The !! and [0] throw if voted_index_infos is null or empty while an entity is
                // present.
                return VotedIndexInfoResult(resp.version, entity, resp.voted_index_infos!![0])
            }

            return null
        }
    }
}
