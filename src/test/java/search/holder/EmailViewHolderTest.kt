/*
 * Tests EmailViewHolder binding a SearchEmailInfo into a view tree that holds the ids it uses. The
 * test first binds a full mail with tags, a timestamp and an attachment. It then rebinds the same
 * holder with a sparse mail, to check that every optional part is hidden again rather than left
 * from the earlier bind.
 */
package search.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import org.robolectric.RuntimeEnvironment
import com.bytedance.lark.pb.search.v2.ExplanationTag
import com.ss.android.lark.R
import com.ss.android.lark.search.dto.info.SearchEmailInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailViewHolderTest {
    private val root = LinearLayout(RuntimeEnvironment.getApplication()).apply {
        for (viewId in listOf(R.id.email_title, R.id.email_time, R.id.email_tag, R.id.email_sub_title, R.id.email_desc)) {
            addView(TextView(context).apply { id = viewId })
        }
        addView(AppCompatImageView(context).apply { id = R.id.email_file_icon })
    }

    private fun text(id: Int) = root.findViewById<TextView>(id)

    @Test
    fun aMailShowsItsSubjectTheSenderOrItsPlaceholderItsTagsAndItsAttachmentMark() {
        // One holder serves both binds, so stale state from the first bind would show up in the
        // second set of asserts.
        val holder = EmailViewHolder(root)
        holder.bind(SearchEmailInfo().apply {
            title = "Budget"
            // An empty subtitle makes the holder show the "(No sender)" placeholder.
            subTitle = ""
            extraTitle = "Numbers for Q3"
            // A highlight tag makes the tag view visible with a drawable in compoundDrawables slot
            // 2, the right-hand slot.
            explanationTags = listOf(ExplanationTag("Mentions you", ExplanationTag.TagType.HIGHLIGHT_TAG))
            emailExtraResult = SearchEmailInfo.EmailExtraResult(createTimeStamp = 1_600_000_000L, hasAttachment = true)
        })

        assertEquals("Budget", text(R.id.email_title).text.toString())
        assertEquals("(No sender)", text(R.id.email_sub_title).text.toString())
        assertEquals("Numbers for Q3", text(R.id.email_desc).text.toString())
        // The timestamp is shown as year/month/day without zero padding.
        assertEquals("2020/9/13", text(R.id.email_time).text.toString())
        assertEquals(View.VISIBLE, text(R.id.email_tag).visibility)
        assertNotNull(text(R.id.email_tag).compoundDrawables[2])
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.email_file_icon).visibility)

        // This mail has no tags and no extra result, so the tag, the time and the attachment icon
        // must all be GONE.
        holder.bind(SearchEmailInfo().apply { title = "Lunch"; subTitle = "Ada" })
        assertEquals("Ada", text(R.id.email_sub_title).text.toString())
        assertEquals(View.GONE, text(R.id.email_tag).visibility)
        assertEquals(View.GONE, text(R.id.email_time).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.email_file_icon).visibility)
    }
}
