/*
 * Tests MultiTypeAdapter, which is built by registering one ItemBinder per KClass. View types
 * follow registration order, and onCreateViewHolder and onBindViewHolder hand each position to the
 * binder for its view type. The Title and SubTitle pair shows that the lookup matches the exact
 * class, not a superclass. The main looper is idled after submitList so the list is in place
 * before positions are read.
 */
package ui.adapter2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MultiTypeAdapterTest {
    /**
     * Open only so that SubTitle can extend it.
     */
    open class Title(val text: String)
    class SubTitle(text: String) : Title(text)

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The prefix makes the binder's output tell which binder ran.
     */
    private class TextBinder(private val prefix: String) : ItemBinder<Title, Holder> {
        override fun createViewHolder(parent: ViewGroup) = Holder(TextView(parent.context))
        override fun bindViewHolder(holder: Holder, item: Title, position: Int, payloads: List<Any>) {
            (holder.itemView as TextView).text = "$prefix${item.text}"
        }
    }

    private class CodeBinder : ItemBinder<String, Holder> {
        override fun createViewHolder(parent: ViewGroup) = Holder(TextView(parent.context))
        override fun bindViewHolder(holder: Holder, item: String, position: Int, payloads: List<Any>) {
            (holder.itemView as TextView).text = "#$item"
        }
    }

    @Test
    fun itemsBindThroughTheBinderOfTheirExactClassAndUnregisteredClassesAreRefused() {
        val adapter = MultiTypeAdapter.Builder()
            .register(Title::class, TextBinder("T:"))
            .register(String::class, CodeBinder())
            .build()
        // A list of Any lets one submit mix a Title and a String.
        adapter.submitList(mutableListOf<Any>(Title("a"), "7"))
        ShadowLooper.idleMainLooper()

        // View types 0 and 1 follow registration order: Title first, then String.
        assertEquals(listOf(0, 1), (0..1).map(adapter::getItemViewType))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val texts = (0..1).map { position ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            (holder.itemView as TextView).text.toString()
        }
        // Title("a") binds as "T:a" and "7" binds as "#7".
        assertEquals(listOf("T:a", "#7"), texts)

        // A subclass of a registered class is not registered itself.
        val error = assertThrows(IllegalStateException::class.java) {
            // The error is thrown by submitList itself, with no looper idle, and its message
            // starts with "Unregistered data type".
            adapter.submitList(mutableListOf<Any>(SubTitle("b")))
        }
        assertEquals(true, error.message!!.startsWith("Unregistered data type"))
        // Leaves the adapter with no list after the refused submit.
        adapter.submitList(null)
    }
}
