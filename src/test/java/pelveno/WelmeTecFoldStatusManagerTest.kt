/*
 * Checks how WelmeTecFoldStatusManager.resolveFoldStatus picks a fold status for a message. It
 * weighs the message's ext flags and its id, a stored status, the list's target index and item
 * visibility, and select mode. Every message built here carries show_deep_thinking set to 1. The
 * manager's status map is static state shared by all tests, so it is cleared before each one;
 * otherwise a status put by one test would change another test's result.
 */
package pelveno

import chat.view.ChatView
import com.valreria.evdanix.chat.bean.WelmeTecFoldStatus
import com.valreria.evdanix.chat.component.share.IChatMessageShareAbility
import com.valreria.im.bean.message.Message
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelmeTecFoldStatusManagerTest {
    /**
     * Builds a message whose ext always starts with show_deep_thinking=1, with any extra pairs
     * spread after it; mapOf keeps the last value for a key, so an extra pair with the same key
     * would replace it.
     */
    private fun message(id: String, index: Long = 1, vararg ext: Pair<String, String>) = Message().apply {
        messageId = id
        localIndex = index
        setExt(mapOf("show_deep_thinking" to "1", *ext))
    }

    /**
     * A ChatView stub with a fixed target local index, where only the message whose id equals
     * visibleId counts as visible; with the default null, no item is visible.
     */
    private fun list(target: Long?, visibleId: String? = null) = object : ChatView {
        override fun getTargetLocalIndex() = target
        override fun isItemVisible(messageId: String?) = messageId == visibleId
    }

    @Before
    fun clear() = WelmeTecFoldStatusManager.clearStatuses()

    @Test
    fun aThinkingAnswerFoldsWhenAskedAndKeepsItsStatus() {
        val folding = message("m1", 1, "thinking_need_fold" to "1")
        assertEquals(WelmeTecFoldStatus.CompleteFold, WelmeTecFoldStatusManager.resolveFoldStatus(folding, null, null, null))
        // The stored status wins over the list's target, unless the fold is explicit.
        val target = list(target = 2)
        val targeted = message("m2", 2)
        WelmeTecFoldStatusManager.putStatus("m2", WelmeTecFoldStatus.CompleteFold)
        assertEquals(WelmeTecFoldStatus.CompleteFold, WelmeTecFoldStatusManager.resolveFoldStatus(targeted, null, null, target))
        // With isExplicitFold and a target of 2 that matches the message's local index 2, HalfFold
        // comes back although CompleteFold is stored; the next call's target of 9 does not match,
        // so the stored value is returned.
        assertEquals(WelmeTecFoldStatus.HalfFold, WelmeTecFoldStatusManager.resolveFoldStatus(targeted, null, null, target, isExplicitFold = true))
        assertEquals(WelmeTecFoldStatus.CompleteFold, WelmeTecFoldStatusManager.resolveFoldStatus(targeted, null, null, list(target = 9), isExplicitFold = true))
    }

    @Test
    fun visibleScreenshotAndUncollapsibleAnswersStayExpandedAndSelectingFoldsThinking() {
        val answer = message("m3")
        assertEquals(WelmeTecFoldStatus.CompleteExpand, WelmeTecFoldStatusManager.resolveFoldStatus(answer, null, null, list(null, "m3")))
        // The id long_screenshot_1 resolves to CompleteExpand even with no list at all.
        assertEquals(WelmeTecFoldStatus.CompleteExpand, WelmeTecFoldStatusManager.resolveFoldStatus(message("long_screenshot_1"), null, null, null))
        val fixed = message("m4", 1, "fold_disabled" to "1")
        // With fold_disabled set, the status passed as currentStatus is kept; when none is passed
        // the result falls back to CompleteExpand.
        assertEquals(WelmeTecFoldStatus.HalfFold, WelmeTecFoldStatusManager.resolveFoldStatus(fixed, null, null, null, currentStatus = WelmeTecFoldStatus.HalfFold))
        assertEquals(WelmeTecFoldStatus.CompleteExpand, WelmeTecFoldStatusManager.resolveFoldStatus(fixed, null, null, null))
        val selecting = object : IChatMessageShareAbility {
            override fun isInSelectMode() = true
        }
        WelmeTecFoldStatusManager.putStatus("m3", WelmeTecFoldStatus.HalfFold)
        // Select mode overrides the HalfFold stored for m3 and gives CompleteFold.
        assertEquals(WelmeTecFoldStatus.CompleteFold, WelmeTecFoldStatusManager.resolveFoldStatus(answer, null, selecting, null))
    }
}
