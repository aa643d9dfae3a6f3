/*
 * Immutable value holding a task card's finished flag, message, bot id and block. Equality
 * compares field by field, so instances with equal fields compare and hash alike.
 */
package taskcard3

import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.TaskCardBlock

class TaskCardViewData(
    val isFinished: Boolean = false,
    val message: Message? = null,
    val botId: String? = null,
    val taskCardBlock: TaskCardBlock? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskCardViewData) return false

        if (isFinished != other.isFinished) return false

        if (message != other.message) return false

        if (botId != other.botId) return false

        if (taskCardBlock != other.taskCardBlock) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in with a multiplier of 31, and a null field adds 0. The default
        // instance therefore hashes to 1237 × 31 × 31 × 31 = 36851467.
        var result = isFinished.hashCode()

        result = 31 * result + (message?.hashCode() ?: 0)

        result = 31 * result + (botId?.hashCode() ?: 0)

        result = 31 * result + (taskCardBlock?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "TaskCardVMData(isFinished=$isFinished, message=$message, botId=$botId, taskCardBlock=$taskCardBlock)"
    }

}
