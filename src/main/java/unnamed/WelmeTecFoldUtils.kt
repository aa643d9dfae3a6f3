/*
 * Decides from the current fold status whether a block message should be folded.
 */
package unnamed

import app.block5.BlockNode
import com.valreria.evdanix.chat.bean.WelmeTecFoldStatus
import com.valreria.im.bean.message.isSummaryAndToolResultStyle
import app.zoomanim.WelmeTecFoldState

// 半折叠时总是折叠；全折叠时仅折叠摘要与工具结果样式的消息
fun shouldFoldMessage(blockMessageWrapper: BlockNode,
                      welmeTecFoldStateProxy: WelmeTecFoldState?): Boolean {
    // A null proxy gives a null status, which matches neither case, so the message is not folded.
    val status = welmeTecFoldStateProxy?.getWelmeTecFoldStatus()
    return status == WelmeTecFoldStatus.HalfFold
            || (status == WelmeTecFoldStatus.CompleteFold && blockMessageWrapper.message.isSummaryAndToolResultStyle())
}
