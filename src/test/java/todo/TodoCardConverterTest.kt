package todo

import com.bytedance.lark.pb.basic.v1.Content
import com.bytedance.lark.pb.basic.v1.Entity
import com.bytedance.lark.pb.basic.v1.TodoOperationContent
import com.ss.android.lark.chat.entity.message.content.TodoContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class TodoCardConverterTest {
    /**
     * An entity with all fields null is enough for a conversion to succeed.
     */
    private val entity = Entity(null, null, null)

    @Test
    fun aTaskOperationBecomesATaskCardMessage() {
        val card = TodoOperationContent(TodoOperationContent.Type.ASSIGN, "t1", "Review", "u1")
        val content = TodoCardMapper().toTodoContent(entity, Content(null, card))!!
        // assertSame shows the operation object is passed through as is, not rebuilt.
        assertSame(card, content.cardContentData)
        assertEquals(TodoContent.TodoMessageType.TODO_MESSAGE_CARD, content.messageType)
    }

    @Test
    fun anUnknownOperationOrAMissingCardGivesNoContent() {
        // A null operation type counts as unknown.
        assertNull(TodoCardConverter.toTodoContent(entity, Content(null, TodoOperationContent(null, "t1", "", ""))))
        assertNull(TodoCardConverter.toTodoContent(entity, Content(null)))
        assertNull(TodoCardConverter.toTodoContent(null, Content(null)))
    }
}
