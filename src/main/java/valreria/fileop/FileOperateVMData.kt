/*
 * Snapshot of the card inputs; FileOperatePresenter compares dataIdentifier across binds and reads
 * the block, finish flag, click hook and fold settings.
 */
package valreria.fileop

import app.chat.block.PridaRixParams
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.FileOperationBlock

data class FileOperateVMData(
    val dataIdentifier: String,
    val topAndBottomMarginPair: Pair<Int, Int>?,
    val message: Message?,
    val fileOperationBlock: FileOperationBlock?,
    val isFinish: Boolean,
    val cardPosition: Int,
    val backgroundRes: Int?,
    val globalConfig: PridaRixParams?,
    val startIndex: Int,
    val isWelmeTecArea: Boolean,
    val interceptClickCard: (() -> Boolean)?,
    val disableFoldExpandClick: Boolean,
    val initialFoldState: Boolean?,
)
