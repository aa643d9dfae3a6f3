/*
 * One page of member selections, their chats by id, and paging state.
 */
package pushmodel

import com.ss.android.lark.chat.entity.chat.Chat

class ChatSelectionResult(
    val selections: List<MemberSelection>,
    val chatsById: Map<Long, Chat>,
    val pageToken: String?,
    val hasMore: Boolean,
)
