/*
 * Drives the user-and-group search panel's view wrapper against a real inflated layout, checking
 * which rows and dividers are visible and which clicks reach the delegate. Each test inflates a
 * fresh layout, wraps it with the department flag on or off, and calls create() before anything
 * else. Later calls such as showDepartmentAndGroupLayouts(), setNextButtonEnabled() and
 * setBottomTips() change visibility, enabled state and text, which the test then reads straight
 * from the views by id.
 */
package permission.usergroup

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bytedance.ee.bear.middleground.permission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserGroupViewImplTest {
    /**
     * Records each delegate callback in order, so a single list comparison proves both which
     * clicks got through and their sequence.
     */
    private val calls = ArrayList<String>()
    private val delegate = object : UserGroupView.ViewDelegate {
        override fun onDepartmentClicked() { calls.add("department") }
        override fun onGroupClicked() { calls.add("group") }
        override fun onNextClicked() { calls.add("next") }
    }

    /**
     * Inflates with a null parent, giving each test its own detached view tree. The theme is
     * applied to the application context before inflating, so it is in effect for the inflated
     * views.
     */
    private fun inflate(): View {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return LayoutInflater.from(context).inflate(R.layout.perm_search_user_group, null)
    }

    @Test
    fun rowsAndTheNextButtonReachTheDelegateOnlyWhileEnabled() {
        val root = inflate()
        // The second argument turns the department row on. Even so, create() leaves the department
        // divider gone until showDepartmentAndGroupLayouts() runs at the end of the test.
        val view = UserGroupViewImpl(root, true)
        view.create()
        view.setViewDelegate(delegate)
        assertEquals(View.GONE, root.findViewById<View>(R.id.permSearchUserDepDivider).visibility)

        root.findViewById<View>(R.id.permSearchUserDepLayout).performClick()
        root.findViewById<View>(R.id.permSearchUserGroupLayout).performClick()

        // The click on the disabled button is dropped, so the expected list holds a single "next",
        // from the click made after re-enabling.
        view.setNextButtonEnabled(false)
        val next = root.findViewById<TextView>(R.id.permSearchUserNextBtn)
        assertFalse(next.isEnabled)
        next.performClick()
        view.setNextButtonEnabled(true)
        next.performClick()
        assertEquals(listOf("department", "group", "next"), calls)

        view.showDepartmentAndGroupLayouts()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.permSearchUserDepDivider).visibility)
    }

    @Test
    fun withoutDepartmentsOnlyTheGroupRowShows() {
        val root = inflate()
        // Department row off: after showDepartmentAndGroupLayouts() the department row stays gone,
        // while the bottom divider and the group row become visible.
        val view = UserGroupViewImpl(root, false)
        view.create()
        assertEquals(View.GONE, root.findViewById<View>(R.id.permSearchUserDepLayout).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.permSearchUserDepDividerBottom).visibility)

        view.showDepartmentAndGroupLayouts()
        assertEquals(View.GONE, root.findViewById<View>(R.id.permSearchUserDepLayout).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.permSearchUserDepDividerBottom).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.permSearchUserGroupLayout).visibility)
        view.setBottomTips("Only groups you can see")
        assertEquals("Only groups you can see", root.findViewById<TextView>(R.id.permSearchUserBottomTips).text.toString())
    }
}
