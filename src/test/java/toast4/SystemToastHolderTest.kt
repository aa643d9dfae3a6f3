/*
 * Checks SystemToastHolder, which shows a system Toast whose view is a ToastLayout. setText and
 * setDuration come before show(). updateText changes the toast already on screen, and a
 * main-looper timer clears isShown once the duration passes. dismiss() clears isShown at once, and
 * the same holder can then be shown again.
 */
package toast4

import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import com.valreria.common_ui.toast.ToastLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SystemToastHolderTest {

    private fun shownText(): String {
        // The view of the latest shown toast is expected to be a ToastLayout, and its first
        // TextView carries the text.
        val layout = ShadowToast.getLatestToast().view as ToastLayout
        return (0 until layout.childCount).map { layout.getChildAt(it) }
            .filterIsInstance<TextView>().first().text.toString()
    }

    @Test
    fun aSystemToastShowsItsTextAndClearsItselfWhenItsTimeIsUp() {
        val holder = SystemToastHolder()
        holder.setText("Copied")
        // 1500 ms maps to LENGTH_SHORT. The second test shows 2000 ms and -1 both mapping to
        // LENGTH_LONG, so 1500 is the upper edge for short.
        holder.setDuration(1500)
        holder.show(RuntimeEnvironment.getApplication())
        assertEquals("Copied", shownText())
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        assertTrue(holder.isShown())

        holder.updateText("Copied again")
        assertEquals("Copied again", shownText())

        // 2000 ms passes the 1500 ms duration, so the timer has run and cleared isShown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertFalse(holder.isShown())
    }

    @Test
    fun durationsPastFifteenHundredMillisecondsOrNegativeShowLong() {
        val holder = SystemToastHolder()
        holder.setText("Long")
        holder.setDuration(2000)
        holder.show(RuntimeEnvironment.getApplication())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        // Clears the shown state at once, with no time advanced.
        holder.dismiss()
        assertFalse(holder.isShown())

        // The same holder is reused after dismiss(), so show() must start cleanly from the newly
        // set text and duration.
        holder.setText("Negative")
        holder.setDuration(-1)
        holder.show(RuntimeEnvironment.getApplication())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        // The timer that dismiss dropped no longer clears the new toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertTrue(holder.isShown())
        holder.dismiss()
    }
}
