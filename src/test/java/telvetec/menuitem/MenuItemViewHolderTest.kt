/*
 * Checks MenuItemViewHolderFactory and the holders it creates for block-edit menu items. It covers
 * which holder class each button type gets, how bind applies an item's text, enabled state, icon,
 * custom colours and visibility, and how clicks reach the listener. The shared context has an
 * AppCompat light theme set before any holder is created from it.
 */
package telvetec.menuitem

import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.ee.bear.doc.R
import com.bytedance.ee.bear.doc.blockeditpanel.model.BlockEditPanelMenusModel.BlockEditPanelMenuItem
import com.bytedance.ee.bear.doc.blockeditpanel.model.CustomEMenuConfig
import com.bytedance.ee.bear.doc.blockeditpanel.model.EMenuItemButtonType
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuItemViewHolderTest {
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
    private val parent = FrameLayout(context)

    /**
     * Every item is titled "Copy" and the fourth constructor argument is always false here. Only
     * the id, enabled state, visibility and custom look vary.
     */
    private fun item(id: String, enable: Boolean = true, custom: CustomEMenuConfig? = null, visible: Boolean = true) =
        BlockEditPanelMenuItem(id, "Copy", enable, false, visible, custom)

    @Test
    fun eachButtonTypeGetsItsHolderAndAClickReportsTheBoundItem() {
        assertTrue(MenuItemViewHolderFactory.create(context, parent, EMenuItemButtonType.SEPARATOR) is DividerMenuItemViewHolder)
        assertTrue(MenuItemViewHolderFactory.create(context, parent, EMenuItemButtonType.ICON_ALONE) is IconMenuItemViewHolder)
        assertTrue(MenuItemViewHolderFactory.create(context, parent, EMenuItemButtonType.GROUP) is IconMenuItemViewHolder)

        val clicked = mutableListOf<String>()
        val holder = MenuItemViewHolderFactory.create(context, parent, EMenuItemButtonType.COLORED_ICON_WITH_TEXT)
        holder.setListener { clicked += it.id }
        holder.bind(item("copy", enable = false))
        assertEquals("Copy", holder.itemView.findViewById<TextView>(R.id.text).text.toString())
        assertFalse(holder.itemView.isEnabled)
        // The item is bound as disabled, yet this click still reaches the listener, as the final
        // list shows.
        holder.itemView.performClick()

        val divider = MenuItemViewHolderFactory.create(context, parent, EMenuItemButtonType.SEPARATOR)
        divider.setListener { clicked += "divider" }
        divider.bind(item("copy"))
        divider.itemView.performClick()
        // The divider's click adds nothing, so the only id recorded is the text item's.
        assertEquals(listOf("copy"), clicked)
    }

    @Test
    fun anIconItemTakesItsWidthAndAnUnknownIdIsLeftAlone() {
        val holder = MenuItemViewHolderFactory.create(context, parent, EMenuItemButtonType.ICON_ALONE)
        holder.setIconSize(60)
        holder.bind(item("cut"))
        // The size set before bind becomes the item view's layout width: 60 in, 60 out.
        assertEquals(60, holder.itemView.layoutParams.width)
        assertTrue(holder.itemView.findViewById<ImageView>(R.id.editPanelMenuItemImg).drawable != null)

        val unknown = MenuItemViewHolderFactory.create(context, parent, EMenuItemButtonType.ICON_ALONE)
        // The item says disabled, but with an id that has no built-in entry the view stays
        // enabled, so bind leaves the enabled state alone for unknown ids.
        unknown.bind(item("no-such-item", enable = false))
        assertTrue(unknown.itemView.isEnabled)
    }

    @Test
    fun aCustomLookWinsOverTheBuiltInOneAndAHiddenItemKeepsItsPlace() {
        // Only the fourth custom field is set: a colour list whose first entry is opaque green.
        // The holder applies it to the text even though the id is unknown.
        val custom = CustomEMenuConfig(null, null, null, CustomEMenuConfig.CustomStateColorList("#FF00FF00", null, null, null))
        val holder = MenuItemViewHolderFactory.create(context, parent, EMenuItemButtonType.ICON_WITH_TEXT)
        holder.bind(item("no-such-item", custom = custom, visible = false))
        assertEquals(Color.GREEN, holder.itemView.findViewById<TextView>(R.id.text).currentTextColor)
        // A hidden item becomes INVISIBLE rather than GONE, so it keeps its slot in the panel.
        assertEquals(View.INVISIBLE, holder.itemView.visibility)
    }
}
