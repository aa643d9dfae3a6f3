/*
 * Builds the native table containers under Robolectric and drives their adapters by hand. For a
 * position, each test creates a holder of that position's view type, binds it and reads the bound
 * view, as a RecyclerView would on layout. The gallery test binds through NativeViewContainer with
 * a listener that collects actions. The card test binds a CardViewContainer directly, with two
 * groups and a record map that leaves one record out.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview

import android.widget.FrameLayout
import app.renvilix.view.GroupAdapter
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.card.CardViewContainer
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.card.record.CardRecordView
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.NativeViewData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenderGroup
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenvilixNativeViewData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.SubViewType
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.uikit.GroupHeaderData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.uikit.GroupHeaderView
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryViewContainer
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryViewData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.record.GalleryRecordView
import com.bytedance.ee.bear.renvilix.uikit.Action
import data.binding.ActionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import renvilix.card.CardRecordGroupAdapter
import renvilix.gallery.GalleryRecordAdapter

/** The native table views: a gallery preview's records, and a grouped card view's headers, loading rows and folding. */
@RunWith(RobolectricTestRunner::class)
class NativeViewContainerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(context)

    @Test
    fun galleryPreviewShowsEachRecordAndRaisesItsTap() {
        val actions = mutableListOf<Action>()
        val data = RenvilixNativeViewData().apply {
            subViewType = SubViewType.NativeGallery
            this.data = GalleryViewData().apply {
                // rec1 is a plain string and rec2 a map with a title entry. The linked map keeps
                // them at positions 0 and 1.
                recordDataMap = linkedMapOf("rec1" to "Alpha", "rec2" to mapOf("title" to "Beta", "Owner" to "Ann"))
            }
        }
        val container = NativeViewContainer(context)
        container.bind(null, null, data, object : ActionListener {
            override fun onAction(action: Action) { actions.add(action) }
        }, null, true)

        val adapter = (container.contentView as GalleryViewContainer).recyclerView.adapter as GalleryRecordAdapter
        assertEquals(2, adapter.itemCount)
        // Position 1 is rec2, so its title comes from the map's title entry.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        val view = holder.content as GalleryRecordView
        assertEquals("Beta", view.titleView.text.toString())
        assertEquals(2, view.childCount)
        view.performClick()
        // single() also fails unless the tap raised exactly one action.
        assertEquals(NativeViewContainer.ACTION_OPEN_RECORD, actions.single().type)
    }

    @Test
    fun groupedCardViewShowsLoadingRowsAndFoldsAGroup() {
        val container = CardViewContainer(context)
        val groups = listOf(
            RenderGroup(GroupHeaderData("g1", "Open", 2), recordIds = listOf("rec1", "rec2")),
            RenderGroup(GroupHeaderData("g2", "Done", 1), recordIds = listOf("rec3"))
        )
        // rec2 isn't loaded yet.
        container.bind(NativeViewData().apply { recordDataMap = linkedMapOf("rec1" to "A", "rec3" to "C") }, groups = groups, levels = 1)
        val adapter = container.recyclerView.adapter as CardRecordGroupAdapter
        // The five rows are header g1, rec1, rec2, header g2 and rec3: each group's records follow
        // its header.
        assertEquals(5, adapter.itemCount)
        assertTrue(adapter.shouldShowGroupHeader(0))
        assertFalse(adapter.isBeforeGroupHeaderOrFooter(1))
        // rec1 is followed by rec2, while rec2 is the last row of g1, right before g2's header.
        assertTrue(adapter.isBeforeGroupHeaderOrFooter(2))

        val loaded = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)).also { adapter.onBindViewHolder(it, 1) }
        assertEquals("A", (loaded.content as CardRecordView).titleView.text.toString())
        assertFalse(loaded.isLoading)
        val missing = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2)).also { adapter.onBindViewHolder(it, 2) }
        // rec2 has a row but no data in the map, so its holder is bound in the loading state.
        assertTrue(missing.isLoading)

        val header = adapter.onCreateViewHolder(parent, GroupAdapter.TYPE_HEADER).also { adapter.onBindViewHolder(it, 0) }
        // Tapping g1's header folds it, and its two records leave. That gives header g1, header g2
        // and rec3: three rows.
        header.content.performClick()
        assertEquals(3, adapter.itemCount)
        // rec3, now at position 2, refers to g2's header at position 1.
        assertEquals(1, adapter.getReferHeaderPosition(2))
        // Rebinding reads the group's state again, which now shows it collapsed.
        adapter.onBindViewHolder(header, 0)
        assertTrue((header.content as GroupHeaderView).data!!.collapsed)
    }
}
