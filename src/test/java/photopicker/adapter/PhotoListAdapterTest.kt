/*
 * Tests a photo list adapter that gets an item binder per view type from a plugin provider. The
 * binder creates the holder, binds a photo into it, and is told to recycle when the adapter
 * releases its binders. Here one binder serves every view type, and the provider gives a span of
 * two for videos and one otherwise. The tests also cover click reporting, finding a position by
 * photo id, and the change notifications sent when the list is replaced.
 */
package photopicker.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.photo.plugin.PhotoPluginProvider
import com.ss.android.lark.widget.photopickerimpl.bean.Photo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhotoListAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    private class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Shows the photo's path as text and counts how many times it is recycled.
     */
    private inner class PathBinder : PhotoItemBinder<Photo, Holder>() {
        var recycled = 0
        override fun onCreateView(view: ViewGroup) = Holder(TextView(view.context))
        override fun onBind(holder: Holder, photo: Photo) {
            holder.text.text = photo.path
        }

        override fun onRecycle() {
            recycled++
        }
    }

    private fun photo(id: Int, path: String, video: Boolean) = Photo().apply {
        photoId = id
        this.path = path
        isVideo = video
    }

    private val binder = PathBinder()
    private val provider = object : PhotoPluginProvider<Photo, PhotoItemBinder<Photo, *>> {
        override fun getItemSpan(position: Int, data: Photo) = if (data.isVideo) 2 else 1
        // Every view type maps to this one binder.
        override fun getPlugin(viewType: Int): PhotoItemBinder<Photo, *> = binder
    }

    @Test
    fun bindsThroughTheBinderOfTheTypeAndReportsClicks() {
        val adapter = PhotoListAdapter(provider)
        val a = photo(1, "/a.jpg", false)
        val b = photo(2, "/b.jpg", false)
        adapter.setPhotos(listOf(a, b), true)
        val clicks = ArrayList<Pair<Photo, Int>>()
        adapter.setListener(object : PhotoListAdapter.OnPhotoClickListener<Photo> {
            override fun onPhotoClick(view: View, photo: Photo, position: Int) {
                clicks.add(photo to position)
            }
        })

        val parent = FrameLayout(context)
        // A holder is created for the view type of position 1 first, so binding position 1 can
        // find a binder for that type.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)) as Holder
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()

        assertEquals("/b.jpg", holder.text.text.toString())
        // The click reports the bound photo together with its adapter position.
        assertEquals(listOf(b to 1), clicks)
        assertEquals(1, adapter.findPositionById(2))
        // An id that is not in the list gives null rather than a position.
        assertNull(adapter.findPositionById(9))
        adapter.releaseBinders()
        // Releasing the binders called onRecycle once on the binder that was used.
        assertEquals(1, binder.recycled)
    }

    @Test
    fun bindingATypeNoViewWasCreatedForFails() {
        val adapter = PhotoListAdapter(provider)
        adapter.setPhotos(listOf(photo(1, "/v.mp4", true)), true)
        val holder = Holder(TextView(context))
        // No view holder was ever created through the adapter for the video's view type, so
        // binding throws instead of falling back to another binder.
        val error = runCatching { adapter.onBindViewHolder(holder, 0) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
        assertEquals("type2 is null", error!!.message)
    }

    @Test
    fun aNewInstanceWithTheSameIdIsReplacedRowByRow() {
        val adapter = PhotoListAdapter(provider)
        val a = photo(1, "/a.jpg", false)
        val b = photo(2, "/b.jpg", false)
        adapter.setPhotos(listOf(a, b), true)
        val events = ArrayList<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events.add("insert $positionStart $itemCount")
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                events.add("remove $positionStart $itemCount")
            }
        })
        val b2 = photo(2, "/b2.jpg", false)
        // Passing false here is what produces the row-level notifications observed below.
        adapter.setPhotos(listOf(a, b2), false)

        // The same id on a new object counts as a removal plus an insertion at row 1, not as a
        // change; comparing as a set ignores which comes first.
        assertEquals(setOf("remove 1 1", "insert 1 1"), events.toSet())
        // The list now holds the new instance.
        assertSame(b2, adapter.getPhotos()[1])
    }
}
