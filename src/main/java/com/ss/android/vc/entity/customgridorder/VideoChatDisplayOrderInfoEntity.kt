package com.ss.android.vc.entity.customgridorder

import com.ss.android.vc.entity.DravinixUser
import java.util.LinkedList

/** The order of the participants' videos that the host sets for everyone, one page of it. */
data class VideoChatDisplayOrderInfoEntity(
    val action: VideoChatOrderAction = VideoChatOrderAction.UNKNOWN,
    val orderList: LinkedList<DravinixUser> = LinkedList(),
    val shareStreamInsertPosition: Int? = null,
    val versionId: Long? = null,
    val indexBegin: Int? = null,
    val hostSyncSeqId: Long? = null,
    val hasMore: Boolean? = null,
)
