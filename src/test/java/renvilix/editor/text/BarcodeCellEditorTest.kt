/*
 * Tests the barcode cell editor built by its factory, capturing into a list every action the
 * editor sends through the action handler's host. The model's inputType picks the mode: 1 goes
 * straight to the scanner, and 0 opens a text field prefilled from the cell's segments. A new
 * value is written back as an EditRecord only when the editor is destroyed with changed text.
 */
package renvilix.editor.text

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.SegmentModel
import com.bytedance.ee.bear.bitable.card.view.cell.text.RenvilixAtEditText
import com.bytedance.ee.bear.bitable.celleditor.bean.EditorLocation
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.barcode.BarcodeEditorModel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import com.bytedance.ee.bear.bitable.common.analytic.BitableAnalytic
import com.bytedance.ee.bear.contract.WebEventBridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BarcodeCellEditorTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val factory = BarcodeEditorFactory(RenvilixEditorContext(activity, BitableAnalytic(object : BitableAnalytic.SceneInfo {
        override val eventBridge: WebEventBridge? = null
        override val biz: String? = null
    }), null))
    private val sent = ArrayList<JSONObject>()

    init {
        // The host is installed before any panel is shown, so actions sent while a panel opens are
        // captured too.
        factory.actionHandler.host = EditorActionHandler.Host { sent.add(it) }
    }

    private fun model(inputType: Int) = BarcodeEditorModel().apply {
        this.inputType = inputType
        fieldName = "Code"
        location = EditorLocation("t1", "r1", "f1")
        value = listOf(SegmentModel(text = "A-1"))
    }

    /**
     * Walks the view tree depth-first and returns the first at-edit-text it finds, or null when
     * there is none.
     */
    private fun field(view: View): RenvilixAtEditText? = when (view) {
        is RenvilixAtEditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aScanOnlyCellOpensTheScannerWhichFindsNothingHereAndLeavesEditing() {
        // In the test environment the scan-only mode gets no scan result, and the two ExitEditor
        // actions are all it sends.
        factory.showPanel(model(1), "")
        assertEquals(listOf("ExitEditor", "ExitEditor"), sent.map { it.getString("action") })
    }

    @Test
    fun aTypedCodeIsWrittenToTheCellWhenTheEditorIsDoneAndAnUnchangedOneIsNot() {
        // Destroying and dismissing with the original A-1 sends nothing, so an unchanged value is
        // never written.
        val unchanged = factory.showPanel(model(0), "") as BarcodeCellEditor
        unchanged.destroy()
        unchanged.dismiss()
        assertEquals(emptyList<JSONObject>(), sent)

        val editor = factory.showPanel(model(0), "") as BarcodeCellEditor
        val input = field(editor.dragView)!!
        assertEquals("A-1", input.text.toString())
        input.setText("B-2")
        // destroy alone triggers the write. The record covers the cell at the model's location
        // with one segment holding the new text.
        editor.destroy()

        val record = sent.single()
        assertEquals("EditRecord", record.getString("action"))
        assertEquals("cover", record.getString("mode"))
        assertEquals(EditorLocation("t1", "r1", "f1"), record["location"])
        assertEquals(listOf("B-2"), (record["value"] as List<*>).map { (it as SegmentModel).text })
    }
}
