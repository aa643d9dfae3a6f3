/*
 * Opens the pad's countdown panel on the launcher activity, either through the Screens list or
 * through CountdownPadScreens.open. The tests find the panel by walking the window's views to the
 * CountDownTimeView and using its parent as the panel row. Child 0 of the row is the time and
 * child 1 is the close button. Each test drives the panel's view model or taps these children,
 * then checks the model's uiState against the row's visibility and translationY. Posted UI work
 * runs only when the main looper is idled, so each check that reads the views comes after an idle.
 */
package vc.countdown

import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.Screens
import com.ss.android.vc.common.widget.CountDownTimeView
import com.ss.android.vc.framework.ui.immersed.ImmersedUtils
import com.ss.android.vc.meeting.module.base.FoldingService
import com.ss.android.vc.meeting.module.base.FoldingState
import meeting.participantcontrol.registerContextService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import vc.countdown.CountdownPadScreens
import testsupport.LauncherMeetingTest

/** The pad's countdown panel over a meeting the launcher opens. */
@RunWith(RobolectricTestRunner::class)
class CountdownPadPanelTest : LauncherMeetingTest() {
    /**
     * Depth-first search over the view tree that returns the first CountDownTimeView found, or
     * null when there is none.
     */
    private fun timeView(view: View): CountDownTimeView? = when (view) {
        is CountDownTimeView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { timeView(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /**
     * The row is the time view's parent, so this returns null once the panel is gone from the
     * window.
     */
    private fun panelRow(): ViewGroup? = timeView(activity.window.decorView)?.parent as ViewGroup?

    // Job: the launcher's entry shows the countdown's time left, with a close button for its operator.
    @Test
    fun theLauncherEntryShowsTheTimeLeftAndItsCloseButton() {
        // first throws if no screen has this title, which fails the test before anything is
        // opened.
        Screens.all.first { it.title == "Countdown pad panel" }.open(activity)
        // Idling runs the posted work that attaches the panel; without it the view lookup finds
        // nothing.
        ShadowLooper.idleMainLooper()

        val time = timeView(activity.window.decorView)
        assertNotNull(time)
        // The pattern allows 4 or 5 minutes, with or without a leading zero, then two-digit
        // seconds, so the check holds while the clock ticks.
        assertTrue(time!!.text.toString().matches(Regex("0?[45]:\\d\\d")))
        assertEquals(View.VISIBLE, panelRow()!!.visibility)
        assertEquals(View.VISIBLE, panelRow()!!.getChildAt(1).visibility)
    }

    // Closing hides the panel; a new countdown shows it again in the same holder.
    @Test
    fun closingHidesThePanelAndANewCountdownShowsItAgain() {
        val panel = CountdownPadScreens.open(activity)
        ShadowLooper.idleMainLooper()
        val row = panelRow()!!

        // Child 1, the close button, hides the whole row and clears show.
        row.getChildAt(1).performClick()
        assertEquals(View.GONE, row.visibility)
        assertFalse(panel.viewModel.uiState.show)

        // A countdown one minute ahead with canOperate false shows the row again in the same
        // holder, without the close button.
        panel.viewModel.onCountdownStarted(System.currentTimeMillis() + 60_000, canOperate = false)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(View.GONE, row.getChildAt(1).visibility)
        assertTrue(panel.viewModel.panelShown)
    }

    // Tapping the time folds the panel (no close button) and tapping again unfolds it.
    @Test
    fun tappingTheTimeFoldsAndUnfoldsThePanel() {
        val panel = CountdownPadScreens.open(activity)
        ShadowLooper.idleMainLooper()
        val row = panelRow()!!

        // Child 0, the time, toggles expanded, and the close button follows that state.
        row.getChildAt(0).performClick()
        assertFalse(panel.viewModel.uiState.expanded)
        assertEquals(View.GONE, row.getChildAt(1).visibility)

        row.getChildAt(0).performClick()
        assertTrue(panel.viewModel.uiState.expanded)
        assertEquals(View.VISIBLE, row.getChildAt(1).visibility)
    }

    // A prolonged countdown keeps no hidden panel alive, and the end of the countdown hides it.
    @Test
    fun aChangeWithoutACountdownIsIgnoredAndTheEndHidesThePanel() {
        val panel = CountdownPadScreens.open(activity)
        val vm = panel.viewModel
        // Ending first makes sure no countdown is running before the change call.
        vm.onCountdownEnded()
        assertFalse(vm.uiState.show)
        // With no countdown running, a change leaves endTime null.
        vm.onCountdownChanged(123L)
        assertNull(vm.uiState.endTime)
        // The expand toggle still flips the state, but the row stays gone because show is false.
        vm.onToggleExpand()
        assertTrue(vm.uiState.expanded)
        assertEquals(View.GONE, panelRow()!!.visibility)
    }

    // On a folding device the panel keeps below the top bar; in immersed mode it moves to the top.
    @Test
    fun thePanelFollowsTheFoldingTopBarAndImmersedMode() {
        // The last value, 96, is the offset the row's translationY takes below.
        val folding = FoldingService().apply { updateState(FoldingState(true, false, 1200, 96)) }
        // The folding service is registered before the panel opens, so the panel reads it when it
        // is created.
        registerContextService(activity, FoldingService::class.java, folding)
        CountdownPadScreens.open(activity)
        ShadowLooper.idleMainLooper()
        val row = panelRow()!!
        assertEquals(96f, row.translationY, 0f)

        // The immersed switch moves the row to 0 and back to 96 without an idle, so the panel
        // applies it inside the call.
        ImmersedUtils.setImmersed(activity, true)
        assertEquals(0f, row.translationY, 0f)
        ImmersedUtils.setImmersed(activity, false)
        assertEquals(96f, row.translationY, 0f)
    }

    // Destroying the view takes its panel out of the meeting's container.
    @Test
    fun destroyingTheViewRemovesThePanel() {
        val panel = CountdownPadScreens.open(activity)
        ShadowLooper.idleMainLooper()
        assertNotNull(panelRow())
        // onDestroy removes the row from the window, so the search no longer finds the time view.
        panel.onDestroy()
        assertNull(panelRow())
    }
}
