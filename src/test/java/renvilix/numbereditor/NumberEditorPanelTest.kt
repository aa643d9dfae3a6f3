/*
 * Opens the number editor panel through NumberCellEditorFactory, types on its keypad or sets its
 * text field, then dismisses it and inspects the JSON actions its handler sent. Views are found by
 * walking the latest dialog's view tree; keys are the TextViews that are not the EditText. The
 * tests expect the value to be sent as an EditResult only once the panel is dismissed. A lone
 * minus should clear the cell, and text that is not a number should send no EditResult.
 */
package renvilix.numbereditor

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.number.NumberEditorModel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import com.bytedance.ee.bear.bitable.common.analytic.BitableAnalytic
import com.bytedance.ee.bear.contract.WebEventBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NumberEditorPanelTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val editorContext = RenvilixEditorContext(activity, BitableAnalytic(object : BitableAnalytic.SceneInfo {
        override val eventBridge: WebEventBridge? = null
        override val biz: String? = null
    }), null).apply { cellViewProvider = { RenvilixEditorContext.CellViewHost() } }
    private val sent = ArrayList<JSONObject>()
    private val factory = NumberCellEditorFactory(editorContext).apply {
        actionHandler.host = EditorActionHandler.Host { sent.add(it) }
    }

    private fun <T : View> find(view: View, match: (View) -> Boolean): T? {
        @Suppress("UNCHECKED_CAST")
        if (match(view)) return view as T
        if (view is ViewGroup) for (i in 0 until view.childCount) find<T>(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun root() = ShadowDialog.getLatestDialog().window!!.decorView
    /**
     * Matches on exact label text and skips the EditText, so a field showing the same text is
     * never pressed as a key.
     */
    private fun key(label: String) = find<TextView>(root()) { it is TextView && it !is EditText && it.text.toString() == label }!!.performClick()
    private fun field() = find<EditText>(root()) { it is EditText }!!

    private fun open(value: Double?) = factory.showPanel(NumberEditorModel().apply {
        this.value = value
        fieldName = "Price"
        fieldUIType = "Number"
    }, "").also { ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) }

    @Test
    fun aNumberEditedOnTheKeypadIsSentWhenThePanelCloses() {
        val panel = open(3.5)
        assertEquals("3.5", field().text.toString())
        // Focus goes to the field first, since the keypad is expected to edit the focused field. ⌫
        // drops the trailing 5 and 7 is appended, so 3.5 becomes 3.7.
        field().requestFocus()

        key("⌫")
        key("7")
        assertEquals("3.7", field().text.toString())
        panel.dismiss()
        ShadowLooper.idleMainLooper()

        // Other actions may be sent as well, so only the EditResult is picked out.
        val result = sent.single { it.getString("action") == "EditResult" }
        assertEquals(3.7, result.getDouble("value"), 0.0)
    }

    @Test
    fun aLoneMinusClearsTheCellAndTextThatIsNoNumberSendsNothing() {
        val panel = open(null)
        field().setText("-")
        panel.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(null, sent.single { it.getString("action") == "EditResult" }.get("value"))

        sent.clear()
        val other = open(null)
        field().setText("12abc")
        other.dismiss()
        ShadowLooper.idleMainLooper()
        assertTrue(sent.none { it.getString("action") == "EditResult" })
    }
}
