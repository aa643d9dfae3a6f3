/*
 * Checks how the video card adapter binds each card. The bind callback gets the card's key and
 * position, every card is one column wide, and a tap on the cover reports back through the
 * callback. A card's key is its item id when it has one, and otherwise its video id as text.
 */
package search.videocard

import android.widget.FrameLayout
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.valreria.evdanix.chat.search.factory.ExpandCardViewMode
import com.valreria.evdanix.chat.standarduikit.search.view.PureVideoItemView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoCardAdapterTest {
    private fun card(id: Long?, itemId: String?) = VideoCardViewData(
        VideoCardData.VideoCardDataBuilder().setVideoId(id).setItemId(itemId).setVideoDescription("Launch talk").build(),
        ExpandCardViewMode.NORMAL, false, "msg-1",
    )

    @Test
    fun eachCardBindsUnderItsKeyAtOneColumnsWidthAndReportsTapsOnItsCover() {
        val bound = ArrayList<Pair<String, Int>>()
        val clicked = ArrayList<Pair<String, Int>>()
        val adapter = VideoCardAdapter()
        adapter.setCallback(VideoCardViewCallback(
            bindDataCallback = { key, position, _ -> bound.add(key to position) },
            imgLoadOnStart = null, imgLoadOnSuccess = null, imgLoadOnFail = null,
            coverClick = { key, position, _ -> clicked.add(key to position) },
            coverLongClick = null,
        ))
        adapter.setSpanCount(2)
        adapter.submitList(listOf(card(7L, "item-7"), card(8L, null)))

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Creates and binds one holder per position by hand, as a list would.
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
        }

        assertEquals(listOf("item-7" to 0, "8" to 1), bound)
        val view = holders[1].itemView as PureVideoItemView
        // With two columns, each card is half the screen width.
        assertEquals(parent.resources.displayMetrics.widthPixels / 2, view.layoutParams.width)
        (view.getChildAt(0) as ImageView).performClick()
        assertEquals(listOf("8" to 1), clicked)
    }
}
