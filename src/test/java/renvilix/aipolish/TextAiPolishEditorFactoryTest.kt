/*
 * Opens the AI polish editor for a text cell and checks what the page held in lynxRender receives:
 * standalone mode, a maximum length of 12 and the cell's text. The panel's title bar and toolbar
 * are hidden and a dialog is shown. A later patch updates the page's value, and closing the page
 * through its PageController closes the dialog.
 */
package renvilix.aipolish

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ee.bear.bitable.celleditor.editor.aipolish.TextAiPolishEditorModel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import com.bytedance.ee.bear.bitable.common.analytic.BitableAnalytic
import com.bytedance.ee.bear.bitable.galtaren.dalnelio.common.PageController
import com.bytedance.ee.bear.contract.WebEventBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TextAiPolishEditorFactoryTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The analytic scene gives no event bridge and no biz name, so the editor context carries only
     * the activity and this analytic.
     */
    private val editorContext = RenvilixEditorContext(activity, BitableAnalytic(object : BitableAnalytic.SceneInfo {
        override val eventBridge: WebEventBridge? = null
        override val biz: String? = null
    }), null)

    @Test
    fun thePolishPageGetsTheTextStandsAloneWithoutBarsAndClosesThePanel() {
        val factory = TextAiPolishEditorFactory(editorContext)
        val panel = factory.showPanel(TextAiPolishEditorModel().apply { fieldName = "Summary"; value = "hello" }, "hello") as TextAiPolishEditorPanel
        // Idling lets the panel create its page before lynxRender is read.
        ShadowLooper.idleMainLooper()
        val render = panel.lynxRender!!
        assertEquals(true, render.data["standalone"])
        assertEquals(12, render.data["maxLength"])
        assertEquals("hello", render.data["value"])
        assertEquals(View.GONE, panel.getBinding().contentView.titleBar.visibility)
        assertEquals(View.GONE, panel.getBinding().contentView.toolbar.visibility)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // The new text comes from the second argument, not from the empty model, and is written
        // into the same render data.
        panel.updatePatch(TextAiPolishEditorModel(), "hello world")
        assertEquals("hello world", render.data["value"])

        // Closing from the page side dismisses the dialog, so the page and the panel share one
        // close path.
        render.getService(PageController::class.java)!!.closePage()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
