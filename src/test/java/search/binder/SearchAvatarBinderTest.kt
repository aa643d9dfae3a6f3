/*
 * Binds search results into avatar rows with SearchAvatarBinder and checks what each row shows and
 * how taps reach the BinderConfig listener. A wiki result that wraps a space shows its title, a
 * subtitle with two dates, a rectangular avatar described by the doc URL, and a visible subtitle.
 * A tap reports the id and adapter position. A plain result keeps its own subtitle, and a disabled
 * config masks the middle frame, turns off clicks and leaves no content description.
 */
package search.binder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import com.bytedance.lark.pb.basic.v1.Doc
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.dto.info.SearchSpaceInfo
import com.ss.android.lark.search.dto.info.SearchWikiInfo
import com.ss.android.lark.search.dto.info.TagContent
import com.ss.android.lark.search.ui.result.BinderConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import search.holder.AvatarViewHolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchAvatarBinderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aWikiRowShowsItsSpaceIconTimesAndHighlightAndTellsTheListenerWhenTapped() {
        val tapped = mutableListOf<String>()
        val config = BinderConfig(context).apply {
            // Records each result tap as id@position so the test can check that both values reach
            // the listener.
            clickListener = object : BinderConfig.OnItemClickListener<SearchBaseInfo, AvatarViewHolder> {
                override fun onResultClick(info: SearchBaseInfo, fromUser: Boolean, position: Int) { tapped += "${info.id}@$position" }

                override fun onKnowledgeItemClick(info: SearchBaseInfo, expand: Boolean, position: Int) {}
            }
        }
        val delegate = SearchAvatarBinder(config)
        val holder = delegate.createViewHolder(context, FrameLayout(context), 0)
        // The space's URL, doc type, shared-folder flag and two times feed the row's avatar and
        // subtitle dates.
        val space = SearchSpaceInfo(docUrl = "https://doc/1", docType = Doc.Type.SHORTCUT, isShareFolder = true,
            updateTime = 1577966400, editTime = 1614859200)
        val wiki = SearchWikiInfo(space).apply {
            id = "w1"
            title = "Team plan"
            subTitle = "Wiki"
            titleTagList = listOf(TagContent(TagContent.TAG_HIGHLIGHT, TagContent.Content("plan")))
        }

        delegate.bindViewHolder(holder, wiki, 3)

        val row = holder.avatar.item
        assertEquals("Team plan", row.infoArea().titleView.text.toString())
        // The subtitle joins the wiki's own subtitle with dates formatted from the space's two
        // times, with a middle dot between them.
        assertEquals("Wiki 2020/1/2 · Last updated 2021/3/4", row.infoArea().subtitleView.text.toString())
        assertEquals("https://doc/1", row.avatarView.contentDescription)
        // For this shortcut shared-folder space the icon is a rectangular GradientDrawable.
        assertEquals(GradientDrawable.RECTANGLE, (row.avatarView.drawable as GradientDrawable).shape)
        assertEquals(View.VISIBLE, row.infoArea().subtitleView.visibility)

        holder.avatar.performClick()
        // The position 3 given to bindViewHolder is the one the listener receives.
        assertEquals(listOf("w1@3"), tapped)
    }

    @Test
    fun aPlainResultKeepsItsOwnSubtitleAndADisabledRowIsMaskedAndNotTappable() {
        val config = BinderConfig(context).apply { isEnabled = false }
        val delegate = SearchAvatarBinder(config)
        val holder = delegate.createViewHolder(context, FrameLayout(context), 0)

        delegate.bindViewHolder(holder, SearchBaseInfo("c1", "Chat", "3 members"), 0)

        assertEquals("3 members", holder.avatar.item.infoArea().subtitleView.text.toString())
        // With isEnabled false the row's middle frame is masked and the row cannot be clicked.
        assertFalse(holder.avatar.isMiddleFrameEnabled())
        assertFalse(holder.avatar.isClickable)
        assertTrue(holder.avatar.item.avatarView.contentDescription == null)
    }
}
