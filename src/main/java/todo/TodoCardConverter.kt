package todo

import com.bytedance.lark.pb.basic.v1.Content
import com.bytedance.lark.pb.basic.v1.Entity
import com.bytedance.lark.pb.basic.v1.TodoOperationContent
import com.ss.android.lark.chat.entity.message.content.TodoContent

object TodoCardConverter {

    /**
     * pbEntity 转 TodoContent
     */
    fun toTodoContent(entity: Entity?, content: Content?): TodoContent? {
        if (entity == null || content == null) {
            return null
        }
        val result = TodoContent()
        val cardContent =
            content.todo_operation_content ?: return null

        // An UNKNOWN operation type yields null, so callers get no card rather than an empty one.
        if (cardContent.operation_type == TodoOperationContent.Type.UNKNOWN) {
            return null
        }
        result.setCardContentData(cardContent)
        result.setMessageType(TodoContent.TodoMessageType.TODO_MESSAGE_CARD)
        return result

    }
}
