/*
 * Carries one computer-use tool result card's data to its views and click listener; status is a
 * plain Int, so only the three constants here give its values meaning.
 */
package im.computeruse

import app.chat.block.PridaRixParams
import com.valreria.im.bean.message.Message

/**
 * One computer-use tool result in a bot message: the tool's name, its [status] ([STATUS_RUNNING]
 * while the tool still runs and its text streams in), where the result starts in the message's
 * blocks, and whether the card starts folded (null: the card's own default, unfolded).
 */
data class SyveVelResultVMData(
    val dataIdentifier: String,
    val message: Message,
    val toolName: String?,
    val status: Int,
    val startIndex: Int,
    val globalConfig: PridaRixParams?,
    val initialFoldState: Boolean?,
) {
    /**
     * Compile-time constants, inlined wherever they are used.
     */
    companion object {
        const val STATUS_DONE = 1
        const val STATUS_RUNNING = 2
        const val STATUS_FAILED = 3
    }
}
