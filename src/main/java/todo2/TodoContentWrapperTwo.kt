package todo2

import com.ss.android.lark.chat.entity.message.content.TodoContent

class TodoContentWrapperTwo(content: TodoContent) : TodoContentBase(content)
