/*
 * Robolectric tests for SheetPanelController, which pushes tab data, edit mode, editability and
 * drag state into a SheetTabView. Panel is a fake view that records the last value given to each
 * setter, and source builds a data source with fixed items and edit permission. By their behaviour
 * here, the constructor's three flags mean built in landscape, keep portrait, and compact mode.
 * Together the tests show that editing and drag need portrait, edit permission and both drag
 * switches, while keep-portrait and compact mode ignore a landscape rotation.
 */
package sheetpanel

import android.content.Context
import android.content.res.Configuration
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.bytedance.ee.bear.sheet.tab.jsdata.SheetTabItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sheet.tab.SheetTabDataSource
import sheet.tab.SheetTabView

@RunWith(RobolectricTestRunner::class)
class SheetPanelControllerTest {

    private class Panel : SheetTabView {
        /**
         * Each field stays null until its setter runs, so asserting true or false also proves the
         * call happened.
         */
        var editMode: Boolean? = null
        var draggable: Boolean? = null
        var editable: Boolean? = null
        var loading: Boolean? = null
        var data: ArrayList<SheetTabItem>? = null
        override fun setEditMode(isEditMode: Boolean) { editMode = isEditMode }
        override fun setDraggable(isDraggable: Boolean) { draggable = isDraggable }
        override fun setEditable(isEditable: Boolean) { editable = isEditable }
        override fun setHeaderView(headerView: View) {}
        override fun notifyDataChanged() {}
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
        override fun setTabListener(tabListener: SheetTabView.SheetTabDragListener) {}
        override fun setTabData(items: ArrayList<SheetTabItem>) { data = items }
        override fun setLoading(loading: Boolean) { this.loading = loading }
        override fun scrollToSelected() {}
    }

    /**
     * Fixes both the items and canEdit, letting a test vary permission independently of
     * orientation.
     */
    private fun source(canEdit: Boolean, items: ArrayList<SheetTabItem>) = object : SheetTabDataSource {
        override fun getSheetTabData() = items
        override fun canEdit() = canEdit
    }

    /**
     * A Configuration with only orientation set, to feed onConfigurationChanged.
     */
    private fun orientation(value: Int) = Configuration().apply { orientation = value }

    @Test
    fun sheetDataSetsTabsAndEditStateOnlyInPortrait() {
        val items = arrayListOf(SheetTabItem(), SheetTabItem())
        val portrait = Panel()
        SheetPanelController(portrait, false, false, false).setSheetData(source(true, items))
        assertEquals(items, portrait.data)
        assertEquals(true, portrait.editable)
        // setSheetData also turns the loading state on.
        assertEquals(true, portrait.loading)

        val landscape = Panel()
        // Same data and permission, but built in landscape: the panel is not editable.
        SheetPanelController(landscape, true, false, false).setSheetData(source(true, items))
        assertEquals(false, landscape.editable)

        val readOnly = Panel()
        SheetPanelController(readOnly, false, false, false).setSheetData(source(false, items))
        assertEquals(false, readOnly.editable)
    }

    @Test
    fun dragNeedsPortraitAndBothSwitches() {
        val panel = Panel()
        val controller = SheetPanelController(panel, false, false, false)
        // Drag shows only while both setDragEnabled and setDragAllowed are true; allowed starts
        // true, since enabling alone already gives true.
        controller.setDragEnabled(true)
        assertEquals(true, panel.draggable)
        controller.setDragAllowed(false)
        assertEquals(false, panel.draggable)
        controller.setDragAllowed(true)
        assertEquals(true, panel.draggable)

        // A landscape rotation clears drag even though both switches are still on.
        controller.onConfigurationChanged(orientation(Configuration.ORIENTATION_LANDSCAPE))
        assertEquals(false, panel.draggable)
        // landscape on a phone outside compact mode edits in edit mode; the context is no activity
        assertEquals(true, panel.editMode)
        // no sheet data set: nothing to edit
        assertEquals(false, panel.editable)

        // A null configuration is handled as portrait: drag comes back and edit mode goes off.
        controller.onConfigurationChanged(null)
        assertEquals(true, panel.draggable)
        assertEquals(false, panel.editMode)
    }

    @Test
    fun keepPortraitAndCompactModeIgnoreTheRotation() {
        val kept = Panel()
        // With keep-portrait, the landscape rotation changes nothing: drag and editing survive and
        // edit mode stays off.
        SheetPanelController(kept, false, true, false).apply {
            setSheetData(source(true, arrayListOf()))
            setDragEnabled(true)
            onConfigurationChanged(orientation(Configuration.ORIENTATION_LANDSCAPE))
        }
        assertEquals(true, kept.draggable)
        assertEquals(true, kept.editable)
        assertEquals(false, kept.editMode)

        val compact = Panel()
        // In compact mode with no sheet data, rotating to landscape still leaves edit mode off,
        // unlike the phone case in the drag test.
        SheetPanelController(compact, false, false, true)
            .onConfigurationChanged(orientation(Configuration.ORIENTATION_LANDSCAPE))
        assertEquals(false, compact.editMode)
    }

    @Test
    fun keepPortraitEditsWhenBuiltInLandscape() {
        val panel = Panel()
        // Built in landscape, yet with keep-portrait the source's permission alone decides
        // editability.
        SheetPanelController(panel, true, true, false).setSheetData(source(true, arrayListOf()))
        assertEquals(true, panel.editable)
    }
}
