/*
 * Exercises ViewSlot, which builds its content lazily through a ViewFactory, binds data on every
 * show, and adds or removes the content view in a shared container. The Labels factory counts its
 * creations so the tests can prove each slot makes its content only once. showOnly and hideAll act
 * on a list of slots that share one container.
 */
package ui.slot

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewSlotTest {

    private class Label(context: Context) : SlotContent<String> {
        override val view = TextView(context)
        override fun bind(data: String) {
            view.text = data
        }
    }

    private class Labels : ViewFactory<Unit, String, Label> {
        var created = 0
        override fun create(context: Context, host: Unit, initData: String): Label = Label(context).also { created++ }
    }

    private val container = FrameLayout(RuntimeEnvironment.getApplication())

    @Test
    fun aSlotCreatesItsContentOnceAndRebindsItOnEachShow() {
        val factory = Labels()
        val slot = ViewSlot(container, Unit, factory)
        val first = slot.show("a")!!
        // A second show returns the same content and only rebinds it, so the factory is called
        // once and the view is added to the container once.
        assertSame(first, slot.show("b"))
        assertEquals(1, factory.created)
        assertEquals(1, container.childCount)
        assertEquals("b", first.view.text.toString())

        assertSame(first, slot.detach())
        assertEquals(0, container.childCount)
        // detach returns the content it held, removes its view from the container and sets that
        // view to GONE.
        assertEquals(View.GONE, first.view.visibility)
    }

    @Test
    fun showOnlyShowsTheOwnerAndDetachesTheOthers() {
        val one = ViewSlot(container, Unit, Labels())
        val two = ViewSlot(container, Unit, Labels())
        val slots = listOf(one, two)
        slots.showOnly(two, "x")
        assertEquals(1, container.childCount)
        slots.showOnly(one, "y")
        assertEquals(1, container.childCount)
        assertEquals("y", (container.getChildAt(0) as TextView).text.toString())
        slots.hideAll()
        assertEquals(0, container.childCount)
    }
}
