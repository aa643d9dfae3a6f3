/*
 * Checks the generated ElevatorBinding against a real launcher activity. Inflating attaches the
 * root to the given parent and exposes children that match their ids. Binding a root that lacks a
 * child fails with a NullPointerException naming that child's resource.
 */
package app.elvefen.binding

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.elvefen.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElevatorBindingTest {
    /**
     * The activity is fully set up so that its layout inflater and resources are real, and
     * tearDown destroys it after each test.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theElevatorInflatesWithItsViews() {
        val parent = FrameLayout(activity)
        val binding = ElevatorBinding.inflate(activity.layoutInflater, parent, true)
        assertSame(parent, binding.root.parent)
        assertSame(binding.elevatorIcon, binding.root.findViewById(R.id.elevator_icon))
        assertSame(binding.elevatorLayout, binding.root.findViewById(R.id.elevator_layout))
    }

    @Test
    fun aMissingLayoutIsNamedInTheError() {
        val root = LinearLayout(activity)
        // Only the icon is present, so the error must name the missing layout by its full resource
        // name.
        root.addView(android.widget.ImageView(activity).apply { id = R.id.elevator_icon })
        val error = runCatching { ElevatorBinding.bind(root) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertEquals("Missing required view with ID: " + root.resources.getResourceName(R.id.elevator_layout), error!!.message)
    }
}
