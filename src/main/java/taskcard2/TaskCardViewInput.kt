package taskcard2

import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.TaskCardBlock

/**
 * TaskCard 输入数据
 */
data class TaskCardViewInput(
    val isFinished: Boolean,
    val botId : String?,
    val message: Message?,
    val taskCardBlock: TaskCardBlock?
)
