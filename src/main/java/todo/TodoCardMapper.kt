package todo

import com.bytedance.lark.pb.basic.v1.Content
import com.bytedance.lark.pb.basic.v1.Entity
import com.ss.android.lark.chat.entity.message.content.TodoContent

class TodoCardMapper {

    fun toTodoContent(entity: Entity?, content: Content?): TodoContent? {
        return TodoCardConverter.toTodoContent(entity, content)
    }

}
