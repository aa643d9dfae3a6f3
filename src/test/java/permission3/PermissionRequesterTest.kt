/*
 * Checks the permission guide requester in a live activity, covering chained guides, a single text
 * guide, and named guides that replace each other. Every guide is built around an anchor view.
 * attachedAnchor() puts the anchor into the activity's content, while the chain test anchors its
 * guides to views never added to any layout, and its name says those guides cannot show. Each
 * request call returns a handle or overlay whose showing or finished state the test reads
 * afterwards.
 */
package permission3

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.guide.ui2.ActionGuide
import app.guide.ui2.AnchorGuide
import app.guide.ui2.TextGuide
import com.ss.android.lark.guide.ui.config.AnchorConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Adds a 100 by 100 anchor to a new content frame and idles the main looper, so pending layout
     * work runs before any guide is placed against the anchor.
     */
    private fun attachedAnchor(): View {
        val anchor = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 100, 100) })
        ShadowLooper.idleMainLooper()
        return anchor
    }

    /**
     * Anchor guide with a title and a description; every other argument is null.
     */
    private fun guide(anchor: View) = AnchorGuide(AnchorConfig(anchor), null, "Camera", "Needed to scan", null, null, null)

    @Test
    fun aChainOfGuidesThatCannotShowRunsThroughAndReportsEachStep() {
        val progress = ArrayList<Pair<Int, Int>>()
        var finished = 0
        val requests = listOf(guide(View(activity)), guide(View(activity)))

        // None of the guides can show, so the chain runs straight through before the call returns:
        // progress arrives as (1, 2) then (2, 2), the finish callback fires exactly once, and the
        // handle already reports finished. An empty request list makes requestAll() return true.
        val handle = PermissionRequester.requestAllWithProgress(activity, requests,
            { current, total -> progress.add(current to total) }, { finished++ })

        assertEquals(1, finished)
        assertEquals(listOf(1 to 2, 2 to 2), progress)
        assertTrue(handle.isFinished)
        assertTrue(PermissionRequester.requestAll(activity, emptyList(), null))
    }

    @Test
    fun aTextGuideShowsOverItsAnchorUntilDismissed() {
        val text = TextGuide(AnchorConfig(attachedAnchor()), "Tap to allow")
        val overlay = PermissionRequester.checkWith(activity, text)
        assertTrue(overlay.isShowing)

        PermissionRequester.dismiss(activity, text)
        assertFalse(overlay.isShowing)
    }

    @Test
    fun aNamedGuideReplacesTheOneOfTheSameName() {
        val anchor = attachedAnchor()
        // The second "camera" request takes the place of the first, hiding it; "microphone" has a
        // different name and shows alongside.
        val first = PermissionRequester.requestNamed(activity, ActionGuide("camera", guide(anchor)))
        val second = PermissionRequester.requestNamed(activity, ActionGuide("camera", guide(anchor)))
        val other = PermissionRequester.requestNamed(activity, ActionGuide("microphone", guide(anchor)))

        assertFalse(first.isShowing)
        assertTrue(second.isShowing)
        assertTrue(other.isShowing)
    }
}
