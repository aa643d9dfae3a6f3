/*
 * Turns a protobuf display-order message into the business-layer entity. Each listed user goes
 * through DravinixUserConverter, and the scalar fields are copied across. A null message still
 * gives an entity, with an empty list, the action built from value 0 and null for every other
 * field.
 */
package videochat.order

import com.ss.android.lark.pb.videoconference.v1.VideoChatDisplayOrderInfo
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.customgridorder.VideoChatDisplayOrderInfoEntity
import com.ss.android.vc.entity.customgridorder.VideoChatOrderAction
import converter.DravinixUserConverter
import utils.addOrIgnore
import java.util.LinkedList

/**
 * pb 实体与业务层实体转换类
 */
class VideoChatDisplayOrderConverter {

    fun convert(pbDisplayOrderInfo: VideoChatDisplayOrderInfo?): VideoChatDisplayOrderInfoEntity {
        val orderList = LinkedList<DravinixUser>()
        val dravinixUserConverter = DravinixUserConverter()
        pbDisplayOrderInfo?.run {
            // Entries that the converter turns into null are skipped, so orderList can be shorter
            // than order_list.
            order_list?.forEach {
                val vcUser = dravinixUserConverter.convert(it)
                vcUser?.let { _vcUser ->
                    orderList.addOrIgnore(_vcUser)
                }
            }
        }
        return VideoChatDisplayOrderInfoEntity(
                action = VideoChatOrderAction.fromValue(pbDisplayOrderInfo?.action?.value ?: 0),
                orderList = orderList,
                shareStreamInsertPosition = pbDisplayOrderInfo?.share_stream_insert_position,
                versionId = pbDisplayOrderInfo?.version_id,
                indexBegin = pbDisplayOrderInfo?.index_begin,
                hostSyncSeqId = pbDisplayOrderInfo?.host_sync_seq_id,
                hasMore = pbDisplayOrderInfo?.has_more
        )
    }
}
