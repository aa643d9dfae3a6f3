/*
 * Checks the status card dialog on a Robolectric activity. The builder shows a dialog whose title
 * view holds the text that was set. StatusCardController rejects a plain dialog builder with
 * IllegalArgumentException.
 */
package status.card

import android.app.Activity
import android.widget.TextView
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.dialog.UDDialogBuilder
import com.ss.android.lark.profile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusCardBuilderTest {
    /**
     * Created and resumed once per test instance and destroyed after each test, so dialogs have a
     * live window to attach to.
     */
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()

    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theCardShowsItsTitle() {
        val dialog = StatusCardBuilder(controller.get()).setTitle("In a meeting").show()

        assertEquals("In a meeting", dialog.findViewById<TextView>(R.id.title).text.toString())
        // Dismissed so the dialog is not left open when the activity is destroyed.
        dialog.dismiss()
    }

    @Test(expected = IllegalArgumentException::class)
    fun theCardTakesOnlyItsOwnBuilder() {
        val activity = controller.get()
        // The generic UDDialogBuilder, rather than StatusCardBuilder, is what makes apply throw.
        StatusCardController(activity).apply(UDDialogBuilder(activity), UDDialog(activity, 0))
    }
}
