/*
 * Tests FileOperationDisplayMapper and FileOperatePresenter for file operation cards in a message.
 * The mapper turns a FileOperationBlock into shown text plus a highlight language and a label. The
 * presenter is bound to FileOperateVMData and a FileOperateCallback, hands out action callbacks
 * and derives a UI state whose fold flag is kept per card id across rebinds. Fold changes reach
 * the callback through onExpandToggled and card clicks through onCardClick.
 */
package valreria.fileop

import com.valreria.evdanix.chat.standarduikit.zennero.view.ZenneRoViewStage
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.FileOperationBlock
import com.valreria.im.bean.message.block.FileOperationBlock.DisplayContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FileOperatePresenterTest {
    private val message = Message().apply { messageId = "m1" }
    private val shellBlock = FileOperationBlock(
        header = FileOperationBlock.Header(summary = "Ran ls"),
        fileType = "shell",
        displayContent = DisplayContent(operation = "ls", result = "a.txt"),
    )

    /**
     * Builds view data for a card id with the shared message and shell block; the 3 among the
     * positional arguments is the position expected later in the click triple, and intercept,
     * disableFold and initialFold steer the fold tests.
     */
    private fun data(id: String, disableFold: Boolean = false, intercept: (() -> Boolean)? = null, initialFold: Boolean? = null) =
        FileOperateVMData(id, null, message, shellBlock, true, 3, null, null, 0, false, intercept, disableFold, initialFold)

    /**
     * Records what the presenter reports back, so tests can assert clicks and the number of fold
     * toggles.
     */
    private class Calls : FileOperateCallback {
        val clicks = mutableListOf<Triple<Message?, String?, Int>>()
        var toggles = 0
        override fun onCardClick(message: Message?, card: String?, position: Int) {
            clicks.add(Triple(message, card, position))
        }

        override fun onExpandToggled() {
            toggles++
        }
    }

    @Test
    fun aDiffShowsAsGitWhileOtherTypesJoinOperationAndResult() {
        // A diff block shows its diff with the git highlighter; a shell block joins operation and
        // result with a blank line, giving "ls\n\na.txt"; an empty result leaves only the
        // operation; a blank file name keeps the type as the label; a diff block with no content
        // maps to Empty.
        assertEquals(
            FileOperationDisplayInfo.Content("@@ -1 +1 @@", "git", "diff"),
            FileOperationDisplayMapper.toDisplayInfo(FileOperationBlock(fileType = "diff", displayContent = DisplayContent(diff = "@@ -1 +1 @@"))),
        )
        assertEquals(FileOperationDisplayInfo.Content("ls\n\na.txt", "clike", "shell"), FileOperationDisplayMapper.toDisplayInfo(shellBlock))
        assertEquals(
            FileOperationDisplayInfo.Content("print()", "python", "python"),
            FileOperationDisplayMapper.toDisplayInfo(FileOperationBlock(fileName = " ", fileType = "python", displayContent = DisplayContent(operation = "print()", result = ""))),
        )
        assertEquals(FileOperationDisplayInfo.Empty, FileOperationDisplayMapper.toDisplayInfo(FileOperationBlock(fileType = "diff")))
    }

    @Test
    fun theFoldFlipsOnEachFooterClickAndSurvivesARebindOfTheSameCard() {
        val presenter = FileOperatePresenter()
        val calls = Calls()
        presenter.bind(data("c1"), calls)
        val actions = presenter.createActionCallbacks()

        // One parse click folds card c1, and rebinding the same id keeps that fold, so the state
        // is folded, the footer and parse click stay, the ZenneRo input is folded and FINISHED,
        // and exactly one toggle is reported.
        actions.onParseClick()
        presenter.bind(data("c1"), calls)
        val folded = presenter.buildUiState()
        assertTrue(folded.isFolded && folded.hasFooter && folded.hasParseClick)
        assertTrue(folded.zenneRoViewInput!!.isFolded)
        assertEquals(ZenneRoViewStage.FINISHED, folded.zenneRoViewInput!!.cardStatus)
        assertEquals(1, calls.toggles)

        // A different card id starts unfolded.
        presenter.bind(data("c2"), calls)
        assertFalse(presenter.buildUiState().isFolded)

        // The callbacks were created while c1 was bound; the card click reports the header summary
        // as the card text, not the card id.
        actions.onClick()
        assertEquals(listOf(Triple(message, "Ran ls", 3)), calls.clicks)
    }

    @Test
    fun aDisabledFoldOrAnInterceptingCardKeepsTheFold() {
        val presenter = FileOperatePresenter()
        val calls = Calls()
        // With initialFold true and an interceptor that returns true, the parse click leaves the
        // card folded.
        presenter.bind(data("c1", initialFold = true, intercept = { true }), calls)
        presenter.createActionCallbacks().onParseClick()
        assertTrue(presenter.buildUiState().isFolded)

        // With folding disabled, the parse click changes nothing, the state offers no parse click,
        // and neither case in this test reports a toggle.
        presenter.bind(data("c2", disableFold = true), calls)
        presenter.createActionCallbacks().onParseClick()
        assertFalse(presenter.buildUiState().isFolded)
        assertFalse(presenter.buildUiState().hasParseClick)
        assertEquals(0, calls.toggles)
    }
}
