package todo2

import chat.message3.MessageBase
import com.ss.android.lark.chat.entity.message.content.TodoContent

open class TodoContentBase(content: TodoContent) : MessageBase<TodoContent>(content)
