/*
 * Checks how AtAdapter binds label rows and person rows. bound() creates a holder for the
 * position's view type and then binds it, the same two calls a RecyclerView makes. The callback
 * supplies each person's title and receives clicks on person rows. getItemId turns a person's id
 * into a number and gives a label row -1.
 */
package todo.detail.at

import android.view.View
import android.widget.FrameLayout
import com.ss.android.lark.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AtAdapterTest {
    private val clicked = mutableListOf<String>()
    private val adapter = AtAdapter(object : AtAdapter.AtCallback {
        override fun onItemClick(item: AtPersonItem) {
            clicked += item.id
        }

        // Uppercasing lets the assertions tell the callback's title apart from the raw name field.
        override fun getItemName(item: AtPersonItem): String = item.name.uppercase()
    })
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    private fun bound(position: Int): View {
        // The view type comes from the position, so each row gets the layout for its kind of item.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun labelsAndPeopleEachBindInTheirOwnRows() {
        adapter.addAll(listOf(
            AtLabelItem("Chat members", 1),
            AtLabelItem("", 3),
            AtPersonItem("42", "ada", "", "", "", "Ada Lovelace", 2, null),
            AtPersonItem("43", "bob", "", "", "Bobby", "", 3, null),
        ))
        val label = bound(0)
        assertEquals("Chat members", label.findViewById<android.widget.TextView>(R.id.label).text.toString())
        // A label with empty text hides its label view.
        assertEquals(View.GONE, bound(1).findViewById<View>(R.id.label).visibility)

        val ada = bound(2)
        assertEquals("ADA", ada.findViewById<android.widget.TextView>(R.id.title).text.toString())
        // Ada's fifth field is empty, so the description is hidden. Bob's fifth field, "Bobby", is
        // shown as his description. Ada's sixth field becomes the avatar's content description.
        assertEquals(View.GONE, ada.findViewById<View>(R.id.desc).visibility)
        assertEquals("Ada Lovelace", ada.findViewById<View>(R.id.avatar).contentDescription)
        assertEquals("Bobby", bound(3).findViewById<android.widget.TextView>(R.id.desc).text.toString())
        ada.performClick()
        assertEquals(listOf("42"), clicked)
        // The id "42" becomes 42 as the item id.
        assertEquals(42L, adapter.getItemId(2))
    }

    @Test
    fun aLabelRowTakesTheIdOfItsAccessor() {
        adapter.addAll(listOf(AtLabelItem("Chat members", 1)))
        // A label row has no numeric id and gets -1.
        assertEquals(-1L, adapter.getItemId(0))
    }
}
