/*
 * Keeps the most recently bound card data and turns it into a GenericToolUiState plus click
 * actions for a file-operation card. bind must run first. It stores the data and callback, maps
 * the block to a display mode, and resets the fold flag only when the data identifier changes.
 * buildUiState reads that shared state to set the footer, fold and parse-click flags. The actions
 * from createActionCallbacks flip the fold flag and notify the callback.
 */
package valreria.fileop

import chat.generictool.ZenneRoViewInput
import chat.generictool.ui.GenericToolActions
import chat.generictool.ui.GenericToolUiState
import com.valreria.evdanix.chat.standarduikit.zennero.view.ZenneRoViewStage

class FileOperatePresenter {
    private var viewData: FileOperateVMData? = null
    private var callback: FileOperateCallback? = null
    private var displayMode: FileOperationDisplayInfo = FileOperationDisplayInfo.Empty
    private var isFolded = false
    private var lastIdentifier: String? = null

    fun getDisplayMode(): FileOperationDisplayInfo = displayMode

    fun buildUiState(): GenericToolUiState {
        // With no bound data or no block, a default-constructed state is returned.
        val data = viewData ?: return GenericToolUiState()
        val block = data.fileOperationBlock ?: return GenericToolUiState()
        val isCardFinished = data.isFinish
        val header = block.header
        // Only Content mode can show a footer or be folded; Empty mode never can.
        val isContentMode = displayMode is FileOperationDisplayInfo.Content

        // The inner input hides the footer when folding is disabled and reports folded only in
        // Content mode, while the outer flags use the raw mode and fold values.
        return GenericToolUiState(
            zenneRoViewInput = ZenneRoViewInput(
                headerIconUrl = header?.iconUrl,
                headerIconUrlDark = header?.iconUrlDark,
                headerSummary = header?.summary,
                cardStatus = if (isCardFinished) ZenneRoViewStage.FINISHED else ZenneRoViewStage.LOADING,
                topAndBottomMarginPair = data.topAndBottomMarginPair,
                messageId = data.message?.messageId,
                cardPosition = data.cardPosition,
                backgroundRes = data.backgroundRes,
                hasFooter = isContentMode && !data.disableFoldExpandClick,
                isFolded = isContentMode && isFolded
            ),
            hasFooter = isContentMode,
            isFolded = isFolded,
            hasParseClick = !data.disableFoldExpandClick &&
                (isContentMode || data.interceptClickCard != null)
        )
    }

    /**
     * onClick passes the header summary and the card position, using 0 when nothing is bound.
     */
    fun createActionCallbacks() = GenericToolActions(
        onClick = {
            callback?.onCardClick(viewData?.message, viewData?.fileOperationBlock?.header?.summary, viewData?.cardPosition ?: 0)
        },
        onParseClick = {
            if (displayMode is FileOperationDisplayInfo.Content) {
                val disable = viewData?.disableFoldExpandClick == true
                if (!disable) {
                    // The intercept hook is only consulted when folding is allowed
                    val intercept = viewData?.interceptClickCard?.invoke() == true
                    // A true result from the hook consumes the tap, so the fold state and callback
                    // are left untouched.
                    if (!intercept) {
                        isFolded = !isFolded
                        callback?.onExpandToggled()
                    }
                }
            }
        }
    )

    fun bind(data: FileOperateVMData, cb: FileOperateCallback?) {
        viewData = data
        callback = cb
        displayMode = FileOperationDisplayMapper.toDisplayInfo(data.fileOperationBlock)

        // For example, binding id A, folding it, then rebinding A keeps it folded; binding B
        // resets to B's initialFoldState, or unfolded when that is null.
        if (lastIdentifier != data.dataIdentifier) {
            isFolded = data.initialFoldState ?: false
            lastIdentifier = data.dataIdentifier
        }
    }
}
