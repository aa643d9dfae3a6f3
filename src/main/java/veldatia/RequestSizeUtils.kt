/*
 * Estimates how large a request is by adding up the character lengths of a few text fields read
 * from each request builder, counting any null field, list or draft as zero. VeldaTia calls one of
 * these per command and stores the result as the "req_size" entry of the start event. Lengths are
 * String.length values, so they count UTF-16 characters rather than encoded bytes, and each sum is
 * done in Int before being widened to Long.
 */
package veldatia

import com.bytedance.lark.pb.email.client.v1.MailGetMessageFullBodyRequest
import com.bytedance.lark.pb.email.client.v1.MailGetMessageListRequest
import com.bytedance.lark.pb.email.client.v1.MailGetMultiThreadItemsRequest
import com.bytedance.lark.pb.email.client.v1.MailGetThreadListRequest
import com.bytedance.lark.pb.email.client.v1.MailSendDraftRequest
import com.bytedance.lark.pb.email.client.v1.MailUpdateDraftRequest

object RequestSizeUtils {
    @JvmStatic
    fun fullBodySize(builder: MailGetMessageFullBodyRequest.Builder): Long {
        // Only the message id counts toward the size.
        return (builder.messageId?.length ?: 0).toLong()
    }

    @JvmStatic
    fun messageListSize(builder: MailGetMessageListRequest.Builder): Long {
        // The size is page token plus keyword plus every label id, e.g. token "ab", keyword null,
        // labels ["x", "yz"] gives 2 + 0 + 1 + 2 = 5.
        val pageTokenLength = (builder.pageToken?.length ?: 0)
        val keywordLength = (builder.keyword?.length ?: 0)
        val labelIds = builder.labelIds
        var labelIdsLength = 0
        if (labelIds != null) {
            val size = labelIds.size
            var index = 0
            while (index < size) {
                // A null label id adds nothing instead of failing.
                labelIdsLength += (labelIds[index]?.length ?: 0)
                index++
            }
        }
        return (pageTokenLength + keywordLength + labelIdsLength).toLong()
    }

    @JvmStatic
    fun multiThreadItemsSize(builder: MailGetMultiThreadItemsRequest.Builder): Long {
        val pageTokenLength = builder.pageToken?.length ?: 0
        val threadIds = builder.threadIds
        var threadIdsLength = 0
        if (threadIds != null) {
            val size = threadIds.size
            var index = 0
            while (index < size) {
                threadIdsLength += threadIds[index].length
                index++
            }
        }
        // The size is every thread id length plus the page token length.
        return (threadIdsLength + pageTokenLength).toLong()
    }

    @JvmStatic
    fun sendDraftSize(builder: MailSendDraftRequest.Builder): Long {
        // A draft's size is its subject, summary and HTML body lengths, and a null draft gives 0.
        val draft = builder.draft
        return ((draft?.subject?.length ?: 0) + (draft?.body_summary?.length ?: 0) + (draft?.body_html?.length
            ?: 0)).toLong()
    }

    @JvmStatic
    fun threadListSize(builder: MailGetThreadListRequest.Builder): Long {
        // Only the search keyword counts here.
        return (builder.keyword?.length ?: 0).toLong()
    }

    @JvmStatic
    fun updateDraftSize(builder: MailUpdateDraftRequest.Builder): Long {
        // This measures the same three fields as sendDraftSize, read from the update payload.
        val payload = builder.payload
        return ((payload?.subject?.length ?: 0) + (payload?.body_summary?.length ?: 0) + (payload?.body_html?.length
            ?: 0)).toLong()
    }
}
