/*
 * Checks that BlockedDialogBuilder puts the description into its content text view and adds one
 * TextView per blocked item to the container, in the given order. It also checks that
 * BlockedDialogController only pairs with that builder: a plain UDDialogBuilder given it throws
 * IllegalArgumentException when built.
 */
package todo.dialog

import android.widget.LinearLayout
import android.widget.TextView
import com.norriren.component.universe_design.dialog.UDDialogBuilder
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.todo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class BlockedDialogTest {

    /**
     * Built per test instance, and destroyed in tearDown.
     */
    private val controller: ActivityController<LauncherActivity> = Robolectric.buildActivity(LauncherActivity::class.java).setup()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theBlockedDialogListsWhatBlocksCompletionUnderItsDescription() {
        val activity = controller.get()
        val dialog = BlockedDialogBuilder(activity)
            .setBlockedDescription("Complete these first:")
            .setBlockedItems(listOf("Draft the plan", "Review the plan"))
            .title("Can't complete yet")
            .controller(BlockedDialogController(activity))
            .show()
        assertEquals("Complete these first:", dialog.findViewById<TextView>(R.id.tv_confirm_content).text.toString())
        val rows = dialog.findViewById<LinearLayout>(R.id.ll_pre_dependent_container)
        assertEquals(listOf("Draft the plan", "Review the plan"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
        // Dismissed before tearDown destroys the activity.
        dialog.dismiss()
    }

    @Test(expected = IllegalArgumentException::class)
    fun theBlockedControllerTakesOnlyTheBlockedBuilder() {
        val activity = controller.get()
        // Building alone, without showing, is enough to trigger the rejection.
        UDDialogBuilder(activity).controller(BlockedDialogController(activity)).build()
    }
}
