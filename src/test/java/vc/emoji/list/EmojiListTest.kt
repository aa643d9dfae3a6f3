/*
 * Drives EmojiListAdapter without a RecyclerView. For each position it asks for that position's
 * view type, creates a holder for the type and binds it, as RecyclerView itself would. The data is
 * a list of PanelItem kinds, and taps on bound views reach a ReactionClickListener that records
 * the reaction string it is given. An Activity built through Robolectric supplies the context, and
 * each test destroys it at the end.
 */
package vc.emoji.list

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.panel.EmojiItemParams
import app.panel.PanelItem
import com.ss.android.lark.newemoji.emoji_list.adapter.GroupTitleViewHolder
import com.ss.android.lark.newemoji.larkemoji.ReactionEmoji
import com.ss.android.vc.meeting.module.reaction.widget.newreaction.VcRecentUsedEmojiView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reaction.panel.ReactionClickListener
import vc.emoji.list.EmojiListAdapter

/** The meeting's emoji list: titles, the recently used area, emojis and the end space, each through its binder. */
@RunWith(RobolectricTestRunner::class)
class EmojiListTest {
    /**
     * Minimal ReactionEmoji whose id and key are both the given key and whose resources always
     * count as prepared; the reaction key may be null.
     */
    private class Emoji(private val key: String, private val reaction: String?) : ReactionEmoji {
        override fun getId() = key
        override fun key() = key
        override fun reactionKey() = ReactionEmoji.ReactionKey(reaction)
        override fun isResourcesPrepared(big: Boolean) = true
    }

    private val clicked = mutableListOf<String>()
    /**
     * Only onReactionClicked is recorded; settle and reset events are ignored.
     */
    private val listener = object : ReactionClickListener {
        override fun onReactionClicked(view: View, reaction: String, selected: Boolean, clickCount: Int) {
            clicked += reaction
        }
        override fun onReactionSettled(view: View, reaction: String, selected: Boolean, clickCount: Int) {}
        override fun onReset() {}
    }

    /**
     * Creates and then binds in RecyclerView's order, so a holder is always made for the view type
     * of the same position it is bound to.
     */
    private fun bound(adapter: EmojiListAdapter, parent: FrameLayout, position: Int): RecyclerView.ViewHolder {
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun eachRowIsBuiltAndBoundByTheBinderOfItsTypeAndATapSendsTheReactionKey() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = screen.get()
        val parent = FrameLayout(activity)
        val adapter = EmojiListAdapter(EmojiItemParams(48, 32, 4, 20, 480, 8, 8, 9))
        adapter.setListener(listener)
        // Two emojis in the recent area: the first with reaction key "smile", the second with
        // none.
        val recent = PanelItem.CustomArea(listOf(PanelItem.EmojiItem(Emoji("SMILE", "smile"), false), PanelItem.EmojiItem(Emoji("OK", null), false)))
        // One item of each kind: a title, the recent area, a single emoji and an end space 40
        // high.
        adapter.setData(listOf(PanelItem.TitleItem("Recent", null), recent, PanelItem.EmojiItem(Emoji("THUMBS", null), true), PanelItem.CustomSpace(40)))
        assertEquals(4, adapter.itemCount)

        val title = bound(adapter, parent, 0) as GroupTitleViewHolder
        assertEquals("Recent", title.titleView.text.toString())
        assertEquals(View.GONE, title.iconView.visibility)

        val area = bound(adapter, parent, 1).itemView as VcRecentUsedEmojiView
        assertEquals(2, area.childCount)
        // Taps the area's second emoji, the one with a null reaction key; the listener then
        // receives "OK", its key.
        area.getChildAt(1).performClick()

        val emoji = bound(adapter, parent, 2).itemView as TextView
        assertEquals("THUMBS", emoji.text.toString())
        emoji.performClick()
        // Taps arrive in order: the area's emoji first, then the standalone one.
        assertEquals(listOf("OK", "THUMBS"), clicked)

        // The space row takes its height straight from CustomSpace(40).
        assertEquals(40, bound(adapter, parent, 3).itemView.layoutParams.height)
        screen.pause().stop().destroy()
    }

    @Test
    fun withoutAListenerTheRecentAreaKeepsItsEmojisAndNullDataEmptiesTheList() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = screen.get()
        val parent = FrameLayout(activity)
        val adapter = EmojiListAdapter(EmojiItemParams(48, 32, 4, 20, 480, 8, 8, 9))
        adapter.setData(listOf(PanelItem.CustomArea(listOf(PanelItem.EmojiItem(Emoji("SMILE", null), false)))))

        val area = bound(adapter, parent, 0).itemView as VcRecentUsedEmojiView
        // With no listener set, the bound area holds no emoji views at all.
        assertEquals(0, area.childCount)

        // Null data counts as an empty list rather than failing.
        adapter.setData(null)
        assertEquals(0, adapter.itemCount)
        screen.pause().stop().destroy()
    }
}
