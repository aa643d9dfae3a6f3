/*
 * Robolectric tests of MmHWWallpaperDragDeleteController on one laid-out RecyclerView tile next to
 * a delete zone that starts hidden. The controller gets lambdas reading the test's locked and
 * blocked fields, plus callbacks that record "deleted", "blocked" or "rejected" with the wallpaper
 * id. A deletable tile starts a drag and shows the zone, and detaching the touch listener hides it
 * again. Official tiles and blocked or locked states start no drag.
 */
package wallpaper.dragdelete

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.R
import com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper.MmHardwareWallpaperType
import com.ss.android.lark.miriza.minutes.ui.hardware.ui.wallpaper.home.WallpaperHomeItem
import com.ss.android.lark.miriza.minutes.ui.hardware.ui.wallpaper.home.drag.MmHWWallpaperDragDeleteZoneView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import wallpaper.WallpaperDisplayItem

@RunWith(RobolectricTestRunner::class)
class MmHWWallpaperDragDeleteControllerTest {
    private val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    private val list = RecyclerView(activity)
    /**
     * The zone starts GONE so the controller showing it can be observed.
     */
    private val zone = MmHWWallpaperDragDeleteZoneView(activity).apply { visibility = View.GONE }
    private val events = mutableListOf<String>()
    /**
     * These fields are read through lambdas at each call, so flipping them mid-test changes the
     * outcome of later startDragFor calls.
     */
    private var locked = false
    private var blocked = false

    private fun tile(official: Boolean) =
        WallpaperHomeItem.Wallpaper(WallpaperDisplayItem(3, MmHardwareWallpaperType.Static, isOfficial = official, isCurrent = false))

    private fun controller() = MmHWWallpaperDragDeleteController(
        list, zone, { locked }, { blocked },
        onDeleted = { events.add("deleted ${it.wallpaperId}") },
        onDeleteBlocked = { events.add("blocked ${it.wallpaperId}") },
        onDragRejected = { events.add("rejected ${it.wallpaperId}") },
    ).also { it.attachTouchListener() }

    /** One laid-out tile with its mask, as the wallpaper home list shows it. */
    private fun laidOutTile(): View {
        // One item whose 200x200 frame holds a hidden child with the id cannotDeleteMask, the view
        // the controller shows for a tile it refuses.
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(200, 200)
                    addView(View(parent.context).apply { id = R.id.cannotDeleteMask; visibility = View.GONE })
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 1
        }
        val root = FrameLayout(activity).apply { addView(list, 400, 600); addView(zone, 400, 100) }
        activity.setContentView(root)
        // The list has no child views until it is measured and laid out, so without these two
        // calls getChildAt(0) would find nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 400, 800)
        return list.getChildAt(0)
    }

    @Test
    fun aLongPressOnADeletableTileStartsTheDragAndShowsTheZone() {
        val controller = controller()
        controller.startDragFor(tile(official = false), laidOutTile())
        assertEquals(View.VISIBLE, zone.visibility)
        // Starting a drag fires none of the callbacks.
        assertEquals(emptyList<String>(), events)

        controller.detachTouchListener()
        assertEquals(View.GONE, zone.visibility)
    }

    @Test
    fun officialLockedAndBlockedTilesAreNotDragged() {
        val controller = controller()
        val item = laidOutTile()

        // An official tile gets its mask shown and fires onDragRejected.
        controller.startDragFor(tile(official = true), item)
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.cannotDeleteMask).visibility)

        // Blocked alone fires onDeleteBlocked; once locked is set too, nothing is recorded, so the
        // list holds only the first two events.
        blocked = true
        controller.startDragFor(tile(official = false), item)
        locked = true
        controller.startDragFor(tile(official = false), item)

        assertEquals(listOf("rejected 3", "blocked 3"), events)
        // None of the three refused tiles ever showed the zone.
        assertEquals(View.GONE, zone.visibility)
    }
}
