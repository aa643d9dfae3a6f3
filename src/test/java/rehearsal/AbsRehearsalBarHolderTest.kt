/*
 * Drives a small subclass of AbsRehearsalBarHolder whose show, hide and detach hooks, and the
 * host's endRehearsal, all append to one shared list. A single assertion can then check both which
 * hooks ran and their order. The host reports a rehearsing non-host in grid mode; only
 * endRehearsal does anything.
 */
package rehearsal

import android.content.Context
import android.view.View
import com.ss.android.vc.R
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.meeting.module.MeetingTracker
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rehearsal bar's base: its start button is tracked and handed to the click listener, set before or after. */
@RunWith(RobolectricTestRunner::class)
class AbsRehearsalBarHolderTest {
    /**
     * Filled by both host and bar in call order; the final list is the whole expected contract.
     */
    private val events = ArrayList<String>()
    private val host = object : AbsRehearsalBarHolder.RehearsalHost {
        override fun setRotation(rotation: Int) = Unit
        override fun endRehearsal() {
            events += "end"
        }
        override fun isRehearsing() = true
        override fun getViewMode() = ViewModeControl.ViewMode.GRID
        override fun isMeetingHost() = false
    }

    /**
     * Inner so its hooks can append to events; button is the view the base class tags and wires to
     * the click listener.
     */
    private inner class Bar(context: Context) : AbsRehearsalBarHolder(host) {
        val button = View(context)

        override fun showBar(context: Context) {
            events += "show"
        }

        override fun onHideBar() {
            events += "hide"
        }

        override fun detachComposer(composer: ImmersedComposer) {
            events += "detach"
        }

        override fun getRehearsalButton(): View = button

        override fun getBottomOffset() = 0

        /**
         * Exposes the base's protected stopRehearsal, which is expected to reach the host's
         * endRehearsal.
         */
        fun end() = stopRehearsal()
    }

    @Test
    fun theStartButtonIsTrackedAndItsClicksGoToTheListenerSetAfterShowing() {
        val context = RuntimeEnvironment.getApplication()
        val bar = Bar(context)
        bar.showRehearsalBar(context)
        val info = bar.button.getTag(R.id.vc_track_info) as MeetingTracker.TrackInfo
        assertEquals("vc-rehearsal-action", info.elementId)
        // This click comes before any listener is set, so it must record nothing.
        bar.button.performClick()
        // The listener is set after the bar was shown, yet the next click still has to reach it.
        bar.setRehearsalClickListener { events += "clicked" }
        bar.button.performClick()
        bar.end()
        // The composer laid out with is detached on hide, and only once more on destroy.
        bar.onLayoutImmersed(ImmersedComposer())
        bar.hideRehearsalBar()
        bar.onDestroy()
        bar.onDestroy()
        // "show" comes from showRehearsalBar, "clicked" from the second click only, and "end" from
        // stopRehearsal through the host.
        assertEquals(listOf("show", "clicked", "end", "detach", "hide", "detach"), events)
    }
}
