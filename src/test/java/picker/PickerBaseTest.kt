package picker

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.picker.base.view.AvatarViewHolder
import com.ss.android.lark.picker.base.view.PickerAvatarView
import com.ss.android.lark.picker.base.view.SearchResultView
import com.ss.android.lark.picker.base.view.ShrinkDutyView
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.dto.info.SearchLoadingFooterInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import picker.avatar2.PickerAvatarItemFactory
import picker.duty.ShrinkDutyBinder
import picker.search.SearchResultFilter
import searchui.DualTextItem

@RunWith(RobolectricTestRunner::class)
class PickerBaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun mergeKeepsOldOrderDropsTheFooterAndAddsOnlyNewIds() {
        val merged = PickerDataUtils2.mergeSearchResults(
            listOf(SearchBaseInfo("1"), SearchBaseInfo("2"), SearchLoadingFooterInfo()),
            listOf(SearchBaseInfo("2"), SearchBaseInfo("3")),
        )
        assertEquals(listOf("1", "2", "3"), merged.map { it.id })
        assertTrue(PickerDataUtils2.isSpecialErrorCode(100053))
        assertFalse(PickerDataUtils2.isSpecialErrorCode(null))
        assertFalse(PickerDataUtils2.isSpecialErrorCode(100055))
    }

    @Test
    fun avatarRowsGetAHandlerThatDrivesTheirAvatar() {
        val avatar = PickerAvatarView(context)
        val row = AvatarViewHolder(android.widget.FrameLayout(context).apply { addView(avatar) }, avatar)
        val factory = PickerAvatarItemFactory()
        assertNull(factory.createHolder(object : RecyclerView.ViewHolder(View(context)) {}))

        val handler = factory.createHolder(row)!!
        handler.setLoading(true)
        assertTrue(avatar.isLoading())
        handler.setLoading(false)
        handler.setChecked(true)
        assertTrue(avatar.item.isChecked())
        var clicks = 0
        handler.setClickListener { clicks++ }
        row.itemView.performClick()
        avatar.performClick()
        assertEquals(2, clicks)
        handler.reset()
        assertFalse(avatar.item.isChecked())
    }

    @Test
    fun dutyBinderShowsTheDividerOnlyWithBothTexts() {
        val view = ShrinkDutyView(context)
        ShrinkDutyBinder.bind(view, DualTextItem().apply { firstDisplayText = "Engineer"; secondDisplayText = "Search" })
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.VISIBLE, view.dividerView.visibility)
        assertEquals("Search", view.sectionView.text.toString())

        ShrinkDutyBinder.bind(view, DualTextItem().apply { firstDisplayText = "Engineer" })
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.GONE, view.sectionView.visibility)
        assertEquals(View.GONE, view.dividerView.visibility)

        ShrinkDutyBinder.bind(view, DualTextItem())
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun dutyBinderColorsTheSectionWithTheSecondColor() {
        val view = ShrinkDutyView(context)
        val size = view.sectionView.textSize
        ShrinkDutyBinder.bind(view, DualTextItem().apply {
            firstDisplayText = "Engineer"; secondDisplayText = "Search"
            firstDisplayColor = Color.BLUE; secondDisplayColor = Color.RED
        })
        assertEquals(Color.BLUE, view.dutyView.currentTextColor)
        assertEquals(Color.RED, view.sectionView.currentTextColor)
        assertEquals(size, view.sectionView.textSize, 0f)
    }

    @Test
    fun resultFilterAsksItsListenerAndHidesEverythingWithoutOne() {
        val none = SearchResultFilter<String, SearchBaseInfo>(3, null) { SearchBaseInfo(it) }
        assertFalse(none.accept("a"))
        assertEquals(SearchResultView.ItemCheckState(false, false, true), none.checkState("a"))
        assertEquals(3, none.getVersion())

        val filter = SearchResultFilter<String, SearchBaseInfo>(1, object : SearchResultView.SearchResultListener {
            override fun shouldShow(info: SearchBaseInfo) = info.id != "hidden"
            override fun checkState(info: SearchBaseInfo) = SearchResultView.ItemCheckState(info.id == "a", false, true)
        }) { SearchBaseInfo(it) }
        assertTrue(filter.accept("a"))
        assertFalse(filter.accept("hidden"))
        assertTrue(filter.checkState("a").isChecked)
    }
}
