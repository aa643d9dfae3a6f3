/*
 * Shows dialogs built with UDDialogBuilder on a launcher activity and clicks their action buttons
 * as a user would. The first test adds two actions by view id and a controller that records the
 * dismissal. The second adds one action through ActionBuilder with no id and finds it by its text.
 */
package com.norriren.component.universe_design.dialog

import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UDDialogTest {

    @Test
    fun anActionButtonCallsItsListenerWithItsIndexAndDismissesTheDialog() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        var clicked = -1
        var dismissed = false
        // Actions are indexed in the order they are added, so Cancel is 0 and OK is 1, the which
        // its listener receives.
        val dialog = UDDialogBuilder(activity)
            .title("Title")
            .message("Message")
            .addActionButton(R.id.ud_dialog_btn_secondary, "Cancel", null)
            .addActionButton(R.id.ud_dialog_btn_primary, "OK") { _, which -> clicked = which }
            .controller(object : UDDialogController(activity) {
                override fun onDismiss() {
                    dismissed = true
                }
            })
            .show()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.ud_dialog_btn_primary).performClick()
        // The dismissal may be posted, so the main looper runs before the checks.
        ShadowLooper.idleMainLooper()
        assertEquals(1, clicked)
        assertFalse(dialog.isShowing)
        assertTrue(dismissed)
    }

    @Test
    fun anActionAddedWithoutAnIdShowsItsTextAndCallsItsListener() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        var clicked = -1
        val dialog = UDDialogBuilder(activity)
            .title("Title")
            .addActionButton(UDBaseDialogBuilder.ActionBuilder().text("Later").onClickListener { _, which -> clicked = which })
            .show()
        val found = ArrayList<android.view.View>()
        // With no id to look it up, the button is found by its text in the dialog window. single()
        // also proves only one view shows Later, and as the only action its index is 0.
        dialog.window!!.decorView.findViewsWithText(found, "Later", android.view.View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        assertEquals(0, clicked)
    }
}
