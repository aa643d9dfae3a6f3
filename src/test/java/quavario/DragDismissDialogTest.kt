/*
 * Robolectric tests for DragDismissDialog's bottom sheet. A subclass builds the content, a shadow
 * view with a VerticalDragLayout sheet above it, under the ids the dialog works with. Each test
 * moves the main looper's clock forward so the show, dismiss and expand work has run before
 * anything is asserted. One test follows showing and then a tap on the shadow to close. The other
 * checks where expand leaves the sheet.
 */
package quavario

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.ss.android.lark.calendar.impl.R
import com.ss.android.lark.calendar.impl.features.events.edit.widget.VerticalDragLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DragDismissDialogTest {

    private class SheetDialog(activity: android.app.Activity) : DragDismissDialog(activity, 0) {
        val sheet = VerticalDragLayout(activity).apply { id = R.id.dragLayout }
        val shadow = View(activity).apply { id = R.id.shadowView }

        init {
            val root = FrameLayout(activity)
            root.addView(shadow)
            // The sheet is added after the shadow, so FrameLayout draws it on top, and it gets a
            // fixed height of 600 px.
            root.addView(sheet, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 600))
            attachContentView(root)
        }
    }

    /**
     * idleFor advances the looper clock by 2 s and runs everything that falls due, delayed
     * animation steps included; a plain idle would not move the clock.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

    @Test
    fun showSlidesTheSheetUpAndATapOnTheShadowClosesIt() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val dialog = SheetDialog(activity)
        assertEquals(View.GONE, dialog.sheet.visibility)

        dialog.show()
        // Right after show, before the looper runs, the shadow already has an opaque black
        // ColorDrawable background.
        assertEquals(0xFF000000.toInt(), (dialog.shadow.background as ColorDrawable).color)
        settle()
        assertEquals(View.VISIBLE, dialog.sheet.visibility)
        assertTrue(dialog.isShowing)

        // isShowing is checked only after settle, which leaves room for any exit animation before
        // dismissal.
        dialog.shadow.performClick()
        settle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun expandMovesTheSheetToTheTop() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val dialog = SheetDialog(activity)
        dialog.show()
        settle()

        dialog.expand()
        settle()
        // A translationY of 0 means the sheet sits at its laid-out top, and expanding does not
        // dismiss the dialog.
        assertEquals(0f, dialog.sheet.translationY, 0f)
        assertTrue(dialog.isShowing)
    }
}
