/*
 * Checks that the reminder description adapter draws one row per text, with a visible tick and a
 * different text color on checked positions. It also checks that a recycled row is reset when it
 * is bound again to an unchecked position. A second case sets a model whose text list is the very
 * list the adapter was built with, and expects both rows to survive.
 */
package reminder.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ss.android.lark.calendar.impl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReminderDescAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun checkedRowShowsTheTickAndARecycledRowLosesIt() {
        val adapter = ReminderDescAdapter(context, arrayListOf())
        // The set marks index 1 as checked, so row 1 should get the tick and the info color while
        // row 0 gets neither; the other model arguments are passed as they stand.
        adapter.setModel(ReminderDescModel(arrayListOf("At start", "5 minutes before"), hashSetOf(1), false, 0, mutableListOf(0, 5)))
        assertEquals(2, adapter.count)

        val parent = FrameLayout(context)
        val row = adapter.getView(1, null, parent)!!
        val text = row.findViewById<TextView>(R.id.tv_reminder_desc)
        val check = row.findViewById<ImageView>(R.id.iv_reminder_check_state)
        assertEquals("5 minutes before", text.text.toString())
        assertEquals(View.VISIBLE, check.visibility)
        assertEquals(ContextCompat.getColor(context, R.color.function_info_content_default), text.currentTextColor)

        // Passing row back as the convert view must return that same view, so the tick and color
        // checked next come from a reused view and show that getView resets them, not only sets
        // them.
        assertSame(row, adapter.getView(0, row, parent))
        assertEquals("At start", text.text.toString())
        assertEquals(View.GONE, check.visibility)
        assertEquals(ContextCompat.getColor(context, R.color.text_title), text.currentTextColor)
    }

    @Test
    fun aModelBuiltOnTheAdaptersOwnListKeepsItsRows() {
        val texts = arrayListOf("At start", "5 minutes before")
        val adapter = ReminderDescAdapter(context, texts)
        // The model and the adapter share one list object here, yet the count must still be 2
        // after setModel.
        adapter.setModel(ReminderDescModel(texts, hashSetOf(0), false, 0, mutableListOf(0, 5)))
        assertEquals(2, adapter.count)
    }
}
