/*
 * Checks how BaseReactionPanelFacade.buildWholeReactionList builds the reaction panel's flat list
 * of items: panel data, when given, decides the groups, and only without it are the known keys
 * wrapped under a single All title.
 */
package reaction.panel

import app.panel.PanelItem
import com.ss.android.lark.newemoji.emoji_panel.DefaultEmojiPanelData
import com.ss.android.lark.newemoji.larkemoji.LarkEmojiSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reaction panel's whole emoji list, as the panel builds it from the panel data or the known keys. */
@RunWith(RobolectricTestRunner::class)
class ReactionPanelListTest {
    @Test
    fun theWholeListTakesTheDefaultPanelDataFirstElseOneAllGroupOfTheKnownKeys() {
        val emoji = LarkEmojiSource.getEmoji("SMILE")
        val data = DefaultEmojiPanelData(listOf(
            DefaultEmojiPanelData.EmojiGroupData(DefaultEmojiPanelData.Type.DEFAULT, "", "icon", listOf(emoji, null)),
            DefaultEmojiPanelData.EmojiGroupData(DefaultEmojiPanelData.Type.UNKNOWN, "Other", null, listOf(emoji)),
        ))
        // NOPE is expected to drop out of the recent area and HEART not to appear, since the known
        // keys are not used while panel data is present.
        val fromData = BaseReactionPanelFacade.buildWholeReactionList(data, listOf("OK", "NOPE"), listOf("HEART"))
        assertEquals(listOf("Recently used", "All"), fromData.filterIsInstance<PanelItem.TitleItem>().map { it.title })
        assertEquals(listOf("OK"), (fromData[1] as PanelItem.CustomArea).items.map { it.data.key() })
        // The null slot yields no item, and SMILE, listed in both groups, yields only one.
        assertEquals(listOf("SMILE"), fromData.filterIsInstance<PanelItem.EmojiItem>().map { it.data.key() })
        assertTrue(fromData.last() is PanelItem.CustomSpace)

        val fromKeys = BaseReactionPanelFacade.buildWholeReactionList(null, emptyList(), listOf("HEART", "NOPE", "OK"))
        assertEquals("All", (fromKeys[0] as PanelItem.TitleItem).title)
        assertEquals(listOf("HEART", "OK"), fromKeys.drop(1).map { (it as PanelItem.EmojiItem).data.key() })
        // With no data, no recent keys and no known keys the list is empty, not a lone All title.
        assertTrue(BaseReactionPanelFacade.buildWholeReactionList(null, null, emptyList()).isEmpty())
    }
}
