/*
 * Checks the lift effect of ElevationItemTouchCallback. When a drag is drawn, the dragged view's
 * translationZ goes to 8 while its translationY follows the drawn offset, and clearView brings the
 * elevation back to 0. The anonymous subclass allows only vertical drags and no swipes, which is
 * enough to drive onChildDraw. Each stage idles the main looper for 500 ms so the elevation change
 * can reach its final value.
 */
package recyclerview.animation

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ElevationItemTouchCallbackTest {
    private val callback = object : ElevationItemTouchCallback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = true
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }

    @Test
    fun draggedItemRisesOnceAndLowersOnTheDrop() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        val holder = object : RecyclerView.ViewHolder(View(context)) {}
        val item = holder.itemView
        val canvas = Canvas()
        // A drag-state draw with dY 10 while the item is active; translationY takes dY directly.
        callback.onChildDraw(canvas, list, holder, 0f, 10f, ItemTouchHelper.ACTION_STATE_DRAG, true)
        // 500 ms of looper time lets the raise finish at its final value.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(8f, item.translationZ, 0f)
        assertEquals(10f, item.translationY, 0f)

        // no draw follows the drop
        callback.clearView(list, holder)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // The elevation returns to 0 only through clearView, since no further draw happens after
        // the drop.
        assertEquals(0f, item.translationZ, 0f)
    }
}
