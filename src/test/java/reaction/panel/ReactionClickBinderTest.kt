/*
 * Robolectric test of how bindReactionClick handles taps. Each tap on a bound view is reported
 * with a rising count. Once the taps pause long enough, the burst is settled once with its final
 * count, followed by a reset that restarts the count. The view is placed in a live activity's
 * content so its posted runnables run, and the main looper is advanced by hand to step through the
 * timing.
 */
package reaction.panel

import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.LauncherActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ReactionClickBinderTest {

    private var controller: ActivityController<LauncherActivity>? = null

    @After
    fun tearDown() {
        // Clears ReactionCallbackHolder's static reference so the listener does not carry into
        // other tests, then tears the activity down.
        ReactionCallbackHolder.callbackRef = null
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun aBurstOfTapsSettlesOnceWithItsCountThenResets() {
        val events = mutableListOf<String>()
        val listener = object : ReactionClickListener {
            override fun onReactionClicked(view: View, reaction: String, selected: Boolean, clickCount: Int) {
                events.add("click $reaction $clickCount")
            }

            override fun onReactionSettled(view: View, reaction: String, selected: Boolean, clickCount: Int) {
                events.add("settled $reaction $clickCount")
            }

            override fun onReset() {
                events.add("reset")
            }
        }
        controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = controller!!.get()
        // Posted runnables run once the view is attached to a window.
        val view = View(activity)
        activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
        bindReactionClick(view, "THUMBSUP", true, listener)

        // Three taps 100 ms apart stay within one burst, so nothing settles between them.
        repeat(3) {
            view.performClick()
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        // 200 ms more of quiet, 300 ms since the last tap, ends the burst: it settles with count 3
        // and then resets.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
        // A tap after the reset starts a new burst at count 1, which settles after 200 ms of
        // quiet.
        view.performClick()
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)

        assertEquals(
            listOf(
                "click THUMBSUP 1", "click THUMBSUP 2", "click THUMBSUP 3", "settled THUMBSUP 3", "reset",
                "click THUMBSUP 1", "settled THUMBSUP 1", "reset"
            ),
            events
        )
    }
}
