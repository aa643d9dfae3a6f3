/*
 * Robolectric tests that build each pin-list cell with its binder's createViewHolder, bind a
 * PinItem to it, and check both the views and the calls that reach the listener. All tests share
 * one application context, one FrameLayout parent, one inflater and the calls log. The anonymous
 * listener appends a fixed word for each callback, so the order of entries in calls is the order
 * in which the cell forwarded events. JUnit builds a new instance for each test, so calls starts
 * empty every time, and the exact-list assertions depend on that.
 */
package pin.binder

import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.feed.bucket.PinItem
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.content.ImageContent
import com.ss.android.lark.chat.entity.message.content.ShareGroupChatContent
import com.ss.android.lark.chat.entity.message.content.ShareUserCardContent
import com.ss.android.lark.image.entity.BaseImageSet
import com.ss.android.lark.image.entity.Image
import com.ss.android.lark.pin.impl.CaltaZoAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pin.binder.GroupCardBinder
import pin.binder.ImageBinder
import pin.binder.ItemVisibilityBinder
import pin.binder.ProfileBinder
import pin.binder.ShareGroupChatBinder
import pin3.PinItemPresenter

/** The pin list's cells: the shared group's title and card, the footer, and the card's actions. */
@RunWith(RobolectricTestRunner::class)
class PinCellsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(context)
    private val inflater = LayoutInflater.from(context)
    /**
     * Listener callbacks in arrival order. Tests compare the whole list, so one extra or missing
     * callback fails the test.
     */
    private val calls = mutableListOf<String>()

    private val listener = object : CaltaZoAdapter.PinItemListener {
        override fun onItemClick(view: View, item: PinItem) { calls += "click" }
        override fun onItemViewClick(view: View, item: PinItem) { calls += "viewClick" }
        // Returns true, so the long press is reported as handled.
        override fun onItemLongClick(view: View, item: PinItem): Boolean { calls += "longClick"; return true }
        // Returns false and logs nothing, so touch handling never shows up in calls in this file.
        override fun onItemTouch(view: View, item: PinItem, event: MotionEvent): Boolean = false
        override fun onItemRefresh(item: PinItem) { calls += "refresh" }
        override fun onItemDismiss(item: PinItem) { calls += "dismiss" }
        override fun onItemAvatarClick(item: PinItem) { calls += "avatar" }
    }

    /**
     * Builds a pin whose message carries shared-group content for a named chat with 12 users. The
     * borderless flag sets isBorderless, which GroupCardBinder reads to drop the card's padding
     * and background.
     */
    private fun sharedGroup(borderless: Boolean = false) = PinItem(Message().apply {
        setMessageContent(ShareGroupChatContent(Chat().apply { name = "Design team"; userCount = 12 }))
    }).apply { isBorderless = borderless }

    @Test
    fun aSharedGroupShowsItsLabelledNameAndTheRowTakesTapsAndPresses() {
        val binder = ShareGroupChatBinder(context, listener)
        val holder = binder.createViewHolder(inflater, parent)
        binder.bind(holder, 0, sharedGroup())

        val title = holder.titleView.text as Spanned
        assertEquals("[Group] Design team", title.toString())
        // single() fails unless exactly one colour span exists in the title.
        val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        // The label prefix is 8 characters long, so the span must run from 0 to 8 and leave the
        // group name uncoloured.
        assertEquals(0 to "[Group] ".length, title.getSpanStart(span) to title.getSpanEnd(span))
        // The shared-group row shows only its title and hides the content view.
        assertEquals(View.GONE, holder.contentView.visibility)

        holder.itemView.performClick()
        holder.itemView.performLongClick()
        assertEquals(listOf("click", "longClick"), calls)
    }

    @Test
    fun aGroupCardShowsNameAndCountAndDropsItsBorderWhenBorderless() {
        val binder = GroupCardBinder(context, listener)
        val holder = binder.createViewHolder(inflater, parent)
        binder.bind(holder, 0, sharedGroup())
        assertEquals("Design team", holder.contentHolder.headerView.text.toString())
        assertEquals("12 members", holder.contentHolder.footerView.text.toString())
        // A bordered card has left padding greater than zero. The borderless rebind below must
        // bring it to zero.
        assertTrue(holder.contentHolder.cardView.paddingLeft > 0)
        holder.contentHolder.footerView.performLongClick()
        assertEquals(listOf("longClick"), calls)

        binder.bind(holder, 0, sharedGroup(borderless = true))
        assertEquals(0, holder.contentHolder.cardView.paddingLeft)
        // The rebind uses the same holder, so bind must clear the background itself for a recycled
        // holder to switch to borderless.
        assertEquals(null, holder.contentHolder.cardView.background)

        // A pin without content leaves the card as it was.
        binder.bind(holder, 0, PinItem(Message()))
        assertEquals("Design team", holder.contentHolder.headerView.text.toString())
    }

    @Test
    fun theFooterFollowsItsVisibleFlagAndSwallowsTaps() {
        val binder = ItemVisibilityBinder(context)
        val holder = binder.createViewHolder(inflater, parent)
        // The footer item's boolean drives visibility on the same holder: false gives GONE, then
        // true gives VISIBLE.
        binder.bind(holder, 0, CaltaZoAdapter.PinFooterItem(false))
        assertEquals(View.GONE, holder.itemView.visibility)
        binder.bind(holder, 0, CaltaZoAdapter.PinFooterItem(true))
        assertEquals(View.VISIBLE, holder.itemView.visibility)
        // performClick returns true, so the footer has a click handler. Still, calls stays empty
        // because ItemVisibilityBinder is built without a listener.
        assertTrue(holder.itemView.performClick())
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun theCardsActionsGoToTheListenerByTheirCodes() {
        val item = sharedGroup()
        val presenter = PinItemPresenter(context, listener)
        presenter.setItem(item)
        // By the assertion below, the three high codes lead in order to refresh, dismiss and
        // avatar, and code 1 adds no entry. The final click comes from onViewClick.
        listOf(65297, 65298, 65299, 1).forEach { presenter.onActionClick(it, item) }
        presenter.onViewClick(parent, item)
        assertEquals(listOf("refresh", "dismiss", "avatar", "click"), calls)
        // isRemovable is false for this shared-group pin.
        assertEquals(false, presenter.isRemovable)

        // Without a listener the actions do nothing.
        PinItemPresenter(context, null).onActionClick(65297, item)
        // The count stays at four: the presenter with a null listener added nothing and did not
        // throw.
        assertEquals(4, calls.size)
    }

    @Test
    fun anImageHidesThePlayLabelAndSendsItsTapsAndPresses() {
        val binder = ImageBinder(context, listener)
        val holder = binder.createViewHolder(inflater, parent)
        // Making the label visible first proves that bind hides it for images, rather than leaving
        // a default value in place.
        holder.playLabel.visibility = View.VISIBLE
        val images = BaseImageSet().apply { origin = Image().apply { key = "img-1" } }
        binder.bind(holder, 0, PinItem(Message().apply { setMessageContent(ImageContent(images)) }))
        assertEquals(View.GONE, holder.playLabel.visibility)
        // A tap on the image goes to onItemViewClick, not onItemClick, unlike the whole-row tap of
        // the shared group.
        holder.imageView.performClick()
        holder.imageView.performLongClick()
        assertEquals(listOf("viewClick", "longClick"), calls)
    }

    @Test
    fun aProfileCardShowsThePersonAndItsPressOpensTheMenu() {
        val binder = ProfileBinder(context, listener)
        val holder = binder.createViewHolder(inflater, parent)
        binder.bind(holder, 0, PinItem(Message().apply { setMessageContent(ShareUserCardContent("u-1", "Ada", "avatar-1")) }))
        assertEquals("Ada", holder.contentHolder.nameView.text.toString())
        // Only the long press on the card root is made, and it reaches the listener as longClick.
        holder.contentHolder.rootView.performLongClick()
        assertEquals(listOf("longClick"), calls)
    }
}
