/*
 * Drives the link editor panel through LinkEditorProvider inside an activity and records every
 * JSON action its handler sends. Each test builds a model whose linked table lists records r1 and
 * r2 while the cell holds only r1. It then shows the panel and lays out its grid so the rows can
 * be inspected. The tests cover the row titles and check state, the edit sent on a tap, the search
 * and add-record actions, and how the error and loading states change what is visible.
 */
package renvilix.linkeditor

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.bitable.celleditor.bean.ViewStatus
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.link.LinkEditorModel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import com.bytedance.ee.bear.bitable.common.analytic.BitableAnalytic
import com.bytedance.ee.bear.bitable.infoarch.nativeview.grid.GridViewData
import com.bytedance.ee.bear.contract.WebEventBridge
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenvilixNativeViewData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.SubViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LinkEditorProviderTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val provider = LinkEditorProvider(RenvilixEditorContext(activity, BitableAnalytic(object : BitableAnalytic.SceneInfo {
        override val eventBridge: WebEventBridge? = null
        override val biz: String? = null
    }), null))
    private val sent = ArrayList<JSONObject>()

    init {
        // The host receives each action the handler emits. Tests clear the list right before the
        // step they check, so sent.single() sees only that step's action.
        provider.actionHandler.host = EditorActionHandler.Host { sent.add(it) }
    }

    private fun record(id: String, title: String) = GridViewData.GridRecord().apply { this.id = id; this.title = title }

    /**
     * The status is stored as the raw value of the given ViewStatus. The cell value r1 is one of
     * the two grid records, and the empty-model text is what the error state is expected to show.
     */
    private fun model(status: ViewStatus) = LinkEditorModel().apply {
        this.status = status.value
        title = "Projects"
        addable = true
        value = listOf("r1")
        viewData = LinkEditorModel.LinkTableViewData().apply {
            tableId = "t2"
            value = RenvilixNativeViewData().apply {
                subViewType = SubViewType.NativeCard
                data = GridViewData().apply { records = listOf(record("r1", "Alpha"), record("r2", "Beta")) }
            }
        }
        emptyModel = LinkEditorModel.EmptyModel().apply { text = "The linked table was deleted" }
    }

    private fun show(model: LinkEditorModel): LinkTableEditorPanel {
        val panel = provider.showPanel(model, "") as LinkTableEditorPanel
        val grid = panel.binding.nativeViewContainer.gridView.recyclerView
        // A RecyclerView only creates its child rows during a layout pass, so the grid is measured
        // and laid out by hand at 480 by 800. Without this, getChildAt returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 480, 800)
        // Drains work queued on the main looper while the panel was being shown, before anything
        // is inspected.
        ShadowLooper.idleMainLooper()
        return panel
    }

    private fun item(panel: LinkTableEditorPanel, index: Int): LinearLayout =
        panel.binding.nativeViewContainer.gridView.recyclerView.getChildAt(index) as LinearLayout

    /**
     * Each grid item wraps a row whose child 0 is read as the check box and child 1 as the title
     * text.
     */
    private fun row(panel: LinkTableEditorPanel, index: Int): LinearLayout = item(panel, index).getChildAt(0) as LinearLayout

    @Test
    fun theLinkedTableIsListedWithTheCellsRecordsCheckedAndATapLinksAnotherRecord() {
        val panel = show(model(ViewStatus.LOADED))
        assertEquals(listOf("Alpha", "Beta"), (0..1).map { (row(panel, it).getChildAt(1) as TextView).text.toString() })
        assertEquals(listOf(true, false), (0..1).map { (row(panel, it).getChildAt(0) as CheckBox).isChecked })

        sent.clear()
        item(panel, 1).performClick()
        val edit = sent.single()
        assertEquals("EditResult", edit.getString("action"))
        // Tapping Beta adds r2 after the already linked r1, so the edit carries both ids in that
        // order.
        assertEquals(listOf("r1", "r2"), edit["value"])
    }

    @Test
    fun aSearchIsSentAndItsTextCanBeAddedAsANewRecord() {
        val panel = show(model(ViewStatus.LOADED))
        sent.clear()
        // Changing the search text on its own is expected to send exactly one SearchLinkTable
        // action carrying the typed keyword.
        panel.binding.searchEditText.setText("Gamma")
        val search = sent.single()
        assertEquals("SearchLinkTable", search.getString("action"))
        assertEquals("Gamma", search.getString("keyword"))

        // The model is set again after the search, and only then is the add button expected to
        // show. Its click sends the typed text as the new record.
        panel.setData(model(ViewStatus.LOADED), "")
        assertTrue(panel.binding.addNewRecordButton.visibility == View.VISIBLE)
        sent.clear()
        panel.binding.addNewRecordButton.performClick()
        val add = sent.single()
        assertEquals("LinkAddRecordDirect", add.getString("action"))
        assertEquals(listOf("Gamma"), (add["editResult"] as List<*>).map { (it as JSONObject).getString("text") })
    }

    @Test
    fun aTableThatCannotBeShownGivesTheErrorStateAndLoadingKeepsTheAddButtonHidden() {
        val panel = show(model(ViewStatus.ERROR))
        assertEquals(View.VISIBLE, panel.binding.invalidTableContainer.visibility)
        assertEquals(View.GONE, panel.binding.linkTableContainer.visibility)
        assertEquals("The linked table was deleted", panel.binding.invalidView.desc)

        // A keyword is typed before the loading model arrives; while loading, the search loading
        // layout shows and the add button stays hidden.
        panel.binding.searchEditText.setText("Gamma")
        panel.setData(model(ViewStatus.LOADING), "")
        assertEquals(View.VISIBLE, panel.binding.searchLoadingLayout.visibility)
        assertFalse(panel.binding.addNewRecordButton.visibility == View.VISIBLE)
    }
}
