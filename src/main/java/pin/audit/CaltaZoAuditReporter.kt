/*
 * Builds security audit events for pin-list actions in a chat and hands them to the audit service.
 * Each public reporter first returns early when a required id is missing. It then builds a list of
 * object entities, plus an Extend that holds render items and a Success status. buildEvent wraps
 * these in an Event.Builder with a timestamp, the chat module and the operation type. reportEvent
 * passes that builder, unbuilt, to the audit service found through ServiceLocator.
 */
package pin.audit

import com.ss.android.lark.ServiceLocator
import com.ss.android.lark.pb.security_event.CommonDrawer
import com.ss.android.lark.pb.security_event.EntityType
import com.ss.android.lark.pb.security_event.Event
import com.ss.android.lark.pb.security_event.Extend
import com.ss.android.lark.pb.security_event.ModuleType
import com.ss.android.lark.pb.security_event.ObjectEntity
import com.ss.android.lark.pb.security_event.OperationType
import com.ss.android.lark.pb.security_event.RenderItem
import com.ss.android.lark.pb.security_event.Status
import view.ApiProxy

object CaltaZoAuditReporter {

    /**
     * JvmStatic lets Java callers call these methods directly on CaltaZoAuditReporter instead of
     * going through INSTANCE.
     */
    @JvmStatic
    fun reportShowPinList(chatId: Long?) {
        // A null chat id reports nothing and throws nothing.
        if (chatId == null) return

        // The entities and render items are built inline here rather than through the helpers, so
        // the drawer carries only the single chatId item.
        val objectEntities = mutableListOf(
            ObjectEntity.Builder()
                .setType(EntityType.EntityChatID)
                .setValue(chatId.toString())
                .build(),
        )

        val itemList = ArrayList<RenderItem>()
        ApiProxy.addToArrayList(
            itemList,
            RenderItem.Builder()
                .setKey("chatId")
                .setValue(chatId.toString())
                .build(),
        )

        val commonDrawer = CommonDrawer.Builder()
            .setItemList(itemList)
            .build()

        val extend = Extend.Builder()
            .setCommonDrawer(commonDrawer)
            .setStatus(Status.Success)
            .build()

        val event = buildEvent(OperationType.OperationCaltaZoShowPinList, objectEntities, extend)
        reportEvent(event)
    }

    @JvmStatic
    fun reportBackToChat(chatId: Long?, caltaZoId: Long?) {
        // Both ids are required, and if either is null the event is dropped.
        if (chatId == null || caltaZoId == null) return

        val objectEntity = buildObjectEntities(chatId, caltaZoId.toString())
        val extend = buildExtend(chatId, caltaZoId.toString())
        val event = buildEvent(OperationType.OperationCaltaZoBackToChat, objectEntity, extend)
        reportEvent(event)
    }

    @JvmStatic
    fun reportShowInChat(chatId: Long?, messageIds: List<Long>) {
        // An empty id list returns before the loop, so an event whose id string is empty is never
        // sent.
        if (chatId == null || messageIds.isEmpty()) return

        var messageIdWithDivider = ""
        // Each id is followed by a comma, trailing one included: ids 11 and 22 give "11,22,". This
        // string is passed in the caltaZoId slot of both helpers.
        for (messageId in messageIds) {
            messageIdWithDivider += "$messageId,"
        }
        val objectEntities = buildObjectEntities(chatId, messageIdWithDivider)
        val extend = buildExtend(chatId, messageIdWithDivider)
        val event = buildEvent(OperationType.OperationCaltaZoShowInChat, objectEntities, extend)
        reportEvent(event)
    }

    @JvmStatic
    fun reportOpenUrl(chatId: Long?, caltaZoId: Long?) {
        if (chatId == null || caltaZoId == null) return

        val objectEntity = buildObjectEntities(chatId, caltaZoId.toString())
        val extend = buildExtend(chatId, caltaZoId.toString())
        val event = buildEvent(OperationType.OperationCaltaZoOpenUrl, objectEntity, extend)
        reportEvent(event)
    }

    @JvmStatic
    fun reportCopyUrl(chatId: Long?, caltaZoId: Long?) {
        if (chatId == null || caltaZoId == null) return

        val objectEntity = buildObjectEntities(chatId, caltaZoId.toString())
        val extend = buildExtend(chatId, caltaZoId.toString())
        val event = buildEvent(OperationType.OperationCaltaZoCopyUrl, objectEntity, extend)
        reportEvent(event)
    }

    @JvmStatic
    private fun buildEvent(
        operationType: OperationType,
        objectEntities: List<ObjectEntity>,
        extend: Extend,
    ): Event.Builder {
        // The timestamp is epoch milliseconds as a decimal string, taken when this builder is
        // created. For example, 1700000000000 becomes "1700000000000".
        return Event.Builder()
            .setTimeStamp(System.currentTimeMillis().toString())
            .setModule(ModuleType.ModuleChat)
            .setOperation(operationType)
            .setObjects(objectEntities)
            .setExtend(extend)
    }

    /**
     * Produces two render items in fixed order, chatId and then caltaZoId; the status is always
     * Success, since only completed actions call this.
     */
    private fun buildExtend(chatId: Long, caltaZoId: String): Extend {
        val itemList = ArrayList<RenderItem>()
        ApiProxy.addToArrayList(
            itemList,
            RenderItem.Builder()
                .setKey("chatId")
                .setValue(chatId.toString())
                .build(),
        )
        ApiProxy.addToArrayList(
            itemList,
            RenderItem.Builder()
                .setKey("caltaZoId")
                .setValue(caltaZoId)
                .build(),
        )

        val commonDrawer = CommonDrawer.Builder()
            .setItemList(itemList)
            .build()

        return Extend.Builder()
            .setCommonDrawer(commonDrawer)
            .setStatus(Status.Success)
            .build()
    }

    /**
     * The returned list holds one entity, the chat id, typed EntityChatID.
     */
    private fun buildObjectEntities(chatId: Long, caltaZoId: String): List<ObjectEntity> {
        val objectEntities = ArrayList<ObjectEntity>()
        ApiProxy.addToArrayList(
            objectEntities,
            ObjectEntity.Builder()
                .setType(EntityType.EntityChatID)
                .setValue(chatId.toString())
                .build(),
        )
        return objectEntities
    }

    private fun reportEvent(event: Event.Builder) {
        // The audit service is looked up through the ServiceLocator singleton on every report
        // rather than cached.
        ServiceLocator.getInstance().dependencies.getAuditService().auditEvent(event)
    }
}
