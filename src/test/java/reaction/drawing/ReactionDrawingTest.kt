/*
 * Robolectric tests for drawing reaction animations and for the quick-reaction list.
 * ReactionDrawerImpl takes queued ReactionAnimation tasks and draws them onto a canvas on request.
 * Once a task's time is up, the drawer drops it and tells its listener through the main-looper
 * Handler. SpecificReactionAdapter lists three quick reactions and reports each click with a
 * running count.
 */
package reaction.drawing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.vc.drawtask.AnimationListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reaction.panel.ReactionClickListener
import reaction.panel.SpecificReactionAdapter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReactionDrawingTest {
    /**
     * One small bitmap is the image for every reaction.
     */
    private val bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)

    /**
     * Polls the condition in real time for up to 5 s. On timeout it returns quietly and leaves the
     * following assertions to fail.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun aQueuedReactionFloatsUntilItsTimeIsUpThenIsDroppedAndTold() {
        var finished = 0
        val drawer = ReactionDrawerImpl(Handler(Looper.getMainLooper()))
        val early = ReactionAnimation(bitmap, 500, 1f, null)
        drawer.addDrawTask(early)
        drawer.start()
        val reaction = ReactionAnimation(bitmap, 500, 0.6f, object : AnimationListener {
            override fun onFinish() {
                finished++
            }
        })
        drawer.addDrawTask(reaction)
        // Waits until the started drawer holds the queued task, because a task added with
        // addDrawTask is not in the drawer straight away.
        waitUntil { !drawer.isEmpty() }

        val canvas = Canvas(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888))
        // A first draw right away leaves the reaction unfinished and still in the drawer.
        drawer.draw(canvas)
        assertFalse(reaction.isFinished)
        assertFalse(drawer.isEmpty())

        // Moving the main looper's clock on by 600 ms lets the next draw find the reaction's time
        // up, so the draw finishes and removes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        drawer.draw(canvas)
        assertTrue(reaction.isFinished)
        assertTrue(drawer.isEmpty())
        // The listener is told through the handler, so the finish count is checked only after the
        // looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, finished)
    }

    @Test
    fun theQuickReactionsListTheirKeysAndReportAClick() {
        val context = RuntimeEnvironment.getApplication()
        val clicked = mutableListOf<String>()
        val adapter = SpecificReactionAdapter(context, null, object : ReactionClickListener {
            override fun onReactionClicked(view: View, reaction: String, selected: Boolean, clickCount: Int) {
                clicked += "$reaction x$clickCount"
            }

            override fun onReactionSettled(view: View, reaction: String, selected: Boolean, clickCount: Int) {}
            override fun onReset() {}
        })
        // The adapter lists three quick reactions, and position 1 is THUMBSUP.
        assertEquals(3, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()
        holder.itemView.performClick()
        // Each click on the same item raises the reported count, 1 then 2, and binding sets the
        // item's icon.
        assertEquals(listOf("THUMBSUP x1", "THUMBSUP x2"), clicked)
        assertTrue(holder.iconView.drawable != null)
    }
}
