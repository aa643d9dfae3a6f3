/*
 * Drives the document picker for the widget. The activity is launched with two items passed
 * through its intent, and rows are bound from its adapter by hand. A row click saves the choice as
 * JSON in the widget key-value store, returns RESULT_OK with the name and finishes the activity.
 * The store key is the user id followed by docWidget. The file also covers the fallback title of
 * an untitled item and which types take a file icon from their extension.
 */
package widget.doc

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.doc.DocItem
import app.doc.FileIcons
import com.ss.android.lark.main.R
import com.ss.android.lark.main.widget.doc.DocWidgetActivity
import com.ss.android.lark.main.widget.util.WidgetKvStore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocWidgetPickerTest {

    /**
     * The first item has a title and an open time. The second has an empty title and a null time,
     * which drives the untitled case.
     */
    private val docs = listOf(
        DocItem("Weekly report", FileIcons.TYPE_DOC, 1_700_000_000L, "app://docx/doc-1", "doc-1"),
        DocItem("", FileIcons.TYPE_SHEET, null, "app://sheets/sheet-1", "sheet-1"),
    )

    /**
     * setup() takes the activity through create, start and resume, so the adapter is filled before
     * rows are read.
     */
    private fun open(): DocWidgetActivity = Robolectric.buildActivity(
        DocWidgetActivity::class.java,
        DocWidgetActivity.intent(RuntimeEnvironment.getApplication(), docs),
    ).setup().get()

    /**
     * Creates and binds a holder directly, without laying out the list, so any position can be
     * read.
     */
    private fun row(activity: DocWidgetActivity, position: Int): DocListAdapter.DocViewHolder {
        val holder = activity.adapter.onCreateViewHolder(FrameLayout(activity), 0)
        activity.adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun pickingADocumentSavesItForTheUserReturnsItAndCloses() {
        // With user-1 stored here, the choice lands under the key user-1docWidget.
        WidgetKvStore.putString("widget_provider_user_id", "user-1")
        val activity = open()
        assertEquals(2, activity.adapter.itemCount)
        val holder = row(activity, 0)
        assertEquals("Weekly report", holder.titleView1!!.text.toString())
        assertTrue(holder.recentView1!!.text.startsWith("Last opened "))

        // Clicking the row's root view is what saves, returns and finishes.
        holder.getRootView().performClick()

        val saved = JSONObject(WidgetKvStore.getStringWithDefault("user-1docWidget", null)!!)
        assertEquals("app://docx/doc-1", saved.getString("selected_doc_applink"))
        assertEquals("doc-1", saved.getString("selected_doc_token"))
        assertEquals(FileIcons.TYPE_DOC, saved.getInt("selected_doc_type"))
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Weekly report", result.getStringExtra(DocWidgetActivity.RESULT_NAME))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUntitledDocumentShowsItsTypesLabelAndNoOpenTime() {
        // An empty title falls back to the untitled label for the item's type, here a sheet. The
        // null time leaves the open-time text empty.
        val holder = row(open(), 1)
        assertEquals(
            holder.titleView1!!.context.getString(R.string.Doc_Facade_UntitledSheet),
            holder.titleView1!!.text.toString(),
        )
        assertEquals("", (holder.recentView1 as TextView).text.toString())
    }

    @Test
    fun withoutAUserIdTheChoiceIsStoredUnderTheEmptyKey() {
        WidgetKvStore.putString("widget_provider_user_id", "")
        row(open(), 0).getRootView().performClick()
        // With an empty user id the choice is read back under the empty key itself, not under
        // docWidget.
        assertEquals("doc-1", JSONObject(WidgetKvStore.getStringWithDefault("", null)!!).getString("selected_doc_token"))
    }

    @Test
    fun onlyUploadedFilesTakeTheirIconFromTheExtension() {
        // For TYPE_FILE the text after the dot comes back lower-cased, and a name without a dot
        // gives an empty string.
        assertEquals("pdf", FileIcons.getNameAfterDot("Budget.PDF", FileIcons.TYPE_FILE))
        assertEquals("", FileIcons.getNameAfterDot("README", FileIcons.TYPE_FILE))
        // Other types give an empty string even when the name has a dot.
        assertEquals("", FileIcons.getNameAfterDot("notes.v2", FileIcons.TYPE_DOC))
    }
}
