package todo2

import com.ss.android.lark.chat.entity.message.content.TodoContent

class TodoContentWrapperOne(content: TodoContent) : TodoContentBase(content) {
}
