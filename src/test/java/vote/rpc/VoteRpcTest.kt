/*
 * Tests VoteRpc's requests and its answer parser without a server behind SdkSender. Because no
 * server is present, each request fails, and the error names the command that was sent. parser()
 * gets a nested parser object of VoteRpc by reflection through the static INSTANCE field that a
 * Kotlin object has. It then feeds that parser encoded GetVotedIndexInfoResponse bytes.
 */
package vote.rpc

import com.bytedance.lark.pb.basic.v1.Entity
import com.bytedance.lark.pb.vote.v1.GetVotedIndexInfoResponse
import com.bytedance.lark.pb.vote.v1.VoteResponse
import com.bytedance.lark.pb.vote.v1.VotedIndexInfo
import com.bytedance.lark.pb.vote.v1.VotedInfo
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.sdk.SdkSender
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import votemodel.VotedIndexInfoResult

class VoteRpcTest {

    /**
     * Recorder keeps only the last error and ignores successful results.
     */
    private class Recorder<T> : IGetDataCallback<T> {
        var error: ErrorResult? = null

        override fun onError(err: ErrorResult) {
            error = err
        }

        override fun onSuccess(data: T) {
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> parser(name: String): SdkSender.IParser<T> =
        Class.forName("vote.rpc.VoteRpc$$name").getField("INSTANCE").get(null) as SdkSender.IParser<T>

    @Test
    fun votingGoesThroughTheSdkSender() {
        val voted = Recorder<VoteResponse>()
        VoteRpc.vote(listOf(0L, 2L), 7L, "chat", voted)
        val page = Recorder<VotedIndexInfoResult>()
        VoteRpc.getVotedIndexInfo(1L, 0L, 7L, "chat", page)

        // The error status is STATUS_NO_SERVER and the debug message ends with the command name.
        val voteError = voted.error as SdkSender.SdkError
        assertEquals(SdkSender.STATUS_NO_SERVER, voteError.status)
        assertTrue(voteError.debugMsg.endsWith("VOTE"))
        assertTrue((page.error as SdkSender.SdkError).debugMsg.endsWith("GET_VOTED_INDEX_INFO"))
    }

    @Test
    fun votedIndexInfoAnswerGivesItsFirstEntryWithTheEntity() {
        // The answer's entity carries the poll's VotedInfo, and its list holds two index infos.
        val votedInfo = VotedInfo(7L, 3, 2, true, listOf(1L), listOf(VotedIndexInfo(1, 2, listOf(5L, 6L))))
        val answer = GetVotedIndexInfoResponse(
            Entity(null, null, mapOf(7L to votedInfo)),
            listOf(VotedIndexInfo(1, 2, listOf(5L, 6L)), VotedIndexInfo(2, 0, null)),
            42L,
            ByteString.EMPTY
        )

        val result = parser<VotedIndexInfoResult?>("VotedIndexInfoParser")
            .parse(GetVotedIndexInfoResponse.ADAPTER.encode(answer))!!

        // The result takes the response version and only the first index info; the entity passes
        // through with its voted infos intact.
        assertEquals(42L, result.version)
        assertEquals(listOf(5L, 6L), result.votedIndexInfo.users)
        assertEquals(2, result.entity.voted_infos[7L]!!.voted_number)
        assertEquals(listOf(5L, 6L), result.entity.voted_infos[7L]!!.voted_index_info[0].users)
    }

    @Test
    fun votedIndexInfoAnswerWithoutEntityGivesNothing() {
        val answer = GetVotedIndexInfoResponse(null, listOf(VotedIndexInfo(1, 1, listOf(5L))), 1L, ByteString.EMPTY)

        // Without an entity, the parser returns null even though index info is present.
        assertNull(parser<VotedIndexInfoResult?>("VotedIndexInfoParser").parse(GetVotedIndexInfoResponse.ADAPTER.encode(answer)))
    }
}
