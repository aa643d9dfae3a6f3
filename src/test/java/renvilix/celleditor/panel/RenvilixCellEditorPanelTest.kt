/*
 * Subclasses RenvilixCellEditorPanel as a text editor to check its life cycle: showing it, typing,
 * and closing it by dismiss, Cancel or Done. The editor context hands the panel a CellViewHost,
 * and the EditorActionHandler's host collects the JSON actions the panel sends to the table. On
 * close, the panel is expected to call onDismiss before onConfirmed with the typed text and to
 * reset the host's editor panel height to 0. It skips onConfirmed when data sync is off.
 */
package renvilix.celleditor.panel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.bitable.celleditor.bean.CommonEditorModel
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import com.bytedance.ee.bear.bitable.common.analytic.BitableAnalytic
import com.bytedance.ee.bear.contract.WebEventBridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RenvilixCellEditorPanelTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The cell view host whose editorPanelHeight the panel sets while open and releases on close.
     */
    private val cellView = RenvilixEditorContext.CellViewHost()
    private val editorContext = RenvilixEditorContext(activity, BitableAnalytic(object : BitableAnalytic.SceneInfo {
        override val eventBridge: WebEventBridge? = null
        override val biz: String? = null
    }), null).apply { cellViewProvider = { cellView } }
    private val sent = ArrayList<JSONObject>()
    /**
     * Every action the panel sends through the handler is collected here.
     */
    private val handler = EditorActionHandler().apply { host = EditorActionHandler.Host { sent.add(it) } }

    /** A text cell's editor as the table's editors are made on the panel. */
    private inner class TextPanel : RenvilixCellEditorPanel<CommonEditorModel<String>>(editorContext, handler) {
        val calls = ArrayList<String>()

        init {
            // Gives the drag view a button labelled Done, so tap can find it by its text.
            binding.dragView.setDoneButton("Done", android.R.color.black)
        }

        override fun onEditorFocused() { calls.add("focused") }
        override fun onConfirmed() { calls.add("confirmed ${binding.textEditor.text}") }
        override fun onDismiss() { calls.add("dismissed") }
        override fun show() = showEditor(true, 0)

        fun type(text: String) = binding.textEditor.setText(text)
        /**
         * Finds a view by its exact text anywhere in the panel and clicks it. It throws if no view
         * shows that text.
         */
        fun tap(label: String) = find(binding.root, label)!!.performClick()
    }

    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun anEditedCellIsConfirmedWhenThePanelClosesAndItsHeightIsReleased() {
        val panel = TextPanel()
        panel.show()
        ShadowLooper.idleMainLooper()
        panel.type("42 apples")
        panel.dismiss()
        ShadowLooper.idleMainLooper()

        // Focus calls are filtered out, so only the close order is checked: dismiss comes first,
        // then confirm with the typed text.
        assertEquals(listOf("dismissed", "confirmed 42 apples"), panel.calls.filter { it != "focused" })
        assertEquals(0, cellView.editorPanelHeight.value)
    }

    @Test
    fun doneAsksTheTableToLeaveEditingAndCancelClosesThePanel() {
        val panel = TextPanel()
        panel.show()
        panel.tap("Done")
        // Done sends a single ExitEditor action and does not close the panel by itself.
        assertEquals("ExitEditor", sent.single().getString("action"))

        panel.tap("Cancel")
        ShadowLooper.idleMainLooper()
        // Cancel still confirms after dismissing, with the editor's empty text.
        assertEquals(listOf("dismissed", "confirmed "), panel.calls.filter { it != "focused" })
    }

    @Test
    fun aPanelWhoseSyncWasTurnedOffIsNeverConfirmed() {
        val panel = TextPanel()
        // setDisableSyncData(false) turns sync off, so closing calls only onDismiss.
        panel.setDisableSyncData(false)
        panel.show()
        panel.type("changed")
        panel.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("dismissed"), panel.calls.filter { it != "focused" })
    }
}
