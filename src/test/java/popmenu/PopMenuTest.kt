/*
 * Checks the pop menu's item adapters and width measurer under Robolectric at mdpi, so every dp
 * figure in the asserts is also a pixel count. Each test builds a list or popup context, binds or
 * measures a MenuItem2, and reads back the view's width, padding, max width or visibility. The
 * popup test reuses one view holder for two binds, so its second asserts also show that a rebind
 * overwrites what the first bind set.
 */
package popmenu

import android.content.Context
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.obralix.lark.platform.component.widgetbizpopmenu.data.MenuItemType
import com.obralix.lark.platform.component.widgetbizpopmenu.view.PopMenuRenderFactory
import com.obralix.lark.platform.component.widgetbizpopmenu.view.list.InitMenuListParam
import com.obralix.lark.platform.component.widgetbizpopmenu.view.pop.PopupMenuOptions
import menu.popup.MenuItem2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import popmenu.item.MenuItemAdapter
import popmenu.item.PopItemAdapter
import popmenu.measure.MenuWidthMeasurer
import popmenu.widget.ListMenuContext
import popmenu.widget.PopMenuContext

// At mdpi one dp is one px.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "mdpi")
class PopMenuTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One icon header is shared by every item that counts as having an icon; items built with null
     * in its place take the no-icon paths.
     */
    private val glyph = MenuItem2.Header(android.R.drawable.ic_menu_add)

    // Job: the list menu binds its items to share the row, hides items without an icon, and
    // caps each title to what fits beside the icon.
    @Test
    fun listItemsShareTheRowAndCapTheirTitles() {
        val adapter = MenuItemAdapter()
        // Only the 316 enters the asserted numbers below; it is the row that the items split.
        val ctx = ListMenuContext(context, InitMenuListParam(900, 316))
        val item = MenuItem2(MenuItem2.Icon("Forward", glyph), MenuItemType.ACTION)
        val holder = adapter.createViewHolder(ctx) as MenuItemAdapter.MenuItemViewHolder
        // Binding position 0 of a count of 3 makes the width a third of the row, less the gaps.
        adapter.bindViewHolder(ctx, holder.view, item, 0, 3)
        // (316 - 2 gaps of 8) / 3 = 100 each; the title keeps 100 - 16 - 2 - 8 = 74.
        assertEquals(100, holder.view.layoutParams.width)
        assertEquals(74, holder.text.maxWidth)
        assertEquals(View.VISIBLE, holder.icon.visibility)

        // A null icon hides an ACTION row, but a LOADING row with a null icon stays visible, so
        // the type is checked as well as the icon.
        adapter.bindViewHolder(ctx, holder.view, MenuItem2(null, MenuItemType.ACTION), 0, 3)
        assertEquals(View.GONE, holder.view.visibility)
        adapter.bindViewHolder(ctx, holder.view, MenuItem2(null, MenuItemType.LOADING), 0, 3)
        assertEquals(View.VISIBLE, holder.view.visibility)
    }

    // An expand item always keeps 12dp for its glyph; others keep 16dp only with an icon.
    @Test
    fun availableWidthKeepsRoomForTheGlyph() {
        // Each case is 300 less the glyph room less a fixed 10: 278 for the expand item even with
        // no icon, 274 for an action with an icon, and 290 for one without.
        assertEquals(300 - 12 - 10, MenuWidthMeasurer.availableWidth(MenuItem2(MenuItem2.Icon("More", null), MenuItemType.EXPAND), context, 300))
        assertEquals(300 - 16 - 10, MenuWidthMeasurer.availableWidth(MenuItem2(MenuItem2.Icon("Copy", glyph), MenuItemType.ACTION), context, 300))
        assertEquals(300 - 10, MenuWidthMeasurer.availableWidth(MenuItem2(MenuItem2.Icon("Copy", null), MenuItemType.ACTION), context, 300))
    }

    // The widest item sets the list's width, capped by the list's room less its margins; an
    // empty list is 0 wide.
    @Test
    fun maxItemWidthIsTheWidestCappedItem() {
        val factory = PopMenuRenderFactory().apply { register(MenuItem2::class.java, MenuItemAdapter()) }
        val narrow = ListMenuContext(context, InitMenuListParam(60, 300))
        val item = MenuItem2(MenuItem2.Icon("A rather long menu title", glyph), MenuItemType.ACTION)
        // The long title wants more than fits, so the result is cut to 60 - 48 = 12; the 300
        // passed second does not set this cap.
        assertEquals(60 - 48, MenuWidthMeasurer.maxItemWidth(listOf(item), narrow, factory))
        assertEquals(0, MenuWidthMeasurer.maxItemWidth(emptyList(), narrow, factory))
    }

    // A popup item is centred with padding when it fits with room to spare, else padded by 12dp
    // and sized to its content.
    @Test
    fun popupItemsAreCentredWhenTheyFit() {
        val adapter = PopItemAdapter()
        val item = MenuItem2(MenuItem2.Icon("Copy", glyph), MenuItemType.ACTION)
        // The expected padding is (600 - 400) / 2 = 100, which centres within 600 rather than
        // within the 608 passed here.
        val roomy = PopMenuContext(context, PopupMenuOptions(608, 400))
        val holder = adapter.createViewHolder(roomy) as MenuItemAdapter.MenuItemViewHolder
        adapter.bindViewHolder(roomy, holder.view, item, 0, 1)
        assertEquals((600 - 400) / 2, holder.view.paddingLeft)

        // A first option of zero leaves no spare room, so the same holder falls back to 12 on the
        // left and a width of 400 + 2 × 12 = 424.
        val tight = PopMenuContext(context, PopupMenuOptions(0, 400))
        adapter.bindViewHolder(tight, holder.view, item, 0, 1)
        assertEquals(12, holder.view.paddingLeft)
        assertEquals(400 + 24, holder.view.layoutParams.width)
        assertTrue(holder.text.text.isNotEmpty())
    }
}
