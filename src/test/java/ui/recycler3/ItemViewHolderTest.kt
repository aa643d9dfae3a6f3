/*
 * Checks how row holders move their content view when a swipe offset changes. A TodayEvent row
 * follows negative offsets and clamps positive ones to 0. With the last flag set, it jumps to
 * minus the width passed as the second argument. The empty placeholder row has no content view, so
 * offsets leave its item view in place.
 */
package ui.recycler3

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import calendar.todayevent2.TodayEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemViewHolderTest {

    private val context = RuntimeEnvironment.getApplication()

    private class Row(val content: View) : ItemViewHolder<TodayEvent>(FrameLayout(content.context).apply { addView(content) }, 1) {
        override fun getContentView(): View = content
    }

    @Test
    fun aTodayEventRowSlidesOnlyTowardsTheEndSide() {
        val row = Row(View(context))
        row.onOffsetChanged(-40f, 300f, false)
        assertEquals(-40f, row.content.translationX)
        row.onOffsetChanged(40f, 300f, false)
        assertEquals(0f, row.content.translationX)
        row.onOffsetChanged(-40f, 300f, true)
        // The second argument is 300, so with the flag set translationX becomes -300 whatever the
        // -40 offset says.
        assertEquals(-300f, row.content.translationX)
        assertFalse(row.isDraggable())
    }

    @Test
    fun theEmptyPlaceholderRowHasNoContentToMove() {
        val holder = EmptySpaceHolder(context, 7)
        assertEquals(7, holder.viewType)
        assertNull(holder.getContentView())
        holder.onOffsetChanged(-40f, 300f, false)
        assertEquals(0f, holder.itemView.translationX)
    }
}
